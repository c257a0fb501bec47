/*
 * Routes three kinds of callback through one class: image-picker results, purchase-consume results
 * and native-ad loads. onActivityResult switches on kind: kind 2 saves the picked image as a JPEG
 * file and opens the editor on it, kind 3 previews the image on the enhance screen and uploads it,
 * and any other kind does the same on the relight screen. The two upload branches build an object
 * key from the image's display name and hand an open stream to S3Utils.uploadFile.
 * onConsumeResponse treats target as a MutableLiveData and posts the consume outcome, and
 * onNativeAdLoaded treats target as a NativeAdLoader and shows the ad in its template view. State
 * is shared through static fields: AppConfig.exportSize, AppConfig.thumbHeight,
 * AppConfig.s3Enabled and BillingManager.isConsuming.
 */
package app.callbacks;

import kotlin.io.CloseableKt;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.example.filters.CameraDemoActivity;
import com.example.filters.activities.NewEditingScreen;
import com.example.filters.activities.PhotoEnhanceActivity;
import com.example.filters.activities.PhotoRelightActivity;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.google.android.gms.ads.nativead.NativeAd;
import com.lomographic.vintage.camera.filters.R;

import app.feature.AppConfig;
import app.feature.AppUtils;
import app.feature.S3Utils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.listeners.UploadCallback;
import app.listeners.S3UploadCallback2;

import app.databinding.PhotoEnhanceBinding;
import app.databinding.PhotoRelightBinding;

import app.ads.BillingManager;

import ads.NativeAdLoader;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;

/**
 * Shared callback object; {@code kind} selects which behaviour runs and {@code target} holds the captured object.
 */
