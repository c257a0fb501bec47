/*
 * Relays one S3 transfer's outcome to an UploadCallback. A completed upload reports null and
 * deletes the staged file, while a failed state or a transfer error reports an exception. Progress
 * is only logged.
 */
package app.feature;

import android.util.Log;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;

import java.io.File;

public final class UploadTransferListener implements TransferListener {
    public final S3Utils.UploadCallback callback;
    public final File file;

    public UploadTransferListener(S3Utils.UploadCallback uploadCallback, File file) {
        this.callback = uploadCallback;
        this.file = file;
    }

    @Override // com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
    public final void onStateChanged(int id, TransferState transferState) {
        // States other than FAILED and COMPLETED, such as in-progress or paused, are ignored.
        switch (transferState) {
            case FAILED:
                // The staged file is kept on failure.
                Log.e("S3Utils", "Upload failed");
                S3Utils.UploadCallback uploadCallback = this.callback;
                if (uploadCallback != null) {
                    uploadCallback.onError(new Exception("Upload failed"));
                    return;
                }
                return;
            case COMPLETED:
                Log.d("S3Utils", "Upload completed successfully");
                S3Utils.UploadCallback uploadCallback2 = this.callback;
                if (uploadCallback2 != null) {
                    // A null argument is how this callback reports success.
                    uploadCallback2.onError(null);
                }
                // Deleted even when no callback is set, since the upload no longer needs the local
                // copy.
                this.file.delete();
                return;
            default:
                return;
        }
    }

    @Override // com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
    public final void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
        // A bytesTotal of 0 makes the float division give NaN or Infinity, which is only logged;
        // for example, 512 of 2048 bytes logs 25.0%.
        Log.d("S3Utils", "Upload progress: " + ((((float) bytesCurrent) / ((float) bytesTotal)) * ((float) 100)) + "%");
    }

    @Override // com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
    public final void onError(int id, Exception ex) {
        Log.e("S3Utils", "Error during upload: " + ex.getMessage());
        S3Utils.UploadCallback uploadCallback = this.callback;
        if (uploadCallback != null) {
            uploadCallback.onError(ex);
        }
    }
}
