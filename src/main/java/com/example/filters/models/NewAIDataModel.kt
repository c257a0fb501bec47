/*
 * An immutable holder for a single prompt string.
 */
package com.example.filters.models

data class NewAIDataModel(val prompt: String)
