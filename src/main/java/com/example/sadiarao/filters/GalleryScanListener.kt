/*
 * Singleton implementing MediaScannerConnection's scan-completed callback; it only writes a debug
 * log and ignores the path and uri it receives.
 */
package com.example.sadiarao.filters

import android.media.MediaScannerConnection
import android.net.Uri
import android.util.Log

/**
 * on scan complete listener.
 */
internal object GalleryScanListener : MediaScannerConnection.OnScanCompletedListener {

    override fun onScanCompleted(path: String?, uri: Uri?) {
        Log.d("appname", "image is saved in gallery and gallery is refreshed.")
    }
}
