/*
 * Pairs a category name with an array of NewFilterDataModel; generated equals and hashCode compare
 * the Array by reference, not by contents.
 */
package com.example.filters.models

data class NewDataModelJson(
    val category: String,
    val totalCategory: Array<NewFilterDataModel>
)
