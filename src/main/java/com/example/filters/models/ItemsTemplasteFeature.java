package com.example.filters.models;

import kotlin.jvm.internal.Intrinsics;

/**
 * One featured frame template of the home screen: its category (the title) and its number in that
 * category, which names its thumbnail (Frames/<title>/thumbnails/<index>.png) and its JSON.
 */
public final class ItemsTemplasteFeature {

    private final String title;
    private final int index;

    public ItemsTemplasteFeature(String title, int index) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.index = index;
    }

    public final String getTitle() {
        return title;
    }

    public final int getIndex() {
        return index;
    }
}
