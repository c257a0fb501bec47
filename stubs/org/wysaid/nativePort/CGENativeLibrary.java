package org.wysaid.nativePort;

import android.graphics.Bitmap;

/**
 * Stand-in for android-gpuimage-plus' CGENativeLibrary (org.wysaid is not served; its filters are
 * native GL code). The filter call hands back the picture it was given, unchanged, as a new
 * bitmap. The image-loading callback is kept; no native filter ever asks it for an image.
 */
public final class CGENativeLibrary {
    private static LoadImageCallback loadImageCallback;
    private static Object loadImageCallbackArg;

    private CGENativeLibrary() {
    }

    public interface LoadImageCallback {
        Bitmap loadImage(String name, Object arg);

        void loadImageOK(Bitmap bmp, Object arg);
    }

    public static void setLoadImageCallback(LoadImageCallback callback, Object arg) {
        loadImageCallback = callback;
        loadImageCallbackArg = arg;
    }

    public static Bitmap filterImage_MultipleEffects(Bitmap bmp, String config, float intensity) {
        if (bmp == null) {
            return null;
        }
        return bmp.copy(bmp.getConfig() != null ? bmp.getConfig() : Bitmap.Config.ARGB_8888, true);
    }
}
