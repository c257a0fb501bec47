/*
 * Runnable that refreshes the underline button image on NewFramesScreen. mode 0 shows the screen's
 * editedBitmap, resets adjustments and frees the held bitmap; any other mode shows the bitmap in
 * bitmapHolder instead.
 */
package app.listeners;

import android.graphics.Bitmap;

import com.example.filters.activities.NewFramesScreen;

import kotlin.jvm.internal.Ref;

public final class FramesBitmapTask implements Runnable {

    public final NewFramesScreen screen;
    public final Ref.ObjectRef<Bitmap> bitmapHolder;
    public final int mode;

    public FramesBitmapTask(NewFramesScreen screen, Ref.ObjectRef<Bitmap> bitmapHolder, int mode) {
        this.mode = mode;
        this.screen = screen;
        this.bitmapHolder = bitmapHolder;
    }

    @Override
    public final void run() {
        if (mode != 0) {
            screen.mainBinding.underlineButton.setImageBitmap(bitmapHolder.element);
            return;
        }

        Bitmap newBitmap = screen.editedBitmap;
        if (newBitmap != null) {
            screen.mainBinding.underlineButton.setImageBitmap(newBitmap);
        }

        screen.resetAdjustments();

        // The held bitmap is recycled to free its memory, and the shared reference is cleared so
        // no later use reaches a recycled bitmap.
        if (bitmapHolder.element != null) {
            bitmapHolder.element.recycle();
            bitmapHolder.element = null;
        }
    }
}
