package com.example.lableprinting.Utils

import android.widget.ImageView
import utils.BitmapUtils

/** Loads the thumbnail at url into this view, as utils.BitmapUtils.loadImage does for the main screens. */
fun ImageView.loadThumbnail(url: String) {
    BitmapUtils.loadImage(this, url)
}
