package com.example.sadiarao.filters.Models;

import je.h_2;

/**
 * Immutable pairing of a category name with its tones. The array is stored and returned as given,
 * so callers share it.
 */
public final class NewColorFilter {

    private final String category;

    private final NewColorTone[] newColorTone;

    public NewColorFilter(String category, NewColorTone[] newColorTone) {
        h_2.d(category, "category");
        h_2.d(newColorTone, "newColorTone");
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
