/*
 * An immutable pair of a title string and a model string.
 */
package com.example.filters.models

data class NewAIModel(
    val title: String,
    val model: String
)
