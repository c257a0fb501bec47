/*
 * Second stage of a two-download sequence started by SpiralSaveCallback. The callback holds the
 * first downloaded file and, once this second file is available, passes both absolute paths to
 * NewSpiralsEffect.applySpiralImages: the held file first, the new one second. On the success and
 * ready paths the loading dialog is dismissed before the images are applied. On failure an error
 * message is shown and the dialog is then dismissed.
 */
package app.view;

import com.example.filters.spiralsEffect.activity.NewSpiralsEffect;
import com.lomographic.vintage.camera.filters.R;

import app.feature.AppUtils;
import app.feature.FileDownloader;

import dialogs.LoadingDialog;

import java.io.File;

public final class SpiralFallbackSaveCallback implements FileDownloader.DownloadCallback {
    public final NewSpiralsEffect screen;
    /**
     * File from the first download; its absolute path is always the first argument to
     * applySpiralImages.
     */
    public final File backFile;

    public SpiralFallbackSaveCallback(NewSpiralsEffect newSpiralsEffect, File file) {
        this.screen = newSpiralsEffect;
        this.backFile = file;
    }

    @Override
    public void onDownloadSuccess(File file) {
        // The null check lets this work when the activity has no loading dialog; dismissal comes
        // before the images are applied.
        LoadingDialog loadingDialog = this.screen.permissionHelper;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        NewSpiralsEffect newSpiralsEffect = this.screen;
        String absolutePath = this.backFile.getAbsolutePath();
        String absolutePath2 = file.getAbsolutePath();
        NewSpiralsEffect.applySpiralImages(newSpiralsEffect, absolutePath, absolutePath2);
        // The log runs after applySpiralImages returns and shows both paths in argument order.
        android.util.Log.d("testing_tag", "back: " + this.backFile.getAbsolutePath() + " --front: " + file.getAbsolutePath());
    }

    @Override
    public void onFileReady(File file) {
        LoadingDialog loadingDialog = this.screen.permissionHelper;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        NewSpiralsEffect newSpiralsEffect = this.screen;
        String absolutePath = this.backFile.getAbsolutePath();
        String absolutePath2 = file.getAbsolutePath();
        NewSpiralsEffect.applySpiralImages(newSpiralsEffect, absolutePath, absolutePath2);
    }

    @Override
    public void onDownloadFailed() {
        // No images are applied on failure, so the held file from the first download goes unused.
        android.content.Context context = this.screen;
        String string = context.getString(R.string.something_went_wrong);
        AppUtils.showActivityMessage(context, string);
        LoadingDialog loadingDialog = this.screen.permissionHelper;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
