/*
 * Three-stage pipeline for the frames screen's adjust preview, with stages picked by a kind code
 * and passing results through shared Ref cells. Kind 0 runs in the background: it frees the
 * previous output, applies a color matrix built from contrast, brightness and warmth, adds a
 * vignette, then posts kind 1 to the main handler. Kind 1 shows that bitmap directly when no blur
 * is set. Otherwise it submits kind 2 to the screen's executor. Kind 2 blurs the bitmap, falling
 * back to BitmapBlur when the first blur returns null, and posts the result back to the main
 * thread through FramesBitmapTask.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import app.blur.BitmapBlur;
import app.databinding.StickerEditorBinding;

import app.feature.AppUtils;
import app.feature.ImageEffects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import com.example.filters.activities.NewFramesScreen;
import com.lomographic.vintage.camera.filters.R;

public final class FilterBitmapTask implements Runnable {
    public final int kind;
    public final Ref.ObjectRef holder;
    public final NewFramesScreen screen;

    /**
     * Defaults to kind 0, the background color pass.
     */
    public FilterBitmapTask(NewFramesScreen newFramesScreen, Ref.ObjectRef bitmapHolder) {
        this.kind = 0;
        this.holder = bitmapHolder;
        this.screen = newFramesScreen;
    }

    public FilterBitmapTask(NewFramesScreen newFramesScreen, Ref.ObjectRef bitmapHolder, int i) {
        this.kind = i;
        this.screen = newFramesScreen;
        this.holder = bitmapHolder;
    }

    @Override
    public final void run() {
        Bitmap bitmap;
        switch (this.kind) {
            case 0:
                Ref.ObjectRef holder = this.holder;
                NewFramesScreen screen = this.screen;
                Intrinsics.checkNotNullParameter(holder, "$bitmap");
                Intrinsics.checkNotNullParameter(screen, "this$0");
                Bitmap bitmap2 = (Bitmap) holder.element;
                // The previous output is freed and the cell cleared first, so an early return or a
                // failure never leaves a recycled bitmap behind.
                if (bitmap2 != null) {
                    bitmap2.recycle();
                    holder.element = null;
                }
                if (screen.isFinishing()) {
                    return;
                }
                Bitmap bitmap3 = screen.editedBitmap;
                if (bitmap3 != null) {
                    float f = screen.contrast;
                    int i3 = screen.brightnessProgress;
                    // Integer math before the float conversion. For example, brightness 20 gives
                    // -30*255/50 = -7650/50 = -153, which darkens each channel by 153.
                    float f5 = i3 >= 50 ? ((i3 - 50) * 255) / 50 : ((i3 - 50) * 255) / 50;
                    // Warmth 50 gives 0, meaning no tint. At 125 the value is 0.5, and red, green
                    // and blue gain 0.5, 0.25 and 0.125 times alpha.
                    float f6 = ((screen.warmthProgress - 50) * 1.0f) / 150;
                    float f7 = f6 / 2;
                    float f8 = f6 / 4;
                    int i4 = screen.vignetteProgress;
                    // Vignette values of 10 or below are treated as no vignette.
                    if (i4 <= 10) {
                        i4 = 0;
                    }
                    ColorMatrix colorMatrix = new ColorMatrix(new float[]{f, 0.0f, 0.0f, f6, f5, 0.0f, f, 0.0f, f7, f5, 0.0f, 0.0f, f, f8, f5, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f});
                    try {
                        Bitmap createBitmap = Bitmap.createBitmap(bitmap3.getWidth(), bitmap3.getHeight(), bitmap3.getConfig());
                        Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(bmp.width, bmp.height, bmp.config)");
                        Canvas canvas = new Canvas(createBitmap);
                        Paint paint = new Paint();
                        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
                        canvas.drawBitmap(bitmap3, 0.0f, 0.0f, paint);
                        bitmap = ImageEffects.addVignette(createBitmap, i4);
                    } catch (Exception e) {
                        e.printStackTrace();
                        bitmap = null;
                    } catch (OutOfMemoryError e2) {
                        e2.printStackTrace();
                        bitmap = null;
                    }
                    // Null after a failure, so the check below stops the pipeline.
                    holder.element = bitmap;
                }
                if (((Bitmap) holder.element) != null) {
                    // Hands the color-filtered bitmap to kind 1 on the main thread, using the same
                    // cell.
                    screen.mainHandler.post(new FilterBitmapTask(screen, holder, 1));
                    return;
                }
                return;
            case 1:
                NewFramesScreen screen2 = this.screen;
                Ref.ObjectRef holder2 = this.holder;
                Intrinsics.checkNotNullParameter(screen2, "this$0");
                Intrinsics.checkNotNullParameter(holder2, "$bitmap");
                // A blur strength of 0 or less skips stages 2 and 3 and shows the color-filtered
                // bitmap at once.
                if (screen2.adjustmentValue > 0.0f) {
                    try {
                        // Kind 2 does the blur off the main thread. If submission throws, the
                        // preview still gets the unblurred bitmap.
                        screen2.executor.execute(new FilterBitmapTask(screen2, holder2, 2));
                        return;
                    } catch (OutOfMemoryError e3) {
                        e3.printStackTrace();
                        AppUtils.collectGarbage();
                        StickerEditorBinding stickerEditorBinding = screen2.mainBinding;
                        if (stickerEditorBinding != null) {
                            stickerEditorBinding.previewImage.setImageBitmap((Bitmap) holder2.element);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                            throw null;
                        }
                    } catch (Exception e4) {
                        e4.printStackTrace();
                        AppUtils.collectGarbage();
                        StickerEditorBinding stickerEditorBinding2 = screen2.mainBinding;
                        if (stickerEditorBinding2 != null) {
                            stickerEditorBinding2.previewImage.setImageBitmap((Bitmap) holder2.element);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                            throw null;
                        }
                    }
                }
                StickerEditorBinding stickerEditorBinding3 = screen2.mainBinding;
                if (stickerEditorBinding3 != null) {
                    stickerEditorBinding3.previewImage.setImageBitmap((Bitmap) holder2.element);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                    throw null;
                }
            default:
                NewFramesScreen screen3 = this.screen;
                Ref.ObjectRef holder3 = this.holder;
                Intrinsics.checkNotNullParameter(screen3, "this$0");
                Intrinsics.checkNotNullParameter(holder3, "$bitmap");
                // A separate cell keeps the unblurred source in holder3 intact, so a failed blur
                // can still show it.
                Ref.ObjectRef bitmapHolder = new Ref.ObjectRef();
                bitmapHolder.element = AppUtils.blurBitmap(screen3, (Bitmap) holder3.element, screen3.adjustmentValue);
                if (bitmapHolder.element != null) {
                    // The first blur succeeded, so the fallback below is skipped.
                    screen3.mainHandler.post(new FramesBitmapTask(screen3, bitmapHolder, 1));
                    return;
                }
                // Fallback used when blurBitmap returns null. The strength is truncated to an int,
                // so 12.7 becomes 12. A failed fallback leaves the new holder's value null, and the
                // unblurred bitmap is shown instead.
                try {
                    bitmapHolder.element = BitmapBlur.blur((Bitmap) holder3.element, (int) screen3.adjustmentValue);
                } catch (OutOfMemoryError e6) {
                    e6.printStackTrace();
                    AppUtils.collectGarbage();
                    AppUtils.showActivityMessage(screen3, String.valueOf(screen3.getString(R.string.something_went_wrong)));
                } catch (Error e7) {
                    e7.printStackTrace();
                    AppUtils.collectGarbage();
                    AppUtils.showActivityMessage(screen3, String.valueOf(screen3.getString(R.string.something_went_wrong)));
                }
                // hands the fallback blur result back on the main thread
                screen3.mainHandler.post(new FramesBitmapTask(screen3, bitmapHolder.element != null ? bitmapHolder : holder3, 1));
                return;
        }
    }
}
