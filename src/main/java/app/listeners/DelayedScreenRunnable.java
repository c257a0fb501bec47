/*
 * Runs one of two delayed actions on a streak screen, picked by the kind code given at
 * construction. Kind 0 dismisses the screen's saved dialog if it is still showing, then offers the
 * screen's image URI through a share chooser. Any other kind asks the screen to load its banner
 * ad.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;

import app.feature.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import com.example.filters.activities.NewStreakScreen;
import com.lomographic.vintage.camera.filters.R;

public final class DelayedScreenRunnable implements Runnable {
    public final int kind;
    public final NewStreakScreen screen;

    public DelayedScreenRunnable(NewStreakScreen newStreakScreen, int i) {
        this.kind = i;
        this.screen = newStreakScreen;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                NewStreakScreen newStreakScreen = this.screen;
                Intrinsics.checkNotNullParameter(newStreakScreen, "this$0");
                // The dialog is dismissed only while the activity is not finishing and the dialog
                // exists and is on screen, so a gone or hidden dialog is left alone.
                if (!newStreakScreen.isFinishing() && newStreakScreen.savedDialog != null && newStreakScreen.savedDialog.isShowing()) {
                    Dialog dialog = newStreakScreen.savedDialog;
                    Intrinsics.checkNotNull(dialog);
                    dialog.dismiss();
                }
                if (newStreakScreen.imageUri != null) {
                    try {
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("image/*");
                        // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the
                        // receiving app read the shared image URI.
                        intent.addFlags(1);
                        intent.putExtra("android.intent.extra.STREAM", newStreakScreen.imageUri);
                        newStreakScreen.startActivity(Intent.createChooser(intent, "Share File"));
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppUtils.showActivityMessage(newStreakScreen, String.valueOf(newStreakScreen.getString(R.string.something_went_wrong)));
                        return;
                    }
                }
                // Reached only when imageUri is null, so there is nothing to share.
                AppUtils.showActivityMessage(newStreakScreen, String.valueOf(newStreakScreen.getString(R.string.file_not_found)));
                return;
            default:
                NewStreakScreen newStreakScreen2 = this.screen;
                Intrinsics.checkNotNullParameter(newStreakScreen2, "this$0");
                NewStreakScreen.loadBannerAd(newStreakScreen2);
                return;
        }
    }
}
