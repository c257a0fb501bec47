/*
 * Handles taps on the camera preview screen. The action number fixed at construction picks the
 * branch each time onClick runs. Both branches work on the same CameraPreview activity, which
 * supplies the file path, loading dialog and finish call.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;
import android.view.View;

import app.feature.AppUtils;
import app.feature.FileDownloader;

import com.example.filters.activities.CameraPreview;

/**
 * Action 0 logs the tap and finishes the preview. Every other value starts the download of a fixed
 * model file, passing a CameraPreviewCallback and the preview's loading dialog.
 */
public final class CameraPreviewClickListener implements View.OnClickListener {
    public final int action;
    public final CameraPreview preview;

    public CameraPreviewClickListener(CameraPreview cameraPreview, int id) {
        this.action = id;
        this.preview = cameraPreview;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Throws if the listener was built with a null preview, before any analytics event
                // or navigation happens.
                Intrinsics.checkNotNullParameter(this.preview, "this$0");
                AppUtils.logAnalyticsEvent(this.preview, "camera_preview_take_more_btn");
                this.preview.finish();
                return;
            default:
                Intrinsics.checkNotNullParameter(this.preview, "this$0");
                CameraPreview cameraPreview = this.preview;
                AppUtils.getExternalFolderPath(cameraPreview);
                Log.d("localImagePath", "Camera PReview Activity: " + cameraPreview.filePath);
                // The callback is built around the same preview instance, and the preview's
                // loadingDialog is handed to the downloader rather than shown here.
                FileDownloader.downloadFile("deeplabv3_gpu.tflite", cameraPreview, new CameraPreviewCallback(cameraPreview), cameraPreview.loadingDialog);
                return;
        }
    }
}
