/*
 * Runs one step per click, picked by the action code fixed at construction, and works directly on
 * the NewFramesScreen's bindings and its shared fields textSticker, editedBitmap, textEditMode and
 * textColor. The text steps align, apply or switch tabs on the text sticker and its panel. The
 * crop steps load editedBitmap into the cropper and then rotate or flip it there. Save first
 * removes the editing marks, and the two share steps each pass a target package to the screen. Any
 * code other than 0 to 11 shows the background tab.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.filters.activities.NewFramesScreen;
import com.example.filters.customSticker.CustomTextView;
import com.lomographic.vintage.camera.filters.R;

import app.databinding.StickerEditorBinding;
import app.feature.AppUtils;

// Click handler of the frames screen's text, crop, save and share buttons, chosen by action.
public final class FramesClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 dismisses the exit dialog, 1 aligns, 2 applies text, 3 opens
     * the cropper, 4 rotates, 5 flips, 6 picks from the gallery, 7 saves, 8 and 9 share, 10 and 11
     * switch tabs.
     */
    public final int action;
    public final NewFramesScreen screen;

    public FramesClickListener(NewFramesScreen screen, int action) {
        this.action = action;
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        NewFramesScreen screen = this.screen;
        StickerEditorBinding binding = screen.mainBinding;
        switch (this.action) {
            case 0:
                // "No" in the back dialog: stay on the screen.
                screen.exitDialog.dismiss();
                return;
            case 1:
                alignText(screen);
                return;
            case 2:
                applyText(screen);
                return;
            // With no edited bitmap there is nothing to crop, so a message shows instead. The
            // bitmap goes into the cropper before the transition and before the panel is made
            // visible, so the panel opens with the picture already in it.
            case 3: {
                Bitmap bitmap = screen.editedBitmap;
                if (bitmap == null) {
                    AppUtils.showActivityMessage(screen, screen.getString(R.string.no_thing_select) + " ");
                    return;
                }
                screen.croppingRootBinding.cropImageView.setImageBitmap(bitmap);
                screen.beginSlideTransition();
                screen.croppingRootBinding.root.setVisibility(View.VISIBLE);
                return;
            }
            case 4:
                screen.croppingRootBinding.cropImageView.rotateImage(90);
                return;
            case 5:
                screen.croppingRootBinding.cropImageView.flipImageVertically();
                return;
            case 6:
                screen.pickImageFromGallery();
                return;
            case 7:
                AppUtils.logAnalyticsEvent(screen, "frames_save_btn");
                // Closing an open text-edit panel, clearing the text sticker's border and
                // deselecting the image sticker take the editing marks off the frame before the
                // save dialog opens.
                if (binding.textEditLayout.getVisibility() == View.VISIBLE) {
                    screen.beginTransition();
                    binding.textEditLayout.setVisibility(View.GONE);
                }
                if (screen.textSticker != null) {
                    screen.textSticker.clearBorder();
                }
                if (screen.imageSticker != null) {
                    screen.imageSticker.deselect();
                }
                screen.saveDialog.dialog.show();
                return;
            case 8:
                AppUtils.logAnalyticsEvent(screen, "frames_saving_whatsapp");
                screen.shareToPackage("com.whatsapp");
                return;
            case 9:
                AppUtils.logAnalyticsEvent(screen, "frames_saving_instagram");
                screen.shareToPackage("com.instagram.android");
                return;
            case 10:
                showTab(binding, binding.textColorTab, binding.textColorSeekBar);
                return;
            case 11:
                showTab(binding, binding.textFontTab, binding.fontRecyclerView);
                return;
            default:
                showTab(binding, binding.backgroundTab, binding.backgroundColorSeekBar, binding.backgroundOpacitySeekBar);
        }
    }

    // Steps the selected text's alignment: centre, start, end.
    private static void alignText(NewFramesScreen screen) {
        CustomTextView text = screen.textSticker;
        if (text == null) {
            AppUtils.showActivityMessage(screen, screen.getString(R.string.no_thing_select) + " ");
            return;
        }
        TextView textView = text.getTextView();
        // Cycles centre, then start, then end. Any other alignment, including end, goes back to
        // centre; a text at VIEW_END takes the default branch and becomes CENTER.
        switch (textView.getTextAlignment()) {
            case View.TEXT_ALIGNMENT_CENTER:
                textView.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
                break;
            case View.TEXT_ALIGNMENT_VIEW_START:
                textView.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_END);
                break;
            default:
                textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }
    }

    // The typed text replaces the selected text's (when editing it) or goes on the frame as a new
    // text.
    private static void applyText(NewFramesScreen screen) {
        StickerEditorBinding binding = screen.mainBinding;
        String text = binding.textInput.getText().toString();
        AppUtils.hideKeyboardFromView(binding.textInput);
        screen.beginTransition();
        binding.textLayout.setVisibility(View.GONE);
        // Edit mode is read and then cleared before the blank check, so blank or whitespace-only
        // input still ends editing, closes the panel and adds nothing.
        boolean editing = screen.textEditMode;
        screen.textEditMode = false;
        if (text.trim().isEmpty()) {
            return;
        }
        // If edit mode was on but no text is selected, the code falls through and adds a new text
        // instead.
        if (editing && screen.textSticker != null) {
            screen.textSticker.setText(text);
            return;
        }
        CustomTextView textView = new CustomTextView(screen);
        textView.setCallBack(screen);
        textView.setId(View.generateViewId());
        textView.setText(text);
        textView.getTextView().setTextColor(screen.textColor);
        textView.getTextView().setTypeface(binding.textInput.getTypeface());
        // -2 is WRAP_CONTENT for both sides. The new text is centred in rootPanel and stored as
        // textSticker, so the next align or edit acts on it.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        textView.setLayoutParams(params);
        binding.rootPanel.addView(textView);
        screen.textSticker = textView;
    }

    // Shows the tab's controls in the text panel and hides the other tabs' ones.
    private static void showTab(StickerEditorBinding binding, View tab, View... controls) {
        // All four controls are hidden first and the tab's own are then shown. Selection is set by
        // comparing identity, so only the tab passed in ends up selected.
        View[] all = {binding.textColorSeekBar, binding.fontRecyclerView, binding.backgroundColorSeekBar,
                binding.backgroundOpacitySeekBar};
        for (View view : all) {
            view.setVisibility(View.GONE);
        }
        for (View view : controls) {
            view.setVisibility(View.VISIBLE);
        }
        binding.textColorTab.setSelected(tab == binding.textColorTab);
        binding.textFontTab.setSelected(tab == binding.textFontTab);
        binding.backgroundTab.setSelected(tab == binding.backgroundTab);
    }
}
