/*
 * Immutable value holding an index, two color strings and a contrast float.
 */
package com.example.sadiarao.filters.Models

data class ColorTone(val index:Int,
                     val colorBlack:String,
                     val colorWhite:String,
                     val contrast:Float)
