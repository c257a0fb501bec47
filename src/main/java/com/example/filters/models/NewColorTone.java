/*
 * Describes one color tone with an index, a color code string, an alpha value, a Porter-Duff mode
 * name and a noise percentage, all immutable, and both strings must be non-null.
 */
package com.example.filters.models;

import kotlin.jvm.internal.Intrinsics;

public final class NewColorTone {

    private final String colorCode;
    private final int index;
    private final int colorAlpha;
    private final String porterDuff;
    private final int percentNoise;

    /**
     * The argument order is index, colorCode, colorAlpha, porterDuff, percentNoise, which differs
     * from the declaration order; the int values are stored without any range check.
     */
    public NewColorTone(int index, String colorCode, int colorAlpha, String porterDuff, int percentNoise) {
        Intrinsics.checkNotNullParameter(colorCode, "colorCode");
        Intrinsics.checkNotNullParameter(porterDuff, "porterDuff");
        this.index = index;
        this.colorCode = colorCode;
        this.colorAlpha = colorAlpha;
        this.porterDuff = porterDuff;
        this.percentNoise = percentNoise;
    }

    public final int getColorAlpha() {
        return this.colorAlpha;
    }
    public final String getColorCode() {
        return this.colorCode;
    }
    public final int getIndex() {
        return this.index;
    }
    public final int getPercentNoise() {
        return this.percentNoise;
    }
    public final String getPorterDuff() {
        return this.porterDuff;
    }

}
