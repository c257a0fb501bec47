/*
 * Handles the end of an image upload for the enhancer activity. It closes the uploading dialog
 * and, on success, stores in the activity the CDN address built from the upload path.
 */
package app.listeners;

import android.app.Dialog;
import android.util.Log;

import com.example.filters.activities.ImageEnhacerActivity;
import com.lomographic.vintage.camera.filters.R;

import app.feature.S3Utils;
import kotlin.jvm.internal.Intrinsics;

public final class S3UploadCallback implements S3Utils.UploadCallback {
    public final ImageEnhacerActivity activity;
    public final String uploadPath;

    public S3UploadCallback(ImageEnhacerActivity imageEnhacerActivity, String str) {
        this.activity = imageEnhacerActivity;
        this.uploadPath = str;
    }

    // exc is null when the upload succeeded
    @Override
    public final void onError(Exception exc) {
        Dialog dialog = this.activity.uploadingDialog;
        // The dialog must be set. Otherwise this throws before the result is looked at, so neither
        // the URL nor the error message is handled.
        if (dialog != null) {
            dialog.dismiss();
            if (exc == null) {
                Log.d("S3Upload", "Upload successful!");
                Log.d("S3Upload", this.uploadPath);
                this.activity.uploadedUrl = S3Utils.buildCdnUrl(this.uploadPath);
                Log.d("S3Upload", String.valueOf(this.activity.uploadedUrl));
                return;
            }
            // On failure uploadedUrl is not touched and keeps any earlier value. The user sees
            // only the generic something_went_wrong message.
            Log.e("S3Upload", "Upload failed: " + exc.getMessage());
            this.activity.showMessage(this.activity.getString(R.string.something_went_wrong));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("uploadingDialog");
        throw null;
    }
}
