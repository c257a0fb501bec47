/*
 * Dispatches clicks on the editing screen, where the type fixed at construction selects one of
 * sixteen numbered actions or the default feedback action. Each action reads and writes the
 * NewEditingScreen's public fields and bindings directly: bitmaps, dialogs, the crop view, the
 * undo manager, adjustment values and the save panel. Many actions log an analytics event first.
 * Cropping can be put behind an interstitial ad whose outcome goes to EditingScreenCallbacks, and
 * that path returns early instead of cropping here.
 */
package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import ads.AdManager;
import app.ads.BillingManager;
import app.feature.AppConfig;
import app.feature.AppUtils;
import app.feature.FeedbackMailer;
import androidx.core.content.ContextCompat;
import app.config.RemoteConfig;
import dialogs.DeleteDialog;
import prefs.PrefsHolder;
import undo.UndoManager;

import com.canhub.cropper.CropImageView;
import com.example.filters.activities.NewEditingScreen;
import com.lomographic.vintage.camera.filters.R;
import android.graphics.Bitmap;

public final class EditingClickListener implements View.OnClickListener {

    public final NewEditingScreen screen;
    public final int type;

    public EditingClickListener(NewEditingScreen screen, int type) {
        this.type = type;
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            // Confirming the back dialog: both bitmaps are recycled and nulled before finishing so
            // their pixel memory is released, and the null checks let this run when either was
            // never set.
            case 0:
                AppUtils.logAnalyticsEvent(screen, "editing_screen_back_dialog_yes");
                if (screen.filteredBitmap != null) {
                    screen.filteredBitmap.recycle();
                    screen.filteredBitmap = null;
                }
                if (screen.originalBitmap != null) {
                    screen.originalBitmap.recycle();
                    screen.originalBitmap = null;
                }
                AppUtils.collectGarbage();
                if (screen.backDialog != null) {
                    screen.backDialog.dismiss();
                }
                screen.finish();
                break;
            // Crop confirm: purchased users and offline users crop at once; the interstitial check
            // runs only when online and not purchased.
            case 1:
                if (BillingManager.isPurchased()) {
                    // Asks for a JPEG at quality 90 with zero width and height and RESIZE_INSIDE;
                    // the result is delivered later by the crop view, not returned here.
                    screen.croppingRootBinding.croppingImage.croppedImageAsync(Bitmap.CompressFormat.JPEG, 90, 0, 0, CropImageView.RequestSizeOptions.RESIZE_INSIDE, null);
                } else if (AppUtils.isNetworkAvailable(screen)) {
                    // 远程开关开启且非免广告版本时，先展示插屏广告
                    PrefsHolder prefsHolder = RemoteConfig.prefsHolder;
                    // The ad is shown only when the prefs holder exists, the remote flag is true
                    // (default false) and the ad-free build preference is not set; any other case
                    // falls through to an immediate crop.
                    if (prefsHolder != null) {
                        SharedPreferences preferences = prefsHolder.preferences;
                        if (preferences.getBoolean("tapOnCropTickButtonInterstitialAd_RemoteFlag", false)
                                && !AppUtils.getBooleanPref(AppConfig.newAdFreeBuildKey)) {
                            // The loading dialog goes up before the ad, and the return skips the
                            // crop below so it is not started here as well.
                            screen.showLoadingDialog(true);
                            AdManager.showInterstitial(screen, new EditingScreenCallbacks(screen));
                            return;
                        }
                    }
                    screen.croppingRootBinding.croppingImage.croppedImageAsync(Bitmap.CompressFormat.JPEG, 90, 0, 0, CropImageView.RequestSizeOptions.RESIZE_INSIDE, null);
                } else {
                    screen.croppingRootBinding.croppingImage.croppedImageAsync(Bitmap.CompressFormat.JPEG, 90, 0, 0, CropImageView.RequestSizeOptions.RESIZE_INSIDE, null);
                }
                break;
            case 2:
                screen.croppingRootBinding.croppingImage.flipImageVertically();
                break;
            case 3:
                // For users who have not purchased, this action only logs the event.
                AppUtils.logAnalyticsEvent(screen, "editing_buy_pro");
                if (BillingManager.isPurchased()) {
                    AppUtils.showActivityMessage(screen, String.valueOf(screen.getString(R.string.already_purchased_restart_app)));
                }
                break;
            // Undo: first hides the opacity panel, drops the effect view and deselects any
            // sticker, then undoes the newest recorded action.
            case 4:
                if (screen.opacityLayoutStickerBinding.root.getVisibility() == View.VISIBLE) {
                    screen.opacityLayoutStickerBinding.root.setVisibility(View.GONE);
                }
                if (screen.effectView != null) {
                    screen.effectView = null;
                }
                if (screen.selectedStickerView != null) {
                    screen.selectedStickerView.deselect();
                }
                if (screen.undoManager != null) {
                    UndoManager undoManager = screen.undoManager;
                    // Any exception from preparing the undo or from the popped action is caught
                    // and printed, so a failing undo leaves the screen open.
                    try {
                        Log.e("undobtn", String.valueOf(undoManager.undoStack.size()));
                        undoManager.prepareUndo();
                        // isUndoing is TRUE while the popped action runs; recording the action
                        // that redoes it clears it. The empty-stack branch resets it, disables undo
                        // and refreshes the owner's undo and redo state.
                        undoManager.isUndoing = Boolean.TRUE;
                        // Example: with two actions stacked, one click pops and confirms the
                        // newest, leaving one; with none, undo is switched off instead.
                        if (undoManager.undoStack.size() != 0) {
                            undoManager.undoStack.pop().onConfirmed();
                        } else {
                            undoManager.canUndo = false;
                            undoManager.isUndoing = false;
                            ((NewEditingScreen) undoManager.owner).updateUndoRedoState();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 5:
                AppUtils.logAnalyticsEvent(screen, "saving_dialog_ShareWhatApp");
                // Shares to the app whose package name is passed in.
                screen.shareToApp("com.whatsapp");
                break;
            case 6:
                AppUtils.logAnalyticsEvent(screen, "editing_saving_cross");
                // The preview's drawable is cleared before the saved bitmap is recycled, so the
                // ImageView no longer refers to a recycled bitmap when it draws.
                if (screen.savedBitmap != null) {
                    screen.saveRootMain.savedPreview.setImageDrawable(null);
                    if (screen.savedBitmap != null) {
                        screen.savedBitmap.recycle();
                    }
                    screen.savedBitmap = null;
                    AppUtils.collectGarbage();
                }
                // The panel is reset to its saving layout only while it is showing, so the next
                // save starts from the saving view rather than the saved one.
                if (screen.saveRootMain.root.getVisibility() == View.VISIBLE) {
                    screen.applySlideTransition();
                    screen.saveRootMain.root.setVisibility(View.GONE);
                    screen.saveRootMain.savedLayout.setVisibility(View.GONE);
                    screen.saveRootMain.savingLayout.setVisibility(View.VISIBLE);
                }
                break;
            case 7:
                AppUtils.logAnalyticsEvent(screen, "editing_image_preview");
                try {
                    // Opens the saved picture in any app that can view images, with read access
                    // to it. If none is found, the error is caught and printed.
                    Intent intent = new Intent().setAction("android.intent.action.VIEW")
                            .setDataAndType(screen.savedImageUri, "image/*")
                            .setFlags(268435457);
                    screen.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 8:
                screen.applySlideTransition();
                screen.stickerRootBinding.root.setVisibility(View.GONE);
                break;
            case 9:
                // Cases 9 to 12 pick bottom menus by index 0, 1, 3 and 5; only the adjust menu (3)
                // also swaps the main and adjust icons and resets the adjustment menu.
                screen.selectBottomMenu(0);
                break;
            case 10:
                AppUtils.logAnalyticsEvent(screen, "editing_filter");
                screen.selectBottomMenu(1);
                break;
            case 11:
                AppUtils.logAnalyticsEvent(screen, "editing_adjust");
                screen.selectBottomMenu(3);
                screen.mainBinding.buttomMainIcon.setVisibility(View.GONE);
                screen.mainBinding.buttomAdjustIcon.setVisibility(View.VISIBLE);
                screen.resetAdjustmentMenu();
                break;
            case 12:
                AppUtils.logAnalyticsEvent(screen, "editing_emojie");
                screen.selectBottomMenu(5);
                break;
            case 13:
                AppUtils.logAnalyticsEvent(screen, "editing_warmRoot");
                // Warmth adjustment: other selections are cleared, adjustmentType becomes 3 and
                // the ruler is moved to the stored adjustValueThree, with invalidate forcing a
                // redraw.
                screen.clearMenuSelection();
                screen.menuAdjustment.warmText.setTextColor(ContextCompat.getColor(screen, R.color.colorAccent));
                screen.menuAdjustment.warmImage.setSelected(true);
                screen.adjustmentType = 3;
                screen.mainBinding.rulerView.setProgress(screen.adjustValueThree);
                screen.mainBinding.rulerView.invalidate();
                Log.d("myValues", String.valueOf(screen.adjustValueThree));
                break;
            case 14:
                AppUtils.logAnalyticsEvent(screen, "editing_filterImageBack");
                screen.clearTransition();
                screen.mainBinding.reSubFilter.setVisibility(View.GONE);
                screen.mainBinding.filterImageBack.setVisibility(View.GONE);
                screen.mainBinding.noneFilter.setVisibility(View.VISIBLE);
                screen.mainBinding.reFilterMain.setVisibility(View.VISIBLE);
                // Posting queues the task with mode 1 on the UI thread, so it runs after the
                // visibility changes above are applied.
                screen.mainBinding.reSubFilter.post(new EditingScreenTask(screen, 1));
                break;
            case 15:
                AppUtils.logAnalyticsEvent(screen, "editing_opacityBarDelete");
                // The delete confirmation opens only with a sticker selected and a dialog present;
                // with no sticker, a nothing-selected message is shown instead.
                if (screen.selectedStickerView != null) {
                    DeleteDialog deleteDialog = screen.filterHelper;
                    if (deleteDialog != null) {
                        deleteDialog.dialog.show();
                    }
                } else {
                    AppUtils.showActivityMessage(screen, screen.getString(R.string.no_thing_select) + " ");
                }
                break;
            // Any type not matched above, including negatives, submits feedback: the cached effect
            // values and the typed text, joined by a newline, are stored in AppConfig.feedbackText
            // before the mailer is called.
            default:
                AppUtils.logAnalyticsEvent(screen, "editing_screen_feedback_submit");
                AppConfig.feedbackText = (screen.effectCache.values() + " \n " + screen.saveRootMain.feedbackInput.getText());
                Log.d("myFeedBack", (screen.effectCache.values() + " \n " + screen.saveRootMain.feedbackInput.getText()));
                FeedbackMailer.sendFeedbackEmail(screen);
                break;
        }
    }

}
