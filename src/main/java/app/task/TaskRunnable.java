/*
 * Bundles eleven unrelated callbacks into one Runnable. Its run() picks a branch by the integer
 * kind and casts the two untyped payload fields to the types that branch expects, so callers must
 * pair each kind with matching payloads or run() fails with a ClassCastException. The branches
 * deliver a font, show messages, decode and colour-filter editor bitmaps, and parse a template
 * JSON into frame and font asset names. Others render and save a streak screen as a JPEG, finish
 * enhance and relight requests, and forward network loss. Several branches post follow-up work to
 * a screen's handler, and any throwable, checked ones included, is rethrown unchanged.
 */
package app.task;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Network;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;

import com.example.filters.activities.DownloadEnhancePhotoAi;
import com.example.filters.activities.DownloadPhotoRelightAi;
import com.example.filters.activities.NewAIScreen;
import com.example.filters.activities.NewEditingScreen;
import com.example.filters.activities.NewMainScreen;
import com.example.filters.activities.NewStreakScreen;
import com.example.filters.activities.PhotoEnhanceActivity;
import com.example.filters.activities.PhotoRelightActivity;
import com.example.filters.dataModel.ImageView;
import com.example.filters.dataModel.MapperModel;
import com.example.filters.dataModel.TextView;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.lomographic.vintage.camera.filters.R;

import app.feature.AppConfig;
import app.feature.AppUtils;
import app.feature.NetworkMonitor;
import app.databinding.EditorScreenBinding;
import app.databinding.StreakScreenBinding;
import app.listeners.DelayedScreenRunnable;
import app.listeners.ImageTask;
import app.listeners.PhotoDialogTask;
import app.listeners.PhotoEnhanceTask;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import androidx.core.view.ViewKt;
import kotlin.io.CloseableKt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;

import okhttp3.Response;

import org.json.JSONObject;

public final class TaskRunnable implements Runnable {
    /* Selects which task run() performs. */
    public final int kind;
    /**
     * First payload, whose type depends on kind: the font callback for kind 1, the ColorFilter for
     * kind 5, the NetworkMonitor for kind 11, and the screen or activity for every other kind.
     */
    public final Object first;
    /**
     * Second payload: a Typeface, message, file path, the editing screen (kind 5), a Ref.ObjectRef
     * that receives the saved path (kind 7), an IOException, output URL, HTTP Response or Network.
     */
    public final Object second;

