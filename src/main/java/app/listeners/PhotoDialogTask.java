/*
 * Runnable for PhotoEnhanceActivity whose constructor argument order picks the action: (activity,
 * visible) builds code 0, which forwards the visibility to a DialogVisibilityTask on the
 * activity's handler, and (visible, activity) builds code 1, which shows or hides progressDialog
 * directly.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;

import com.example.filters.activities.PhotoEnhanceActivity;

import app.dispatch.DialogVisibilityTask;

public final class PhotoDialogTask implements Runnable {
    public final int action;
    public final PhotoEnhanceActivity activity;
    public final boolean visible;

    public PhotoDialogTask(PhotoEnhanceActivity activity, boolean visible) {
        this.action = 0;
        this.activity = activity;
        this.visible = visible;
    }

    public PhotoDialogTask(boolean visible, PhotoEnhanceActivity activity) {
        this.action = 1;
        this.visible = visible;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                PhotoEnhanceActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Nothing is posted once the activity is finishing or while interstitialAdManager
                // is null, so the visibility request is dropped rather than queued.
                if (!activity.isFinishing() && activity.interstitialAdManager != null) {
                    activity.handler.post(new DialogVisibilityTask(this.visible, activity, 3));
                }

                return;
            default:
                boolean show = this.visible;
                PhotoEnhanceActivity activity2 = this.activity;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                // Hiding requires progressDialog to be set, because checkNotNull throws on null.
                // Hiding a dialog that is already closed does nothing, and showing is skipped when
                // the dialog is null.
                if (!show) {
                    Dialog dialog2 = activity2.progressDialog;
                    Intrinsics.checkNotNull(dialog2);
                    if (dialog2.isShowing()) {
                        Dialog dialog3 = activity2.progressDialog;
                        if (dialog3 != null) {
                            dialog3.dismiss();
                        }
                        return;
                    }
                    return;
                }
                Dialog dialog = activity2.progressDialog;
                if (dialog != null) {
                    dialog.show();
                }
        }
    }
}
