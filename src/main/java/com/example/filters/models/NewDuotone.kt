/*
 * Pairs a category name with its list of ColorTone entries.
 */
package com.example.filters.models

data class NewDuotone(
    val category: String,
    val colorTone: List<ColorTone>
)
