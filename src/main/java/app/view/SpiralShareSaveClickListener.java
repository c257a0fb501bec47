/*
 * Click listener for the back dialog's buttons and the save panel's buttons; the constructor's
 * action code picks the branch, and each branch logs an analytics event first. Code 0 dismisses
 * the back dialog. Code 1 shares the saved image through a chooser. Code 2 opens the save dialog,
 * ignoring repeated taps. Code 3 shows the back dialog. Any other code finishes the activity.
 */
package app.view;

import com.example.filters.spiralsEffect.activity.NewSpiralsEffect;
import com.lomographic.vintage.camera.filters.R;

import dialogs.SaveDialog;
import app.feature.AppUtils;

public final class SpiralShareSaveClickListener implements android.view.View.OnClickListener {
    // Selects which click action this listener performs
    public final int action;
    public final NewSpiralsEffect screen;

    /**
     * Codes outside 0 to 3 all run the default branch, which closes the screen.
     */
    public SpiralShareSaveClickListener(NewSpiralsEffect newSpiralsEffect, int i) {
        this.action = i;
        this.screen = newSpiralsEffect;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(android.view.View view) {
        switch (this.action) {
            case 0:
                NewSpiralsEffect activity = this.screen;
                android.widget.ImageView imageView4 = NewSpiralsEffect.stickerImage;
                AppUtils.logAnalyticsEvent(activity, "spiral_back_dialog_no");
                android.app.Dialog backDialog = activity.backDialog;
                // backDialog is dereferenced without a null check, so it must exist before this
                // button is clickable.
                backDialog.dismiss();
                return;
            case 1:
                NewSpiralsEffect activity2 = this.screen;
                android.widget.ImageView imageView3 = NewSpiralsEffect.stickerImage;
                AppUtils.logAnalyticsEvent(activity2, "spiral_image_share");
                android.net.Uri uri = activity2.savedUri;
                // Without a saved Uri the user gets the file-not-found message instead of a
                // chooser.
                if (uri != null) {
                    try {
                        android.content.Intent intent = new android.content.Intent("android.intent.action.SEND");
                        intent.setType("image/*");
                        intent.addFlags(1);
                        // The image travels as the stream extra, so the receiving app gets the
                        // same Uri held in savedUri.
                        intent.putExtra("android.intent.extra.STREAM", uri);
                        activity2.startActivity(android.content.Intent.createChooser(intent, "Share File"));
                        return;
                    } catch (Exception e) {
                        // If the chooser cannot start, the exception is printed and the user sees
                        // the generic error message.
                        e.printStackTrace();
                        StringBuilder sb = new StringBuilder();
                        sb.append(activity2.getString(R.string.something_went_wrong));
                        AppUtils.showActivityMessage(activity2, sb.toString());
                        return;
                    }
                }
                StringBuilder sb2 = new StringBuilder();
                sb2.append(activity2.getString(R.string.file_not_found));
                AppUtils.showActivityMessage(activity2, sb2.toString());
                return;
            case 2:
                NewSpiralsEffect activity3 = this.screen;
                android.widget.ImageView imageView2 = NewSpiralsEffect.stickerImage;
                AppUtils.logAnalyticsEvent(activity3, "spirals_editing_save_btn");
                // Ignore repeated taps within three seconds
                if (android.os.SystemClock.elapsedRealtime() - activity3.clickTimestamp < 3000) {
                    return;
                }
                // The timestamp moves only when a tap gets through. After a tap accepted at 0 ms,
                // a tap at 2000 ms is ignored, and one at 3500 ms is accepted because 3500 is not
                // under 3000.
                activity3.clickTimestamp = android.os.SystemClock.elapsedRealtime();
                SaveDialog saveDialog = activity3.stickerHelper;
                // The save dialog opens only when both the helper and its dialog exist; otherwise
                // the tap gives no feedback, though it still resets the throttle.
                if (saveDialog != null) {
                    android.app.Dialog dialog = saveDialog.dialog;
                    if (dialog != null) {
                        dialog.show();
                        return;
                    }
                    return;
                }
                return;
            case 3:
                NewSpiralsEffect activity4 = this.screen;
                android.widget.ImageView imageView = NewSpiralsEffect.stickerImage;
                AppUtils.logAnalyticsEvent(activity4, "spiral_back");
                android.app.Dialog backDialog2 = activity4.backDialog;
                // Shown without a null check, like the dismiss in case 0, so backDialog must
                // already be built.
                backDialog2.show();
                return;
            default:
                android.app.Activity activity5 = this.screen;
                android.widget.ImageView imageView5 = NewSpiralsEffect.stickerImage;
                AppUtils.logAnalyticsEvent(activity5, "spiral_saving_home");
                // Finishing here closes the screen directly, without showing the back dialog.
                activity5.finish();
                return;
        }
    }
}
