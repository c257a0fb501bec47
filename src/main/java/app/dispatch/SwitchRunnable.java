/*
 * Runs one of eighteen small jobs chosen by an integer kind, with two untyped arguments whose real
 * types depend on that kind. Cases 2 and 8 load a picked image, shrink it to the preview width,
 * write it to a temp PNG and then post another instance of this class with kind 5, which recycles
 * both bitmaps a second later. Cases 4 and 10 decode a filter image from a path and pass it
 * through a Ref.ObjectRef holder to a task posted on the screen's handler. The other cases update
 * views, report API results, start activities or forward download and network callbacks. A kind
 * outside 0 to 17 matches no case, and run() returns without doing anything.
 */
package app.dispatch;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.net.Network;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Ref;

import app.databinding.EditorScreenBinding;
import app.databinding.MainBinding;
import app.databinding.StickerEditorBinding;
import app.databinding.SaveRootBinding;
import app.feature.AppConfig;
import app.feature.AppUtils;
import app.feature.FileDownloader;
import app.feature.NetworkMonitor;
import app.listeners.EditingActionTask;
import app.listeners.EditingBitmapTask;
import app.listeners.FramesBitmapTask;
import app.listeners.FramesScreenAction;
import app.listeners.RelightDialogTask;
import app.runner.ScreenActionRunnable;

import imaging.BitmapScaler;

import com.example.filters.CameraDemoActivity;
import com.example.filters.activities.DownloadPhotoRelightAi;
import com.example.filters.activities.DownloadTextToImageAi;
import com.example.filters.activities.NewEditingScreen;
import com.example.filters.activities.NewFramesScreen;
import com.example.filters.activities.PhotoEnhanceActivity;
import com.example.filters.activities.PhotoRelightActivity;
import com.example.filters.customSticker.CustomTextView;
import com.example.filters.spiralsEffect.activity.NewSpiralsEffect;
import com.lomographic.vintage.camera.filters.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The caller must pair each kind with the argument types its case casts to. A wrong pairing throws
 * ClassCastException out of run(), and rethrowUnchecked passes it on unchanged.
 */
public final class SwitchRunnable implements Runnable {
    /**
     * Selects the case in run(). Each value is handled once and then the method returns, so no
     * case falls through into the next.
     */
    public final int kind;
    /**
     * What this holds depends on kind. In most cases it is the activity or screen, but in cases 3,
     * 6, 7 and 9 it is the payload, and the screen comes second.
     */
    public final Object first;
    /**
     * The partner argument of first. For kind 5 both fields are bitmaps that get recycled, and for
     * kind 15 this is a Ref.ObjectRef whose element must be a String.
     */
    public final Object second;

