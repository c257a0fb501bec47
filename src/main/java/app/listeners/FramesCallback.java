/*
 * Download callback for NewFramesScreen that closes the screen's loading dialog on each outcome
 * (ready, success or failure); only a failure also shows a message to the user.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.example.filters.activities.NewFramesScreen;
import com.lomographic.vintage.camera.filters.R;

import java.io.File;

import app.feature.AppUtils;
import app.feature.FileDownloader;

public final class FramesCallback implements FileDownloader.DownloadCallback {
    public final NewFramesScreen screen;

    public FramesCallback(NewFramesScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onFileReady(File file) {

        // The null check lets a callback arrive when no dialog was created. The ready and success
        // callbacks do the same thing, and neither one uses the file.
        if (this.screen.loadingDialog != null) {
            this.screen.loadingDialog.dismiss();
        }

    }

    @Override
    public final void onDownloadFailed() {
        // A failed download dismisses loadingDialog, when non-null, and shows a message.
        if (this.screen.loadingDialog != null) {
            this.screen.loadingDialog.dismiss();
        }
        Context activity = this.screen;
        String string = activity.getString(R.string.something_went_wrong);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.something_went_wrong)");
        AppUtils.showActivityMessage(activity, string);
    }

    @Override
    public final void onDownloadSuccess(File file) {
        if (this.screen.loadingDialog != null) {
            this.screen.loadingDialog.dismiss();
        }
    }
}
