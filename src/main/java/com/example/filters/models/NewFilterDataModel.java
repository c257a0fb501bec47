/*
 * Holds a non-null filter name and an integer size, both immutable; it has the same shape as
 * CameraFilter but lacks the liked flag and Serializable.
 */
package com.example.filters.models;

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
        return this.filterName;
    }
    public final int getSize() {
        return this.size;
    }

}
