/*
 * Handles a downloaded file for the editing screen by queuing a TaskRunnable with code 4 and the
 * file's absolute path on the screen's executor, then closing the progress dialog. onFileReady and
 * onDownloadSuccess do the same work. A failure shows the something_went_wrong message and closes
 * the dialog instead.
 */
package app.listeners;

import dialogs.LoadingDialog;
import app.feature.AppUtils;
import app.feature.FileDownloader;
import kotlin.jvm.internal.Intrinsics;
import app.task.TaskRunnable;
import com.example.filters.activities.NewEditingScreen;
import com.lomographic.vintage.camera.filters.R;

import java.io.File;

public final class EditingFileCallback implements FileDownloader.DownloadCallback {
    public final NewEditingScreen screen;

    public EditingFileCallback(NewEditingScreen newEditingScreen) {
        this.screen = newEditingScreen;
    }

    @Override
    public final void onFileReady(File file) {
        NewEditingScreen newEditingScreen = this.screen;
        String absolutePath = file.getAbsolutePath();
        // This check throws if getAbsolutePath returned null, so nothing is queued and the dialog
        // stays open.
        Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
        // execute only hands the task over. Depending on the executor, the task may still be
        // running when the dialog is dismissed below.
        newEditingScreen.executor.execute(new TaskRunnable(4, newEditingScreen, absolutePath));
        LoadingDialog loadingDialog = this.screen.downloadProgress;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public final void onDownloadFailed() {
        NewEditingScreen newEditingScreen = this.screen;
        String string = newEditingScreen.getString(R.string.something_went_wrong);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.something_went_wrong)");
        AppUtils.showActivityMessage(newEditingScreen, string);
        // The dialog is closed after the error message is shown. The null check covers a dialog
        // that was never created.
        LoadingDialog loadingDialog = this.screen.downloadProgress;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public final void onDownloadSuccess(File file) {
        NewEditingScreen newEditingScreen = this.screen;
        String absolutePath = file.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
        newEditingScreen.executor.execute(new TaskRunnable(4, newEditingScreen, absolutePath));
        LoadingDialog loadingDialog = this.screen.downloadProgress;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
