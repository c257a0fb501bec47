/*
 * First stage of a two-download sequence. When the first file is available, it starts a second
 * download of the stored path and hands the first file to a SpiralFallbackSaveCallback, which
 * combines both. On failure it dismisses the loading dialog and shows an error. On success the
 * dialog is passed on to the second download rather than closed.
 */
package app.view;

import com.example.filters.spiralsEffect.activity.NewSpiralsEffect;
import com.lomographic.vintage.camera.filters.R;

import app.feature.AppUtils;
import app.feature.FileDownloader;

import dialogs.LoadingDialog;

import java.io.File;

public final class SpiralSaveCallback implements FileDownloader.DownloadCallback {
    public final NewSpiralsEffect screen;
    /**
     * Source of the second download, not the first; the first download is started by whoever
     * creates this callback.
     */
    public final String path;

    public SpiralSaveCallback(NewSpiralsEffect newSpiralsEffect, String str) {
        this.screen = newSpiralsEffect;
        this.path = str;
    }

    @Override
    public void onDownloadSuccess(File file) {
        android.util.Log.d("onCompleted", "onCompleted: " + file.getAbsolutePath());
        NewSpiralsEffect newSpiralsEffect = this.screen;
        String str = this.path;
        android.widget.ImageView imageView = NewSpiralsEffect.stickerImage;
        // The same loading dialog goes to the second download instead of being dismissed, so it is
        // not closed between the two stages.
        FileDownloader.downloadFile(str, newSpiralsEffect, new SpiralFallbackSaveCallback(newSpiralsEffect, file), newSpiralsEffect.permissionHelper);
    }

    @Override
    public void onFileReady(File file) {
        NewSpiralsEffect newSpiralsEffect = this.screen;
        String str = this.path;
        android.widget.ImageView imageView = NewSpiralsEffect.stickerImage;
        FileDownloader.downloadFile(str, newSpiralsEffect, new SpiralFallbackSaveCallback(newSpiralsEffect, file), newSpiralsEffect.permissionHelper);
    }

    @Override
    public void onDownloadFailed() {
        LoadingDialog loadingDialog = this.screen.permissionHelper;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        android.content.Context context = this.screen;
        String string = context.getString(R.string.something_went_wrong);
        // The dialog is dismissed before the message is shown, the reverse of the order used in
        // SpiralFallbackSaveCallback.
        AppUtils.showActivityMessage(context, string);
    }
}
