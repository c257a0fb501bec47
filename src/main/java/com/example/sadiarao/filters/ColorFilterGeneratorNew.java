package com.example.sadiarao.filters;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

/**
 * Colour filters of the older editing screen (CapturedImage): the brightness and contrast sliders,
 * and the tints laid on the grey hipstamatic pictures (overlay1, overlaya, overlayd, overlayf,
 * overlayg).
 */
public class ColorFilterGeneratorNew {

    /**
     * brightness is added to each channel (the slider gives -100 to 100); contrast -100 to 100
     * scales the channels around mid-grey, 0 leaving them as they are.
     */
    public static ColorFilter adjustColor(float brightness, int contrast) {
        float scale = (contrast + 100f) / 100f;
        float offset = 127.5f * (1f - scale) + brightness;
        return new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                scale, 0, 0, 0, offset,
                0, scale, 0, 0, offset,
                0, 0, scale, 0, offset,
                0, 0, 0, 1, 0}));
    }

    // Sepia.
    public static ColorFilter adjustColor1() {
        return tint(1.07f, 0.95f, 0.74f, 12f);
    }

    // Cold blue.
    public static ColorFilter adjustColorA() {
        return tint(0.82f, 0.94f, 1.12f, 0f);
    }

    // Warm orange.
    public static ColorFilter adjustColorD() {
        return tint(1.15f, 0.92f, 0.70f, 8f);
    }

    // Green, as cross-processed film.
    public static ColorFilter adjustColorF() {
        return tint(0.86f, 1.08f, 0.84f, 0f);
    }

    // Magenta.
    public static ColorFilter adjustColorG() {
        return tint(1.08f, 0.82f, 1.04f, 0f);
    }

    private static ColorFilter tint(float red, float green, float blue, float lift) {
        return new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                red, 0, 0, 0, lift,
                0, green, 0, 0, lift,
                0, 0, blue, 0, lift,
                0, 0, 0, 1, 0}));
    }
}
