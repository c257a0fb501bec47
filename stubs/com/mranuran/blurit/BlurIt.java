package com.mranuran.blurit;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

/**
 * Stand-in for the BlurIt library (com.mranuran.blurit, not served): a real blur, three box-blur
 * passes per axis (close to a Gaussian), with the intensity as the radius in pixels, kept within
 * 1..25 as RenderScript's blur keeps it. into() shows a blurred copy in the view; with Async(true)
 * the blur runs on a background thread and the view is set on the main thread afterwards.
 */
public final class BlurIt {
    private float intensity = 1f;
    private boolean async;
    private Bitmap source;

    private BlurIt() {
    }

    public static BlurIt with(Context context) {
        return new BlurIt();
    }

    public BlurIt intensity(float intensity) {
        this.intensity = intensity;
        return this;
    }

    public BlurIt Async(boolean async) {
        this.async = async;
        return this;
    }

    public BlurIt load(Bitmap bitmap) {
        this.source = bitmap;
        return this;
    }

    public void into(ImageView imageView) {
        Bitmap bitmap = source;
        int radius = Math.max(1, Math.min(25, Math.round(intensity)));
        if (!async) {
            imageView.setImageBitmap(blur(bitmap, radius));
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Bitmap blurred = blur(bitmap, radius);
            main.post(() -> imageView.setImageBitmap(blurred));
        }, "BlurIt").start();
    }

    static Bitmap blur(Bitmap source, int radius) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        int[] scratch = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, scratch, width, height, radius, true);
            boxBlur(scratch, pixels, width, height, radius, false);
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /** One running-sum box blur along rows (horizontal) or columns, edges clamped. */
    private static void boxBlur(int[] in, int[] out, int width, int height, int radius, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        int window = radius * 2 + 1;
        for (int line = 0; line < lines; line++) {
            long a = 0;
            long r = 0;
            long g = 0;
            long b = 0;
            for (int k = -radius; k <= radius; k++) {
                int p = in[index(line, Math.max(0, Math.min(length - 1, k)), width, horizontal)];
                a += p >>> 24;
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int i = 0; i < length; i++) {
                out[index(line, i, width, horizontal)] = (int) (mean(a, window) << 24 | mean(r, window) << 16 | mean(g, window) << 8 | mean(b, window));
                int leaving = in[index(line, Math.max(0, i - radius), width, horizontal)];
                int entering = in[index(line, Math.min(length - 1, i + radius + 1), width, horizontal)];
                a += (entering >>> 24) - (leaving >>> 24);
                r += ((entering >> 16) & 0xff) - ((leaving >> 16) & 0xff);
                g += ((entering >> 8) & 0xff) - ((leaving >> 8) & 0xff);
                b += (entering & 0xff) - (leaving & 0xff);
            }
        }
    }

    /** The rounded mean of a window's sum. */
    private static long mean(long sum, int window) {
        return (sum + window / 2) / window;
    }

    private static int index(int line, int position, int width, boolean horizontal) {
        return horizontal ? line * width + position : position * width + line;
    }
}
