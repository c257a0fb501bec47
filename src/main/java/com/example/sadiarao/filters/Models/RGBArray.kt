/*
 * Holds three nullable color strings, rColor, gColor and bColor, each defaulting to null.
 */
package com.example.sadiarao.filters.Models

data class RGBArray(val rColor:String? = null,
                    val gColor:String? = null,
                    val bColor:String? = null
)
