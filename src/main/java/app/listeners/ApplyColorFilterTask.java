/*
 * Recolors the frames screen's picture with a given ColorFilter. It copies screen.originalBitmap
 * into a new mutable ARGB_8888 bitmap and stores that copy as screen.editedBitmap. It then draws
 * the copy onto itself through a Paint that carries the filter, and shows the result in
 * mainBinding.underlineButton. Both branches of run() perform the same steps, so the kind value
 * does not change the outcome.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;

import kotlin.jvm.internal.Intrinsics;
import com.example.filters.activities.NewFramesScreen;
import app.databinding.StickerEditorBinding;

public final class ApplyColorFilterTask implements Runnable {
    /**
     * Selects the switch branch in run(); 0 and every other value lead to identical work.
     */
    public final int kind;
    public final ColorFilter colorFilter;
    public final NewFramesScreen screen;

    public ApplyColorFilterTask(ColorFilter colorFilter, NewFramesScreen screen, int kind) {
        this.kind = kind;
        this.colorFilter = colorFilter;
        this.screen = screen;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                final ColorFilter colorFilter = this.colorFilter;
                final NewFramesScreen screen = this.screen;
                final int defaultValue = NewFramesScreen.DEFAULT_VALUE;
                // Kotlin's null checks throw at once if the filter or the screen is null, before
                // any bitmap is touched.
                Intrinsics.checkNotNullParameter(colorFilter, "$colorFilter");
                Intrinsics.checkNotNullParameter(screen, "this$0");
                final Paint paint = new Paint();
                paint.setColorFilter(colorFilter);
                final Bitmap originalBitmap = screen.originalBitmap;
                // With no original bitmap loaded, nothing happens: editedBitmap and the button
                // image keep their old values.
                if (originalBitmap != null) {
                    // Copying first leaves originalBitmap untouched, so each run filters the
                    // original pixels rather than an earlier result. The copy must be mutable,
                    // because a Canvas cannot be built on an immutable bitmap.
                    screen.editedBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
                    final Bitmap editedBitmap = screen.editedBitmap;
                    Intrinsics.checkNotNull(editedBitmap);
                    final Canvas canvas = new Canvas(editedBitmap);
                    final Bitmap editedBitmap2 = screen.editedBitmap;
                    Intrinsics.checkNotNull(editedBitmap2);
                    // The copy is drawn onto its own canvas at the origin, so every pixel passes
                    // through the paint's color filter in place.
                    canvas.drawBitmap(editedBitmap2, 0.0f, 0.0f, paint);
                    final StickerEditorBinding main_binding = screen.mainBinding;
                    // mainBinding acts as a Kotlin lateinit property: reading it before it is set
                    // throws UninitializedPropertyAccessException, and the following throw null
                    // only tells the compiler the branch ends there.
                    if (main_binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                        throw null;
                    }
                    main_binding.underlineButton.setImageBitmap(screen.editedBitmap);
                }
                break;
            default:
                final ColorFilter colorFilter2 = this.colorFilter;
                final NewFramesScreen screen2 = this.screen;
                final int defaultValue2 = NewFramesScreen.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(colorFilter2, "$colorFilter");
                Intrinsics.checkNotNullParameter(screen2, "this$0");
                final Paint paint2 = new Paint();
                paint2.setColorFilter(colorFilter2);
                final Bitmap originalBitmap2 = screen2.originalBitmap;
                if (originalBitmap2 != null) {
                    screen2.editedBitmap = originalBitmap2.copy(Bitmap.Config.ARGB_8888, true);
                    final Bitmap editedBitmap3 = screen2.editedBitmap;
                    Intrinsics.checkNotNull(editedBitmap3);
                    final Canvas canvas2 = new Canvas(editedBitmap3);
                    final Bitmap editedBitmap4 = screen2.editedBitmap;
                    Intrinsics.checkNotNull(editedBitmap4);
                    canvas2.drawBitmap(editedBitmap4, 0.0f, 0.0f, paint2);
                    final StickerEditorBinding main_binding2 = screen2.mainBinding;
                    if (main_binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                        throw null;
                    }
                    main_binding2.underlineButton.setImageBitmap(screen2.editedBitmap);
                }
                break;
        }
    }
}
