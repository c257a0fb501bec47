package com.example.sadiarao.filters.activities

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.example.sadiarao.filters.Utility.RulerView
import com.example.sadiarao.filters.customSticker.NewImageStickerView
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener

import adapters.EffectAdapter
import adapters.FilterAdapter
import adapters.OverlayAdapter
import adapters.StickerAdapter
import adapters.SubEffectAdapter
import adapters.SubFilterAdapter

import ads.AdManager
import base.HostActivity as BaseActivity

import callbacks.CategoryCallback
import callbacks.FrameCallback
import callbacks.StickerCallback
import callbacks.TextCallback

import dialogs.OptionsDialog

import java.io.File
import java.io.FileInputStream
import java.util.concurrent.ExecutorService

import listeners.EditorToolListener
import utils.Helpers

class NewEditingScreen : BaseActivity(), SubEffectAdapter.Listener, OverlayAdapter.Listener, FilterAdapter.Listener, SubFilterAdapter.Listener, StickerAdapter.Listener, EffectAdapter.Listener, EditorToolListener, OptionsDialog.Listener, NewImageStickerView.StickerListener, CategoryCallback, FrameCallback, TextCallback, StickerCallback, AdManager.RewardListener, AdManager.InterstitialListener, AdManager.LoadListener {
    private lateinit var logoImage: ImageView
    lateinit var reFilterMain: RecyclerView
    lateinit var reSubFilter: RecyclerView
    private lateinit var reEffectMain: RecyclerView
    lateinit var reSubeffect: RecyclerView
    private lateinit var reSubOptions: RecyclerView
    private lateinit var waterMark: ImageView
    private lateinit var dateView: TextView
    private lateinit var cropLauncher: androidx.activity.result.ActivityResultLauncher<Intent>
    lateinit var bgmain: ImageView
    lateinit var bgFilter: ImageView
    private lateinit var previewImage: ImageView

    private var selectedEffectName: String? = null
    var blurAmount: Float = 0f
    private var previewBitmap: Bitmap? = null
    private var loadedAd: e7.a_2? = null
    var imageUri: Uri? = null
    lateinit var backgroundExecutor: ExecutorService
    lateinit var mainHandler: Handler
    var editedPath: String? = null
    var exportPath: String? = null
    var brightnessLevel: Int = 0
    var contrastLevel: Int = 0
    private var activeToolIndex: Int = 0
    lateinit var stickerUp_root: View
    lateinit var stickerOpacity_root: View
    lateinit var save_root_container: View
    private lateinit var warmRoot: ConstraintLayout
    private lateinit var contrastRoot: ConstraintLayout
    lateinit var rulerViewIn: RulerView
    private var loadingDialog: Dialog? = null
    lateinit var save_root: ConstraintLayout

