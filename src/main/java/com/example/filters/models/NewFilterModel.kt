/*
 * Every field defaults to null, so it can be built with no arguments; both the list and its items
 * may be null.
 */
package com.example.filters.models

data class NewFilterModel(
    val filterCategory: String? = null,
    val totalNumberOfFilter: MutableList<TotalNumberOfFilter?>? = null
)