    /**
     * No checks are made here; a mismatch between kind and payload types only surfaces when run()
     * casts.
     */
    public TaskRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // One try wraps the whole switch so that checked exceptions from file, stream and JSON
        // work reach the caller through sneakyThrow rather than being wrapped.
        try {
            // Kind values outside 1 to 11 match no case, and run() returns without doing anything.
            switch (this.kind) {
                case 1:
                    ((ResourcesCompat.FontCallback) this.first).onFontRetrieved((Typeface) this.second);
                    return;
                case 2:
                    // Kinds 2 and 3 differ only in the activity type they cast to; both show the
                    // string through AppUtils.
                    DownloadPhotoRelightAi relightScreen = (DownloadPhotoRelightAi) this.first;
                    String message = (String) this.second;
                    AppUtils.showActivityMessage(relightScreen, message);
                    return;
                case 3:
                    NewAIScreen aiScreen = (NewAIScreen) this.first;
                    String message2 = (String) this.second;
                    AppUtils.showActivityMessage(aiScreen, message2);
                    return;
                case 4:
                    NewEditingScreen editingScreen = (NewEditingScreen) this.first;
                    String localPathFilterFile = (String) this.second;
                    Log.d("myThread", Thread.currentThread().getName());
                    // The decoded bitmap is held in an ObjectRef so the ImageTask posted below
                    // reads the same instance.
                    Ref.ObjectRef bitmapHolder = new Ref.ObjectRef<>();
                    Bitmap decodedBitmap = editingScreen.decodeBitmapFromPath(localPathFilterFile);
                    bitmapHolder.element = decodedBitmap;
                    if (decodedBitmap != null) {
                        // filterApplied is set only when decoding succeeded; a null decode leaves
                        // the screen's flags and bitmaps untouched and only logs.
                        editingScreen.filterApplied = true;
                        EditorScreenBinding editorScreenBinding = editingScreen.mainBinding;
                        int width = editorScreenBinding.bgFilter.getWidth();
                        EditorScreenBinding editorScreenBinding2 = editingScreen.mainBinding;
                        // The filtered bitmap is sized to the filter layer's current width and
                        // height. If either is 0, createScaledBitmap throws.
                        editingScreen.filteredBitmap = Bitmap.createScaledBitmap(decodedBitmap, width, editorScreenBinding2.bgFilter.getHeight(), false);
                        // View updates go through the screen's main handler together with the path
                        // and decoded bitmap; this branch itself only prepares filteredBitmap.
                        editingScreen.mainHandler.post(new ImageTask(0, editingScreen, localPathFilterFile, bitmapHolder));
                        return;
                    }
                    Log.d("myBitmap", "bitmap not create ");
                    return;
                case 5:
                    ColorFilter colorFilter = (ColorFilter) this.first;
                    NewEditingScreen filterScreen = (NewEditingScreen) this.second;
                    // The filter is applied by redrawing a mutable ARGB_8888 copy of
                    // originalBitmap onto itself through this Paint. originalBitmap stays
                    // unfiltered, so each run starts from it and filters do not stack.
                    Paint paint = new Paint();
                    paint.setColorFilter(colorFilter);
                    Bitmap originalBitmap = filterScreen.originalBitmap;
                    // With no originalBitmap loaded the branch does nothing.
                    if (originalBitmap != null) {
                        filterScreen.filteredBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
                        Bitmap canvasBitmap = filterScreen.filteredBitmap;
                        Canvas canvas = new Canvas(canvasBitmap);
                        Bitmap drawnBitmap = filterScreen.filteredBitmap;
                        canvas.drawBitmap(drawnBitmap, 0.0f, 0.0f, paint);
                        EditorScreenBinding editorScreenBinding3 = filterScreen.mainBinding;
                        editorScreenBinding3.previewImage.setImageBitmap(filterScreen.filteredBitmap);
                        return;
                    } else {
                        return;
                    }
                case 6:
                    NewMainScreen mainScreen = (NewMainScreen) this.first;
                    String localPath = (String) this.second;
                    // The dialog is shown before parsing and is dismissed here only on the
                    // unreadable-file path; on the parsed path this branch leaves it showing.
                    Dialog dialog = mainScreen.dialog;
                    if (dialog != null) {
                        dialog.show();
                    }
                    // Both pending lists are cleared so names from a previously opened template
                    // are not carried over.
                    mainScreen.pendingFonts.clear();
                    mainScreen.pendingAssets.clear();
                    String readTemplateJsonFile = AppUtils.readFileText(localPath);
                    if (readTemplateJsonFile != null) {
                        Log.d("readTemplateJsonFile", " if " + readTemplateJsonFile);
                        JSONObject jsonObject = new JSONObject(readTemplateJsonFile);
                        // The text is parsed with JSONObject and reserialised before ObjectMapper
                        // maps it to MapperModel; malformed text throws out of run() through the
                        // outer catch.
                        Object readValue = new ObjectMapper().readValue(jsonObject.toString(), MapperModel.class);
                        MapperModel mapperModel = (MapperModel) readValue;
                        if ((mapperModel.getAbsoluteLayout() != null ? mapperModel.getAbsoluteLayout().getImageView() : null) != null) {
                            Iterator imageIterator = mapperModel.getAbsoluteLayout().getImageView().iterator();
                            int imageIndex = 0;
                            while (imageIterator.hasNext()) {
                                Object imageItem = imageIterator.next();
                                int nextImageIndex = imageIndex + 1;
                                // The index only feeds this overflow check, which fires only after
                                // more than Integer.MAX_VALUE items.
                                if (imageIndex < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                                ImageView imageView = (ImageView) imageItem;
                                // Sources equal to "@drawable/user" (case-sensitive) add nothing.
                                // Every other source loses the "@drawable/" prefix and gains
                                // ".png" before going into pendingFonts, e.g. "@drawable/frame3"
                                // becomes "frame3.png", and a null source yields "null.png".
                                if (StringsKt.equals(imageView.getAppSrcCompat(), "@drawable/user", false)) {
                                    Log.d("imageViewArray", "if " + imageView.getAppSrcCompat());
                                } else {
                                    String appSrcCompat = imageView.getAppSrcCompat();
                                    Log.d("imageViewArray", "else " + (appSrcCompat != null ? StringsKt.replace(appSrcCompat, "@drawable/", "", false) : null));
                                    String appSrcCompat1 = imageView.getAppSrcCompat();
                                    mainScreen.pendingFonts.add((appSrcCompat1 != null ? StringsKt.replace(appSrcCompat1, "@drawable/", "", false) : null) + ".png");
                                }
                                imageIndex = nextImageIndex;
                            }
                        }
                        if ((mapperModel.getAbsoluteLayout() != null ? mapperModel.getAbsoluteLayout().getTextView() : null) != null) {
                            Iterator textIterator = mapperModel.getAbsoluteLayout().getTextView().iterator();
                            int textIndex = 0;
                            while (textIterator.hasNext()) {
                                Object textItem = textIterator.next();
                                int nextTextIndex = textIndex + 1;
                                if (textIndex < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                                TextView textView = (TextView) textItem;
                                // A non-null tag selects ".otf", otherwise ".ttf"; e.g.
                                // "@font/roboto" becomes "roboto.otf" or "roboto.ttf". A null font
                                // family gives "null.otf" or "null.ttf".
                                if (textView.getAndroidTag() != null) {
                                    String androidFontFamily = textView.getAndroidFontFamily();
                                    Log.d("textViewArray", "if " + (androidFontFamily != null ? StringsKt.replace(androidFontFamily, "@font/", "", false) : null) + ".otf");
                                    String androidFontFamily1 = textView.getAndroidFontFamily();
                                    mainScreen.pendingAssets.add((androidFontFamily1 != null ? StringsKt.replace(androidFontFamily1, "@font/", "", false) : null) + ".otf");
                                } else {
                                    String androidFontFamily = textView.getAndroidFontFamily();
                                    Log.d("textViewArray", "else " + (androidFontFamily != null ? StringsKt.replace(androidFontFamily, "@font/", "", false) : null) + ".ttf");
                                    String androidFontFamily1 = textView.getAndroidFontFamily();
                                    mainScreen.pendingAssets.add((androidFontFamily1 != null ? StringsKt.replace(androidFontFamily1, "@font/", "", false) : null) + ".ttf");
                                }
                                textIndex = nextTextIndex;
                            }
                        }
                        // fontNames and frameNames are replaced only when the new list is
                        // non-empty, so a template without text or images keeps the previous
                        // names.
                        if (mainScreen.pendingAssets.size() > 0) {
                            mainScreen.fontNames.clear();
                            mainScreen.fontNames.addAll(CollectionsKt.toList(mainScreen.pendingAssets));
                            Log.d("myIamgeSize", "if " + mainScreen.fontNames);
                        }
                        if (mainScreen.pendingFonts.size() > 0) {
                            mainScreen.frameNames.clear();
                            mainScreen.frameNames.addAll(CollectionsKt.toList(mainScreen.pendingFonts));
                            Log.d("myIamgeSize", "if " + mainScreen.frameNames);
                            // Downloading starts at index 0 only when at least one image name was
                            // found. A template with fonts but no images returns without starting
                            // a download, and the dialog stays showing.
                            mainScreen.downloadFrameAssets(0, mainScreen.frameNames);
                            return;
                        }
                        return;
                    }
                    // A file that cannot be read shows the generic error. The dialog shown above
                    // is dismissed first on this path.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    Log.d("readTemplateJsonFile", "else Json file is null");
                    AppUtils.showActivityMessage(mainScreen, String.valueOf(mainScreen.getString(R.string.something_went_wrong)));
                    return;
                case 7:
                    NewStreakScreen streakScreen = (NewStreakScreen) this.first;
                    Ref.ObjectRef filePath = (Ref.ObjectRef) this.second;
                    try {
                        // Scaling happens only when both AppConfig dimensions are positive.
                        // Otherwise resultBitmap becomes null and the branch ends with the error
                        // message below.
                        Bitmap scaledBitmap = null;
                        if (AppConfig.exportSize > 0 && AppConfig.thumbHeight > 0) {
                            StreakScreenBinding streakScreenBinding = streakScreen.mainBinding;
                            FrameLayout frameLayout = streakScreenBinding.frameLayout2;
                            scaledBitmap = Bitmap.createScaledBitmap(ViewKt.drawToBitmap(frameLayout, Bitmap.Config.ARGB_8888), AppConfig.exportSize, AppConfig.thumbHeight, false);
                        }
                        streakScreen.resultBitmap = scaledBitmap;
                    } catch (OutOfMemoryError e) {
                        // On an out-of-memory error the view is drawn once more at its own size
                        // without scaling; a second failure shows the error and closes the screen.
                        e.printStackTrace();
                        AppUtils.collectGarbage();
                        try {
                            StreakScreenBinding streakScreenBinding2 = streakScreen.mainBinding;
                            FrameLayout frameLayout2 = streakScreenBinding2.frameLayout2;
                            streakScreen.resultBitmap = ViewKt.drawToBitmap(frameLayout2, Bitmap.Config.ARGB_8888);
                        } catch (OutOfMemoryError e2) {
                            e2.printStackTrace();
                            AppUtils.collectGarbage();
                            AppUtils.showActivityMessage(streakScreen, String.valueOf(streakScreen.getString(R.string.something_went_wrong)));
                            streakScreen.finish();
                            return;
                        }
                    }
                    Bitmap savedBitmap = streakScreen.resultBitmap;
                    if (savedBitmap != null) {
                        // The name uses the current time in milliseconds, e.g. JPEG_123456.jpg.
                        String fileName = "JPEG_" + System.currentTimeMillis() + ".jpg";
                        int sdkInt = Build.VERSION.SDK_INT;
                        OutputStream outputStream;
                        String savedPath;
                        // From API 29 the image is inserted through MediaStore under a DCIM
                        // relative path, so no file path is known and savedPath stays null until
                        // saveBitmapToFile below. Older versions write directly into a folder
                        // under the public DCIM directory, creating it if needed.
                        if (sdkInt >= 29) {
                            Context applicationContext = streakScreen.getApplicationContext();
                            if (applicationContext != null) {
                                ContentResolver contentResolver = applicationContext.getContentResolver();
                                if (contentResolver != null) {
                                    File file = new File(Environment.DIRECTORY_DCIM, "Lomographic");
                                    ContentValues contentValues = new ContentValues();
                                    // These keys are the MediaStore display name, MIME type and
                                    // relative path columns.
                                    contentValues.put("_display_name", fileName);
                                    contentValues.put("mime_type", "image/jpeg");
                                    contentValues.put("relative_path", String.valueOf(file));
                                    Uri insert = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                                    if (insert != null) {
                                        outputStream = contentResolver.openOutputStream(insert);
                                    } else {
                                        outputStream = null;
                                    }
                                } else {
                                    outputStream = null;
                                }
                            } else {
                                outputStream = null;
                            }
                            savedPath = null;
                        } else {
                            File file2 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Lomographic");
                            if (!file2.exists()) {
                                file2.mkdirs();
                            }
                            File file3 = new File(file2, fileName);
                            Log.d("myFilePath", String.valueOf(file3));
                            savedPath = file3.toString();
                            outputStream = new FileOutputStream(file3);
                        }
                        // If no stream could be opened nothing is written, and on API 29 and above
                        // savedPath stays null, which leads to the error path below.
                        if (outputStream != null) {
                            try {
                                // JPEG at quality 100. On API 29 and above the bitmap is also
                                // passed to saveBitmapToFile to obtain a file path; below that the
                                // path is already known and the bitmap is recycled after writing.
                                savedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                                outputStream.flush();
                                outputStream.close();
                                Log.d("myFileFos", "Saved to Photos");
                                if (sdkInt >= 29) {
                                    savedPath = streakScreen.saveBitmapToFile(savedBitmap);
                                } else {
                                    savedBitmap.recycle();
                                }
                            } catch (Throwable throwable) {
                                // closeFinally closes the stream on both the failure and success
                                // paths; on failure the original throwable is rethrown, with any
                                // close error added as suppressed.
                                CloseableKt.closeFinally(outputStream, throwable);
                                throw throwable;
                            }
                            CloseableKt.closeFinally(outputStream, null);
                        }
                        // The path is handed back to the caller through the shared ObjectRef.
                        filePath.element = savedPath;
                        if (savedPath != null) {
                            String path = (String) filePath.element;
                            if (new File(path).exists()) {
                                Uri uri;
                                if (sdkInt >= 24) {
                                    String authority = AppConfig.providerAuthority;
                                    uri = FileProvider.getUriForFile(streakScreen, authority, new File((String) filePath.element));
                                } else {
                                    uri = Uri.fromFile(new File((String) filePath.element));
                                }
                                streakScreen.imageUri = uri;
                                // The next screen step is posted with zero delay, so it runs as a
                                // separate message after this runnable returns.
                                streakScreen.mainHandler.postDelayed(new DelayedScreenRunnable(streakScreen, 0), 0L);
                                return;
                            }
                        }
                        // Reached when no path was produced or the file is missing; the screen
                        // shows the error and closes.
                        AppUtils.showActivityMessage(streakScreen, String.valueOf(streakScreen.getString(R.string.something_went_wrong)));
                        streakScreen.finish();
                        return;
                    }
                    AppUtils.showActivityMessage(streakScreen, String.valueOf(streakScreen.getString(R.string.something_went_wrong)));
                    streakScreen.finish();
                    return;
                case 8:
                    PhotoEnhanceActivity enhanceScreen = (PhotoEnhanceActivity) this.first;
                    IOException exception = (IOException) this.second;
                    // The request is marked finished before the error is shown; the exception text
                    // is only logged, and the user sees the generic message.
                    PhotoEnhanceActivity.onRequestFinished(enhanceScreen);
                    String string = enhanceScreen.getString(R.string.something_went_wrong);
                    enhanceScreen.showError(string);
                    Log.d("SuperResolutionApi", "Request failed: " + exception.getLocalizedMessage(), exception);
                    return;
                case 9:
                    PhotoEnhanceActivity resultScreen = (PhotoEnhanceActivity) this.first;
                    String outputUrl = (String) this.second;
                    // The loading dialog is hidden through a posted PhotoDialogTask only while the
                    // activity is not finishing and has a dialog.
                    if (!resultScreen.isFinishing() && resultScreen.loadingDialog != null) {
                        resultScreen.handler.post(new PhotoDialogTask(false, resultScreen));
                    }
                    PhotoEnhanceActivity.onRequestFinished(resultScreen);
                    resultScreen.handler.post(new PhotoEnhanceTask(resultScreen, 1));
                    // The download screen receives the result URL under the "outputUrl" extra.
                    Intent intent = new Intent(resultScreen, DownloadEnhancePhotoAi.class);
                    intent.putExtra("outputUrl", outputUrl);
                    resultScreen.startActivity(intent);
                    return;
                case 10:
                    PhotoRelightActivity relightActivity = (PhotoRelightActivity) this.first;
                    Response response = (Response) this.second;
                    // Only the status code is logged; this branch shows no message to the user.
                    relightActivity.showLoading(false);
                    Log.d("ImageGenerationApi", "Server error: " + response.code());
                    PhotoRelightActivity.onRequestFinished(relightActivity);
                    return;
                case 11:
                    NetworkMonitor networkMonitor = (NetworkMonitor) this.first;
                    Network network = (Network) this.second;
                    Log.d("NetworkConnectivity", "Network is lost.");
                    // With no listener registered the loss is only logged.
                    NetworkMonitor.NetworkListener networkListener = networkMonitor.listener;
                    if (networkListener != null) {
                        networkListener.onNetworkLost(network);
                        return;
                    }
                    return;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions from run() without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure turns the cast to T into a cast to Throwable, so the original exception is
        // thrown as is. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
