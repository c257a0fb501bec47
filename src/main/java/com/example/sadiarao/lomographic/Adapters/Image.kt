/*
 * Holds the location string of one gallery image that Glide loads.
 */
package com.example.sadiarao.lomographic.Adapters

data class Image(val imageUrl: String)
