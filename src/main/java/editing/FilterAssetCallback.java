/*
 * Sends a filter download's outcome back to the editing screen. A file that is ready or has just
 * downloaded goes to processFileAsync by its absolute path, and a failure shows the
 * something-went-wrong message. Every outcome then closes the screen's download loader.
 */
package editing;

import com.example.filters.activities.NewEditingScreen;
import com.lomographic.vintage.camera.filters.R;

import java.io.File;

import app.feature.AppUtils;
import app.feature.FileDownloader;
import dialogs.LoadingDialog;

/**
 * Download result of a "hipsta" filter: the downloaded picture becomes the filtered image, which
 * processFileAsync decodes on the executor and runs through the adjustments.
 */
public final class FilterAssetCallback implements FileDownloader.DownloadCallback {
    public final NewEditingScreen screen;

    public FilterAssetCallback(NewEditingScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onFileReady(File file) {
        NewEditingScreen.processFileAsync(screen, file.getAbsolutePath());
        dismissProgress();
    }

    @Override
    public final void onDownloadSuccess(File file) {
        NewEditingScreen.processFileAsync(screen, file.getAbsolutePath());
        dismissProgress();
    }

    @Override
    public final void onDownloadFailed() {
        AppUtils.showActivityMessage(screen, screen.getString(R.string.something_went_wrong));
        dismissProgress();
    }

    /**
     * The screen's loader field can be null, and the check lets all three outcomes call this
     * either way.
     */
    private void dismissProgress() {
        LoadingDialog progress = screen.downloadProgress;
        if (progress != null) {
            progress.dismiss();
        }
    }
}
