/*
 * Holds a filter category and a TotalNumberOfFilter list; both default to null, so either may be
 * absent.
 */
package com.example.sadiarao.filters.Models

data class NewFilterModel(val filterCategory:String? = null,
                          val totalNumberOfFilter:List<TotalNumberOfFilter>? = null

                         )
