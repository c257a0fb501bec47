/*
 * Immutable record of one tone made of five values: an int index, a color code string, an int
 * alpha, a porterDuff string and an int noise percentage. Both strings are checked for null at
 * construction, which throws if either is null. The three ints are stored as given, with no range
 * check, and are only read back through the getters.
 */
package com.example.sadiarao.filters.Models;

import kotlin.jvm.internal.Intrinsics;

public final class NewColorTone {

    private final int index;

    private final String colorCode;

    private final int colorAlpha;

    private final String porterDuff;

    private final int percentNoise;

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
        return colorAlpha;
    }

    public final String getColorCode() {
        return colorCode;
    }

    public final int getIndex() {
        return index;
    }

    public final int getPercentNoise() {
        return percentNoise;
    }

    public final String getPorterDuff() {
        return porterDuff;
    }
}
