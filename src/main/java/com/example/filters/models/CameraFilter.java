/*
 * Holds a filter name that must be non-null, an integer size and a liked flag, all immutable; it
 * is Serializable so it can be passed as a whole.
 */
package com.example.filters.models;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class CameraFilter implements Serializable {

    private final String filterName;
    private final boolean like;
    private final int size;



    /**
     * The argument order is name, size, like, which differs from the order the fields are declared
     * in.
     */
    public CameraFilter(String filterName, int size, boolean like) {
        Intrinsics.checkNotNullParameter(filterName, "filterName");
        this.filterName = filterName;
        this.size = size;
        this.like = like;
    }

    public final String getFilterName() {
        return this.filterName;
    }
    public final boolean getLike() {
        return this.like;
    }
    public final int getSize() {
        return this.size;
    }

}
