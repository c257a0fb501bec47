/*
 * Receives the result of a FileDownloader request started from NewMainScreen. On success it opens
 * NewSpiralsEffect with the image URI given at construction. Each callback first dismisses the
 * screen's loading dialog if one exists, and a failed download shows the generic error message
 * instead.
 */
package app.listeners;

import android.content.Intent;

import com.example.filters.activities.NewMainScreen;
import com.example.filters.spiralsEffect.activity.NewSpiralsEffect;
import com.lomographic.vintage.camera.filters.R;
import dialogs.LoadingDialog;
import app.feature.AppUtils;
import app.feature.FileDownloader;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class MainScreenSaveCallback implements FileDownloader.DownloadCallback {

    /**
     * Passed unchanged as the imageUri extra. The downloaded File is used only for the existence
     * check in onDownloadSuccess.
     */
    public final String imageUri;
    public final NewMainScreen screen;

    public MainScreenSaveCallback(NewMainScreen newMainScreen, String str) {
        this.screen = newMainScreen;
        this.imageUri = str;
    }

    @Override // app.feature.FileDownloader.DownloadCallback
    public final void onFileReady(File file) {
        LoadingDialog loadingDialog = this.screen.downloadListener;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        Intent intent = new Intent(this.screen, (Class<?>) NewSpiralsEffect.class);
        intent.putExtra("imageUri", this.imageUri);
        this.screen.startActivity(intent);
    }

    @Override // app.feature.FileDownloader.DownloadCallback
    public final void onDownloadFailed() {
        LoadingDialog loadingDialog = this.screen.downloadListener;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        NewMainScreen newMainScreen = this.screen;
        String string = newMainScreen.getString(R.string.something_went_wrong);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.something_went_wrong)");
        AppUtils.showActivityMessage(newMainScreen, string);
    }

    @Override // app.feature.FileDownloader.DownloadCallback
    public final void onDownloadSuccess(File file) {
        LoadingDialog loadingDialog = this.screen.downloadListener;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        String[] permissions = AppUtils.requiredPermissions;
        // The effect screen opens only if the downloaded file's path exists. Otherwise only the
        // dialog closes, and no error message is shown.
        if (AppUtils.fileExists(file.getAbsolutePath())) {
            Intent intent = new Intent(this.screen, (Class<?>) NewSpiralsEffect.class);
            intent.putExtra("imageUri", this.imageUri);
            this.screen.startActivity(intent);
        }
    }
}
