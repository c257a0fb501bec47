package imaging;

import android.graphics.Bitmap;

/**
 * Resizes a picture to the size the screens computed for it (width and height in pixels), with
 * bilinear filtering.
 */
public final class BitmapScaler {
    private BitmapScaler() {
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    public static Bitmap scale(Bitmap bitmap, int width, int height) {
        return scaleBitmap(bitmap, width, height);
    }
}
