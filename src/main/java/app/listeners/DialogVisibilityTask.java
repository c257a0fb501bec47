/*
 * Shows or hides one of two dialogs owned by a NewAIScreen, as a Runnable meant to be posted to a
 * handler. The mode picks the path: mode 0 toggles adLoadingDialog directly, mode 1 checks the
 * screen and, if usable, re-posts itself as mode 2 on the screen's mainHandler, and mode 2 (or any
 * value other than 0 and 1) toggles loadingDialog. The two-argument constructor always starts at
 * mode 1, so that path gets the finishing check before the dialog is touched.
 */
package app.listeners;

import android.app.Dialog;

import com.example.filters.activities.NewAIScreen;

import kotlin.jvm.internal.Intrinsics;

public final class DialogVisibilityTask implements Runnable {
    public final int mode;

    public final NewAIScreen screen;
    public final boolean visible;

    public DialogVisibilityTask(NewAIScreen screen, boolean visible) {
        this.mode = 1;
        this.screen = screen;
        this.visible = visible;
    }

    public DialogVisibilityTask(final boolean visible, final NewAIScreen newAIScreen, int mode) {
        this.mode = mode;
        this.visible = visible;
        this.screen = newAIScreen;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                boolean visible = this.visible;
                NewAIScreen newAIScreen = this.screen;
                Intrinsics.checkNotNullParameter(newAIScreen, "this$0");
                // Mode 0 needs adLoadingDialog to be non-null, because checkNotNull throws
                // otherwise; show and dismiss are each skipped when the dialog is already in that
                // state.
                if (visible) {
                    Dialog dialog = newAIScreen.adLoadingDialog;
                    Intrinsics.checkNotNull(dialog);
                    if (!dialog.isShowing()) {
                        Dialog dialog2 = newAIScreen.adLoadingDialog;
                        Intrinsics.checkNotNull(dialog2);
                        dialog2.show();
                        break;
                    }
                    break;
                }
                Dialog dialog3 = newAIScreen.adLoadingDialog;
                Intrinsics.checkNotNull(dialog3);
                if (dialog3.isShowing()) {
                    Dialog dialog4 = newAIScreen.adLoadingDialog;
                    Intrinsics.checkNotNull(dialog4);
                    dialog4.dismiss();
                    break;
                }
                break;
            }
            case 1: {
                NewAIScreen newAIScreen2 = this.screen;
                boolean visible2 = this.visible;
                Intrinsics.checkNotNullParameter(newAIScreen2, "this$0");
                // Stops here when the activity is finishing or has no loadingDialog, so nothing is
                // queued for a dead screen; the dialog is read again when the mode-2 task actually
                // runs.
                if (newAIScreen2.isFinishing() || newAIScreen2.loadingDialog == null) {
                    break;
                }
                newAIScreen2.mainHandler.post(new DialogVisibilityTask(visible2, newAIScreen2, 2));
                break;
            }
            default: {
                boolean visible3 = this.visible;
                NewAIScreen newAIScreen3 = this.screen;
                Intrinsics.checkNotNullParameter(newAIScreen3, "this$0");
                // Hiding needs loadingDialog to be non-null (checkNotNull throws), while showing
                // skips a null dialog and calls show() without an isShowing check.
                if (!visible3) {
                    Dialog dialog5 = newAIScreen3.loadingDialog;
                    Intrinsics.checkNotNull(dialog5);
                    if (dialog5.isShowing()) {
                        Dialog dialog6 = newAIScreen3.loadingDialog;
                        if (dialog6 != null) {
                            dialog6.dismiss();
                        }
                        break;
                    }
                    break;
                }
                Dialog dialog7 = newAIScreen3.loadingDialog;
                if (dialog7 != null) {
                    dialog7.show();
                }
                break;
            }
        }
    }
}
