/*
 * Runs the steps of the editor's adjust pipeline, picked by a kind code, with a Ref cell shared
 * between the threads that pass it along. Kind 0 runs off the main thread. It frees the previous
 * output, rebuilds a color matrix from the screen's adjust values, draws the filtered bitmap
 * through it and adds a vignette. It stores the result in the shared cell and posts
 * EditingScreenRunnable to the main handler. Kind 1 expects the cell to hold a saved file path: it
 * reports the path and swaps the saving panel for the saved one. Any other kind shows the cell's
 * bitmap in bgFilter.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;

import app.databinding.EditorScreenBinding;
import app.databinding.SaveRootBinding;

import app.feature.AppUtils;
import app.feature.ImageEffects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import com.example.filters.activities.NewEditingScreen;
import com.lomographic.vintage.camera.filters.R;

public final class EditingBitmapTask implements Runnable {
    public final int kind;
    /**
     * Shared mutable cell: a Bitmap for kinds 0 and 2, a String file path for kind 1.
     */
    public final Ref.ObjectRef holder;
    public final NewEditingScreen screen;

    /**
     * Defaults to kind 0, the background filtering pass.
     */
    public EditingBitmapTask(NewEditingScreen newEditingScreen, Ref.ObjectRef bitmapHolder) {
        this.kind = 0;
        this.holder = bitmapHolder;
        this.screen = newEditingScreen;
    }

    public EditingBitmapTask(NewEditingScreen newEditingScreen, Ref.ObjectRef bitmapHolder, int i) {
        this.kind = i;
        this.screen = newEditingScreen;
        this.holder = bitmapHolder;
    }

    @Override
    public final void run() {
        Bitmap bitmap;
        switch (this.kind) {
            case 0:
                Ref.ObjectRef bitmapHolder = this.holder;
                NewEditingScreen newEditingScreen = this.screen;
                Intrinsics.checkNotNullParameter(bitmapHolder, "$bitmap");
                Intrinsics.checkNotNullParameter(newEditingScreen, "this$0");
                Bitmap bitmap2 = (Bitmap) bitmapHolder.element;
                // The previous output is recycled and the cell cleared before any new work. A
                // later reader never sees a recycled bitmap, even when this pass stops early or
                // fails.
                if (bitmap2 != null) {
                    bitmap2.recycle();
                    bitmapHolder.element = null;
                }
                // A finishing activity stops here, after freeing memory but before allocating a
                // new bitmap.
                if (newEditingScreen.isFinishing()) {
                    return;
                }
                Bitmap bitmap3 = newEditingScreen.filteredBitmap;
                if (bitmap3 != null) {
                    float f = newEditingScreen.adjustScale;
                    int i3 = newEditingScreen.adjustValueOne;
                    // Brightness offset added to each color channel, worked in integers before the
                    // float conversion. For example 75 gives 25*255/50 = 6375/50 = 127, 50 gives
                    // 0, and 0 gives -255.
                    float f5 = i3 >= 50 ? ((i3 - 50) * 255) / 50 : ((i3 - 50) * 255) / 50;
                    // Warmth is scaled by 1/150 and applied with full weight to red, half to green
                    // and a quarter to blue. For example 80 gives 0.2, 0.1 and 0.05.
                    float f6 = ((newEditingScreen.adjustValueThree - 50) * 1.0f) / 150;
                    float f7 = f6 / 2;
                    float f8 = f6 / 4;
                    int i4 = newEditingScreen.adjustValueFive;
                    // Vignette values of 10 or below become 0, giving a dead zone at the low end
                    // of the slider.
                    if (i4 <= 10) {
                        i4 = 0;
                    }
                    // Row-major 4x5 matrix. Each color channel is scaled by adjustScale, gains its
                    // warmth share times alpha, and is shifted by the brightness offset. Alpha
                    // passes through unchanged, so an opaque pixel gets 0.2*255 = 51 extra red at
                    // warmth 0.2.
                    ColorMatrix colorMatrix = new ColorMatrix(new float[]{f, 0.0f, 0.0f, f6, f5, 0.0f, f, 0.0f, f7, f5, 0.0f, 0.0f, f, f8, f5, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f});
                    try {
                        // The output matches the source's size and config, so the source bitmap
                        // itself is never modified.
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
                        AppUtils.collectGarbage();
                        bitmap = null;
                    } catch (Error e3) {
                        e3.printStackTrace();
                        bitmap = null;
                    }
                    bitmapHolder.element = bitmap;
                }
                // The cell is empty here if filteredBitmap was null or filtering failed. Only a
                // real result is handed to the main thread.
                if (((Bitmap) bitmapHolder.element) != null) {
                    newEditingScreen.mainHandler.post(new EditingScreenRunnable(newEditingScreen, bitmapHolder, 0));
                    return;
                }
                return;
            case 1:
                NewEditingScreen newEditingScreen2 = this.screen;
                Ref.ObjectRef bitmapHolder2 = this.holder;
                Intrinsics.checkNotNullParameter(newEditingScreen2, "this$0");
                Intrinsics.checkNotNullParameter(bitmapHolder2, "$filePath");
                // In kind 1 the shared cell carries the saved file's path, which is appended to
                // the localized "saved in" text.
                AppUtils.showActivityMessage(newEditingScreen2, newEditingScreen2.getString(R.string.file_saved_in) + " " + ((String) bitmapHolder2.element));
                SaveRootBinding saveRootBinding = newEditingScreen2.saveRootMain;
                if (saveRootBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("saveRootMain");
                    throw null;
                }
                saveRootBinding.savingLayout.setVisibility(View.GONE);
                // The first time the preference reads "0" it is flipped to "1". Either branch ends
                // with the saving panel hidden and the saved panel shown.
                if (Intrinsics.areEqual(AppUtils.getStringPref("openFeedBack"), "0")) {
                    AppUtils.saveStringPref("openFeedBack", "1");
                    SaveRootBinding saveRootBinding2 = newEditingScreen2.saveRootMain;
                    if (saveRootBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("saveRootMain");
                        throw null;
                    }
                    saveRootBinding2.savingLayout.setVisibility(View.GONE);
                    SaveRootBinding saveRootBinding3 = newEditingScreen2.saveRootMain;
                    if (saveRootBinding3 != null) {
                        saveRootBinding3.savedLayout.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("saveRootMain");
                        throw null;
                    }
                }
                SaveRootBinding saveRootBinding4 = newEditingScreen2.saveRootMain;
                if (saveRootBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("saveRootMain");
                    throw null;
                }
                saveRootBinding4.savingLayout.setVisibility(View.GONE);
                SaveRootBinding saveRootBinding5 = newEditingScreen2.saveRootMain;
                if (saveRootBinding5 != null) {
                    saveRootBinding5.savedLayout.setVisibility(View.VISIBLE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("saveRootMain");
                    throw null;
                }
            default:
                NewEditingScreen newEditingScreen3 = this.screen;
                Ref.ObjectRef bitmapHolder3 = this.holder;
                Intrinsics.checkNotNullParameter(newEditingScreen3, "this$0");
                Intrinsics.checkNotNullParameter(bitmapHolder3, "$bitmap");
                // Runs on the main-thread side of the pipeline, because it writes to a view.
                EditorScreenBinding editorScreenBinding = newEditingScreen3.mainBinding;
                if (editorScreenBinding != null) {
                    editorScreenBinding.bgFilter.setImageBitmap((Bitmap) bitmapHolder3.element);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                    throw null;
                }
        }
    }
}
