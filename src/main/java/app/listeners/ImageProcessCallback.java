package app.listeners;

import android.content.Context;

import app.feature.AppUtils;
import app.feature.FileDownloader;

import com.example.filters.activities.NewMainScreen;
import com.lomographic.vintage.camera.filters.R;

import java.io.File;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * One step of the sequential download of a template's frame pictures: when its file is there it
 * asks the screen for the next one (index + 1), which moves on to the fonts after the last.
 */
public final class ImageProcessCallback implements FileDownloader.DownloadCallback {
    public final NewMainScreen screen;
    public final List<String> files;
    public final int index;

    public ImageProcessCallback(NewMainScreen screen, List<String> files, int index) {
        this.screen = screen;
        this.files = files;
        this.index = index;
    }

    @Override
    public final void onFileReady(File file) {
        if (screen.downloadListener != null) {
            screen.downloadListener.dismiss();
        }
        screen.downloadFrameAssets(index + 1, files);
    }

    @Override
    public final void onDownloadFailed() {
        Context context = screen;
        String message = context.getString(R.string.something_went_wrong);
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.something_went_wrong)");
        AppUtils.showActivityMessage(context, message);
        if (screen.downloadListener != null) {
            screen.downloadListener.dismiss();
        }
    }

    @Override
    public final void onDownloadSuccess(File file) {
        if (screen.downloadListener != null) {
            screen.downloadListener.dismiss();
        }
        screen.downloadFrameAssets(index + 1, files);
    }
}
