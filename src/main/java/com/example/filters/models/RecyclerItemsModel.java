/*
 * Row data made of an int image value, a non-null title and a non-null callback value string, all
 * fixed at construction.
 */
package com.example.filters.models;

import kotlin.jvm.internal.Intrinsics;

public final class RecyclerItemsModel {

    private final String callBackValue;
    private final String title;
    private final int image;

    /**
     * The arguments come in the order image, title, callBackValue.
     */
    public RecyclerItemsModel(int image, String title, String callBackValue) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(callBackValue, "callBackValue");
        this.image = image;
        this.title = title;
        this.callBackValue = callBackValue;
    }


    public final String getCallBackValue() {
        return callBackValue;
    }

    public final int getImage() {
        return image;
    }

    public final String getTitle() {
        return title;
    }
}
