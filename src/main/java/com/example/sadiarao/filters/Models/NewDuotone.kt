package com.example.sadiarao.filters.Models

/**
 * Custom Object for holding new set of duotones.
 * @param category - The category of duotone
 * @param colorTone - The list of color.
 */

data class NewDuotone(val category: String,
                      val colorTone:List<ColorTone>)
