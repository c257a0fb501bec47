/*
 * Holds three optional color strings, one per RGB channel, each null unless given.
 */
package com.example.filters.models

data class RGBArray(
    val rColor: String? = null,
    val gColor: String? = null,
    val bColor: String? = null
)
