/*
 * Holds one gallery image's URL string, which Glide loads; Serializable.
 */
package com.example.sadiarao.filters.Adapters

import java.io.Serializable

data class Image(val imageUrl: String) : Serializable
