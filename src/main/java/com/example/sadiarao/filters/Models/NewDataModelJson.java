/*
 * Immutable holder that pairs a category string with an array of NewFilterDataModel entries. Null
 * for either argument makes the constructor throw through Intrinsics. The array is kept and
 * returned by reference rather than copied.
 */
package com.example.sadiarao.filters.Models;

import kotlin.jvm.internal.Intrinsics;

public final class NewDataModelJson {

    private final String category;

    private final NewFilterDataModel[] totalCategory;

    public NewDataModelJson(String category, NewFilterDataModel[] totalCategory) {
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(totalCategory, "totalCategory");
        this.category = category;
        this.totalCategory = totalCategory;
    }

    public final String getCategory() {
        return category;
    }

    public final NewFilterDataModel[] getTotalCategory() {
        return totalCategory;
    }
}