public final class CallbackDispatcher
        implements ActivityResultCallback, NativeAd.OnNativeAdLoadedListener, ConsumeResponseListener
{
    /**
     * The type must match the callback that runs: CameraDemoActivity for kind 2,
     * PhotoEnhanceActivity for kind 3, PhotoRelightActivity for other kinds in onActivityResult,
     * MutableLiveData for onConsumeResponse and NativeAdLoader for onNativeAdLoaded. A mismatch
     * throws ClassCastException at the cast in that callback.
     */
    public final Object target;
    /**
     * Selects the branch: 2, 3 and any other value in onActivityResult. The switch ends in a
     * default, so an unlisted kind always runs its last branch.
     */
    public final int kind;

    /**
     * Stores both values without checking them; a null target is caught only by the not-null check
     * at the start of each callback.
     */
    public CallbackDispatcher(Object target, int kind)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object result)
    {
        // kind is final, so a given instance always takes the same branch. Each branch ends in
        // return, so none falls through to the next.
        switch (kind)
        {
            case 2:
                // Saves the picked image as JPEG and opens the editor with the saved file
                CameraDemoActivity cameraActivity = ((CameraDemoActivity) target);
                // The result is cast to ActivityResult, so any other result type throws
                // ClassCastException here before any work is done.
                ActivityResult activityResult = (ActivityResult) result;
                RecyclerView lightLeakRecycler = CameraDemoActivity.lightLeakRecycler;

                // Throws at once if target is null, before the result code is read.
                Intrinsics.checkNotNullParameter(cameraActivity, "this$0");
                // -1 is Activity.RESULT_OK. Any other code, such as a cancelled picker, leaves
                // this branch silently, with no message.
                if (activityResult.getResultCode() == -1) {
                    Intent data = activityResult.getData();
                    // A missing intent and an intent without a URI take the same path and end in
                    // the "values is null" log.
                    Uri uri = data != null ? data.getData() : null;
                    if (uri != null) {
                        Log.d("myData", "values is not null");
                        // Cleared first, so a pick that cannot be saved does not open the last one.
                        cameraActivity.lastSavedPath = "";
                        // A null bitmap counts as a failed load. It shows the error message, and
                        // the existence check below still runs afterwards.
                        Bitmap sizeParam = AppUtils.loadBitmapFromUri(uri);
                        if (sizeParam != null) {
                            try {
                                Log.d("myBitmapSize", sizeParam.getWidth() + " -- " + sizeParam.getHeight());
                                // These shared values are written before the file is created, so
                                // they describe this pick even if saving fails. For example, a
                                // 4000×3000 image sets exportSize to 4000 and thumbHeight to 3000.
                                AppConfig.exportSize = sizeParam.getWidth();
                                AppConfig.thumbHeight = sizeParam.getHeight();
                                // When no temp file is returned, nothing is written and the bitmap
                                // is not recycled.
                                File createTempFile = cameraActivity.createTempImageFile();
                                if (createTempFile != null) {
                                    // The finally block closes the stream even if compress throws.
                                    // The value 80 is JPEG quality on the 0–100 scale.
                                    BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(
                                            new FileOutputStream(createTempFile));
                                    try {
                                        sizeParam.compress(Bitmap.CompressFormat.JPEG, 80, bufferedOutputStream);
                                    } finally {
                                        bufferedOutputStream.close();
                                    }
                                    // Runs only after the stream has closed without error. The
                                    // bitmap is not read after this point.
                                    sizeParam.recycle();
                                }

                            } catch (IOException e) {
                                // Failures to open, write or close the file are only logged.
                                // Control still reaches the existence check, which decides whether
                                // the editor opens.
                                e.printStackTrace();
                            }
                        } else {
                            AppUtils.showActivityMessage(cameraActivity, String.valueOf(cameraActivity.getString(R.string.something_went_wrong)));
                        }
                        // The editor opens only when a file exists at lastSavedPath. Nothing in
                        // this method assigns that field except the clearing above, so the save
                        // step decides what is found here.
                        File lastSavedFile = new File(cameraActivity.lastSavedPath);
                        if (lastSavedFile.exists()) {
                            Log.d("myFilePath", String.valueOf(cameraActivity.lastSavedPath));
                            Intent intent = new Intent(cameraActivity, NewEditingScreen.class);
                            // The extra named imageUri carries a plain file-system path string,
                            // not a content URI.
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
                // A non-ActivityResult result throws ClassCastException here.
                ActivityResult pickEnhanceResult = (ActivityResult) result;

                Intrinsics.checkNotNullParameter(enhanceActivity, "this$0");
                // Unlike kind 2, a non-OK result shows "Image selection failed". A null intent or
                // a null URI ends the branch with no message.
                if (pickEnhanceResult.getResultCode() == -1) {
                    Intent data = pickEnhanceResult.getData();
                    if (data != null) {
                        Uri imageEhnaceUri = data.getData();
                        if (imageEhnaceUri != null) {
                            Bitmap bitmap = null;
                            try {
                                // This first stream is used only to decode the preview bitmap.
                                InputStream inputStream = enhanceActivity.getContentResolver().openInputStream(imageEhnaceUri);
                                if (inputStream != null) {
                                    Bitmap decoded;
                                    // closeFinally closes the stream on both paths. On a decode
                                    // failure it closes first and then rethrows the original
                                    // error; an error from close is attached to it as suppressed
                                    // rather than replacing it.
                                    try {
                                        // decodeStream returns null for data it cannot decode,
                                        // which leads to the same error message as a failed open.
                                        decoded = BitmapFactory.decodeStream(inputStream);
                                    } catch (Throwable th) {
                                        try {
                                            throw th;
                                        } catch (Throwable th2) {
                                            CloseableKt.closeFinally(inputStream, th);
                                            throw th2;
                                        }
                                    }
                                    CloseableKt.closeFinally(inputStream, null);
                                    bitmap = decoded;
                                }
                            } catch (Exception e) {
                                Log.d("abcdd", "getBitmapFromUri: ");
                                e.printStackTrace();
                            }
                            // Set before the bitmap check, so it becomes true whether or not the
                            // preview succeeded.
                            AppConfig.s3Enabled = true;
                            if (bitmap != null) {
                                // binding is checked before every use. A null binding throws
                                // UninitializedPropertyAccessException naming "binding", so the
                                // following throw null is never reached.
                                PhotoEnhanceBinding enhanceBinding = enhanceActivity.binding;
                                if (enhanceBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // Hides the empty state and shows the preview and controls. Only
                                // then is the bitmap set, so the preview is visible when it gets
                                // its image.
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
                            // Whether to upload is decided apart from the decode result: with a
                            // network, the upload starts even when the preview failed.
                            if (AppUtils.isNetworkAvailable(enhanceActivity)) {
                                (enhanceActivity.uploadingDialog = new ProgressDialog(enhanceActivity, R.style.AlertProgressDialogTheme))
                                        .setTitle("Please wait");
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

                                // Not cancelable, so the user cannot close the dialog with back or
                                // an outside touch while the upload is being set up.
                                dialog3.setCancelable(false);
                                Dialog dialog4 = enhanceActivity.uploadingDialog;
                                if (dialog4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("uploadingDialog");
                                    throw null;
                                }

                                dialog4.show();
                                try {
                                    // A second stream, separate from the one used for the preview.
                                    // It is handed to uploadFile; here it is closed only if
                                    // reading the display name fails.
                                    InputStream inputStream2 = enhanceActivity.getContentResolver().openInputStream(imageEhnaceUri);
                                    // When no stream can be opened, the dialog is dismissed and
                                    // only a log line is written; the user sees no message.
                                    if (inputStream2 != null) {
                                        // A null projection returns all columns, and the display
                                        // name is read from the first row only.
                                        Cursor query = enhanceActivity.getContentResolver().query(imageEhnaceUri, null, null, null, null);
                                        // The key is the prefix plus the display name. For
                                        // example, "beach.jpg" gives "uploadfolderapi/beach.jpg",
                                        // and a null or empty cursor gives the prefix plus
                                        // "default_file_name". Two picks with the same display
                                        // name produce the same key.
                                        String objectKey = "uploadfolderapi/";
                                        try {
                                            if (query != null && query.moveToFirst()) {
                                                String string2 = query.getString(query.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                                                String displayName = string2 != null ? string2 : "default_file_name";
                                                objectKey = objectKey + displayName;
                                            } else {
                                                objectKey = objectKey + "default_file_name";
                                            }
                                        } catch (RuntimeException nameError) {
                                            inputStream2.close();
                                            throw nameError;
                                        } finally {
                                            if (query != null) {
                                                query.close();
                                            }
                                        }

                                        // uploadFile receives the open stream. The callback is
                                        // given the activity and the same key that was used for
                                        // the upload.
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
                                String string3 = enhanceActivity.getString(R.string.internet_not_connected);
                                Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.internet_not_connected)");
                                AppUtils.showActivityMessage(enhanceActivity, string3);
                                PhotoEnhanceBinding enhanceBinding5 = enhanceActivity.binding;
                                if (enhanceBinding5 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // Clears the bitmap before hiding the view, so the hidden preview
                                // does not keep the decoded image.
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
                                // Shows the select button again so the user can pick another
                                // image.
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
                    AppUtils.showActivityMessage(enhanceActivity, "Image selection failed");
                }
                return;

            default:
                // Shows the picked image and uploads it when online
                PhotoRelightActivity relightActivity = ((PhotoRelightActivity) target);
                // Same flow as kind 3 but for the relight screen. The differences are that the
                // dialog has no title and the upload uses S3UploadCallback2.
                ActivityResult pickRelightResult = (ActivityResult) result;

                Intrinsics.checkNotNullParameter(relightActivity, "this$0");
                // A non-OK result shows "Image selection failed". A missing intent or URI ends
                // silently.
                if (pickRelightResult.getResultCode() == -1) {
                    Intent data2 = pickRelightResult.getData();
                    if (data2 != null) {
                        Uri imageUri2 = data2.getData();
                        if (imageUri2 != null) {
                            Bitmap bitmap2 = null;
                            try {
                                InputStream inputStream3 = relightActivity.getContentResolver().openInputStream(imageUri2);
                                if (inputStream3 != null) {
                                    Bitmap decoded2;
                                    try {
                                        // The decode and close work as in kind 3: the stream is
                                        // closed on both paths, and a decode error is rethrown
                                        // after the close.
                                        decoded2 = BitmapFactory.decodeStream(inputStream3);
                                    } catch (Throwable th3) {
                                        try {
                                            throw th3;
                                        } catch (Throwable th4) {
                                            CloseableKt.closeFinally(inputStream3, th3);
                                            throw th4;
                                        }
                                    }
                                    CloseableKt.closeFinally(inputStream3, null);
                                    bitmap2 = decoded2;
                                }
                            } catch (Exception e3) {
                                Log.d("abcdd", "getBitmapFromUri: ");
                                e3.printStackTrace();
                            }
                            // Set before the bitmap check, so it becomes true on both paths, as in
                            // kind 3.
                            AppConfig.s3Enabled = true;
                            if (bitmap2 != null) {
                                // Each binding read throws UninitializedPropertyAccessException
                                // when binding is null, so the throw null that follows never runs.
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
                            // Like kind 3, the upload starts whenever a network is available, even
                            // if the preview decode failed.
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
                                    // A second stream, separate from the decode stream; it is
                                    // handed on to uploadFile.
                                    InputStream inputStream4 = relightActivity.getContentResolver().openInputStream(imageUri2);
                                    if (inputStream4 != null) {
                                        Cursor query2 = relightActivity.getContentResolver().query(imageUri2, null, null, null, null);
                                        // The key is built as in kind 3. For example,
                                        // "portrait.png" gives "uploadfolderapi/portrait.png", and
                                        // a missing row gives the prefix plus "default_file_name".
                                        String objectKey2 = "uploadfolderapi/";
                                        try {
                                            if (query2 != null && query2.moveToFirst()) {
                                                String string5 = query2.getString(query2.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                                                String displayName = string5 != null ? string5 : "default_file_name";
                                                objectKey2 = objectKey2 + displayName;
                                            } else {
                                                objectKey2 = objectKey2 + "default_file_name";
                                            }
                                        } catch (RuntimeException nameError) {
                                            inputStream4.close();
                                            throw nameError;
                                        } finally {
                                            if (query2 != null) {
                                                query2.close();
                                            }
                                        }

                                        // The only other difference from kind 3: the callback
                                        // passed here is S3UploadCallback2.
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
                                // Offline: shows a message, clears the preview and brings back the
                                // select button and empty state.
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
    public final void onConsumeResponse(BillingResult billingResult, String outToken) {
        MutableLiveData consumeObserverLocalLiveData = (MutableLiveData) this.target;
        Intrinsics.checkNotNullParameter(consumeObserverLocalLiveData, "$consumeObserverLocalLiveData");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(outToken, "outToken");
        // Only 0 counts as success: it clears isConsuming and posts TRUE. Any other value posts
        // FALSE and passes the value to handleError, and isConsuming stays as it was.
        boolean z7 = billingResult.getResponseCode() == 0;
        // The flag is cleared before the post, so observers that receive TRUE already see
        // isConsuming as false.
        if (z7) {
            BillingManager.isConsuming = false;
            consumeObserverLocalLiveData.postValue(Boolean.TRUE);
            return;
        }
        // On failure, FALSE is posted before the error handling runs. The raw response code is
        // passed to handleError unchanged.
        consumeObserverLocalLiveData.postValue(Boolean.FALSE);
        Log.e(BillingManager.TAG, "ErrorPoint15");
        Context context = BillingManager.context;
        BillingManager.handleError(billingResult.getResponseCode());
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdLoader nativeAdLoader = (NativeAdLoader) this.target;
        Intrinsics.checkNotNullParameter(nativeAdLoader, "this$0");
        Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
        // Builds a style with no options set. It is applied before the ad is attached, so the ad
        // is drawn with this style.
        NativeTemplateStyle templateStyle = new NativeTemplateStyle.Builder().build();
        nativeAdLoader.templateView.setStyles(templateStyle);
        nativeAdLoader.templateView.setNativeAd(nativeAd);
    }
}
