package app.callbacks;

import utils.BitmapUtils;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.r_2;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.canhub.cropper.CropImageActivity;
import com.canhub.cropper.CropImageView;
import com.example.filters.CameraDemoActivity;
import com.example.filters.activities.NewEditingScreen;
import com.example.filters.activities.PhotoEnhanceActivity;
import com.example.filters.activities.PhotoRelightActivity;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.lomographic.vintage.camera.filters.R;

import app.feature.AppConfig;
import app.feature.AppUtils;
import app.feature.S3Utils;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import responses.ServerResponse;

import app.transport.TransportContext;

import org.apache.commons.io.function.IOConsumer;

import listeners.UploadCallback;
import app.listeners.S3UploadCallback2;

import scheduling.SchedulingWorker;
import scheduling.ViewModelHolder;

import persistence.EventStore;
import persistence.StoreOperation;

import viewcontent.ContentInfo;
import viewcontent.ViewContentHelper;

import app.databinding.PhotoEnhanceBinding;
import app.databinding.PhotoRelightBinding;

import app.ads.BillingManager;

import ads.NativeAdLoader;

import templates.TemplateStyle;

import backend.TransportBackend;

import logging.Logging;

import encoding.EventEncoding;

import app.task2.TaskRunner;

/**
 * Shared callback object; {@code kind} selects which behaviour runs and {@code target} holds the captured object.
 */
