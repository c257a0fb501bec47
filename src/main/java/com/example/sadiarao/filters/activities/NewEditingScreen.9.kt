/*
 * Declares a class that holds view references and editing state, and is typed as many adapter,
 * dialog, sticker, callback and ad listener interfaces at once. Non-null views and helpers are
 * lateinit, so they must be assigned before they are first read. Plain state fields start at null
 * or zero.
 */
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

/**
 * Because the class implements every listed interface, one instance of it can be passed wherever
 * any of those listener or callback types is expected.
 */
class NewEditingScreen : BaseActivity(), SubEffectAdapter.Listener, OverlayAdapter.Listener, FilterAdapter.Listener, SubFilterAdapter.Listener, StickerAdapter.Listener, EffectAdapter.Listener, EditorToolListener, OptionsDialog.Listener, NewImageStickerView.StickerListener, CategoryCallback, FrameCallback, TextCallback, StickerCallback, AdManager.RewardListener, AdManager.InterstitialListener, AdManager.LoadListener {
    /**
     * Reading any lateinit field here before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var logoImage: ImageView
    lateinit var reFilterMain: RecyclerView
    lateinit var reSubFilter: RecyclerView
    private lateinit var reEffectMain: RecyclerView
    lateinit var reSubeffect: RecyclerView
    private lateinit var reSubOptions: RecyclerView
    private lateinit var waterMark: ImageView
    private lateinit var dateView: TextView
    /**
     * Typed with Intent, so this launcher's launch call takes an Intent as its input.
     */
    private lateinit var cropLauncher: androidx.activity.result.ActivityResultLauncher<Intent>
    lateinit var bgmain: ImageView
    lateinit var bgFilter: ImageView
    private lateinit var previewImage: ImageView

    /**
     * Starts as null, so no effect name is held until one is assigned.
     */
    private var selectedEffectName: String? = null
    /**
     * Starts at 0f.
     */
    var blurAmount: Float = 0f
    /**
     * Nullable, so no preview bitmap is held until one is assigned.
     */
    private var previewBitmap: Bitmap? = null
    var imageUri: Uri? = null
    /**
     * The executor and the handler are lateinit too, so both must be assigned before first use.
     */
    lateinit var backgroundExecutor: ExecutorService
    lateinit var mainHandler: Handler
    var editedPath: String? = null
    var exportPath: String? = null
    /**
     * Brightness and contrast both start at 0.
     */
    var brightnessLevel: Int = 0
    var contrastLevel: Int = 0
    /**
     * Starts at index 0.
     */
    private var activeToolIndex: Int = 0
    lateinit var stickerUp_root: View
    lateinit var stickerOpacity_root: View
    lateinit var save_root_container: View
    private lateinit var warmRoot: ConstraintLayout
    private lateinit var contrastRoot: ConstraintLayout
    lateinit var rulerViewIn: RulerView
    /**
     * Null while no loading dialog is held, so callers must check it before using it.
     */
    private var loadingDialog: Dialog? = null
}
