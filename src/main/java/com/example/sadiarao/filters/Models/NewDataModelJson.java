package com.example.sadiarao.filters.Models;

import je.h_2;

/**
 * Immutable holder of a category name and its filter entries. The array is kept as passed, so the
 * caller and this object share one array.
 */
public final class NewDataModelJson {

    private final String category;

    private final NewFilterDataModel[] totalCategory;

    public NewDataModelJson(String category, NewFilterDataModel[] totalCategory) {
        h_2.d(category, "category");
        h_2.d(totalCategory, "totalCategory");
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
