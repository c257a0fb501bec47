/*
 * Runs one UI or I/O job chosen by kind, reading its inputs from three untyped Object fields that
 * each branch casts to the types it expects. Kinds 0, 1, 2 and 4 update views of an editing,
 * frames or spirals screen, so those screens' bindings must already be set. Kind 3 renders the
 * spirals save area to a bitmap and hands saving to the screen's workerExecutor. Kind 5 downloads
 * a URL to a local file and reports to a FileDownloader callback through
 * FileDownloader.mainHandler; its HTTP call blocks, so it has to run off Android's main thread.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.view.ViewKt;
import androidx.transition.TransitionManager;

import com.example.filters.activities.NewEditingScreen;
import com.example.filters.activities.NewFramesScreen;
import com.example.filters.spiralsEffect.activity.NewSpiralsEffect;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lomographic.vintage.camera.filters.R;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSink;
import okio.Okio;

import app.databinding.EditorScreenBinding;
import app.databinding.SaveRootBinding;
import app.databinding.SpiralBinding;
import app.databinding.StickerEditorBinding;
import app.dispatch.SwitchRunnable;
import app.dispatch2.ActionRunner;
import app.feature.AppUtils;
import app.feature.CallbackRunner;
import app.feature.FileDownloader;
import app.feature.ImageEffects;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ImageTask implements Runnable {
    /**
     * Branch selector for run(); the three fields mean different things per kind, so a kind paired
     * with the wrong objects fails with a ClassCastException in run().
     */
    public final int kind;
    public final Object target;
    public final Object extra;
    public final Object payload;

    /**
     * General constructor: the caller must put each object in the slot its kind reads; for
     * example, kind 5 expects a URL in target, a path String in extra and a DownloadCallback in
     * payload.
     */
    public ImageTask(final int kind, final Object target, final Object extra, final Object payload) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
        this.payload = payload;
    }

    /**
     * Kind 3: payload receives the rendered bitmap, and extra holds the file path holder that is
     * passed on to saveImageToGallery.
     */
    public ImageTask(Ref.ObjectRef bitmapHolder, NewSpiralsEffect newSpiralsEffect, Ref.ObjectRef bitmapHolder2) {
        this.kind = 3;
        this.payload = bitmapHolder;
        this.target = newSpiralsEffect;
        this.extra = bitmapHolder2;
    }

    /**
     * Kind 2: the view goes into payload and the path into extra, matching the slots case 2 reads
     * back.
     */
    public ImageTask(NewFramesScreen newFramesScreen, ImageView imageView, String imagePath) {
        this.kind = 2;
        this.target = newFramesScreen;
        this.payload = imageView;
        this.extra = imagePath;
    }

    /**
     * Each matched branch checks its required inputs with Intrinsics first, so a null there throws
     * before any view is changed.
     */
    @Override
    public final void run() {
        final int kind = this.kind;
        // Only kind 3 assigns this; it stays null when rendering fails.
        Bitmap savedBitmap = null;
        switch (kind) {
            case 0: {
                final NewEditingScreen newEditingScreen = (NewEditingScreen) this.target;
                final String localPathFilterFile = (String) this.extra;
                final Ref.ObjectRef bitmapHolder = (Ref.ObjectRef) this.payload;
                final int zeroValue = NewEditingScreen.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(newEditingScreen, "this$0");
                Intrinsics.checkNotNullParameter(localPathFilterFile, "$localPathFilterFile");
                Intrinsics.checkNotNullParameter(bitmapHolder, "$bitmap");
                // The preview changes only when a filtered bitmap exists; resetting adjustments
                // and the delayed follow-up below run either way.
                final Bitmap filteredBitmap = newEditingScreen.filteredBitmap;
                if (filteredBitmap != null) {
                    final EditorScreenBinding mainBinding = newEditingScreen.mainBinding;
                    // Each mainBinding read throws through
                    // throwUninitializedPropertyAccessException while the screen's mainBinding is
                    // still null.
                    if (mainBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                        throw null;
                    }
                    mainBinding.previewImage.setImageBitmap(filteredBitmap);
                    final EditorScreenBinding mainBinding2 = newEditingScreen.mainBinding;
                    if (mainBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                        throw null;
                    }
                    // The preview is shown at half opacity, and the path and that alpha are stored
                    // as view tags under R.id.path and R.id.alpha.
                    mainBinding2.previewImage.setAlpha(0.5f);
                    final EditorScreenBinding mainBinding3 = newEditingScreen.mainBinding;
                    if (mainBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                        throw null;
                    }
                    mainBinding3.previewImage.setTag(R.id.path, localPathFilterFile);
                    final EditorScreenBinding mainBinding4 = newEditingScreen.mainBinding;
                    if (mainBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                        throw null;
                    }
                    final View previewImage = mainBinding4.previewImage;
                    // The alpha tag is read after setAlpha, so it holds 0.5f, not the earlier
                    // opacity.
                    previewImage.setTag(R.id.alpha, previewImage.getAlpha());
                }
                newEditingScreen.resetAdjustmentValues();
                // Logs the preview and undo button sizes as "width -- height and width -- height";
                // sizes read before layout are 0.
                final StringBuilder sb = new StringBuilder();
                final EditorScreenBinding mainBinding5 = newEditingScreen.mainBinding;
                if (mainBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                    throw null;
                }
                final StringBuilder append = sb.append(mainBinding5.previewImage.getWidth()).append(" -- ");
                final EditorScreenBinding mainBinding6 = newEditingScreen.mainBinding;
                if (mainBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                    throw null;
                }
                final StringBuilder append2 = append.append(mainBinding6.previewImage.getHeight()).append(" and ");
                final EditorScreenBinding mainBinding7 = newEditingScreen.mainBinding;
                if (mainBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                    throw null;
                }
                final StringBuilder append3 = append2.append(mainBinding7.undoButton.getWidth()).append(" -- ");
                final EditorScreenBinding mainBinding8 = newEditingScreen.mainBinding;
                if (mainBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                    throw null;
                }
                Log.d("mySize", append3.append(mainBinding8.undoButton.getHeight()).toString());
                // Hands the bitmap holder to ActionRunner action 6 one second (1000 ms) later on
                // the screen's mainHandler.
                newEditingScreen.mainHandler.postDelayed(new ActionRunner(bitmapHolder, 6), 1000L);
                break;
            }
            case 1: {
                final NewEditingScreen newEditingScreen2 = (NewEditingScreen) this.target;
                final Bitmap bitmap = (Bitmap) this.extra;
                final ColorFilter colorFilter = (ColorFilter) this.payload;
                final int zeroValue2 = NewEditingScreen.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(newEditingScreen2, "this$0");
                Intrinsics.checkNotNullParameter(colorFilter, "$colorFilter");
                // With no originalBitmap the filter is not applied and the preview stays as it
                // was.
                final Bitmap originalBitmap = newEditingScreen2.originalBitmap;
                if (originalBitmap != null) {
                    // A fresh mutable ARGB_8888 copy of the original is the blend base on every
                    // call, so the input never includes an earlier filtered result.
                    newEditingScreen2.filteredBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
                    final Bitmap blended = ImageEffects.blendLayers(newEditingScreen2.filteredBitmap, bitmap, colorFilter);
                    newEditingScreen2.filteredBitmap = blended;
                    final EditorScreenBinding mainBinding9 = newEditingScreen2.mainBinding;
                    if (mainBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                        throw null;
                    }
                    // The preview shows the blended bitmap, the same object now held in
                    // filteredBitmap.
                    mainBinding9.previewImage.setImageBitmap(blended);
                    break;
                }
                break;
            }
            case 2: {
                final NewFramesScreen newFramesScreen = (NewFramesScreen) this.target;
                final ImageView imageView = (ImageView) this.payload;
                final String imagePath = (String) this.extra;
                final int initialIndex = NewFramesScreen.initialIndex;
                Intrinsics.checkNotNullParameter(newFramesScreen, "this$0");
                Intrinsics.checkNotNullParameter(imageView, "$newImage");
                Intrinsics.checkNotNullParameter(imagePath, "$imagePath");
                final StickerEditorBinding mainBinding10 = newFramesScreen.mainBinding;
                if (mainBinding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                    throw null;
                }
                // The view is attached to framesContainer first and Glide then fills it;
                // DiskCacheStrategy.NONE keeps Glide from using a disk cache entry for this load.
                mainBinding10.framesContainer.addView(imageView);
                ((RequestBuilder) Glide.with(newFramesScreen).load(imagePath)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)).into(imageView);
                break;
            }
            case 3: {
                final Ref.ObjectRef bitmapHolder2 = (Ref.ObjectRef) this.payload;
                final NewSpiralsEffect newSpiralsEffect = (NewSpiralsEffect) this.target;
                final Ref.ObjectRef bitmapHolder3 = (Ref.ObjectRef) this.extra;
                final ImageView stickerImage = NewSpiralsEffect.stickerImage;
                Intrinsics.checkNotNullParameter(bitmapHolder2, "$layoutBitmap");
                Intrinsics.checkNotNullParameter(newSpiralsEffect, "this$0");
                Intrinsics.checkNotNullParameter(bitmapHolder3, "$filePath");
                // Any failure to render, including OutOfMemoryError and exceptions such as
                // drawToBitmap's error for a view not yet laid out, is printed and leaves
                // savedBitmap null.
                try {
                    final SpiralBinding mainBinding11 = newSpiralsEffect.mainBinding;
                    if (mainBinding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                        throw null;
                    }
                    final RelativeLayout savingWindow = mainBinding11.savingWindow;
                    Intrinsics.checkNotNullExpressionValue(savingWindow, "mainBinding.savingWindow");
                    // Renders the savingWindow layout at its current size into a new ARGB_8888
                    // bitmap.
                    savedBitmap = ViewKt.drawToBitmap(savingWindow, Bitmap.Config.ARGB_8888);
                }
                catch (final OutOfMemoryError outOfMemoryError) {
                    outOfMemoryError.printStackTrace();
                }
                catch (final Exception ex) {
                    ex.printStackTrace();
                }
                // The holder gets the result even when it is null, so later reads of layoutBitmap
                // see the failure too.
                bitmapHolder2.element = savedBitmap;
                if (savedBitmap != null) {
                    // Saving runs on workerExecutor with the file path holder, the screen and the
                    // bitmap holder.
                    newSpiralsEffect.workerExecutor.execute(() -> NewSpiralsEffect.saveImageToGallery(bitmapHolder3, newSpiralsEffect, bitmapHolder2));
                }
                else {
                    // When rendering fails the screen is closed, so no save is attempted.
                    AppUtils.collectGarbage();
                    AppUtils.showActivityMessage(newSpiralsEffect, String.valueOf(newSpiralsEffect.getString(R.string.something_worng)));
                    newSpiralsEffect.finish();
                }
                break;
            }
            case 4: {
                final Bitmap bitmap2 = (Bitmap) this.target;
                final NewSpiralsEffect newSpiralsEffect2 = (NewSpiralsEffect) this.extra;
                final Ref.ObjectRef bitmapHolder4 = (Ref.ObjectRef) this.payload;
                final ImageView stickerImage2 = NewSpiralsEffect.stickerImage;
                Intrinsics.checkNotNullParameter(newSpiralsEffect2, "this$0");
                Intrinsics.checkNotNullParameter(bitmapHolder4, "$filePath");
                // The bitmap in target may be null; then the saved image view keeps its content,
                // but the rest of this branch still runs.
                if (bitmap2 != null) {
                    final SaveRootBinding saveBinding = newSpiralsEffect2.saveBinding;
                    if (saveBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("saveBinding");
                        throw null;
                    }
                    saveBinding.savedImage.setImageBitmap(bitmap2);
                }
                // The loading dialog is dismissed only while the activity is not finishing and the
                // dialog exists and is showing.
                if (!newSpiralsEffect2.isFinishing()) {
                    final Dialog loadingDialog = newSpiralsEffect2.loadingDialog;
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        final Dialog loadingDialog2 = newSpiralsEffect2.loadingDialog;
                        Intrinsics.checkNotNull(loadingDialog2);
                        loadingDialog2.dismiss();
                    }
                }
                final SpiralBinding mainBinding12 = newSpiralsEffect2.mainBinding;
                if (mainBinding12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                    throw null;
                }
                // The save panel slides in only when it is not already visible, so SwitchRunnable
                // action 15 with the file path holder is scheduled once per showing, 1000 ms after
                // the transition starts.
                if (mainBinding12.saveLayout.root.getVisibility() != View.VISIBLE) {
                    final SpiralBinding mainBinding13 = newSpiralsEffect2.mainBinding;
                    if (mainBinding13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                        throw null;
                    }
                    TransitionManager.beginDelayedTransition(mainBinding13.contentLayout, newSpiralsEffect2.slideTransition);
                    final SpiralBinding mainBinding14 = newSpiralsEffect2.mainBinding;
                    if (mainBinding14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                        throw null;
                    }
                    mainBinding14.saveLayout.root.setVisibility(View.VISIBLE);
                    newSpiralsEffect2.mainHandler.postDelayed(new SwitchRunnable(15, newSpiralsEffect2, bitmapHolder4), 1000L);
                }
                // With watermarkVisible set, the splash icon is laid out again and reloaded from
                // R.drawable.splash_icon_cross; a failure there is printed and does not stop the
                // rest.
                if (newSpiralsEffect2.watermarkVisible) {
                    try {
                        final SpiralBinding mainBinding15 = newSpiralsEffect2.mainBinding;
                        if (mainBinding15 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                            throw null;
                        }
                        mainBinding15.splashIcon.requestLayout();
                        final RequestBuilder<Drawable> requestBuilder = Glide.with(newSpiralsEffect2)
                                .load(R.drawable.splash_icon_cross);
                        final SpiralBinding mainBinding16 = newSpiralsEffect2.mainBinding;
                        if (mainBinding16 != null) {
                            requestBuilder.into(mainBinding16.splashIcon);
                        }
                        else {
                            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                            throw null;
                        }
                    }
                    catch (final Exception ex2) {
                        ex2.printStackTrace();
                    }
                }
                // Runs at the end of every kind-4 pass, after the views are updated.
                AppUtils.collectGarbage();
                break;
            }
            case 5: {
                final URL url = (URL) this.target;
                final String localPath = (String) this.extra;
                final FileDownloader.DownloadCallback downloadCallback = (FileDownloader.DownloadCallback) this.payload;
                final ExecutorService executor = FileDownloader.executor;
                Intrinsics.checkNotNullParameter(url, "$fileUrl");
                Intrinsics.checkNotNullParameter(localPath, "$localPath");
                Intrinsics.checkNotNullParameter(downloadCallback, "$callBack");
                try {
                    // A new OkHttpClient is built for each download, and execute() blocks this
                    // thread until the response arrives, which is why this branch must not run on
                    // the main thread.
                    final OkHttpClient client = new OkHttpClient();
                    final Request request = new Request.Builder().url(url).build();
                    Log.d("myFile", "File is start to downloading");
                    final Response response = client.newCall(request).execute();
                    // A response outside the 2xx range is treated like a missing body: body is
                    // null and the failure path below runs.
                    final ResponseBody body = response.isSuccessful() ? response.body() : null;
                    // The output file is opened, and so created or truncated, before the body is
                    // checked; that is why the failure branch deletes it.
                    final FileOutputStream fileOutputStream = new FileOutputStream(new File(localPath));
                    try {
                        if (body != null) {
                            final BufferedSink sink = Okio.buffer(Okio.sink(fileOutputStream));
                            // Streams the whole body into the file; closing the sink flushes it
                            // before success is posted with localPath as SwitchRunnable action 16.
                            sink.writeAll(body.source());
                            sink.close();
                            FileDownloader.mainHandler.post(new SwitchRunnable(16, downloadCallback, localPath));
                        }
                        else {
                            if (new File(localPath).exists()) {
                                new File(localPath).delete();
                            }
                            // Failure is reported as CallbackRunner action 1 on
                            // FileDownloader.mainHandler, after the empty file has been removed.
                            FileDownloader.mainHandler.post(new CallbackRunner(downloadCallback, 1));
                        }
                    }
                    finally {
                        // The stream and the response are closed whether writing succeeded or
                        // threw.
                        fileOutputStream.close();
                        response.close();
                    }
                }
                catch (final Exception ex3) {
                    // Any exception from the request, the file open or the write deletes a partial
                    // file and posts ActionRunner action 13 with the callback instead.
                    if (new File(localPath).exists()) {
                        new File(localPath).delete();
                    }
                    FileDownloader.mainHandler.post(new ActionRunner(downloadCallback, 13));
                }
                break;
            }
            // Kinds 6 and 7, and any kind not matched above, forwarded the three fields to
            // Firebase Performance internals, which are not part of this build; they do nothing.
            default: {
                break;
            }
        }
    }
}
