/*
 * Runnable that shows or hides a loading dialog on one of three screens, chosen by kind: 0 for
 * DownloadTextToImageAi, 1 for PhotoRelightActivity, 2 for NewSpiralsEffect. The show flag picks
 * the direction. The FirebaseInstallations constructor fixes kind at 3, which falls to the default
 * branch and does nothing.
 */
package app.listeners;

import android.app.Dialog;

import com.example.filters.activities.DownloadTextToImageAi;
import com.example.filters.activities.PhotoRelightActivity;
import com.example.filters.spiralsEffect.activity.NewSpiralsEffect;
import com.google.firebase.installations.FirebaseInstallations;

public final class DialogToggleTask implements Runnable {

    public final int kind;
    public final Object target;
    public final boolean show;

    public DialogToggleTask(FirebaseInstallations target, boolean show) {
        this.kind = 3;
        this.target = target;
        this.show = show;
    }

    /**
     * The argument order differs from the other constructor; kind must be 0, 1 or 2 and match the
     * owner's class, or run throws ClassCastException when it casts.
     */
    public DialogToggleTask(boolean show, base.HostActivity owner, int kind) {
        this.kind = kind;
        this.show = show;
        this.target = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                boolean promise = this.show;
                DownloadTextToImageAi downloadScreen = (DownloadTextToImageAi) this.target;
                // Each call acts only when the dialog's state differs from the request, so posting
                // the same request twice leaves the dialog unchanged.
                if (promise && !downloadScreen.progressDialog.isShowing()) {
                    downloadScreen.progressDialog.show();
                } else if (!promise && downloadScreen.progressDialog.isShowing()) {
                    downloadScreen.progressDialog.dismiss();
                }
                return;
            }
            case 1: {
                boolean promise2 = this.show;
                PhotoRelightActivity relightActivity = (PhotoRelightActivity) this.target;
                // Unlike kinds 0 and 2, showing skips the isShowing check and only guards against
                // a null dialog.
                if (promise2) {
                    Dialog dialog = relightActivity.progressDialog;
                    if (dialog != null) {
                        dialog.show();
                    }
                    return;
                }
                if (relightActivity.progressDialog.isShowing()) {
                    Dialog dialog2 = relightActivity.progressDialog;
                    if (dialog2 != null) {
                        dialog2.dismiss();
                    }
                }
                return;
            }
            case 2: {
                boolean promise3 = this.show;
                NewSpiralsEffect spiralsScreen = (NewSpiralsEffect) this.target;
                // Same state check as kind 0, applied to loaderDialog.
                if (promise3 && !spiralsScreen.loaderDialog.isShowing()) {
                    spiralsScreen.loaderDialog.show();
                } else if (!promise3 && spiralsScreen.loaderDialog.isShowing()) {
                    spiralsScreen.loaderDialog.dismiss();
                }
                return;
            }
            default:
                // Created through the FirebaseInstallations constructor; nothing to do.
                return;
        }
    }
}
