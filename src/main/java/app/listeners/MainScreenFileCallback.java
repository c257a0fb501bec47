/*
 * Drives a sequential font download on NewMainScreen, one callback per entry in the list. When a
 * file is ready or downloaded, it dismisses the progress dialog and asks the screen to download
 * the entry at index plus one, so each step starts the next. On failure it shows an error message
 * and dismisses the dialog without going on.
 */
package app.listeners;

import android.content.Context;

import app.feature.AppUtils;
import app.feature.FileDownloader;

import com.example.filters.activities.NewMainScreen;
import com.lomographic.vintage.camera.filters.R;

import java.io.File;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MainScreenFileCallback implements FileDownloader.DownloadCallback {
    public final NewMainScreen screen;
    public final List<String> files;
    public final int index;

    public MainScreenFileCallback(NewMainScreen screen, List<String> files, int index) {
        this.screen = screen;
        this.files = files;
        this.index = index;
    }

    @Override
    public final void onFileReady(File file) {
        if (screen.downloadListener != null) {
            screen.downloadListener.dismiss();
        }
        // For example, with index 2 the screen is next asked for entry 3 of files; downloadFonts
        // decides what happens past the last entry.
        screen.downloadFonts(index + 1, files);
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
        screen.downloadFonts(index + 1, files);
    }
}
