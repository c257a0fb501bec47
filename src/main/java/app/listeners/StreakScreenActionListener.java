/*
 * Handles five kinds of tap on the streak screen, chosen by the type given at construction. The
 * actions are removing the selected text, mirroring the selected sticker, rotating the image,
 * opening the save dialog, and closing the more-options panel. Each branch reads or changes the
 * screen's shared fields, such as selectedText, selectedSticker and saveDialog, and its binding.
 * Branches that hide a panel call beginTransition before changing visibility.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import app.databinding.StreakScreenBinding;
import dialogs.SaveDialog;
import app.feature.AppUtils;
import com.example.filters.activities.NewStreakScreen;
import com.example.filters.customSticker.CustomImageView;
import com.example.filters.customSticker.CustomTextView;
import com.lomographic.vintage.camera.filters.R;

public final class StreakScreenActionListener implements View.OnClickListener {
    public final int type;
    public final NewStreakScreen _innerClass;

    public StreakScreenActionListener(NewStreakScreen newStreakScreen, int type) {
        this.type = type;
        this._innerClass = newStreakScreen;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                {
                    NewStreakScreen screen = this._innerClass;
                    CustomTextView textView = screen.selectedText;
                    if (textView != null) {
                        StreakScreenBinding binding = screen.mainBinding;
                        binding.frameLayout2.removeView(textView);
                        // Clearing selectedText after removal keeps later taps from acting on a
                        // view no longer in frameLayout2; a second tap with nothing selected does
                        // nothing.
                        screen.selectedText = null;
                        screen.beginTransition();
                        StreakScreenBinding binding1 = screen.mainBinding;
                        binding1.textOptionsLayout.setVisibility(View.GONE);
                    }
                    return;
                }
            case 1:
                {
                    NewStreakScreen screen = this._innerClass;
                    CustomImageView imageView = screen.selectedSticker;
                    if (imageView != null) {
                        imageView.mirror();
                    } else {
                        // With no sticker selected, the no-selection message is shown instead,
                        // with a trailing space appended.
                        AppUtils.showActivityMessage(screen, screen.getString(R.string.no_thing_select) + " ");
                    }
                    return;
                }
            case 2:
                {
                    NewStreakScreen screen = this._innerClass;
                    StreakScreenBinding binding = screen.mainBinding;
                    // Unlike the text and sticker branches, rotation needs no selection and always
                    // acts on the streak image.
                    binding.streakImage.rotateImage(90);
                    return;
                }
            case 3:
                {
                    NewStreakScreen screen = this._innerClass;
                    // The analytics event is logged even when saveDialog or its dialog is null and
                    // nothing is shown.
                    AppUtils.logAnalyticsEvent(screen, "streak_saving");
                    SaveDialog saveDialog = screen.saveDialog;
                    if (saveDialog != null) {
                        Dialog dialog = saveDialog.dialog;
                        if (dialog != null) {
                            dialog.show();
                        }
                    }
                    return;
                }
            default:
                {
                    NewStreakScreen screen = this._innerClass;
                    // Any type other than 0 to 3, for example 7, closes the more-options panel.
                    screen.beginTransition();
                    StreakScreenBinding binding = screen.mainBinding;
                    binding.moreOptionsLayout.setVisibility(View.GONE);
                    return;
                }
        }
    }
}
