/*
 * Dispatches the clicks of NewEditingScreen by type, with each value tied to one control. The
 * controls cover the back dialog, crop rotation and the crop panel, settings, sharing, the
 * save-feedback panel, gallery picking, hiding the AI model panel, watermark removal, adjustment
 * selection and reset, leaving a sub-effect list, and flipping or removing the selected sticker.
 * Most branches log an analytics event first and then change the screen's bindings or fields
 * directly. Several panel visibility changes are preceded by applySlideTransition or
 * clearTransition. Each branch returns after its own work, so one click runs one action.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.example.filters.SettingsScreen;
import com.example.filters.activities.NewEditingScreen;
import com.example.filters.customSticker.CustomImageView;
import com.lomographic.vintage.camera.filters.R;

import app.databinding.AdjustPanelBinding;
import app.databinding.AiModelBinding;
import app.databinding.EditorScreenBinding;
import app.databinding.OpacityBarBinding;
import app.databinding.SaveRootBinding;
import app.databinding.CropperBinding;
import dialogs.DialogHelper;
import app.feature.AppUtils;
import androidx.core.content.ContextCompat;

public final class EditingScreenClickListener implements View.OnClickListener {
    public final int type;
    public final NewEditingScreen screen;

    public EditingScreenClickListener(NewEditingScreen newEditingScreen, int type) {
        this.type = type;
        this.screen = newEditingScreen;
    }

    @Override
    public void onClick(View view) {
        NewEditingScreen newEditingScreen;
        switch (this.type) {
            case 0:
                newEditingScreen = this.screen;
                AppUtils.logAnalyticsEvent(newEditingScreen, "editing_screen_back_dialog_no");
                // A null backDialog is skipped, so only the analytics event is recorded.
                Dialog dialog = newEditingScreen.backDialog;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 1:
                newEditingScreen = this.screen;
                CropperBinding cropperBinding = newEditingScreen.croppingRootBinding;
                // Passes 90 to rotateImage on every tap; this control logs no analytics event.
                cropperBinding.croppingImage.rotateImage(90);
                return;
            case 2:
                newEditingScreen = this.screen;
                AppUtils.logAnalyticsEvent(newEditingScreen, "editing_back");
                Dialog dialog2 = newEditingScreen.backDialog;
                if (dialog2 != null) {
                    // Shows the same dialog that type 0 dismisses.
                    dialog2.show();
                    return;
                }
                return;
            case 3:
                Context context = this.screen;
                AppUtils.logAnalyticsEvent(context, "editing_setting");
                // Settings opens as a new activity, so this screen stays on the back stack.
                context.startActivity(new Intent(context, SettingsScreen.class));
                return;
            case 4:
                newEditingScreen = this.screen;
                AppUtils.logAnalyticsEvent(newEditingScreen, "editing_image_share");
                newEditingScreen.shareImageChooser();
                return;
            case 5:
                newEditingScreen = this.screen;
                AppUtils.logAnalyticsEvent(newEditingScreen, "editing_screen_share_insta");
                return;
            case 6:
                newEditingScreen = this.screen;
                SaveRootBinding saveRootBinding = newEditingScreen.saveRootMain;
                // Acts only while the feedback layout is visible. It then hides the feedback
                // layout, title and options and shows the save options again; a tap while the
                // layout is hidden does nothing.
                if (saveRootBinding.feedbackLayout.getVisibility() == View.VISIBLE) {
                    AppUtils.logAnalyticsEvent(newEditingScreen, "editing_saving_feedback");
                    newEditingScreen.applySlideTransition();
                    SaveRootBinding saveRootBinding2 = newEditingScreen.saveRootMain;
                    saveRootBinding2.feedbackLayout.setVisibility(View.GONE);
                    SaveRootBinding saveRootBinding3 = newEditingScreen.saveRootMain;
                    saveRootBinding3.feedbackTitle.setVisibility(View.GONE);
                    SaveRootBinding saveRootBinding4 = newEditingScreen.saveRootMain;
                    saveRootBinding4.feedbackOptions.setVisibility(View.GONE);
                    SaveRootBinding saveRootBinding5 = newEditingScreen.saveRootMain;
                    saveRootBinding5.saveOptionsLayout.setVisibility(View.VISIBLE);
                    return;
                } else {
                    return;
                }
            case 7:
                newEditingScreen = this.screen;
                newEditingScreen.pickImageFromGallery();
                return;
            case 8:
                newEditingScreen = this.screen;
                newEditingScreen.applySlideTransition();
                AiModelBinding aiModelBinding = newEditingScreen.emojieRootBinding;
                aiModelBinding.getRoot().setVisibility(View.GONE);
                return;
            case 9:
                newEditingScreen = this.screen;
                // rewardGranted is set before the network check, so it stays true even when the
                // offline message is shown.
                newEditingScreen.rewardGranted = true;
                AppUtils.logAnalyticsEvent(newEditingScreen, "remove_watermark_editing");
                // When online, the loading dialog is shown if one exists. When offline, only the
                // not-connected message appears.
                if (AppUtils.isNetworkAvailable(newEditingScreen)) {
                    DialogHelper dialogHelper = newEditingScreen.loadingHelper;
                    if (dialogHelper != null) {
                        dialogHelper.show();
                        return;
                    }
                    return;
                }
                AppUtils.showActivityMessage(newEditingScreen, String.valueOf(newEditingScreen.getString(R.string.internet_not_connected)));
                return;
            case 10:
                newEditingScreen = this.screen;
                CropperBinding cropperBinding2 = newEditingScreen.croppingRootBinding;
                // The crop panel opens only when it is hidden, so the event is logged once per
                // opening rather than once per tap.
                if (cropperBinding2.root.getVisibility() == View.GONE) {
                    AppUtils.logAnalyticsEvent(newEditingScreen, "editing_cropRoot");
                    newEditingScreen.clearTransition();
                    CropperBinding cropperBinding3 = newEditingScreen.croppingRootBinding;
                    cropperBinding3.root.setVisibility(View.VISIBLE);
                    return;
                } else {
                    return;
                }
            case 11:
                newEditingScreen = this.screen;
                AppUtils.logAnalyticsEvent(newEditingScreen, "editing_brightnessRoot");
                // Only resets the adjustment menu. adjustValueOne is logged, but no ruler value is
                // set here, unlike the vignette branch.
                newEditingScreen.resetAdjustmentMenu();
                Log.d("myValues", String.valueOf(newEditingScreen.adjustValueOne));
                return;
            case 12:
                newEditingScreen = this.screen;
                AppUtils.logAnalyticsEvent(newEditingScreen, "editing_vignetteRoot");
                // Every menu highlight is cleared first, then the vignette entry is marked with
                // the accent colour and the selected state.
                newEditingScreen.clearMenuSelection();
                AdjustPanelBinding adjustPanelBinding = newEditingScreen.menuAdjustment;
                adjustPanelBinding.vignetteText.setTextColor(ContextCompat.getColor(newEditingScreen, R.color.colorAccent));
                AdjustPanelBinding adjustPanelBinding2 = newEditingScreen.menuAdjustment;
                adjustPanelBinding2.vignetteImage.setSelected(true);
                // 4 is the type this branch uses for vignette. The ruler then shows the stored
                // adjustValueFive, so the slider starts at the last vignette value.
                newEditingScreen.adjustmentType = 4;
                EditorScreenBinding screenBinding = newEditingScreen.mainBinding;
                screenBinding.rulerView.setProgress(newEditingScreen.adjustValueFive);
                EditorScreenBinding editorScreenBinding = newEditingScreen.mainBinding;
                // invalidate makes the ruler redraw with the new progress.
                editorScreenBinding.rulerView.invalidate();
                Log.d("myValues", String.valueOf(newEditingScreen.adjustValueFive));
                return;
            case 13:
                newEditingScreen = this.screen;
                AppUtils.logAnalyticsEvent(newEditingScreen, "editing_resetRoot");
                // Values are reset before applyAdjustment runs, so it works on the reset values.
                newEditingScreen.resetAdjustmentValues();
                newEditingScreen.resetAdjustmentMenu();
                newEditingScreen.applyAdjustment();
                EditorScreenBinding screenBinding2 = newEditingScreen.mainBinding;
                // The ruler is set to 50 whichever adjustment was active before.
                screenBinding2.rulerView.setProgress(50);
                EditorScreenBinding editorScreenBinding2 = newEditingScreen.mainBinding;
                editorScreenBinding2.rulerView.invalidate();
                return;
            case 14:
                newEditingScreen = this.screen;
                AppUtils.logAnalyticsEvent(newEditingScreen, "editing_effectImageBack");
                newEditingScreen.clearTransition();
                EditorScreenBinding screenBinding3 = newEditingScreen.mainBinding;
                // The sub-effect list is scrolled back to its first item before it is hidden and
                // the main effect list is shown. The EditingScreenTask is posted to the sub-effect
                // view, so it runs after the current click handling finishes.
                screenBinding3.reSubEffect.smoothScrollToPosition(0);
                EditorScreenBinding screenBinding4 = newEditingScreen.mainBinding;
                screenBinding4.reSubEffect.setVisibility(View.GONE);
                EditorScreenBinding screenBinding5 = newEditingScreen.mainBinding;
                screenBinding5.effectImageBack.setVisibility(View.GONE);
                EditorScreenBinding screenBinding6 = newEditingScreen.mainBinding;
                screenBinding6.reEffectMain.setVisibility(View.VISIBLE);
                EditorScreenBinding editorScreenBinding3 = newEditingScreen.mainBinding;
                editorScreenBinding3.reSubEffect.post(new EditingScreenTask(newEditingScreen, 3));
                return;
            case 15:
                newEditingScreen = this.screen;
                AppUtils.logAnalyticsEvent(newEditingScreen, "editing_opacityBarFlip");
                CustomImageView customImageView = newEditingScreen.selectedStickerView;
                // Flipping needs a selected sticker; with none, a message is shown instead.
                if (customImageView != null) {
                    customImageView.flip();
                    return;
                } else {
                    AppUtils.showActivityMessage(newEditingScreen, newEditingScreen.getString(R.string.no_thing_select) + " ");
                    return;
                }
            default:
                newEditingScreen = this.screen;
                CustomImageView customImageView2 = newEditingScreen.selectedStickerView;
                // Removes the selected sticker and hides the opacity bar if it is open. With no
                // sticker selected, the click does nothing.
                if (customImageView2 != null) {
                    customImageView2.remove();
                    OpacityBarBinding opacityBarBinding = newEditingScreen.opacityLayoutStickerBinding;
                    if (opacityBarBinding.root.getVisibility() == View.VISIBLE) {
                        newEditingScreen.clearTransition();
                        OpacityBarBinding opacityBarBinding2 = newEditingScreen.opacityLayoutStickerBinding;
                        opacityBarBinding2.root.setVisibility(View.GONE);
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
