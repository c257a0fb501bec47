/*
 * Handles the end of a file download for the camera preview and also observes an integer state
 * that controls its banner. Both success callbacks dismiss the screen's loading dialog and then
 * apply the screen's stored filePath through CameraPreview.applyFilter. filePath must therefore be
 * set before the download finishes, and the File passed in is ignored. Failure shows the
 * something-went-wrong message instead. The observer touches the banner only when the state is 3
 * and the network is up.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.lifecycle.Observer;

import app.config.RemoteConfig;
import app.databinding.CameraPreviewBinding;
import app.feature.AppConfig;
import app.feature.FileDownloader;
import app.feature.AppUtils;
import prefs.PrefsHolder;
import dialogs.LoadingDialog;
import app.runner.ScreenActionRunnable;
import com.example.filters.activities.CameraPreview;
import com.lomographic.vintage.camera.filters.R;

import java.io.File;

public final class CameraPreviewCallback implements FileDownloader.DownloadCallback, Observer<Object> {
    public final CameraPreview _fragment;

    public CameraPreviewCallback(CameraPreview cameraPreview) {
        this._fragment = cameraPreview;
    }

    /**
     * Behaves exactly like onFileReady: dismiss the loader, then apply the spiral filter to the
     * photo (CameraPreview.applyFilter). The file argument is not used.
     */
    @Override
    public void onDownloadSuccess(File file) {
        LoadingDialog loadingDialog = this._fragment.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        CameraPreview preview = this._fragment;
        String filter = preview.filePath;
        if (filter != null) {
            CameraPreview.applyFilter(preview, filter);
        }
    }

    @Override
    public void onDownloadFailed() {
        // Failure shows a toast and dismisses the loader; the spiral filter is not applied.
        Context context = this._fragment;
        // The screen itself serves as the Context for both the string lookup and the message.
        String string = context.getString(R.string.something_went_wrong);
        AppUtils.showActivityMessage(context, string);
        LoadingDialog loadingDialog = this._fragment.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onFileReady(File file) {
        // The dialog is dismissed before the filter is applied. A null loadingDialog is skipped,
        // and a null filePath means only the dismissal happens.
        LoadingDialog loadingDialog = this._fragment.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        CameraPreview preview = this._fragment;
        String filter = preview.filePath;
        if (filter != null) {
            CameraPreview.applyFilter(preview, filter);
        }
    }

    // Shows the banner ad when the remote flag allows it, otherwise hides its container.
    @Override
    public void onChanged(Object o) {
        Integer state = (Integer) o;
        // A null state, any state other than 3, or no network leaves the banner as it is; for
        // example, state 2 does nothing.
        if (state != null && state.intValue() == 3 && AppUtils.isNetworkAvailable(this._fragment)) {
            PrefsHolder holder = RemoteConfig.prefsHolder;
            if (holder != null) {
                SharedPreferences prefs = holder.preferences;
                if (prefs.getBoolean("cameraPreviewScreenBannerAd_RemoteFlag", false)
                        && !AppUtils.getBooleanPref(AppConfig.newAdFreeBuildKey)) {
                    CameraPreview preview = this._fragment;
                    CameraPreviewBinding binding = preview.mainBinding;
                    // ScreenActionRunnable type 7 runs later on the container's queue, and the
                    // return skips the hide below.
                    binding.bannerContainer.post(new ScreenActionRunnable(preview, 7));
                    return;
                }
            }
            // Hides the container when the remote config prefs holder is null, the flag is off, or
            // the ad-free build key is set.
            CameraPreviewBinding binding = this._fragment.mainBinding;
            binding.bannerContainer.setVisibility(View.GONE);
        }
    }
}
