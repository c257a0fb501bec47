package com.example.filters.models

/**
 * One colour filter of a category: its colour matrix as three rows of red, green and blue factors.
 */
data class TotalNumberOfFilter(
    val rgbArray: List<RGBArray>? = null
)
