/*
 * Declares an activity that extends the host base class and implements many listener and callback
 * interfaces, so one instance can be passed to each of their sources as the receiver of their
 * events. Its body holds only state: views, an image URI and file paths, working bitmaps, filter
 * lists, flags, a transition and a background executor.
 */
package com.example.sadiarao.filters.activities

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.transition.Slide
import com.example.sadiarao.filters.Models.NewColorFilter
import com.example.sadiarao.filters.Models.NewFilterModel
import com.example.sadiarao.filters.customSticker.NewImageStickerView
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import com.lomographic.vintage.camera.filters.R
import e4.AdHelper
import base.HostActivity as BaseActivity
import g4.EffectItemListener
import g4.FilterItemListener
import g4.FilterListener
import g4.SliderListener
import g4.TabListener
import g4.ToolListener
import i4.CropListener
import i4.ImageEditCallback
import i4.OnPermissionGrantedListener
import i4.OnPermissionPermanentlyDeniedListener
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import helpers.AdConfig
import m4.BitmapUtils
import m4.ScreenCallback
import n4.InterstitialAdManager
import app.feature.AppUtils
import td.FilterProcessor

/**
 * Every callback these interfaces declare without a default must be implemented by this class, so
 * adding an interface here means adding its members as well.
 */
class NewEditingScreen : BaseActivity(), FilterListener.Listener, SliderListener.Listener, FilterItemListener.Listener, EffectItemListener.Listener, ToolListener.Listener, TabListener.Listener, ScreenCallback, AdHelper.AdListener, NewImageStickerView.StickerListener, ImageEditCallback, OnPermissionPermanentlyDeniedListener, OnPermissionGrantedListener, CropListener, InterstitialAdManager.ClickListener, InterstitialAdManager.LoadListener, InterstitialAdManager.ImpressionListener {
    /**
     * Reading either lateinit view before it is assigned throws
     * UninitializedPropertyAccessException, so both must be set before first use.
     */
    lateinit var mainroot: ConstraintLayout
    lateinit var bgFilter: ImageView

    /**
     * Both lists start empty and are never null, so callers can iterate them before any items are
     * added.
     */
    var filterModels: ArrayList<NewFilterModel> = ArrayList()
    var colorFilters: ArrayList<NewColorFilter> = ArrayList()
    var loadingDialog: Dialog? = null
    private var logoImage: ImageView? = null

    /**
     * The URI and both paths stay null until assigned, so readers must handle the null case.
     */
    var imageUri : Uri? = null
    var exportPath: String? = null
    var editedPath: String? = null
    private var isAdsEnabled = false
    private var vignetteRoot: ConstraintLayout? = null
    var firstFilterRoot: ConstraintLayout? = null
    /**
     * Both bitmaps start null and stay null until assigned.
     */
    var previewBitmap: Bitmap? = null

    var filteredBitmap: Bitmap? = null
    var selectedEffectName: String? = null

    /**
     * Starts false.
     */
    var filterApplied: Boolean = false

    /**
     * Built once per activity instance, this Slide moves views in and out through the bottom edge
     * wherever it is used.
     */
    private val transitionSlide = Slide(Gravity.BOTTOM)

    /**
     * Unlike the nullable views, this helper and the watermark view below are lateinit, so they
     * must be assigned before any access.
     */
    lateinit var bp: AdHelper
    private lateinit var toolbarUpdatePro: ConstraintLayout
    private var toolbarBack: ImageView? = null

    private var adLayout: FrameLayout? = null
    private var ratingText: TextView? = null

    private var saveHomeButton: ImageView? = null
    private var importEmojie: TextView? = null
    private var emojieDown: ImageView? = null
    private var opacityLayoutRoot: ConstraintLayout? = null
    private var saveRootMain: ConstraintLayout? = null
    private var savePreviewButton: ConstraintLayout? = null
    private lateinit var waterMark: ImageView

    /**
     * Created eagerly with each activity instance rather than on first use.
     */
    val colorPalette: FilterProcessor = FilterProcessor()

    var stickerView: NewImageStickerView? = null
    private var backDialog: Dialog? = null
    /**
     * Plain Int that starts at 0.
     */
    var contrastLevel = 0
    /**
     * Tasks submitted here run one at a time on a single worker thread, in submission order, off
     * the main thread; that thread stays alive until the executor is shut down.
     */
    private val backgroundExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Null until a name is assigned.
     */
    var currentFilterName: String? = null
}
