/*
 * Runs a deferred show or hide of a loading dialog on one of two screens, chosen by the integer
 * type fixed at construction. The boolean field chooses show (true) or dismiss (false). The Object
 * field holds the target, which run() casts to the screen class the type names. Each branch checks
 * isShowing first, so showing a visible dialog or dismissing a hidden one does nothing.
 */
package app.listeners;

import android.app.Dialog;

import base.HostActivity;
import com.example.filters.activities.NewFramesScreen;
import com.example.filters.activities.NewStreakScreen;
import com.google.firebase.installations.FirebaseInstallations;

/**
 * Runnable whose action is picked by type: 0 drives a NewFramesScreen loading dialog, 1 a
 * NewStreakScreen one, and any other value does nothing.
 */
public final class DeferredDialogRunnable implements Runnable {
    public final int type;
    /**
     * Holds either a FirebaseInstallations or a HostActivity. run() casts it to NewFramesScreen or
     * NewStreakScreen, so a HostActivity of another class given with type 0 or 1 throws
     * ClassCastException.
     */
    public final Object _consumerClass;
    public final boolean _startOrLoadFrames;

    /**
     * Always sets type 2, so run() takes the default branch, which does nothing.
     */
    public DeferredDialogRunnable(FirebaseInstallations firebaseInstallations, boolean value) {
        this.type = 2;
        this._consumerClass = firebaseInstallations;
        this._startOrLoadFrames = value;
    }

    /**
     * Nothing here ties the type to the screen's class; a mismatch shows up only when run() casts
     * the target.
     */
    public DeferredDialogRunnable(boolean showDialog, HostActivity screen, int type) {
        this.type = type;
        this._startOrLoadFrames = showDialog;
        this._consumerClass = screen;
    }

    // Types 0 and 1 show or hide the screen's loading dialog.
    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                {
                    boolean show = this._startOrLoadFrames;
                    NewFramesScreen screen = (NewFramesScreen) this._consumerClass;
                    if (show) {
                        // loaderDialog must be non-null when this runs, since isShowing is called
                        // on it without a check.
                        Dialog dialog = screen.loaderDialog;
                        if (!dialog.isShowing()) {
                            Dialog dialog1 = screen.loaderDialog;
                            dialog1.show();
                            return;
                        }
                        return;
                    }
                    // With show false, the dialog is dismissed only if it is currently visible.
                    Dialog dialog = screen.loaderDialog;
                    if (dialog.isShowing()) {
                        Dialog dialog1 = screen.loaderDialog;
                        dialog1.dismiss();
                    }
                    return;
                }
            case 1:
                {
                    boolean show = this._startOrLoadFrames;
                    NewStreakScreen screen = (NewStreakScreen) this._consumerClass;
                    if (show) {
                        Dialog dialog = screen.loadingDialog;
                        if (!dialog.isShowing()) {
                            Dialog dialog1 = screen.loadingDialog;
                            dialog1.show();
                            return;
                        }
                        return;
                    }
                    Dialog dialog = screen.loadingDialog;
                    if (dialog.isShowing()) {
                        Dialog dialog1 = screen.loadingDialog;
                        dialog1.dismiss();
                    }
                    return;
                }
            default:
                return;
        }
    }
}
