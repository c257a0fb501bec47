/*
 * Runnable that recycles its bitmap, then asks AppUtils to collect garbage.
 */
package com.example.sadiarao.filters.activities

import android.graphics.Bitmap
import app.feature.AppUtils

class BitmapRecycleTask : Runnable {

    private val bitmap: Bitmap

    constructor(bitmap: Bitmap) {
        this.bitmap = bitmap
    }

    override fun run() {
        bitmap.recycle()
        AppUtils.collectGarbage()
    }

}
