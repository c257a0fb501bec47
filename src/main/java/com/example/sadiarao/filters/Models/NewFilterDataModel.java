/*
 * Immutable pair of a filter name and an int size. The name is checked for null at construction,
 * while size is stored without any check.
 */
package com.example.sadiarao.filters.Models;

import kotlin.jvm.internal.Intrinsics;

public final class NewFilterDataModel {

    private final String filterName;

    private final int size;

    public NewFilterDataModel(String filterName, int size) {
        Intrinsics.checkNotNullParameter(filterName, "filterName");
        this.filterName = filterName;
        this.size = size;
    }

    public final String getFilterName() {
        return filterName;
    }

    public final int getSize() {
        return size;
    }
}
