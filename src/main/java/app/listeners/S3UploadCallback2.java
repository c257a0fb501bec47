/*
 * Completes an S3 upload started from PhotoRelightActivity for one object path: the uploading
 * dialog is closed on either outcome, and on success the activity's imageUrl is set to the CDN URL
 * built from that path.
 */
package app.listeners;

import android.app.Dialog;
import android.util.Log;

import app.feature.S3Utils;
import kotlin.jvm.internal.Intrinsics;
import com.example.filters.activities.PhotoRelightActivity;

public final class S3UploadCallback2 implements S3Utils.UploadCallback {
    public final PhotoRelightActivity activity;
    public final String path;

    public S3UploadCallback2(PhotoRelightActivity photoRelightActivity, String str) {
        this.activity = photoRelightActivity;
        this.path = str;
    }

    @Override
    public final void onError(Exception exception) {
        // uploadingDialog must be assigned before this callback fires, or the check throws.
        Dialog dialog = this.activity.uploadingDialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("uploadingDialog");
            throw null;
        }
        dialog.dismiss();
        // A null exception means the upload succeeded; a non-null one is only logged with its
        // message.
        if (exception == null) {
            Log.d("S3Upload", "Upload successful!");
            Log.d("S3Upload", this.path);
            this.activity.imageUrl = S3Utils.buildCdnUrl(this.path);
            Log.d("S3Upload", String.valueOf(this.activity.imageUrl));
            return;
        }
        Log.e("S3Upload", new StringBuilder("Upload failed: ").append(exception.getMessage()).toString());
    }
}
