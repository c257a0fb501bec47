package com.example.sadiarao.filters.Adapters

/**
 * Receives gallery taps as adapter positions, where 0 means the camera tile.
 */
interface GalleryImageClickListener {
    fun onClick(position: Int)
}
