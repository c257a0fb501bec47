/*
 * Immutable holder that pairs a category string with an array of NewColorTone entries. Null for
 * either argument makes the constructor throw through the Intrinsics checks. The array is stored
 * and returned by reference, so callers can change its elements.
 */
package com.example.sadiarao.filters.Models;

import kotlin.jvm.internal.Intrinsics;

public final class NewColorFilter {

    private final String category;

    private final NewColorTone[] newColorTone;

    public NewColorFilter(String category, NewColorTone[] newColorTone) {
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(newColorTone, "newColorTone");
        this.category = category;
        this.newColorTone = newColorTone;
    }

    public final String getCategory() {
        return category;
    }

    public final NewColorTone[] getNewColorTone() {
        return newColorTone;
    }
}
