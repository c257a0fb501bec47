/*
 * Pairs a title with a selection flag; since both are val, changing selection needs copy().
 */
package com.example.filters.models

data class NewAIStyleModel(
    val title: String,
    val isSelected: Boolean
)