    /**
     * Stores both arguments as given, with no null or type checks, so every mistake shows up only
     * when run() executes.
     */
    public SwitchRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Everything sits in one try so that checked exceptions escape run() unchanged through
        // rethrowUnchecked. These include IOException from flush or close in cases 2 and 8.
        try {
            String eventSuffix;
            // Only case 10 assigns this. It stays null there when the merge fails, and the base
            // is then kept in editedBitmap.
            Bitmap bitmap = null;
            // Every case ends in return, so nothing after the switch runs for a handled kind.
            switch (this.kind) {
                case 0: {
                    CameraDemoActivity activity = (CameraDemoActivity) this.first;
                    String str = (String) this.second;
                    RecyclerView recyclerView = CameraDemoActivity.lightLeakRecycler;
                    MainBinding mainBinding = activity.mainBinding;
                    // Posted by showOverlayText: 8 is View.GONE, so the overlay label is hidden
                    // before the analytics event is built.
                    mainBinding.filterName.setVisibility(View.GONE);
                    String stripped;
                    if (str != null) {
                        Pattern whitespace = Pattern.compile("\\s");
                        stripped = whitespace.matcher(str).replaceAll("");
                    } else {
                        stripped = null;
                    }
                    // The same two-step cleanup as the event name below: first whitespace is
                    // removed, then every character that is not an ASCII letter.
                    Log.d("analog_camera_filter_", String.valueOf(stripped.replaceAll("[^A-Za-z]", "")));
                    StringBuilder eventName = new StringBuilder();
                    eventName.append("analog_camera_filter_");
                    if (str != null) {
                        Pattern whitespace = Pattern.compile("\\s");
                        eventSuffix = whitespace.matcher(str).replaceAll("");
                    } else {
                        eventSuffix = null;
                    }
                    // Worked example: "Film 35 mm" becomes "Film35mm" once whitespace is removed
                    // and "Filmmm" once non-letters are removed, so the event is
                    // "analog_camera_filter_Filmmm".
                    eventName.append(eventSuffix.replaceAll("[^A-Za-z]", ""));
                    AppUtils.logAnalyticsEvent(activity, eventName.toString());
                    return;
                }
                case 1: {
                    DownloadTextToImageAi activity = (DownloadTextToImageAi) this.first;
                    String message = (String) this.second;
                    // Forwards the message string to the shared helper, with the download screen
                    // as context.
                    AppUtils.showActivityMessage(activity, message);
                    return;
                }
                case 2: {
                    NewEditingScreen screen = (NewEditingScreen) this.first;
                    Uri uri = (Uri) this.second;
                    // Loads the picked image at full size. A null result skips straight to the
                    // error message, but the final log and post at the end of the case still
                    // happen.
                    Bitmap loadBitmapFromUri = AppUtils.loadBitmapFromUri(uri);
                    if (loadBitmapFromUri != null) {
                        Log.d("myBitmapSize", loadBitmapFromUri.getWidth() + " -- " + loadBitmapFromUri.getHeight());
                        double width = loadBitmapFromUri.getWidth();
                        double height = loadBitmapFromUri.getHeight();
                        // Only images wider than the preview are shrunk, and height keeps the
                        // aspect ratio. Example: previewWidth 1080 and a 4000x3000 image give
                        // ratio 0.75, so the target is 1080x810. Narrower images keep their own
                        // size and are never enlarged.
                        if (AppConfig.previewWidth < loadBitmapFromUri.getWidth()) {
                            double ratio = (double) loadBitmapFromUri.getHeight() / loadBitmapFromUri.getWidth();
                            width = AppConfig.previewWidth;
                            height = ratio * width;
                            Log.d("myBitmapSize", String.valueOf(height));
                        }
                        try {
                            File createTempImageFile = screen.createTempImageFile();
                            Log.d("myFile", String.valueOf(createTempImageFile));
                            if (createTempImageFile != null) {
                                FileOutputStream fileOutputStream = new FileOutputStream(createTempImageFile);
                                // try-with-resources closes the buffered stream, and with it the
                                // file stream, after either branch. The explicit flush happens
                                // before the cleanup task is scheduled.
                                try (BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream)) {
                                    // The double sizes are truncated toward zero by the int casts.
                                    // For example, a computed height of 607.5 becomes 607.
                                    Bitmap scaleBitmap = BitmapScaler.scaleBitmap(loadBitmapFromUri, (int) width, (int) height);
                                    if (scaleBitmap != null) {
                                        Log.d("myBitmapSize", scaleBitmap.getWidth() + " -- " + scaleBitmap.getHeight());
                                        scaleBitmap.compress(Bitmap.CompressFormat.PNG, 100, bufferedOutputStream);
                                        bufferedOutputStream.flush();
                                        // Both the loaded and the scaled bitmap are recycled by
                                        // kind 5 one second later, so neither may be used after
                                        // that delay.
                                        screen.mainHandler.postDelayed(new SwitchRunnable(5, loadBitmapFromUri, scaleBitmap), 1000L);
                                    } else {
                                        loadBitmapFromUri.compress(Bitmap.CompressFormat.PNG, 100, bufferedOutputStream);
                                        bufferedOutputStream.flush();
                                        // When scaling gives null, the unscaled image is written
                                        // instead, and it is handed to ScreenActionRunnable with
                                        // code 10 rather than to the kind 5 cleanup.
                                        screen.mainHandler.postDelayed(new ScreenActionRunnable(loadBitmapFromUri, 10), 1000L);
                                    }
                                }
                            } else {
                                AppUtils.showActivityMessage(screen, String.valueOf(screen.getString(R.string.something_went_wrong)));
                            }
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    } else {
                        AppUtils.showActivityMessage(screen, String.valueOf(screen.getString(R.string.something_went_wrong)));
                    }
                    Log.d("myFilePicker", String.valueOf(screen.tempFilePath));
                    // Posted after success and after both error messages, so EditingActionTask
                    // code 1 runs even when no image was written.
                    screen.mainHandler.post(new EditingActionTask(screen, 1));
                    return;
                }
                case 3: {
                    Bitmap preview = (Bitmap) this.first;
                    NewEditingScreen screen = (NewEditingScreen) this.second;
                    // A null bitmap leaves the current preview in place instead of clearing it.
                    if (preview != null) {
                        EditorScreenBinding editorScreenBinding = screen.mainBinding;
                        editorScreenBinding.previewImage.setImageBitmap(preview);
                    }
                    return;
                }
                case 4: {
                    NewEditingScreen screen = (NewEditingScreen) this.first;
                    String localPathFilterFile = (String) this.second;
                    Log.d("myThread", Thread.currentThread().getName());
                    Ref.ObjectRef holder = new Ref.ObjectRef<>();
                    // The decode is done by the screen itself, and a null result only logs a
                    // message.
                    Bitmap decoded = screen.decodeBitmapFromPath(localPathFilterFile);
                    holder.element = decoded;
                    if (decoded != null) {
                        // filterApplied is set only when a bitmap was decoded. The scaled copy
                        // below replaces filteredBitmap before the follow-up task runs.
                        screen.filterApplied = true;
                        EditorScreenBinding editorScreenBinding = screen.mainBinding;
                        int width = editorScreenBinding.bgFilter.getWidth();
                        EditorScreenBinding editorScreenBinding2 = screen.mainBinding;
                        // The filtered bitmap takes the filter layer's measured size. If the view
                        // has not been laid out, the width or height is 0 and createScaledBitmap
                        // throws IllegalArgumentException.
                        screen.filteredBitmap = Bitmap.createScaledBitmap(decoded, width, editorScreenBinding2.bgFilter.getHeight(), false);
                        // The holder carries the unscaled decoded bitmap to EditingBitmapTask,
                        // while filteredBitmap holds the copy at the view's size.
                        screen.mainHandler.post(new EditingBitmapTask(screen, holder));
                    } else {
                        Log.d("myBitmap", "bitmap not create ");
                    }
                    return;
                }
                case 5: {
                    Bitmap image = (Bitmap) this.first;
                    Bitmap modifiedBitmap = (Bitmap) this.second;
                    // After recycling, drawing either bitmap throws. Callers must therefore post
                    // this only once nothing else uses them, which cases 2 and 8 do after one
                    // second.
                    image.recycle();
                    modifiedBitmap.recycle();
                    AppUtils.collectGarbage();
                    return;
                }
                case 6: {
                    float[] src = (float[]) this.first;
                    // The array goes straight into ColorMatrixColorFilter, which reads a 4x5
                    // colour matrix, so it needs at least 20 values.
                    NewEditingScreen screen = (NewEditingScreen) this.second;
                    Paint paint = new Paint();
                    paint.setColorFilter(new ColorMatrixColorFilter(src));
                    Bitmap original = screen.originalBitmap;
                    if (original != null) {
                        // A mutable ARGB_8888 copy is needed because Canvas can draw only into a
                        // mutable bitmap, and originalBitmap itself stays untouched. If
                        // originalBitmap is null, nothing changes.
                        screen.filteredBitmap = original.copy(Bitmap.Config.ARGB_8888, true);
                        Bitmap target = screen.filteredBitmap;
                        Canvas canvas = new Canvas(target);
                        Bitmap source = screen.filteredBitmap;
                        // The copy is drawn through the paint's colour filter onto itself, and the
                        // result is then shown in the preview.
                        canvas.drawBitmap(source, 0.0f, 0.0f, paint);
                        EditorScreenBinding editorScreenBinding = screen.mainBinding;
                        editorScreenBinding.previewImage.setImageBitmap(screen.filteredBitmap);
                    }
                    return;
                }
                case 7: {
                    ColorFilter colorFilter = (ColorFilter) this.first;
                    NewEditingScreen screen = (NewEditingScreen) this.second;
                    Paint paint = new Paint();
                    // Same steps as case 6, but with a ready-made ColorFilter in place of a matrix
                    // array.
                    paint.setColorFilter(colorFilter);
                    Bitmap original = screen.originalBitmap;
                    if (original != null) {
                        screen.filteredBitmap = original.copy(Bitmap.Config.ARGB_8888, true);
                        Bitmap target = screen.filteredBitmap;
                        Canvas canvas = new Canvas(target);
                        Bitmap source = screen.filteredBitmap;
                        canvas.drawBitmap(source, 0.0f, 0.0f, paint);
                        EditorScreenBinding editorScreenBinding = screen.mainBinding;
                        editorScreenBinding.previewImage.setImageBitmap(screen.filteredBitmap);
                    }
                    return;
                }
                case 8: {
                    NewFramesScreen screen = (NewFramesScreen) this.first;
                    Uri uri = (Uri) this.second;
                    // Mirrors case 2 for the frames screen. It ends with FramesScreenAction code 5
                    // instead of EditingActionTask, and it logs stickerPath.
                    Bitmap loadBitmapFromUri = AppUtils.loadBitmapFromUri(uri);
                    if (loadBitmapFromUri != null) {
                        Log.d("myBitmapSize", loadBitmapFromUri.getWidth() + " -- " + loadBitmapFromUri.getHeight());
                        double width = loadBitmapFromUri.getWidth();
                        double height = loadBitmapFromUri.getHeight();
                        if (AppConfig.previewWidth < loadBitmapFromUri.getWidth()) {
                            double ratio = (double) loadBitmapFromUri.getHeight() / loadBitmapFromUri.getWidth();
                            width = AppConfig.previewWidth;
                            height = ratio * width;
                            Log.d("myBitmapSize", String.valueOf(height));
                        }
                        try {
                            File createTempImageFile = screen.createTempImageFile();
                            Log.d("myFile", String.valueOf(createTempImageFile));
                            if (createTempImageFile != null) {
                                FileOutputStream fileOutputStream = new FileOutputStream(createTempImageFile);
                                try (BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream)) {
                                    Bitmap scaleBitmap = BitmapScaler.scaleBitmap(loadBitmapFromUri, (int) width, (int) height);
                                    if (scaleBitmap != null) {
                                        Log.d("myBitmapSize", scaleBitmap.getWidth() + " -- " + scaleBitmap.getHeight());
                                        scaleBitmap.compress(Bitmap.CompressFormat.PNG, 100, bufferedOutputStream);
                                        bufferedOutputStream.flush();
                                        screen.mainHandler.postDelayed(new SwitchRunnable(5, loadBitmapFromUri, scaleBitmap), 1000L);
                                    } else {
                                        loadBitmapFromUri.compress(Bitmap.CompressFormat.PNG, 100, bufferedOutputStream);
                                        bufferedOutputStream.flush();
                                        screen.mainHandler.postDelayed(new ScreenActionRunnable(loadBitmapFromUri, 10), 1000L);
                                    }
                                }
                            } else {
                                AppUtils.showActivityMessage(screen, String.valueOf(screen.getString(R.string.something_went_wrong)));
                            }
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    } else {
                        AppUtils.showActivityMessage(screen, String.valueOf(screen.getString(R.string.something_went_wrong)));
                    }
                    Log.d("myFilePicker", String.valueOf(screen.stickerPath));
                    screen.mainHandler.post(new FramesScreenAction(screen, 5));
                    return;
                }
                case 9: {
                    Bitmap preview = (Bitmap) this.first;
                    NewFramesScreen screen = (NewFramesScreen) this.second;
                    if (preview != null) {
                        StickerEditorBinding stickerEditorBinding = screen.mainBinding;
                        // The preview is shown on underlineButton. A null bitmap leaves that
                        // button's image unchanged.
                        stickerEditorBinding.underlineButton.setImageBitmap(preview);
                    }
                    return;
                }
                case 10: {
                    NewFramesScreen screen = (NewFramesScreen) this.first;
                    String localPathFilterFile = (String) this.second;
                    Log.d("myThread", Thread.currentThread().getName());
                    Ref.ObjectRef holder = new Ref.ObjectRef<>();
                    Bitmap decoded;
                    try {
                        File file = new File(localPathFilterFile);
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // Asks the decoder for ARGB_8888. If the file is missing or cannot be
                        // decoded, decoded ends up null.
                        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                        try (FileInputStream in = new FileInputStream(file)) {
                            decoded = BitmapFactory.decodeStream(in, null, options);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppUtils.collectGarbage();
                        decoded = null;
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                        AppUtils.collectGarbage();
                        decoded = null;
                    } catch (Error e) {
                        e.printStackTrace();
                        AppUtils.collectGarbage();
                        decoded = null;
                    }
                    if (decoded != null) {
                        // decodeStream may return an immutable bitmap, and Canvas needs a mutable
                        // one, so the bitmap is copied first.
                        if (!decoded.isMutable()) {
                            decoded = decoded.copy(Bitmap.Config.ARGB_8888, true);
                        }
                        // DST_IN keeps the decoded pixels and scales their alpha by the alpha of
                        // this fixed colour. The filter image therefore becomes partly transparent
                        // before it is merged.
                        new Canvas(decoded).drawColor(-1778384896, PorterDuff.Mode.DST_IN);
                    }
                    holder.element = decoded;
                    if (decoded != null) {
                        screen.imageLoaded = true;
                        Bitmap original = screen.originalBitmap;
                        if (original != null) {
                            // editedBitmap restarts from a fresh copy of originalBitmap, so
                            // filters do not stack on earlier results. If originalBitmap is null,
                            // the previous editedBitmap is used as the base.
                            screen.editedBitmap = original.copy(Bitmap.Config.ARGB_8888, true);
                        }
                        Bitmap base = screen.editedBitmap;
                        if (base != null) {
                            String[] permissions = AppUtils.requiredPermissions;
                            Bitmap overlay = (Bitmap) holder.element;
                            try {
                                // The merged bitmap has the base's size and config, and the
                                // overlay is stretched to exactly that size, whatever its own
                                // aspect ratio.
                                Bitmap merged = Bitmap.createBitmap(base.getWidth(), base.getHeight(), base.getConfig());
                                Bitmap createScaledBitmap = Bitmap.createScaledBitmap(overlay, base.getWidth(), base.getHeight(), false);
                                Canvas canvas = new Canvas(merged);
                                // The order matters: the base is drawn first and the translucent
                                // overlay second, so the filter covers the photo.
                                canvas.drawBitmap(base, new Matrix(), null);
                                canvas.drawBitmap(createScaledBitmap, new Matrix(), null);
                                base.recycle();
                                overlay.recycle();
                                bitmap = merged;
                            } catch (Exception e) {
                                e.printStackTrace();
                                AppUtils.collectGarbage();
                            } catch (OutOfMemoryError e) {
                                e.printStackTrace();
                                AppUtils.collectGarbage();
                            } catch (Error e) {
                                e.printStackTrace();
                                AppUtils.collectGarbage();
                            }
                            // If any step above threw, bitmap is still null and editedBitmap
                            // keeps the base.
                            screen.editedBitmap = bitmap != null ? bitmap : base;
                        }
                        // FramesBitmapTask receives the same holder and code 0. It runs only when
                        // decoding succeeded, even if the merge failed.
                        screen.mainHandler.post(new FramesBitmapTask(screen, holder, 0));
                    } else {
                        Log.d("myBitmap", "bitmap not create ");
                    }
                    return;
                }
                case 11: {
                    NewFramesScreen screen = (NewFramesScreen) this.first;
                    CustomTextView newTextSticker = (CustomTextView) this.second;
                    StickerEditorBinding stickerEditorBinding = screen.mainBinding;
                    // Changes the view hierarchy, so this kind must run on the thread that owns
                    // the views, which is normally the main thread.
                    stickerEditorBinding.rootPanel.addView(newTextSticker);
                    return;
                }
                case 12: {
                    PhotoEnhanceActivity activity = (PhotoEnhanceActivity) this.first;
                    JSONObject jsonResponse = (JSONObject) this.second;
                    // The loading state is cleared before logging and the error dialog, and
                    // finishRequest comes last.
                    activity.setLoading(false);
                    // If the response has no "message" object or no "url" array inside it, the
                    // whole response is logged instead.
                    try {
                        // Joins the url array into one comma-separated line for the log.
                        Log.d("SuperResolutionApi", "Error: " + jsonResponse.getJSONObject("message").getJSONArray("url").join(", "));
                    } catch (JSONException e) {
                        Log.d("SuperResolutionApi", "Error: " + jsonResponse);
                    }
                    String message = activity.getString(R.string.something_went_wrong);
                    activity.showError(message);
                    PhotoEnhanceActivity.finishRequest(activity);
                    return;
                }
                case 13: {
                    PhotoRelightActivity activity = (PhotoRelightActivity) this.first;
                    IOException error = (IOException) this.second;
                    // The request is finished before the failure is logged. Passing the exception
                    // to Log.d records its stack trace as well.
                    PhotoRelightActivity.finishRequest(activity);
                    Log.d("ImageGenerationApi", "Request failed: " + error.getLocalizedMessage(), error);
                    return;
                }
                case 14: {
                    PhotoRelightActivity activity = (PhotoRelightActivity) this.first;
                    List urls = (List) this.second;
                    // The dialog is hidden only while the activity is still alive and a call is
                    // pending, and this check runs before finishRequest.
                    if (!activity.isFinishing() && activity.pendingCall != null) {
                        activity.handler.post(new RelightDialogTask(false, activity));
                    }
                    PhotoRelightActivity.finishRequest(activity);
                    Intent intent = new Intent(activity, DownloadPhotoRelightAi.class);
                    // putStringArrayListExtra requires an ArrayList, so the raw list is copied.
                    // Its elements must be strings for DownloadPhotoRelightAi to read them.
                    intent.putStringArrayListExtra("relightUrlList", new ArrayList<>(urls));
                    activity.startActivity(intent);
                    return;
                }
                case 15: {
                    NewSpiralsEffect activity = (NewSpiralsEffect) this.first;
                    Ref.ObjectRef filePath = (Ref.ObjectRef) this.second;
                    ImageView imageView = NewSpiralsEffect.stickerImage;
                    // The path comes from the holder's element, which must already hold a String
                    // when this runs.
                    AppUtils.showActivityMessage(activity, activity.getString(R.string.file_saved_in) + " " + ((String) filePath.element));
                    SaveRootBinding saveRootBinding = activity.saveBinding;
                    // Hides the progress view and shows the success view, in that order.
                    saveRootBinding.progressView.setVisibility(View.GONE);
                    SaveRootBinding saveRootBinding2 = activity.saveBinding;
                    saveRootBinding2.successView.setVisibility(View.VISIBLE);
                    return;
                }
                case 16: {
                    FileDownloader.DownloadCallback callBack = (FileDownloader.DownloadCallback) this.first;
                    String localPath = (String) this.second;
                    ExecutorService executorService = FileDownloader.executor;
                    Log.d("myFile", "File is downloading now...");
                    // Hands the caller a File for the local path. Nothing in this case checks that
                    // the file exists.
                    callBack.onDownloadSuccess(new File(localPath));
                    return;
                }
                case 17: {
                    NetworkMonitor monitor = (NetworkMonitor) this.first;
                    Network network = (Network) this.second;
                    Log.d("NetworkConnectivity", "Network is available. " + Thread.currentThread().getName());
                    NetworkMonitor.NetworkListener networkListener = monitor.listener;
                    // With no listener registered, the available network is only logged.
                    if (networkListener != null) {
                        networkListener.onNetworkAvailable(network);
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Any Throwable, including ClassCastException from a wrong pairing of kind and
            // arguments, is rethrown as it is without wrapping.
            throw rethrowUnchecked(thrown);
        }
    }

    // Lets checked exceptions from the cases above pass through run() without being declared.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Because of erasure, the cast to T does nothing at runtime and the original throwable is
        // thrown. The RuntimeException return type only lets callers write "throw" before the
        // call, and the method never actually returns.
        throw (T) thrown;
    }
}