    // Permission handling: storage permission is only requested below Android 10
    override fun onCategoryClick(categoryName: String, position: Int) {
        if (Build.VERSION.SDK_INT >= 29) {
            applyEffect(categoryName, position)
        } else {
            Dexter.withContext(this)
                .withPermission("android.permission.WRITE_EXTERNAL_STORAGE")
                .withListener(object : PermissionListener {
                    override fun onPermissionDenied(response: PermissionDeniedResponse?) {
                        // A denial only shows a toast, and applyEffect is not run for this click.
                        Helpers.toast(this@NewEditingScreen, getString(com.lomographic.vintage.camera.filters.R.string.perssmion_is_denied))
                    }

                    override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                        applyEffect(categoryName, position)
                    }

                    override fun onPermissionRationaleShouldBeShown(request: PermissionRequest?, token: PermissionToken?) {
                        // Dexter leaves the request pending, with no further callback, until the
                        // token is continued or cancelled. Continuing lets the system prompt go
                        // ahead.
                        token?.continuePermissionRequest()
                    }
                }).check()
        }
    }

    fun showPermissionDialog(isBlock: Boolean) {
        val alertBuilder = AlertDialog.Builder(this)
        alertBuilder.setCancelable(true)
        alertBuilder.setTitle("Permission necessary")
        alertBuilder.setMessage("Allow this app to access Photos and videos?")
        alertBuilder.setPositiveButton(getString(com.lomographic.vintage.camera.filters.R.string.yes)) { _, _ ->
            val needsSettings = isBlock
            // isBlock chooses between sending the user to this app's settings page and asking
            // again in-app.
            if (needsSettings) openAppSettings() else requestStoragePermissions()
        }
        val dialog: Dialog = alertBuilder.create()
        dialog.show()
    }

    // Values of 10 or less count as zero
    fun zeroBelowThreshold(i: Int): Int = if (i <= 10) 0 else i
    /**
     * Maps a level to a signed factor centred on 50. For example, 50 gives 0, 0 gives about -0.33,
     * 110 gives 0.4, and 200 gives 1.0. Inputs are not clamped.
     */
    fun toScaleFactor(i: Int): Float = (i.toFloat() - 50) / 150

    // Simple permission UI helpers
    override fun onPermissionDenied() {
        Log.d("permissionWorking", "permission is Denied")
    }

    override fun onAdFailed(error: q6.a_2?) {}

    // Sharing helpers
    fun shareToPackage(s2: String) {
        try {
            val intentShare = Intent(Intent.ACTION_SEND)
            intentShare.type = "image/*"
            intentShare.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK
            intentShare.putExtra(Intent.EXTRA_STREAM, imageUri)
            // Limits the share to one target app. Any exception falls back to shareImageFallback,
            // which shares without a package restriction.
            intentShare.setPackage(s2)
            intentShare.putExtra(Intent.EXTRA_TEXT, "Lomograph : https://play.google.com/store/apps/details?id=com.lomographic.vintage.camera.filters")
            startActivity(Intent.createChooser(intentShare, "Share File"))
        } catch (e: Exception) {
            e.printStackTrace()
            shareImageFallback()
        }
    }

    fun getPathFromUri(uri: Uri): String? {
        val cursor = contentResolver.query(uri, null, null, null, null)
        // With no cursor, the raw path component of the URI is returned unchanged.
        return if (cursor == null) uri.path else {
            cursor.moveToFirst()
            val idx = cursor.getColumnIndex("_data")
            val path = cursor.getString(idx)
            cursor.close()
            path
        }
    }

    fun openAppSettings() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // The package: URI points the settings screen at this app's own details page.
        intent.data = Uri.fromParts("package", packageName, null)
        startActivity(intent)
    }

    override fun onAdClosed() {}

    fun decodeBitmapFromPath(path: String): Bitmap? {
        return try {
            val file = File(path)
            // ARGB_8888 takes 4 bytes per pixel, so a 3000x4000 image needs about 48 MB. Any
            // exception, such as a missing file, returns null.
            val options = BitmapFactory.Options().apply { inPreferredConfig = Bitmap.Config.ARGB_8888 }
            BitmapFactory.decodeStream(FileInputStream(file), null, options)
        } catch (e: Exception) { e.printStackTrace(); null }
    }

    fun shareImageFallback() {
        // Without imageUri nothing is shared, and only the file-not-found toast is shown.
        if (imageUri != null) {
            try {
                val share = Intent(Intent.ACTION_SEND)
                share.type = "image/*"
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                share.putExtra(Intent.EXTRA_STREAM, imageUri)
                startActivity(Intent.createChooser(share, "Share File"))
            } catch (e: Exception) {
                e.printStackTrace()
                Helpers.toast(this, getString(com.lomographic.vintage.camera.filters.R.string.something_went_wrong))
            }
        } else {
            Helpers.toast(this, getString(com.lomographic.vintage.camera.filters.R.string.file_not_found))
        }
    }

    fun decodeBitmapFromUri(shareUri: Uri): Bitmap? {
        return try {
            val parcelFileDescriptor = contentResolver.openFileDescriptor(shareUri, "r")
            // If no descriptor is returned, the !! throws, and the catch below turns that into a
            // null result.
            val fd = parcelFileDescriptor!!.fileDescriptor
            val bmp = BitmapFactory.decodeFileDescriptor(fd)
            parcelFileDescriptor.close()
            bmp
        } catch (e: Exception) { e.printStackTrace(); null
        } catch (e: OutOfMemoryError) { e.printStackTrace(); null }
    }

    /**
     * The later call wins, so dateView is drawn above waterMark when both share a parent.
     */
    fun bringOverlaysToFront() { waterMark.bringToFront(); dateView.bringToFront() }

    /**
     * GONE also frees the watermark's layout space, not just its pixels.
     */
    override fun onWatermarkRemoved() { waterMark.visibility = View.GONE }
}
