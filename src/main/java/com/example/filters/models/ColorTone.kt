/*
 * Describes one tone entry as an index, two color strings and a contrast value.
 */
package com.example.filters.models

data class ColorTone(
    val index: Int,
    val colorBlack: String,
    val colorWhite: String,
    val contrast: Float
)
