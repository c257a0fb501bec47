/*
 * Shares one static, mutable list of filter items with any class.
 */
package com.example.sadiarao.filters.Utility;

import com.example.filters.models.FilterItem;

import java.util.ArrayList;

public class DataHelper {

    public static ArrayList<FilterItem> filterCategories = new ArrayList<>();

}
