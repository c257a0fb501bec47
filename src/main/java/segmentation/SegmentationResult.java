package segmentation;

import android.graphics.Bitmap;

/**
 * The picture that was segmented and its mask, of the same size: the mask is opaque where the
 * model found something other than background and transparent elsewhere.
 */
public final class SegmentationResult {
    private final Bitmap imageBitmap;
    private final Bitmap maskBitmap;

    public SegmentationResult(Bitmap imageBitmap, Bitmap maskBitmap) {
        this.imageBitmap = imageBitmap;
        this.maskBitmap = maskBitmap;
    }

    public final Bitmap getImageBitmap() {
        return this.imageBitmap;
    }

    public final Bitmap getMaskBitmap() {
        return this.maskBitmap;
    }
}
