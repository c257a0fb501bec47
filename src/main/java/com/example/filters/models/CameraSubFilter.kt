/*
 * Holds a filter name, a size and a mutable list of config strings; nothing here checks size
 * against the list length.
 */
package com.example.filters.models

data class CameraSubFilter(val filterName: String, val size: Int, val filterConfigs: MutableList<String>)
