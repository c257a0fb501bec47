/*
 * Pairs a non-null category name with a non-null array of NewColorTone entries, and neither can be
 * reassigned.
 */
package com.example.filters.models;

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
        return this.category;
    }
    /**
     * Returns the stored array itself, so a caller that changes its elements changes this object's
     * contents.
     */
    public final NewColorTone[] getNewColorTone() {
        return this.newColorTone;
    }

}