public final class CallbackDispatcher
        implements CommitContentListener, ActivityResultCallback, NativeAd.OnNativeAdLoadedListener, TaskRunner.GuardedTask,
        EventStore.Function, Deferred.DeferredHandler,
        Continuation, OnSuccessListener, IOConsumer
{
    /**
     * The object this callback acts on; each branch casts it to its own type, so a target that
     * doesn't match the kind throws ClassCastException on first use.
     */
    public final Object target;
    /**
     * Selects the branch: 1, 2, 3 and any other value in onActivityResult; 7 and any other value
     * in apply; 8, 9 and any other value in execute. Every switch ends in a default, so an
     * unlisted kind always runs that method's last branch.
     */
    public final int kind;

    /**
     * No validation happens here; a wrong target and kind pair fails only when the matching
     * callback runs.
     */
    public CallbackDispatcher(Object target, int kind)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object result)
    {
        switch (kind)
        {
            case 1:
                // Picked image Uri for the cropper; a null Uri cancels cropping
                CropImageActivity cropActivity = ((CropImageActivity) target);
                android.net.Uri imageUri = (android.net.Uri) result;
                int requestCodePick = CropImageActivity.G;

                // Runs after the cast, so a null target fails here rather than at the first field
                // access.
                Intrinsics.checkNotNullParameter(cropActivity, "this$0");
                // A null Uri finishes the activity with result 0, and no image is loaded.
                if (imageUri == null) {
                    cropActivity.setResult(0);
                    cropActivity.finish();
                    return;
                } else {
                    // The Uri is stored even when the crop view is null, so it is kept though
                    // nothing is displayed.
                    cropActivity.z = imageUri;
                    CropImageView cropImageView = cropActivity.B;
                    if (cropImageView != null) {
                        cropImageView.setImageUriAsync(imageUri);
                        return;
                    }
                    return;
                }

            case 2:
                // Saves the picked image as JPEG and opens the editor with the saved file
                CameraDemoActivity cameraActivity = ((CameraDemoActivity) target);
                ActivityResult activityResult = (ActivityResult) result;
                RecyclerView lightLeakRecycler = CameraDemoActivity.lightLeakRecycler;

                Intrinsics.checkNotNullParameter(cameraActivity, "this$0");
                // Only -1 goes on; any other value returns silently with no message, unlike kinds
                // 3 and default.
                if (activityResult.d == -1) {
                    Intent data = activityResult.e;
                    Uri uri = data != null ? data.getData() : null;
                    if (uri != null) {
                        Log.d("myData", "values is not null");
                        Bitmap sizeParam = AppUtils.loadBitmapFromUri(uri);
                        if (sizeParam != null) {
                            try {
                                Log.d("myBitmapSize", sizeParam.getWidth() + " -- " + sizeParam.getHeight());
                                int i2 = AppConfig.selectedIndex;
                                // Set before the file is written, so they hold the picked image's
                                // size even if writing fails. For example, a 4000 x 3000 bitmap
                                // gives exportSize 4000 and thumbHeight 3000.
                                AppConfig.exportSize = sizeParam.getWidth();
                                AppConfig.thumbHeight = sizeParam.getHeight();
                                File createTempFile = cameraActivity.createTempImageFile();
                                if (createTempFile != null) {
                                    BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(
                                            new FileOutputStream(createTempFile));
                                    // JPEG at quality 80. The stream is closed before recycle, so
                                    // the bitmap is no longer read once it is recycled.
                                    sizeParam.compress(Bitmap.CompressFormat.JPEG, 80, bufferedOutputStream);
                                    bufferedOutputStream.close();
                                    // The bitmap cannot be drawn after this; only the file on disk
                                    // remains.
                                    sizeParam.recycle();
                                }

                            } catch (IOException e) {
                                // An IOException is only logged; the flow goes on to the file
                                // check below.
                                e.printStackTrace();
                            }
                        } else {
                            AppUtils.showActivityMessage(cameraActivity, String.valueOf(cameraActivity.getString(R.string.something_went_wrong)));
                        }
                        // This check runs whether or not the decode and write above succeeded; the
                        // editor opens for any file that exists at lastSavedPath.
                        File lastSavedFile = new File(cameraActivity.lastSavedPath);
                        if (lastSavedFile.exists()) {
                            Log.d("myFilePath", String.valueOf(cameraActivity.lastSavedPath));
                            Intent intent = new Intent(cameraActivity, NewEditingScreen.class);
                            intent.putExtra("imageUri", cameraActivity.lastSavedPath);
                            cameraActivity.startActivity(intent);
                        } else {
                            AppUtils.showActivityMessage(cameraActivity, String.valueOf(cameraActivity.getString(R.string.file_not_found)));
                        }
                    } else {
                        Log.d("myData", "values is null");
                    }
                }
                return;

            case 3:
                // Shows the picked image and uploads it when online
                PhotoEnhanceActivity enhanceActivity = (PhotoEnhanceActivity) target;
                ActivityResult pickEnhanceResult = (ActivityResult) result;
                int requestCodeForEnhance = PhotoEnhanceActivity.requestCode;

                Intrinsics.checkNotNullParameter(enhanceActivity, "this$0");
                if (pickEnhanceResult.d == -1) {
                    Intent data = pickEnhanceResult.e;
                    if (data != null) {
                        Uri imageEhnaceUri = data.getData();
                        if (imageEhnaceUri != null) {
                            Bitmap bitmap = null;
                            try {
                                InputStream inputStream = enhanceActivity.getContentResolver().openInputStream(imageEhnaceUri);
                                if (inputStream != null) {
                                    Bitmap decoded;
                                    // Decoding throws out through this block only after the stream
                                    // is handed to closeFinally with the throwable, so it is
                                    // closed on the failing path as well as on the normal path at
                                    // the call below.
                                    try {
                                        decoded = BitmapFactory.decodeStream(inputStream);
                                    } catch (Throwable th) {
                                        try {
                                            throw th;
                                        } catch (Throwable th2) {
                                            BitmapUtils.closeFinally(inputStream, th);
                                            throw th2;
                                        }
                                    }
                                    BitmapUtils.closeFinally(inputStream, null);
                                    bitmap = decoded;
                                }
                            } catch (Exception e) {
                                Log.d("abcdd", "getBitmapFromUri: ");
                                e.printStackTrace();
                            }
                            // Set before the decode result is checked, so it becomes true even
                            // when the bitmap is null.
                            AppConfig.s3Enabled = true;
                            if (bitmap != null) {
                                PhotoEnhanceBinding enhanceBinding = enhanceActivity.binding;
                                // Each read of binding checks for null again; an uninitialized
                                // binding throws instead of skipping the UI update.
                                if (enhanceBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                enhanceBinding.emptyStateView.setVisibility(View.GONE);
                                PhotoEnhanceBinding enhanceBinding2 = enhanceActivity.binding;
                                if (enhanceBinding2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                enhanceBinding2.previewImage.setVisibility(View.VISIBLE);
                                PhotoEnhanceBinding enhanceBinding3 = enhanceActivity.binding;
                                if (enhanceBinding3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                enhanceBinding3.controlsLayout.setVisibility(View.VISIBLE);
                                PhotoEnhanceBinding enhanceBinding4 = enhanceActivity.binding;
                                if (enhanceBinding4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                enhanceBinding4.previewImage.setImageBitmap(bitmap);
                                imageEhnaceUri.toString();
                            } else {
                                String string = enhanceActivity.getString(R.string.something_went_wrong);
                                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.something_went_wrong)");
                                AppUtils.showActivityMessage(enhanceActivity, string);
                            }
                            // The upload step does not depend on the preview decode; it reopens
                            // the Uri, so an upload can start even when the preview failed.
                            if (AppUtils.isNetworkAvailable(enhanceActivity)) {
                                (enhanceActivity.uploadingDialog = new ProgressDialog(enhanceActivity, R.style.AlertProgressDialogTheme))
                                        .setTitle("Please wait");
                                // The dialog must be assigned above before these reads; the null
                                // checks guard the field, not the local.
                                ProgressDialog dialog2 = enhanceActivity.uploadingDialog;
                                if (dialog2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("uploadingDialog");
                                    throw null;
                                }

                                dialog2.setMessage("Uploading image...");
                                Dialog dialog3 = enhanceActivity.uploadingDialog;
                                if (dialog3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("uploadingDialog");
                                    throw null;
                                }

                                // Not cancelable, so the user cannot dismiss it while the upload
                                // runs. On the success path this code leaves it showing; only the
                                // null-stream and exception paths below dismiss it.
                                dialog3.setCancelable(false);
                                Dialog dialog4 = enhanceActivity.uploadingDialog;
                                if (dialog4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("uploadingDialog");
                                    throw null;
                                }

                                dialog4.show();
                                try {
                                    // A second stream, separate from the one used for the preview.
                                    // It is handed to uploadFile and not closed here.
                                    InputStream inputStream2 = enhanceActivity.getContentResolver().openInputStream(imageEhnaceUri);
                                    if (inputStream2 != null) {
                                        Cursor query = enhanceActivity.getContentResolver().query(imageEhnaceUri, null, null, null, null);
                                        // Key is the folder prefix plus the display name. For
                                        // example, "IMG_01.jpg" gives
                                        // "uploadfolderapi/IMG_01.jpg", and two picks with the
                                        // same display name give the same key.
                                        String objectKey = "uploadfolderapi/";
                                        // A null or empty cursor falls back to
                                        // "default_file_name".
                                        if (query != null && query.moveToFirst()) {
                                            // If the display-name column is absent, getColumnIndex
                                            // returns -1. Any exception from this read lands in
                                            // the catch below, which dismisses the dialog.
                                            String string2 = query.getString(query.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                                            String displayName = string2 != null ? string2 : "default_file_name";
                                            objectKey = objectKey + displayName;
                                        } else {
                                            objectKey = objectKey + "default_file_name";
                                        }

                                        S3Utils.uploadFile(enhanceActivity, inputStream2, objectKey, new UploadCallback(enhanceActivity, objectKey));
                                    } else {
                                        Dialog dialog5 = enhanceActivity.uploadingDialog;
                                        if (dialog5 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("uploadingDialog");
                                            throw null;
                                        }

                                        dialog5.dismiss();
                                        Log.d("S3Upload", "Failed to open file input stream.");
                                    }
                                } catch (Exception e2) {
                                    Dialog dialog6 = enhanceActivity.uploadingDialog;
                                    if (dialog6 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("uploadingDialog");
                                        throw null;
                                    }

                                    dialog6.dismiss();
                                    Log.d("S3Upload", "Failed to open file: " + e2.getMessage());
                                }
                            } else {
                                // Offline: after the message, the screen goes back to its empty
                                // state so a new image can be picked.
                                String string3 = enhanceActivity.getString(R.string.internet_not_connected);
                                Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.internet_not_connected)");
                                AppUtils.showActivityMessage(enhanceActivity, string3);
                                PhotoEnhanceBinding enhanceBinding5 = enhanceActivity.binding;
                                if (enhanceBinding5 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                enhanceBinding5.previewImage.setImageBitmap(null);
                                PhotoEnhanceBinding enhanceBinding6 = enhanceActivity.binding;
                                if (enhanceBinding6 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                enhanceBinding6.previewImage.setVisibility(View.GONE);
                                PhotoEnhanceBinding enhanceBinding7 = enhanceActivity.binding;
                                if (enhanceBinding7 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                enhanceBinding7.controlsLayout.setVisibility(View.GONE);
                                PhotoEnhanceBinding enhanceBinding8 = enhanceActivity.binding;
                                if (enhanceBinding8 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                enhanceBinding8.selectImageButton.setVisibility(View.VISIBLE);
                                PhotoEnhanceBinding enhanceBinding9 = enhanceActivity.binding;
                                if (enhanceBinding9 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                enhanceBinding9.emptyStateView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } else {
                    // Shown for any value other than -1, including a plain cancel.
                    AppUtils.showActivityMessage(enhanceActivity, "Image selection failed");
                }
                return;

            // Any kind not matched above runs here, so a callback built with an unlisted kind
            // expects a PhotoRelightActivity target.
            default:
                // Shows the picked image and uploads it when online
                PhotoRelightActivity relightActivity = ((PhotoRelightActivity) target);
                ActivityResult pickRelightResult = (ActivityResult) result;
                int requestCodeForRelight = PhotoRelightActivity.requestCode;

                Intrinsics.checkNotNullParameter(relightActivity, "this$0");
                if (pickRelightResult.d == -1) {
                    Intent data2 = pickRelightResult.e;
                    if (data2 != null) {
                        Uri imageUri2 = data2.getData();
                        if (imageUri2 != null) {
                            Bitmap bitmap2 = null;
                            try {
                                InputStream inputStream3 = relightActivity.getContentResolver().openInputStream(imageUri2);
                                if (inputStream3 != null) {
                                    Bitmap decoded2;
                                    try {
                                        decoded2 = BitmapFactory.decodeStream(inputStream3);
                                    } catch (Throwable th3) {
                                        try {
                                            throw th3;
                                        } catch (Throwable th4) {
                                            BitmapUtils.closeFinally(inputStream3, th3);
                                            throw th4;
                                        }
                                    }
                                    BitmapUtils.closeFinally(inputStream3, null);
                                    bitmap2 = decoded2;
                                }
                            } catch (Exception e3) {
                                Log.d("abcdd", "getBitmapFromUri: ");
                                e3.printStackTrace();
                            }
                            AppConfig.s3Enabled = true;
                            if (bitmap2 != null) {
                                PhotoRelightBinding relightBinding = relightActivity.binding;
                                if (relightBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                relightBinding.emptyStateView.setVisibility(View.GONE);
                                PhotoRelightBinding relightBinding2 = relightActivity.binding;
                                if (relightBinding2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                relightBinding2.previewImage.setVisibility(View.VISIBLE);
                                PhotoRelightBinding relightBinding3 = relightActivity.binding;
                                if (relightBinding3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                relightBinding3.controlsLayout.setVisibility(View.VISIBLE);
                                PhotoRelightBinding relightBinding4 = relightActivity.binding;
                                if (relightBinding4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                relightBinding4.previewImage.setImageBitmap(bitmap2);
                                imageUri2.toString();
                            } else {
                                String string4 = relightActivity.getString(R.string.something_went_wrong);
                                Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.something_went_wrong)");
                                AppUtils.showActivityMessage(relightActivity, string4);
                            }
                            // Same flow as kind 3, but the dialog gets a message and no title, and
                            // the upload reports to S3UploadCallback2.
                            if (AppUtils.isNetworkAvailable(relightActivity)) {
                                (relightActivity.uploadingDialog = new ProgressDialog(relightActivity, R.style.AlertProgressDialogTheme))
                                        .setMessage("Uploading image...");
                                Dialog dialog8 = relightActivity.uploadingDialog;
                                if (dialog8 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("uploadingDialog");
                                    throw null;
                                }

                                dialog8.setCancelable(false);
                                Dialog dialog9 = relightActivity.uploadingDialog;
                                if (dialog9 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("uploadingDialog");
                                    throw null;
                                }

                                dialog9.show();
                                try {
                                    InputStream inputStream4 = relightActivity.getContentResolver().openInputStream(imageUri2);
                                    if (inputStream4 != null) {
                                        Cursor query2 = relightActivity.getContentResolver().query(imageUri2, null, null, null, null);
                                        String objectKey2 = "uploadfolderapi/";
                                        if (query2 != null && query2.moveToFirst()) {
                                            String string5 = query2.getString(query2.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                                            String displayName = string5 != null ? string5 : "default_file_name";
                                            objectKey2 = objectKey2 + displayName;
                                        } else {
                                            objectKey2 = objectKey2 + "default_file_name";
                                        }

                                        S3Utils.uploadFile(relightActivity, inputStream4, objectKey2, new S3UploadCallback2(relightActivity, objectKey2));
                                    } else {
                                        Dialog dialog10 = relightActivity.uploadingDialog;
                                        if (dialog10 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("uploadingDialog");
                                            throw null;
                                        }

                                        dialog10.dismiss();
                                        Log.d("S3Upload", "Failed to open file input stream.");
                                    }
                                } catch (Exception e4) {
                                    Dialog dialog11 = relightActivity.uploadingDialog;
                                    if (dialog11 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("uploadingDialog");
                                        throw null;
                                    }

                                    dialog11.dismiss();
                                    Log.d("S3Upload", "Failed to open file: " + e4.getMessage());
                                }
                            } else {
                                String string6 = relightActivity.getString(R.string.internet_not_connected);
                                Intrinsics.checkNotNullExpressionValue(string6, "getString(R.string.internet_not_connected)");
                                AppUtils.showActivityMessage(relightActivity, string6);
                                PhotoRelightBinding relightBinding5 = relightActivity.binding;
                                if (relightBinding5 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                relightBinding5.previewImage.setImageBitmap(null);
                                PhotoRelightBinding relightBinding6 = relightActivity.binding;
                                if (relightBinding6 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                relightBinding6.previewImage.setVisibility(View.GONE);
                                PhotoRelightBinding relightBinding7 = relightActivity.binding;
                                if (relightBinding7 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                relightBinding7.controlsLayout.setVisibility(View.GONE);
                                PhotoRelightBinding relightBinding8 = relightActivity.binding;
                                if (relightBinding8 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                relightBinding8.selectImageButton.setVisibility(View.VISIBLE);
                                PhotoRelightBinding relightBinding9 = relightActivity.binding;
                                if (relightBinding9 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                relightBinding9.emptyStateView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } else {
                    AppUtils.showActivityMessage(relightActivity, "Image selection failed");
                }
                return;
        }
    }

    @Override
    public final Object apply(Object result)
    {
        // Checked exceptions from either branch are rethrown unchanged through rethrow$ instead of
        // being wrapped.
        try {
            switch (kind)
            {
                case 7:
                    // Posts the gzipped, encoded payload and reads the server's reply
                    TransportBackend backend = (TransportBackend) target;
                    TransportBackend.Request request = (TransportBackend.Request) result;
                    URL url = request.url;
                    String requestTag = Logging.getTag("CctTransportBackend");
                    if (Log.isLoggable(requestTag, 4)) {
                        Log.i(requestTag, String.format("Making request to: %s", url));
                    }
                    HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
                    // Connect timeout is 30 000 ms (30 s); the read timeout comes from the backend
                    // instance.
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(backend.readTimeout);
                    // Needed before getOutputStream so the POST can carry a body.
                    connection.setDoOutput(true);
                    // Redirects are not followed automatically, so 301/302/307 reach the status
                    // check below and go back to the caller with their Location.
                    connection.setInstanceFollowRedirects(false);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.9"));
                    // Declares the gzip body written below; the header and the encoding must
                    // change together.
                    connection.setRequestProperty("Content-Encoding", "gzip");
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.apiKey;
                    // The key header is sent only when one is set; a null key sends the request
                    // without it.
                    if (apiKey != null) {
                        connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }

                    // Nested blocks close the gzip stream first and then the raw stream, attaching
                    // close failures as suppressed to the first error, in the same order as
                    // try-with-resources.
                    try {
                        OutputStream outputStream = connection.getOutputStream();
                        try {
                            GZIPOutputStream gzipOutputStream = new GZIPOutputStream(outputStream);
                            try {
                                backend.encoder.encode(request.payload, new BufferedWriter(new OutputStreamWriter(gzipOutputStream)));
                            } catch (Throwable th) {
                                try {
                                    gzipOutputStream.close();
                                } catch (Throwable th2) {
                                    th.addSuppressed(th2);
                                }
                                throw th;
                            }
                            // Closing the gzip stream writes its trailer; the body is not complete
                            // until this runs.
                            gzipOutputStream.close();
                        } catch (Throwable th3) {
                            if (outputStream != null) {
                                try {
                                    outputStream.close();
                                } catch (Throwable th4) {
                                    th3.addSuppressed(th4);
                                }
                            }
                            throw th3;
                        }
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    } catch (ConnectException | UnknownHostException e) {
                        Logging.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new TransportBackend.Response(500, null, 0L);
                    } catch (EncodingException | IOException e) {
                        Logging.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                        return new TransportBackend.Response(400, null, 0L);
                    }

                    int responseCode = connection.getResponseCode();
                    String statusTag = Logging.getTag("CctTransportBackend");
                    if (Log.isLoggable(statusTag, 4)) {
                        Log.i(statusTag, String.format("Status Code: %d", Integer.valueOf(responseCode)));
                    }
                    Logging.debug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
                    Logging.debug("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));
                    // A missing Location header makes new URL throw, and that escapes through
                    // rethrow$ instead of producing a response.
                    if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                        return new TransportBackend.Response(responseCode, new URL(connection.getHeaderField("Location")), 0L);
                    } else if (responseCode != 200) {
                        return new TransportBackend.Response(responseCode, null, 0L);
                    } else {
                        InputStream inputStream = connection.getInputStream();
                        TransportBackend.Response response;
                        try {
                            // Unzips only when the header is exactly "gzip"; any other value or a
                            // missing header reads the body as is.
                            InputStream responseStream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                                    ? new GZIPInputStream(inputStream) : inputStream;
                            try {
                                long nextRequestMillis = ServerResponse.parse(
                                        new BufferedReader(new InputStreamReader(responseStream))).nextRequestMillis;
                                // Only a 200 response carries the parsed next-request time; every
                                // other path uses 0.
                                response = new TransportBackend.Response(responseCode, null, nextRequestMillis);
                            } catch (Throwable th5) {
                                if (responseStream != null) {
                                    try {
                                        responseStream.close();
                                    } catch (Throwable th6) {
                                        th5.addSuppressed(th6);
                                    }
                                }
                                throw th5;
                            }
                            if (responseStream != null) {
                                responseStream.close();
                            }
                        } catch (Throwable th7) {
                            if (inputStream != null) {
                                try {
                                    inputStream.close();
                                } catch (Throwable th8) {
                                    th7.addSuppressed(th8);
                                }
                            }
                            throw th7;
                        }
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        return response;
                    }

                // Any kind other than 7 runs here and expects a Map target and a Cursor result.
                default:
                    // Groups metadata rows by event id
                    Map map = (Map) target;
                    Cursor cursor = (Cursor) result;
                    EventEncoding eventEncoding = EventStore.DEFAULT_ENCODING;
                    // Column 0 is read as the id and columns 1 and 2 as the entry's two strings.
                    // An empty cursor leaves the map unchanged.
                    while (cursor.moveToNext()) {
                        long j = cursor.getLong(0);
                        Set set = (Set) map.get(Long.valueOf(j));
                        // The set is created the first time an id is seen, so each id maps to
                        // exactly one set that gathers all its rows.
                        if (set == null) {
                            set = new HashSet();
                            map.put(Long.valueOf(j), set);
                        }
                        set.add(new EventStore.MetadataEntry(cursor.getString(1), cursor.getString(2)));
                    }
                    // The result is the map mutated in place; the return value is always null.
                    return null;
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public final boolean commitContentToView(ContentInfoWrapper contentInfo, int i2, Bundle bundle)
    {
        View view = (View) target;
        int sdkInt = Build.VERSION.SDK_INT;
        // Permission is requested only on API 25+ and only when bit 1 of the flags is set;
        // otherwise the content goes on without it.
        if (sdkInt >= 25 && (i2 & 1) != 0)
        {
            try
            {
                contentInfo.impl.requestPermission();
            }
            catch (Exception e)
            {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                // A failed permission request reports the content as not handled and inserts
                // nothing.
                return false;
            }
            InputContentInfo inputContentInfo = (InputContentInfo) contentInfo.impl.getInputContentInfo();
            // The caller's bundle is copied, not changed, before the content info is added.
            bundle = bundle == null ? new Bundle() : new Bundle(bundle);
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }

        ClipData clipData = new ClipData(contentInfo.impl.getDescription(), new ClipData.Item(contentInfo.impl.getContentUri()));
        // API 31+ uses the platform builder; older levels use the compat builder with the same
        // clip and the same second argument.
        ContentInfo.Builder builder = sdkInt >= 31
            ? new ContentInfo.PlatformBuilder(clipData, 2)
            : new ContentInfo.CompatBuilder(clipData, 2);

        builder.setLinkUri(contentInfo.impl.getLinkUri());
        builder.setExtras(bundle);

        // Handled when the view leaves no remaining content
        return ViewContentHelper.performReceiveContent(view, builder.build()) == null;
    }

    public final void onConsumeResponse(com.android.billingclient.api.c_2 billingResult, String outToken) {
        r_2 consumeObserverLocalLiveData = (r_2) this.target;
        // Null checks run in parameter order, so the first null argument is the one reported.
        Intrinsics.checkNotNullParameter(consumeObserverLocalLiveData, "$consumeObserverLocalLiveData");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(outToken, "outToken");
        // Only 0 counts as success: it clears isConsuming and posts TRUE. Any other value posts
        // FALSE and passes the value to handleResponseCode, and isConsuming stays as it was.
        boolean z7 = billingResult.a == 0;
        if (z7) {
            BillingManager.isConsuming = false;
            consumeObserverLocalLiveData.j(Boolean.TRUE);
            return;
        }
        consumeObserverLocalLiveData.j(Boolean.FALSE);
        Log.e(BillingManager.TAG, "ErrorPoint15");
        Context context = BillingManager.context;
        BillingManager.handleResponseCode(billingResult.a);
    }

    @Override
    public final Object execute() {
        switch (kind)
        {
            // Kind 8 clears the worker's store; kind 9 returns whatever the operation produces.
            case 8:
                ((SchedulingWorker) target).store.clear();
                return null;
            case 9:
                return ((StoreOperation) target).perform();
            // An empty list of active contexts schedules nothing; each context is scheduled with
            // the same second argument.
            default:
                // Schedules work for every active transport context
                for (TransportContext context : ((ViewModelHolder) target).eventStore.loadActiveContexts()) {
                    ((ViewModelHolder) target).scheduler.schedule(context, 1);
                }
                return null;
        }
    }

    @Override
    public final void handle(Provider provider) {
        AnalyticsDeferredProxy.a((AnalyticsDeferredProxy) target, provider);
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // The target must be a NativeAdLoader; a null target or ad fails here before any view is
        // touched.
        NativeAdLoader nativeAdLoader = (NativeAdLoader) this.target;
        Intrinsics.checkNotNullParameter(nativeAdLoader, "this$0");
        Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
        // A fresh default style is applied before the ad is bound, so the template is styled when
        // the ad appears.
        TemplateStyle templateStyle = new TemplateStyle();
        nativeAdLoader.templateView.setStyles(templateStyle);
        nativeAdLoader.templateView.setNativeAd(nativeAd);
    }

    @Override
    public final void onSuccess(Object result) {
        RemoteConfigManager.a((RemoteConfigManager) this.target, (Boolean) result);
    }

    @Override
    public final Object then(Task task) {
        return Utils.b((TaskCompletionSource) this.target, task);
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
