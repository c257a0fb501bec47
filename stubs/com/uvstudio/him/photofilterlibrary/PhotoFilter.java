package com.uvstudio.him.photofilterlibrary;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Stand-in for the PhotoFilter library (com.uvstudio.him.photofilterlibrary, not served): each
 * preset is a colour transform of its own, a 4x5 colour matrix (rows R, G, B, A; columns R, G, B,
 * A, offset on the 0..255 scale) applied to every pixel of a copy of the picture. The picture
 * given is left unchanged.
 */
public class PhotoFilter {
    /** Warm: red up, blue down. */
    public Bitmap one(Context context, Bitmap bitmap) {
        return apply(bitmap, new float[]{
                1.15f, 0, 0, 0, 8,
                0, 1.05f, 0, 0, 0,
                0, 0, 0.85f, 0, 0,
                0, 0, 0, 1, 0});
    }

    /** Cool: blue up, red down. */
    public Bitmap two(Context context, Bitmap bitmap) {
        return apply(bitmap, new float[]{
                0.88f, 0, 0, 0, 0,
                0, 1.0f, 0, 0, 4,
                0, 0, 1.15f, 0, 10,
                0, 0, 0, 1, 0});
    }

    /** Black and white by luminance. */
    public Bitmap three(Context context, Bitmap bitmap) {
        return apply(bitmap, saturation(0f));
    }

    /** Sepia. */
    public Bitmap four(Context context, Bitmap bitmap) {
        return apply(bitmap, new float[]{
                0.393f, 0.769f, 0.189f, 0, 0,
                0.349f, 0.686f, 0.168f, 0, 0,
                0.272f, 0.534f, 0.131f, 0, 0,
                0, 0, 0, 1, 0});
    }

    /** Strong contrast around mid grey. */
    public Bitmap five(Context context, Bitmap bitmap) {
        return apply(bitmap, contrast(1.4f));
    }

    /** Faded: low contrast with lifted blacks. */
    public Bitmap six(Context context, Bitmap bitmap) {
        return apply(bitmap, new float[]{
                0.75f, 0, 0, 0, 40,
                0, 0.75f, 0, 0, 40,
                0, 0, 0.75f, 0, 40,
                0, 0, 0, 1, 0});
    }

    /** Vintage: yellowed, softened. */
    public Bitmap seven(Context context, Bitmap bitmap) {
        return apply(bitmap, new float[]{
                0.9f, 0.1f, 0.05f, 0, 20,
                0.05f, 0.85f, 0.05f, 0, 15,
                0.05f, 0.1f, 0.6f, 0, 5,
                0, 0, 0, 1, 0});
    }

    /** Vivid: saturation up. */
    public Bitmap eight(Context context, Bitmap bitmap) {
        return apply(bitmap, saturation(1.6f));
    }

    /** Muted: half saturation. */
    public Bitmap nine(Context context, Bitmap bitmap) {
        return apply(bitmap, saturation(0.5f));
    }

    /** Green tint. */
    public Bitmap eleven(Context context, Bitmap bitmap) {
        return apply(bitmap, new float[]{
                0.9f, 0, 0, 0, 0,
                0, 1.1f, 0, 0, 12,
                0, 0, 0.9f, 0, 0,
                0, 0, 0, 1, 0});
    }

    /** Magenta tint. */
    public Bitmap twelve(Context context, Bitmap bitmap) {
        return apply(bitmap, new float[]{
                1.1f, 0, 0, 0, 10,
                0, 0.9f, 0, 0, 0,
                0, 0, 1.1f, 0, 10,
                0, 0, 0, 1, 0});
    }

    /** Brighter. */
    public Bitmap thirteen(Context context, Bitmap bitmap) {
        return apply(bitmap, new float[]{
                1, 0, 0, 0, 35,
                0, 1, 0, 0, 35,
                0, 0, 1, 0, 35,
                0, 0, 0, 1, 0});
    }

    /** Darker. */
    public Bitmap fourteen(Context context, Bitmap bitmap) {
        return apply(bitmap, new float[]{
                0.8f, 0, 0, 0, -10,
                0, 0.8f, 0, 0, -10,
                0, 0, 0.8f, 0, -10,
                0, 0, 0, 1, 0});
    }

    /** Cross-processed: channels mixed across. */
    public Bitmap fifteen(Context context, Bitmap bitmap) {
        return apply(bitmap, new float[]{
                1.1f, 0.1f, -0.1f, 0, 0,
                -0.05f, 1.1f, 0.05f, 0, 0,
                0.1f, -0.1f, 0.8f, 0, 20,
                0, 0, 0, 1, 0});
    }

    /** Instant-film look: warm highlights, green-blue shadows. */
    public Bitmap sixteen(Context context, Bitmap bitmap) {
        return apply(bitmap, new float[]{
                1.44f, -0.12f, -0.12f, 0, -10,
                -0.06f, 1.34f, -0.06f, 0, -10,
                -0.16f, -0.16f, 1.4f, 0, -20,
                0, 0, 0, 1, 0});
    }

    private static float[] saturation(float s) {
        float r = 0.213f * (1 - s);
        float g = 0.715f * (1 - s);
        float b = 0.072f * (1 - s);
        return new float[]{
                r + s, g, b, 0, 0,
                r, g + s, b, 0, 0,
                r, g, b + s, 0, 0,
                0, 0, 0, 1, 0};
    }

    private static float[] contrast(float c) {
        float offset = 128f * (1 - c);
        return new float[]{
                c, 0, 0, 0, offset,
                0, c, 0, 0, offset,
                0, 0, c, 0, offset,
                0, 0, 0, 1, 0};
    }

    private static Bitmap apply(Bitmap source, float[] m) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int a = p >>> 24;
            int r = (p >> 16) & 0xff;
            int g = (p >> 8) & 0xff;
            int b = p & 0xff;
            int nr = clamp(m[0] * r + m[1] * g + m[2] * b + m[3] * a + m[4]);
            int ng = clamp(m[5] * r + m[6] * g + m[7] * b + m[8] * a + m[9]);
            int nb = clamp(m[10] * r + m[11] * g + m[12] * b + m[13] * a + m[14]);
            int na = clamp(m[15] * r + m[16] * g + m[17] * b + m[18] * a + m[19]);
            pixels[i] = (na << 24) | (nr << 16) | (ng << 8) | nb;
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    private static int clamp(float value) {
        return value < 0 ? 0 : value > 255 ? 255 : Math.round(value);
    }
}
