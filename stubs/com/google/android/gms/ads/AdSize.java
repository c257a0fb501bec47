package com.google.android.gms.ads;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Stand-in for Google Mobile Ads' AdSize: a banner's width and height in dp. An anchored adaptive
 * banner here takes the given width and a height of 15% of the screen's height in the current
 * orientation, kept between 50 and 90 dp.
 */
public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float screenHeightDp = metrics.heightPixels / metrics.density;
        int height = Math.round(screenHeightDp * 0.15f);
        return new AdSize(width, Math.max(50, Math.min(90, height)));
    }

    /** The older SDK's name for the same size. */
    @Deprecated
    public static AdSize getCurrentOrientationBannerAdSizeWithWidth(Context context, int width) {
        return getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, width);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public String toString() {
        return width + "x" + height + "_as";
    }
}
