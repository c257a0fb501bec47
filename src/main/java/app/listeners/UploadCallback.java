/*
 * Completion callback for an upload. Every call dismisses the uploading dialog. A null exception
 * counts as success and stores a CDN URL, built from the file path, on the activity. A non-null
 * exception is only logged.
 */
package app.listeners;

import android.app.Dialog;
import android.util.Log;

import app.feature.S3Utils;

import kotlin.jvm.internal.Intrinsics;

import com.example.filters.activities.PhotoEnhanceActivity;

public final class UploadCallback implements S3Utils.UploadCallback {
    public final PhotoEnhanceActivity activity;
    public final String filePath;

    public UploadCallback(PhotoEnhanceActivity photoEnhanceActivity, String str) {
        this.activity = photoEnhanceActivity;
        this.filePath = str;
    }

    @Override
    public final void onError(Exception exception) {
        Dialog dialog = this.activity.uploadingDialog;
        // The dialog must have been set before the upload finishes. Otherwise this throws before
        // any result is handled.
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("uploadingDialog");
            throw null;
        }
        dialog.dismiss();
        // The callback is used for both outcomes, and only a null exception means success.
        if (exception == null) {
            Log.d("S3Upload", "Upload successful!");
            Log.d("S3Upload", this.filePath);
            PhotoEnhanceActivity photoEnhanceActivity = this.activity;
            // Later steps read uploadedUrl from the activity. After a failure it keeps whatever
            // value it had before.
            photoEnhanceActivity.uploadedUrl = S3Utils.buildCdnUrl(this.filePath);
            Log.d("S3Upload", String.valueOf(photoEnhanceActivity.uploadedUrl));
            return;
        }
        StringBuilder m = new StringBuilder("Upload failed: ");
        m.append(exception.getMessage());
        Log.e("S3Upload", m.toString());
    }
}
