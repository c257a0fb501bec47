/*
 * Runnable that shows or hides the loading dialog of one of four screens, chosen by branch: 0 is
 * the camera demo screen, 1 the editing screen's ad loader, 2 the main screen, and any other value
 * the photo enhance screen. In branches 0 to 2, show is called only when the dialog is not already
 * showing and dismiss only when it is, so repeated runs with the same flag have no further effect.
 * Dialog show and dismiss are UI calls, so run must execute on the main thread.
 */
package app.dispatch;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import base.HostActivity;
import kotlin.jvm.internal.Intrinsics;
import com.example.filters.CameraDemoActivity;
import com.example.filters.activities.NewEditingScreen;
import com.example.filters.activities.NewMainScreen;
import com.example.filters.activities.PhotoEnhanceActivity;

/** Shows or hides the loading dialog of a screen; {@code branch} selects the screen. */
public final class DialogVisibilityTask implements Runnable {

    /**
     * A host whose type does not match the branch throws ClassCastException when run is called.
     */
    public final int branch;
    public final boolean show;
    /**
     * Stored as the common HostActivity type and cast to the concrete screen in each branch.
     */
    public final HostActivity host;

    /**
     * Parameters come in the order show, host, branch, which differs from the field order; e.g.
     * new DialogVisibilityTask(true, screen, 1) shows the editing screen's ad loader dialog.
     */
    public DialogVisibilityTask(boolean show, HostActivity hostActivity, int branch) {
        this.branch = branch;
        this.show = show;
        this.host = hostActivity;
    }

    @Override
    public final void run() {
        switch (branch) {
            case 0: {
                boolean showDialog = this.show;
                CameraDemoActivity cameraDemoActivity = (CameraDemoActivity) this.host;
                RecyclerView recyclerView = CameraDemoActivity.lightLeakRecycler;
                Intrinsics.checkNotNullParameter(cameraDemoActivity, "this$0");
                if (showDialog) {
                    Dialog dialog = cameraDemoActivity.loadingDialog;
                    // The dialog must already exist: in branches 0 to 2, a null dialog throws
                    // NullPointerException on both the show path and the hide path.
                    Intrinsics.checkNotNull(dialog);
                    // Checking isShowing first is what makes a repeated show a no-op.
                    if (!dialog.isShowing()) {
                        Dialog hiddenDialog = cameraDemoActivity.loadingDialog;
                        Intrinsics.checkNotNull(hiddenDialog);
                        hiddenDialog.show();
                        return;
                    }
                    return;
                }
                Dialog dialog = cameraDemoActivity.loadingDialog;
                Intrinsics.checkNotNull(dialog);
                if (dialog.isShowing()) {
                    Dialog shownDialog = cameraDemoActivity.loadingDialog;
                    Intrinsics.checkNotNull(shownDialog);
                    shownDialog.dismiss();
                    return;
                }
                return;
            }
            case 1: {
                boolean showDialog = this.show;
                NewEditingScreen newEditingScreen = (NewEditingScreen) this.host;
                Intrinsics.checkNotNullParameter(newEditingScreen, "this$0");
                if (showDialog) {
                    // Same pattern as branch 0, applied to adLoaderDialog.
                    Dialog dialog = newEditingScreen.adLoaderDialog;
                    Intrinsics.checkNotNull(dialog);
                    if (!dialog.isShowing()) {
                        Dialog hiddenDialog = newEditingScreen.adLoaderDialog;
                        Intrinsics.checkNotNull(hiddenDialog);
                        hiddenDialog.show();
                        return;
                    }
                    return;
                }
                Dialog dialog = newEditingScreen.adLoaderDialog;
                Intrinsics.checkNotNull(dialog);
                if (dialog.isShowing()) {
                    Dialog shownDialog = newEditingScreen.adLoaderDialog;
                    Intrinsics.checkNotNull(shownDialog);
                    shownDialog.dismiss();
                    return;
                }
                return;
            }
            case 2: {
                boolean showDialog = this.show;
                NewMainScreen newMainScreen = (NewMainScreen) this.host;
                Intrinsics.checkNotNullParameter(newMainScreen, "this$0");
                if (showDialog) {
                    // Same pattern again, on the main screen's loadingDialog.
                    Dialog dialog = newMainScreen.loadingDialog;
                    Intrinsics.checkNotNull(dialog);
                    if (!dialog.isShowing()) {
                        Dialog hiddenDialog = newMainScreen.loadingDialog;
                        Intrinsics.checkNotNull(hiddenDialog);
                        hiddenDialog.show();
                        return;
                    }
                    return;
                }
                Dialog dialog = newMainScreen.loadingDialog;
                Intrinsics.checkNotNull(dialog);
                if (dialog.isShowing()) {
                    Dialog shownDialog = newMainScreen.loadingDialog;
                    Intrinsics.checkNotNull(shownDialog);
                    shownDialog.dismiss();
                    return;
                }
                return;
            }
            default: {
                boolean showDialog = this.show;
                PhotoEnhanceActivity photoEnhanceActivity = (PhotoEnhanceActivity) this.host;
                Intrinsics.checkNotNullParameter(photoEnhanceActivity, "this$0");
                // This branch differs from the others. The hide path still needs a non-null dialog
                // for its isShowing check, while the show path skips a null dialog and calls show
                // without checking isShowing.
                if (!showDialog) {
                    Dialog dialog = photoEnhanceActivity.loadingDialog;
                    Intrinsics.checkNotNull(dialog);
                    if (dialog.isShowing()) {
                        Dialog shownDialog = photoEnhanceActivity.loadingDialog;
                        if (shownDialog != null) {
                            shownDialog.dismiss();
                        }
                        return;
                    }
                    return;
                }
                Dialog dialog = photoEnhanceActivity.loadingDialog;
                if (dialog != null) {
                    dialog.show();
                }
                return;
            }
        }
    }
}
