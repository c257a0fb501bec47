/*
 * Runs the photo editing screen: the chosen picture sits in two stacked image views, a base view
 * and a filter view, and every filter, effect, adjustment, sticker and overlay is applied on top
 * of that pair. Filter and effect lists come from JSON assets. Tapping an item either paints a
 * bitmap in code or fetches a PNG layer, reusing a cached copy when one exists and downloading it
 * otherwise. Heavy bitmap work runs on background executors and hands the result back through a
 * main-looper Handler. Four bitmap fields are shared by those jobs and are replaced or recycled as
 * filters change: originalBitmap, previewBitmap, filteredBitmap and resultBitmap. onCreate must
 * set imagePath and build the dialogs before bindViews, which decodes the image and sizes the
 * editing area once layout has run. Saving captures the whole editing container, writes it to the
 * gallery and opens the share panel, while ads, billing and a removable watermark are managed
 * alongside.
 */
package com.example.sadiarao.filters.activities

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Slide
import com.example.sadiarao.filters.Models.NewColorFilter
import com.example.sadiarao.filters.Models.NewDataModelJson
import com.example.sadiarao.filters.Models.NewDuotone
import com.example.sadiarao.filters.Models.NewFilterDataModel
import com.example.sadiarao.filters.Models.NewFilterModel
import com.example.sadiarao.filters.Utility.RulerView
import com.example.sadiarao.filters.customSticker.NewImageStickerView
import com.google.android.gms.ads.AdView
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
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import m4.ScreenCallback
import n4.InterstitialAdManager
import app.feature.AppUtils
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import androidx.transition.TransitionManager
import dialogs.LoadingDialog
import java.io.File
import java.io.InputStream
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import helpers.AdConfig
import m4.Utils
import q6.AdRequest
import q6.AdSize
import td.FilterProcessor
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.graphics.PorterDuffColorFilter
import android.provider.MediaStore
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import m4.BitmapUtils
import android.content.ContentValues
import android.os.Environment
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import org.json.JSONArray
import processing.ImageProcessor
import java.io.BufferedOutputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.roundToInt
import androidx.core.content.FileProvider
import com.bumptech.glide.Glide
import g4.EffectItemAdapter
import g4.FilterAdapter
import g4.FilterItemAdapter
import g4.SliderAdapter
import g4.TabAdapter
import g4.ToolAdapter
import s0.z_2
import java.util.ArrayList
import app.feature.FileDownloader as AdsInitializer
import org.json.JSONException
import q6.ResultInfo
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintSet
import com.bumptech.glide.RequestBuilder
import com.example.sadiarao.filters.SettingsActivity
import session.EditingSession
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Display
import android.view.Window
import android.view.WindowManager
import androidx.activity.result.ActivityResult
import com.example.sadiarao.filters.dialog.NewRateUsDialog as RateUsDialog
import android.graphics.BitmapFactory
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import adapters.EffectAdapter
import adapters.OverlayAdapter
import adapters.StickerAdapter
import adapters.SubEffectAdapter
import adapters.SubFilterAdapter
import ads.AdManager
import callbacks.CategoryCallback
import callbacks.FrameCallback
import callbacks.StickerCallback
import callbacks.TextCallback
import dialogs.OptionsDialog
import java.io.FileInputStream
import listeners.EditorToolListener
import utils.Helpers

/**
 * One activity implements every adapter, slider, ad, billing, sticker, permission and crop
 * callback, so the list and helper objects built with `this` all report back here and share the
 * same bitmap and view fields.
 */
class NewEditingScreen : BaseActivity(),
    FilterListener.Callback,
    SliderListener.Callback,
    FilterItemListener.Callback,
    EffectItemListener.Callback,
    ToolListener.Callback,
    TabListener.Callback,
    ScreenCallback,
    AdHelper.AdListener,
    NewImageStickerView.StickerActionListener,
    ImageEditCallback,
    OnPermissionPermanentlyDeniedListener,
    OnPermissionGrantedListener,
    CropListener,
    InterstitialAdManager.ClickListener,
    InterstitialAdManager.LoadListener,
    InterstitialAdManager.ImpressionListener {

    lateinit var tv_vignette: TextView
    lateinit var tv_contrast: TextView
    /**
     * Set together with blurValue when the slider drives tool 2, and reset to 0 by
     * resetAdjustments.
     */
    var brightnessOffset: Int = 0
    lateinit var tv_blur: TextView
    lateinit var mainRoot: ConstraintLayout
    lateinit var brightness_image: ImageView
    /**
     * Raw slider progress last received for tool 5. The derived blur strength is kept separately
     * in blurAmount.
     */
    var blurProgress: Int = 0
    var editingRoot: ConstraintLayout? = null
    lateinit var warm_image: ImageView
    /**
     * Raw vignette progress. zeroBelowThreshold turns it into the value applyAdjustments receives,
     * so anything up to 10 means no vignette.
     */
    var vignetteValue = 0
    lateinit var bgMain: ImageView
    lateinit var vignette_image: ImageView
    lateinit var bgFilter: ImageView
    lateinit var contrast_image: ImageView
    /**
     * Integer quarter of the tool 5 slider value, stored as a float. For example, progress 10
     * becomes 10 / 4 = 2, then 2.0f.
     */
    var blurAmount = 0.0f
    lateinit var waterMark: ImageView
    lateinit var blur_image: ImageView
    lateinit var stickerLayoutParams: FrameLayout.LayoutParams
    lateinit var dateView: TextView
    lateinit var filterBackground: ImageView
    lateinit var adFrame: FrameLayout
    lateinit var toolbarUpdatePro: ConstraintLayout
    lateinit var stickerUpList: RecyclerView
    /**
     * Path of the picture to edit, copied from the "imageUri" intent extra in onCreate. bindViews
     * reads it, so it must be assigned before bindViews runs; reading a lateinit that was never
     * set throws UninitializedPropertyAccessException.
     */
    lateinit var imagePath: String
    lateinit var filterRoot: ConstraintLayout
    lateinit var stickerDownList: RecyclerView
    lateinit var opacityBar: SeekBar
    lateinit var effectRoot: ConstraintLayout
    lateinit var stickerUp: ImageView
    lateinit var opacityBarCheck: ImageView
    lateinit var adjustRoot: ConstraintLayout
    lateinit var stickerDown: ImageView
    lateinit var opacityBarDelete: ImageView
    lateinit var emojieRoot: ConstraintLayout
    lateinit var emojieUp: ImageView
    var currentSticker: View? = null
    lateinit var stickerRoot: ConstraintLayout
    lateinit var stickerUp_root: View
    lateinit var stickerOpacity_root: View
    lateinit var reFilterMain: RecyclerView
    lateinit var importEmojie: TextView
    lateinit var bp: AdHelper
    lateinit var reEffectMain: RecyclerView
    lateinit var emojieUpList: RecyclerView
    lateinit var adView: AdView
    lateinit var toolbarBack: ImageView
    lateinit var emojieDownList: RecyclerView
    lateinit var adLayout: FrameLayout
    lateinit var firstFilterRoot: ConstraintLayout
    lateinit var emojieDown: ImageView
    /**
     * Content or file URI of the last saved picture, set by setImageUri after saveImage writes the
     * file, and read by the preview and share actions.
     */
    private lateinit var imageUri: Uri
    lateinit var reSubFilter: RecyclerView
    lateinit var emojieBack: ImageView
    lateinit var emojieContainer: ConstraintLayout
    lateinit var reSubEffect: RecyclerView
    lateinit var stickerBack: ImageView
    lateinit var stickerContainer: ConstraintLayout
    lateinit var effectImageBack: ImageView
    lateinit var emojieUpRoot: ConstraintLayout
    lateinit var adjustmentContainer: ConstraintLayout
    lateinit var adjustmentBack: ImageView
    lateinit var saveRoot: ConstraintLayout
    lateinit var savePreviewButton: ConstraintLayout
    lateinit var filterTabIcon: ImageView
    lateinit var saveRootMain: ConstraintLayout
    lateinit var saveHomeButton: ImageView
    lateinit var effectTabIcon: ImageView
    lateinit var progressRoot: ConstraintLayout
    lateinit var saveNewFileButton: ConstraintLayout
    lateinit var adjustTabIcon: ImageView
    lateinit var importSticker: TextView
    lateinit var savePreviewImage: ImageView
    lateinit var emojieTabIcon: ImageView
    /**
     * Exit confirmation dialog built in onCreate from the back_dialog_ads layout. It also hosts
     * the second ad container.
     */
    private lateinit var backDialog: Dialog
    lateinit var stickerTabIcon: ImageView
    lateinit var logoImage: ImageView
    lateinit var adViewContainer: FrameLayout
    lateinit var filterTabLabel: TextView
    lateinit var opacityLayoutRoot: ConstraintLayout
    lateinit var nativeAdContainer: FrameLayout
    lateinit var effectTabLabel: TextView
    lateinit var noneFilter: ImageView
    lateinit var bannerContainer: FrameLayout
    lateinit var adjustTabLabel: TextView
    lateinit var ratingText: TextView
    var nativeAd: e7.a_2? = null
    lateinit var emojieTabLabel: TextView
    lateinit var saveRootContainer: View
    var secondaryNativeAd: e7.a_2? = null
    lateinit var stickerTabLabel: TextView
    lateinit var filterContainer: ConstraintLayout
    lateinit var stickerView: NewImageStickerView
    lateinit var effectContainer: ConstraintLayout
    /**
     * True once any filter has replaced the filter view's image. The "none" button restores the
     * original only while this is true.
     */
    var filterApplied = false
    private lateinit var imageProcessor: p4.ImageProcessor
    var isAdsEnabled = false
    lateinit var activityResultListener: CropListener
    lateinit var permissionDeniedListener: ImageEditCallback
    lateinit var permanentlyDeniedListener: OnPermissionPermanentlyDeniedListener
    lateinit var permissionGrantedListener: OnPermissionGrantedListener
    lateinit var buttomMainIcon: ConstraintLayout
    /**
     * Request code handed back to activityResultListener with every successful result from
     * activityResultLauncher, so the caller must store it before launching.
     */
    var resultRequestCode: Int = 0
    lateinit var buttomAdjustIcon: ConstraintLayout
    private lateinit var currentFilterName: String
    lateinit var filterTab: ConstraintLayout
    lateinit var toolbarSave: TextView
    lateinit var effectTab: ConstraintLayout
    /**
     * Full decoded picture from imagePath. It is the restore target for the "none" filter, the
     * source for the preset and colour-noise filters, and it is recycled in onDestroy.
     */
    private var originalBitmap: Bitmap? = null
    /**
     * Elapsed-realtime stamp of the last accepted save tap, used by the save button's debounce.
     */
    private var lastActionTime: Long = 0
    lateinit var emojieTab: ConstraintLayout
    /**
     * Source bitmap that the duotone, colour-tone, matrix and preset filters copy from. saveImage
     * recycles it and then reuses the field for the captured screen.
     */
    private var previewBitmap: Bitmap? = null
    lateinit var stickerTab: ConstraintLayout
    var contrastLevel: Int = 0
    lateinit var brightnessRoot: ConstraintLayout
    var brightnessLevel: Int = 0
    /**
     * Bitmap currently shown by the filter view for most filter paths. setResultBitmap writes it,
     * and the background filter jobs draw into it.
     */
    private var filteredBitmap: Bitmap? = null
    lateinit var warmRoot: ConstraintLayout
    private lateinit var loadingDialog: Dialog
    lateinit var vignetteRoot: ConstraintLayout
    lateinit var contrastRoot: ConstraintLayout
    lateinit var blurRoot: ConstraintLayout
    lateinit var tv_brightness: TextView
    /**
     * Chooses which value onSliderChanged updates: 1 brightness, 2 blur-step, 3 contrast, 4
     * vignette, 5 blur amount. Any other value only logs.
     */
    var activeToolIndex: Int = 0
    lateinit var tv_warm: TextView
    lateinit var rulerView: RulerView
    private val filterListener = FilterListener(this)
    private val sliderListener = SliderListener(this)
    val filterItemListener = FilterItemListener(this)
    private val effectItemListener = EffectItemListener(this)
    val toolListener = ToolListener(this)
    private val tabListener = TabListener(this)
    /**
     * Bottom-edge slide used whenever the sticker, emoji and save panels are shown or hidden.
     */
    val transitionSlide = Slide(Gravity.BOTTOM)

    init {
        Slide(Gravity.TOP)
    }

    /**
     * Parsed entries of new_assets.json. loadAssetJson reads them by category to fill the filter,
     * effect, emoji and sticker lists.
     */
    private var dataModelJsonList = ArrayList<NewDataModelJson>()
    private var filterDataList = ArrayList<NewFilterDataModel>()
    private var effectDataModels = ArrayList<NewFilterDataModel>()
    private var filterModels = ArrayList<NewFilterModel>()
    /**
     * Duotone definitions from duotone.json, searched by category name in applyDuotoneFilter.
     */
    var duotoneList = ArrayList<NewDuotone>()
    /**
     * Colour-tone definitions from newColor.json, searched by category name in
     * applyColorToneFilter and applyColorFilter.
     */
    var colorFilters = ArrayList<NewColorFilter>()
    val colorPalette = td.FilterProcessor()
    var selectedEffectName: String = ""
    private var exportPath = ""
    var editedPath = ""
    /**
     * Slider midpoint 50 means no change: progressToAdjustment(50) is 0 and toScaleFactor(50) is
     * 0.
     */
    var brightnessValue = 50
    var contrastValue = 50
    /**
     * Blur value never goes below 1. The slider handler clamps smaller steps back up to 1.
     */
    var blurValue = 1

    /**
     * Registered from a property initializer, so the contract is in place before the activity
     * reaches STARTED, as registerForActivityResult requires. Each result map holds one boolean
     * per requested permission.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->

        var allGranted = true
        var deniedPermanently = false

        // The last denied permission decides which listener is told.
        for ((permission, granted) in result) {

            if (!granted) {
                allGranted = false

                // shouldShowRequestPermissionRationale returns false for a permission denied with
                // "don't ask again". For example, denying both permissions with the second blocked
                // leaves allGranted false and deniedPermanently true, so the settings path is
                // chosen.
                deniedPermanently =
                    !shouldShowRequestPermissionRationale(permission)
            }

            Log.e("DEBUG", "$permission = $granted")
        }
        when {
            allGranted -> {
                permissionGrantedListener.onPermissionGranted()
            }

            deniedPermanently -> {
                permanentlyDeniedListener.onPermissionPermanentlyDenied()
            }

            else -> {
                permissionDeniedListener.onPermissionDenied()
            }
        }
    }

    /**
     * No-op listener attached to the panel roots in bindViews. Giving a view a click listener
     * makes it clickable, so taps on a panel are consumed instead of reaching views underneath.
     */
    private val clickListener = View.OnClickListener {  }

    init {
        ArrayList<Any>()
    }

    /**
     * Cached pool: several filter jobs can run at once, and each posts its bitmap to mainHandler.
     * The job that finishes last decides what the filter view shows.
     */
    private val backgroundExecutor: ExecutorService = Executors.newCachedThreadPool()
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Results whose code is not RESULT_OK are dropped, so the listener only ever sees completed
     * picks.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            activityResultListener.onActivityResultReceived(result, resultRequestCode)
        }
    }

    override fun onAdOpened() {
    }

    /**
     * A reward from the ad helper removes the watermark for this session. The view is only hidden,
     * not recycled.
     */
    override fun onRewardEarned(rewardItem: h7.a_2) {
        waterMark.visibility = View.GONE
    }

    /**
     * Stores the slider value in the field chosen by activeToolIndex, then starts applyFilterAsync
     * so the preview is rebuilt with all current adjustment values, not just the one that moved.
     */
    override fun onSliderChanged(value: Int) {
        Log.e("myHandler", "running")
        when (activeToolIndex) {
            1 -> {
                brightnessValue = value
                Log.e("myAdjument", progressToAdjustment(value).toFloat().toString())
                applyFilterAsync()
            }

            2 -> {
                brightnessOffset = value
                // Integer division turns slider progress into a blur step. For example, 37 / 10 =
                // 3, and 5 / 10 = 0, which the else branch raises to 1.
                blurValue = value / 10
                Log.e("myAdjument", "$blurValue")
                if (blurValue > 1) {
                    applyFilterAsync()
                } else {
                    blurValue = 1
                    applyFilterAsync()
                }
            }

            3 -> {
                contrastValue = value
                Log.e("myAdjument", value.toString())
                applyFilterAsync()
            }

            4 -> {
                vignetteValue = value
                Log.e("myAdjument", value.toString())
                applyFilterAsync()
            }

            5 -> {
                blurProgress = value
                // value / 4 is integer division before the float conversion, so progress 10 and 11
                // both give 2.0f.
                blurAmount = (value / 4).toFloat()
                Log.e("myAdjument", blurAmount.toString())
                applyFilterAsync()
            }

            else -> {
                Log.e("myAdjument", "No thing select")
            }
        }

        // Each slider change posts another delayed runnable. The adjustment buttons become
        // clickable again one second after every change, undoing disableRootClicks from onCancel.
        val myHandler = object : Runnable {
            override fun run() {
                enableAdjustmentRoots()
                Log.e("myHandler", "delayed")
            }
        }
        mainHandler.postDelayed(myHandler, 1000)
    }

    /**
     * Request code 20202 is the same code that onActivityResult and onPickerResult check, so the
     * picked image returns through those handlers.
     */
    override fun onPermissionGranted() {
        requestStoragePermission(20202)
        Log.d("permissionWorking", "Permission is Granted")
    }

    /**
     * Recolours the date stamp, stores its colour as a tag, clears any colour filter on the filter
     * view, then sends the category to its painter. Named categories are drawn in code; any other
     * name is treated as a downloadable layer.
     */
    override fun onFilterSelected(categoryName: String, index: Int) {
        dateView.setTextColor(AppUtils.selectedTextColor())
        val color = dateView.currentTextColor
        // Masking with 0xFFFFFF drops the alpha byte before formatting. For example, colour
        // 0xFFFF8800 gives "#FF8800".
        val hexColor = String.format("#%06X", 0xFFFFFF and color)
        dateView.setTag(
            R.id.viewColor,
            hexColor
        )
        bgFilter.clearColorFilter()
        AppUtils.freeMemory()

        when (categoryName) {
            "duotone","duotone1" -> applyDuotone(categoryName, index)
            "color2","color3" -> applyColorTwo(categoryName, index)
            "moodytones","caramellatte" -> applyMoodyTones(categoryName, index)
            "graina4" -> applyColorFilter(categoryName, index)
            "lomo" -> {
                applyLomo(index)
                // Built-in filters have no backing file, so the path tag is set empty while the
                // type and index tags record which preset is showing.
                bgFilter.setTag(R.id.path, "")
                bgFilter.setTag(R.id.filterType,"lomo")
                bgFilter.setTag(R.id.filterNumber, index)
            }
            "ciao" -> {
                applyCiao(index)
                bgFilter.setTag(R.id.path, "")
                bgFilter.setTag(R.id.filterType,"ciao")
                bgFilter.setTag(R.id.filterNumber, index)
            }


            "polar" -> {
                applyPolar(index)
                bgFilter.setTag(R.id.path, "")
                bgFilter.setTag(R.id.filterType,"polar")
                bgFilter.setTag(R.id.filterNumber, index)
            }


            else -> {
                // From Android 10 the app writes its own files without storage permission. Older
                // versions first ask for WRITE_EXTERNAL_STORAGE through Dexter.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    applyFilterToGallery(categoryName, index)
                } else {
                    Dexter.withContext(this)
                        .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .withListener(object : PermissionListener {
                            override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                                applyFilterToGallery(categoryName, index)
                            }

                            override fun onPermissionDenied(response: PermissionDeniedResponse?) {
                                AppUtils.showToast(
                                    this@NewEditingScreen,
                                    getString(R.string.perssmion_is_denied)
                                )
                            }

                            override fun onPermissionRationaleShouldBeShown(
                                permission: PermissionRequest?,
                                token: PermissionToken?
                            ) {
                                // Continuing the token makes Dexter show the system prompt again
                                // instead of leaving the request pending.
                                token?.continuePermissionRequest()
                            }
                        }).check()
                }
            }

        }
    }

    override fun onAdClosed(ad: q6.a_2?) {

    }

    override fun onPurchaseCompleted(purchase: a3.h_2) {
        AppUtils.logEvent(this,"editing_purchase")
        // Unlocks content only when "lomographic_all" is among the purchases. Other products only
        // log the event.
        if (bp.isPurchased("lomographic_all")) {
            unlockAll()
        }

    }

    override fun onBillingReady() {
    }

    override fun onPermissionPermanentlyDenied() {
        // true tells showPermissionDialog to send the user to app settings, because the system
        // prompt will no longer appear.
        showPermissionDialog(true)
        Log.d("permissionWorking", "OnPermissionPermanentlyDenied Go to Setting")
    }


    override fun onCancel() {
        // While the slider gesture is cancelled, the adjustment buttons stop taking taps until the
        // delayed runnable from onSliderChanged turns them back on.
        disableRootClicks()
    }

    /**
     * Scales the alpha of every pixel by alpha/255 and keeps the colour. Returns null for a null
     * input, otherwise the same bitmap when mutable or a mutable ARGB_8888 copy.
     */
    private fun applyColorMask(bitmap: Bitmap?, alpha: Int): Bitmap? {
        if (bitmap == null) return null

        val mutable = if (bitmap.isMutable) {
            bitmap
        } else {
            bitmap.copy(Bitmap.Config.ARGB_8888, true)
        }

        val canvas = Canvas(mutable)

        // DST_IN keeps the destination pixels and multiplies their alpha by the source alpha. The
        // colour drawn has only an alpha byte, so for alpha 150 an opaque pixel ends at alpha 150
        // (about 59%). Masking with 0xFF keeps the argument in 0..255, so 300 becomes 44.
        canvas.drawColor(((alpha and 0xFF) shl 24), PorterDuff.Mode.DST_IN)

        return mutable
    }

    override fun onAdDismissed() {
    }

    /**
     * Rebuilds the preview from the current bitmap with all adjustments on the background pool,
     * then shows it on the main thread. For brightness 75, contrast 80 and vignette 8 it passes
     * 127, 0.2 and 0 respectively.
     */
    fun applyFilterAsync() {
        var resultBitmap: Bitmap? = null
        backgroundExecutor.execute {
            resultBitmap?.recycle()
            resultBitmap = null

            // Skips the work when the activity is finishing, so no bitmap is built for a screen
            // about to be destroyed.
            if (!isFinishing) {
                resultBitmap = applyAdjustments(
                    currentBitmap()!!,
                    blurValue.toFloat(),
                    progressToAdjustment(brightnessValue).toFloat(),
                    toScaleFactor(contrastValue),
                    zeroBelowThreshold(vignetteValue)
                )

                if (resultBitmap != null) {
                    mainHandler.post {
                        // When a zoom scale is set, the result goes through the zoom-aware
                        // builder. If that throws, including OutOfMemoryError, memory is freed and
                        // the bitmap is set directly so the preview still updates.
                        if (zoomScale > 0f) {
                            try {
                                fd.a_2.g(this@NewEditingScreen)
                                    .d(zoomScale + 0.001f)
                                    .a(true)
                                    .f(resultBitmap)
                                    .e(previewImage)
                            } catch (e: OutOfMemoryError) {
                                e.printStackTrace()
                                AppUtils.freeMemory()
                                previewImage.setImageBitmap(resultBitmap)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                AppUtils.freeMemory()
                                previewImage.setImageBitmap(resultBitmap)
                            }
                        } else {
                            previewImage.setImageBitmap(resultBitmap)
                        }
                    }
                }
            }
        }
    }

    @Throws(IOException::class)
    fun loadImageFromUri(uri: Uri) {
        val image = decodeBitmapFromUri(uri)
        if (image != null) {
            saveBitmapToTempFile(image)
        } else {
            AppUtils.showToast(this, "2131820919")
        }
    }

    lateinit var mainroot : ConstraintLayout
    var billingProcessor: AdHelper? = null
    var emojieList: RecyclerView? = null
    lateinit var filterImageBack : ImageView
    var reSubOptions: RecyclerView? = null
    lateinit var emojieUp_root : ConstraintLayout
    var ratingDialog: LoadingDialog? = null
    lateinit var save_root_container : View
    var bottomNativeAd: LoadingDialog? = null
    var pendingIndex = 0
    val cropLauncher: ActivityResultLauncher<Intent>
    /**
     * Paints one of five built-in presets from the untouched original onto the filter view on the
     * calling thread. An index outside 0..4 leaves the previous filteredBitmap in place.
     * resetAdjustments runs last, so the sliders start from their defaults over the new look.
     */
    fun applyBackgroundFilter(index: Int) {
        bgFilter.alpha = 1.0f
        bgFilter.clearColorFilter()
        filterApplied = true
        when (index) {
            0 -> {
                filteredBitmap = colorPalette.applyFirstPreset(this, originalBitmap)
            }
            1 -> {
                filteredBitmap = colorPalette.applySecondPreset(this, originalBitmap)
            }
            2 -> {
                filteredBitmap = colorPalette.applyThirdPreset(this, originalBitmap)
            }

            3 -> {
                filteredBitmap = colorPalette.applyFourthPreset(this, originalBitmap)
            }

            4 -> {
                filteredBitmap = colorPalette.applyFifthPreset(this, originalBitmap)
            }

        }
        bgFilter.setImageBitmap(filteredBitmap)
        resetAdjustments()
    }

    /**
     * Every duotone entry whose category matches starts its own background job. pos must be a
     * valid index into that entry's colour tones. Color.parseColor throws IllegalArgumentException
     * for an unparseable colour string, which ends that job without updating the view.
     */
    fun applyDuotoneFilter(filterName: String, pos: Int) {
        bgFilter.alpha = 1.0f
        bgFilter.clearColorFilter()
        filterApplied = true
        if (duotoneList.isNotEmpty() && duotoneList.size > 0) {
            for (m in 0 until duotoneList.size) {
                if (duotoneList[m].category == filterName) {
                    backgroundExecutor.execute {
                        Log.e("myThread", Thread.currentThread().name.toString())
                        val colorBlack = duotones[m].colorTone[pos].colorBlack
                        val colorWhite = duotones[m].colorTone[pos].colorWhite
                        val contrast = duotones[m].colorTone[pos].contrast
                        val colorFilter: ColorFilter = Utils.duotoneColorFilter(
                                Color.parseColor(colorBlack),
                                Color.parseColor(colorWhite),
                                contrast
                        )
                        val paint = Paint()
                        paint.colorFilter = colorFilter
                        // A fresh mutable copy of previewBitmap becomes filteredBitmap, and the
                        // paint's colour filter is then drawn over that same bitmap in place.
                        setResultBitmap(
                                previewBitmap!!.copy(
                                        Bitmap.Config.ARGB_8888,
                                        true
                                )
                        )
                        Canvas(filteredBitmap!!).drawBitmap(filteredBitmap!!, 0f, 0f, paint)
                        mainHandler.post {
                            bgFilter.setImageBitmap(filteredBitmap)
                        }
                    }
                }
            }
        } else {
            AppUtils.showMessage(this, getString(R.string.filter_not_found).toString())
        }
    }

    /**
     * Closes only the first open panel, in this order: sticker list, emoji list, save panel. A
     * second call is needed if two are open.
     */
    fun hideOpenPanel() {
        if (stickerUp_root.visibility == View.VISIBLE) {
            TransitionManager.beginDelayedTransition(mainroot, transitionSlide)
            stickerUp_root.visibility = View.GONE
        } else if (emojieUp_root.visibility == View.VISIBLE) {
            TransitionManager.beginDelayedTransition(mainroot, transitionSlide)
            emojieUp_root.visibility = View.GONE
        } else if (save_root_container.visibility == View.VISIBLE) {
            TransitionManager.beginDelayedTransition(mainroot, transitionSlide)
            save_root_container.visibility = View.GONE
        }
    }

    /**
     * Resolves effect layer pos of folder path in two places: as an asset-relative path for the
     * downloader and as a local file under the app directory. For example, "vintage" and 3 give
     * "assets/effect/vintage/3.png" and "<app dir>/effect/vintage/3.png".
     */
    fun loadEffectImage(path: String, pos: Int) {
        exportPath = ""
        val filterPath = "assets/effect/$path/$pos.png"
        val imagePath = "${AppUtils.getAppDirectory(this)}/effect/$path/$pos.png"
        exportPath = imagePath
        try {
            val file = File(imagePath)
            // A missing file and a zero-length file are both fetched again. A non-empty cached
            // file is applied straight from disk.
            if (!file.exists()) {
                downloadAndApplyFilter(imagePath, filterPath)
            } else {
                val len = file.length()
                if (len > 0) {
                    applyLocalEffect(exportPath)
                } else {
                    downloadAndApplyFilter(imagePath, filterPath)
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * The index is stored before launching so the crop result handler can tell which item started
     * the crop.
     */
    fun launchCrop(intent: Intent, pos: Int) {
        pendingIndex = pos
        cropLauncher.launch(intent)
    }

    /**
     * Same lookup as loadEffectImage but under the filter folder. The resolved local path is kept
     * in editedPath for the apply step that runs after a download.
     */
    fun loadFilterImage(path: String, pos: Int) {
        editedPath = ""
        val filterPath = "assets/filter/$path/$pos.png"
        val imagePath = "${AppUtils.getAppDirectory(this)}/filter/$path/$pos.png"
        editedPath = imagePath
        Log.e("myLocalFilter", "$filterPath -- local -- $imagePath")
        try {
            val file = File(imagePath)
            if (!file.exists()) {
                downloadAndApplySecondaryFilter(imagePath, filterPath)
            } else {
                val len = file.length()
                if (len > 0) {
                    applyLocalFilter(editedPath)
                } else {
                    downloadAndApplySecondaryFilter(imagePath, filterPath)
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Builds a fresh banner every time it is called and replaces whatever adLayout held.
     */
    fun setupAdView() {
        adView = AdView(this)
        // Alternates between two banner ad units on each call
        if (AdConfig.isPrimaryBannerTurn()) {
            adView?.adUnitId = "ca-app-pub-0000000000000000/1111111111"
        } else {
            adView?.adUnitId = "ca-app-pub-0000000000000000/2222222222"
        }
        AdConfig.setPrimaryBannerTurn(!AdConfig.isPrimaryBannerTurn())
        adView!!.adSize = adSize
        adLayout!!.removeAllViews()
        adLayout!!.addView(adView)
        // A failure inside loadAd is only logged, so the screen keeps working without a banner.
        val adRequest = AdRequest.Builder().c()
        try {
            adView!!.loadAd(adRequest)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Builds a 4x5 colour matrix from the three rgbArray rows of filter pos. Row i gives the R, G
     * and B weights of output channel i, with no offsets, and alpha passes through unchanged. For
     * example, row 0 = (0.9, 0.1, 0) makes new red = 0.9·R + 0.1·G.
     */
    fun applyColorMatrixFilter(filterName: String, pos: Int) {
        bgFilter.alpha = 1.0f
        bgFilter.clearColorFilter()
        filterApplied = true
        if (filterModels.isNotEmpty() && filterModels.size > 0) {
            for (m in 0 until filterModels.size) {
                if (filterModels[m].filterCategory.toString() == filterName) {
                    backgroundExecutor.execute {
                        Log.e("myThread", Thread.currentThread().name.toString())
                        val rR = filterModels[m].totalNumberOfFilter?.get(pos)?.rgbArray?.get(0)?.rColor?.toFloat()
                        val rG = filterModels[m].totalNumberOfFilter?.get(pos)?.rgbArray?.get(0)?.gColor?.toFloat()
                        val rB = filterModels[m].totalNumberOfFilter?.get(pos)?.rgbArray?.get(0)?.bColor?.toFloat()

                        val gR = filterModels[m].totalNumberOfFilter?.get(pos)?.rgbArray?.get(1)?.rColor?.toFloat()
                        val gG = filterModels[m].totalNumberOfFilter?.get(pos)?.rgbArray?.get(1)?.gColor?.toFloat()
                        val gB = filterModels[m].totalNumberOfFilter?.get(pos)?.rgbArray?.get(1)?.bColor?.toFloat()

                        val bR = filterModels[m].totalNumberOfFilter?.get(pos)?.rgbArray?.get(2)?.rColor?.toFloat()
                        val bG = filterModels[m].totalNumberOfFilter?.get(pos)?.rgbArray?.get(2)?.gColor?.toFloat()
                        val bB = filterModels[m].totalNumberOfFilter?.get(pos)?.rgbArray?.get(2)?.bColor?.toFloat()
                        Log.e(
                                "myColorValues",
                                "\n $rR -- $rG -- $rB \n $gR -- $gG -- $gB" + " \n $bR -- $bG -- $bB"
                        )
                        // Each `!!` throws NullPointerException inside the background job if a
                        // coefficient is missing, and the view then keeps its previous image.
                        val colorMatrix = floatArrayOf(
                                rR!!,
                                rG!!,
                                rB!!, 0f, 0f,
                                gR!!,
                                gG!!,
                                gB!!, 0f, 0f,
                                bR!!,
                                bG!!,
                                bB!!, 0f, 0f,
                                0f, 0f, 0f, 1f, 0f
                        )
                        val cMatrix = ColorMatrix()
                        cMatrix.set(colorMatrix)
                        val paint = Paint()
                        paint.colorFilter = ColorMatrixColorFilter(colorMatrix)
                        setResultBitmap(
                                previewBitmap!!.copy(
                                        Bitmap.Config.ARGB_8888,
                                        true
                                )
                        )
                        Canvas(filteredBitmap!!).drawBitmap(filteredBitmap!!, 0f, 0f, paint)
                        mainHandler.post {
                            bgFilter.setImageBitmap(filteredBitmap)
                        }
                    }
                }
            }
        } else {
            AppUtils.showMessage(this, getString(R.string.file_not_found).toString())
        }
    }

    /**
     * Reads the whole asset with a single read into a buffer sized by available() and decodes it
     * as UTF-8. Any IOException gives null.
     */
    fun readAssetText(fileName: String): String? {
        try {
            val ins: InputStream = assets.open(fileName)
            val size = ins.available()
            val buf = ByteArray(size)
            ins.read(buf)
            ins.close()
            val charset: Charset = StandardCharsets.UTF_8
            return String(buf, charset)
        } catch (ex: IOException) {
            ex.printStackTrace()
            return null
        }
    }

    lateinit var frameroot: FrameLayout

    var warmLabel: TextView? = null
    var blurImage: ImageView? = null

    private var previewImage: ImageView? = null
    val mHandler: Handler = Handler(Looper.getMainLooper())
    private var emojiUpRoot: ConstraintLayout? = null
    var resultBitmap: Bitmap? = null
    private var subFilterIndex = 0
    private var ratingIcon: ImageView? = null

    private var stickerRootMain: ConstraintLayout? = null
    private var saveShareWhatsAppButton: ConstraintLayout? = null
    private var saveShareFacebookButton: ConstraintLayout? = null

    private lateinit var stickerEl: FrameLayout
    private var adManager: NativeAd? = null
    private var contrastImage: ImageView? = null

    private var adLayout2: FrameLayout? = null
    private var adViewContainer2: FrameLayout? = null

    /**
     * Requests one native ad for the unit from adUnitId(). On success AdLoadedSuccess inflates the
     * unified layout, fills it and swaps it into the ad container; failures go to
     * AdFailedCallback.
     */
    fun loadAdIntoContainer() {
        AdLoader.Builder(this,adUnitId()).forNativeAd(AdLoadedSuccess()).withAdListener(AdFailedCallback()).build().loadAd(AdRequest.Builder().build())
    }

    private inner class AdLoadedSuccess : NativeAd.OnNativeAdLoadedListener {
        override fun onNativeAdLoaded(nativeAd: NativeAd) {
            @SuppressLint("InflateParams") val adView: NativeAdView = View.inflate(this@NewEditingScreen, R.layout.ad_unified, null) as NativeAdView
            populateNativeAd(nativeAd, adView)
            adContainer?.removeAllViews()
            adContainer?.addView(adView)
        }
    }

    /**
     * Shows the PNG at path over the picture at reduced opacity. Decoding, masking and scaling run
     * on the background pool, and the view update runs on the main thread.
     */
    fun loadPreviewFromPath(path: String) {
        if (!File(path).exists())
        {
            AppUtils.showToast(this,getString(R.string.file_not_found))
            return
        }

        backgroundExecutor.execute(Runnable {
            val thread: Thread = Thread.currentThread()
            Log.e("myThread", thread.name)

            // Alpha 150 lets the base picture show through; see applyColorMask for the arithmetic.
            var bitmap: Bitmap? = applyColorMaskStatic(decodeBitmapFromPath(path), 150)
            if (bitmap != null) {
                filterApplied = true

                // Scales to the measured image area, so this needs the layout listener in
                // bindViews to have set imageWidth and imageHeight. Bitmap.createScaledBitmap
                // throws IllegalArgumentException for a zero size.
                resultBitmap = Bitmap.createScaledBitmap(
                    bitmap!!,
                    imageWidth,
                    imageHeight,
                    false
                )


                mHandler.post(Runnable {

                    if(resultBitmap != null)
                    {
                        bgFilter.setImageBitmap(resultBitmap)
                        // The path and current alpha are stored as tags on the filter view next to
                        // the image itself.
                        bgFilter.setTag(R.id.path, path)
                        bgFilter.setTag(R.id.alpha, bgFilter.alpha)
                    }

                    resetAdjustments()

                    // The unscaled decode is recycled on the main thread after the scaled copy is
                    // on screen.
                    if (bitmap != null) {
                        bitmap?.recycle()
                        bitmap = null
                    }
                })
            } else {
                Log.e("myBitmap", "bitmap not create ")
            }
        })

    }

    @SuppressLint("ClickableViewAccessibility")
    fun addStickerView(pathName: String) {
        clearStickers()
        AppUtils.prepare()

        if(AppUtils.isValidFile(pathName)) {
            stickerView = NewImageStickerView(this, this)
            // Centring uses the view size recorded in AdConfig. For example, width 1080 and
            // sticker width 300 give x = 540 − 150 = 390.
            val x = (AdConfig.getViewWidth() / 2 - stickerView!!.stickerWidth / 2).toFloat()
            val y = (AdConfig.getViewHeight() / 2 - stickerView!!.stickerHeight / 2).toFloat()
            stickerView?.setImagePath(pathName)
            stickerView?.x = x
            stickerView?.y = y
            stickerEl.addView(stickerView)
            // Keeps the watermark and date stamp above the new sticker so they remain visible and
            // are captured when saving.
            bringOverlaysToFront()
        }else{
            AppUtils.showToast(this, getString(R.string.filter_not_found))
        }
    }

    private var loadingDialog2: NativeAd? = null
    /**
     * Same as loadAdIntoContainer but fills the second container, with its own failure callback.
     */
    fun loadSecondAdIntoContainer() {
        AdLoader.Builder(this,adUnitId()).forNativeAd(AdSecondLoadedSuccess()).withAdListener(AdFailedCallbackSecondary()).build().loadAd(AdRequest.Builder().build())
    }

    private inner class AdSecondLoadedSuccess : NativeAd.OnNativeAdLoadedListener {
        override fun onNativeAdLoaded(nativeAd: NativeAd) {
            @SuppressLint("InflateParams") val adView: NativeAdView = View.inflate(this@NewEditingScreen, R.layout.ad_unified, null) as NativeAdView
            populateSecondNativeAd(nativeAd, adView)
            adContainer2?.removeAllViews()
            adContainer2?.addView(adView)
        }
    }

    /**
     * Applies one of five presets built from previewBitmap and always posts the view update to the
     * main thread, so the view changes after this returns.
     */
    fun applyPresetFilter(index: Int) {

        bgFilter.alpha = 1.0f
        bgFilter.clearColorFilter()

        filterApplied = true
        val thread: Thread = Thread.currentThread()
        Log.e("myThread", thread.name)

        when (index) {
            0 -> resultBitmap = colorPalette.firstPreset(this, previewBitmap)
            1 -> resultBitmap = colorPalette.secondPreset(this, previewBitmap)
            2 -> resultBitmap = colorPalette.thirdPreset(this, previewBitmap)
            3 -> resultBitmap = colorPalette.fourthPreset(this, previewBitmap)
            4 -> resultBitmap = colorPalette.fifthPreset(this, previewBitmap)
        }

        mHandler.post(Runnable {
            bgFilter.setImageBitmap(resultBitmap)
            resetAdjustments()
        })
    }

    /**
     * Builds a PICK intent limited to image MIME types and starts it only when some activity can
     * handle it. Otherwise nothing happens.
     */
    fun openImagePicker(requestCode: Int) {
        val uri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Video.Media.getContentUri("external")
        } else {
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        }
        try {
            val intent = Intent("android.intent.action.PICK", uri)
            intent.type = "image/*"
            if (intent.resolveActivity(packageManager) != null) {
                startPickerActivity(intent, requestCode)
            }
        } catch (e: ActivityNotFoundException) {
            AppUtils.showToast(this, e.message.toString())
        }
    }


    /**
     * Tints a copy of previewBitmap with the colour and blend mode of tone toneIndex, in one
     * background job per matching category.
     */
    fun applyColorToneFilter(toneCategory: String, toneIndex: Int) {

        bgFilter.alpha = 1.0f
        bgFilter.clearColorFilter()

        filterApplied = true
        if (colorFilters.isNotEmpty() && colorFilters.size > 0) {
            for (i in 0 until colorFilters.size) {
                if (colorFilters[i].category == toneCategory) {
                    backgroundExecutor.execute(Runnable
                    {
                        val thread: Thread = Thread.currentThread()
                        Log.e("myThread", thread.name)

                        var porterDuffValues: PorterDuff.Mode = PorterDuff.Mode.SRC_ATOP
                        Log.e("myFilterMode",colorFilters[i].newColorTone[toneIndex].porterDuff.toString())

                        // Maps the mode name stored in JSON to a PorterDuff.Mode. An unrecognised
                        // name leaves SRC_ATOP, the initial value.
                        when (colorFilters[i].newColorTone[toneIndex].porterDuff) {
                            "SRC_ATOP" -> {
                                porterDuffValues = PorterDuff.Mode.SRC_ATOP
                            }
                            "SRC_IN" -> {
                                porterDuffValues = PorterDuff.Mode.SRC_IN
                            }
                            "SRC_OUT" -> {
                                porterDuffValues = PorterDuff.Mode.SRC_OUT
                            }
                            "SRC_OVER" -> {
                                porterDuffValues = PorterDuff.Mode.SRC_OVER
                            }
                            "XOR" -> {
                                porterDuffValues = PorterDuff.Mode.XOR
                            }
                            "MULTIPLY" -> {
                                porterDuffValues = PorterDuff.Mode.MULTIPLY
                            }
                            "SCREEN" -> {
                                porterDuffValues = PorterDuff.Mode.SCREEN
                            }
                            "ADD" -> {
                                porterDuffValues = PorterDuff.Mode.ADD
                            }
                            "OVERLAY" -> {
                                porterDuffValues = PorterDuff.Mode.OVERLAY
                            }
                            "DARKEN" -> {
                                porterDuffValues = PorterDuff.Mode.DARKEN
                            }
                            "LIGHTEN" -> {
                                porterDuffValues = PorterDuff.Mode.LIGHTEN
                            }
                            "CLEAR" -> {
                                porterDuffValues = PorterDuff.Mode.CLEAR
                            }
                            "DST" -> {
                                porterDuffValues = PorterDuff.Mode.DST
                            }
                            "DST_ATOP" -> {
                                porterDuffValues = PorterDuff.Mode.DST_ATOP
                            }
                            "DST_IN" -> {
                                porterDuffValues = PorterDuff.Mode.DST_IN
                            }
                            "DST_OUT" -> {
                                porterDuffValues = PorterDuff.Mode.DST_OUT
                            }
                            "DST_OVER" -> {
                                porterDuffValues = PorterDuff.Mode.DST_OVER
                            }
                            "SRC" -> {
                                porterDuffValues = PorterDuff.Mode.SRC
                            }

                        }

                        // The tone colour and its alpha are merged into one colour string before
                        // parsing, so the alpha value controls how strong the tint is.
                        val filter: PorterDuffColorFilter = PorterDuffColorFilter(
                            Color.parseColor(AppUtils.colorWithAlpha(
                                colorFilters[i].newColorTone[toneIndex].colorCode,
                                colorFilters[i].newColorTone[toneIndex].colorAlpha
                            )),
                            porterDuffValues
                        )
                        val paint = Paint()
                        paint.colorFilter = filter


                        resultBitmap = previewBitmap!!.copy(Bitmap.Config.ARGB_8888, true)

                        val canvas = Canvas(resultBitmap!!)
                        canvas.drawBitmap(resultBitmap!!, 0f, 0f, paint)


                        mHandler.post(Runnable {
                            bgFilter.setImageBitmap(resultBitmap)
                        })

                    })

                }
            }
        } else {
            AppUtils.showToast(this, getString(R.string.filter_not_found))
        }
    }

    /**
     * Tries the gallery PICK intent first and falls back to a GET_CONTENT chooser if that throws.
     * Both use request code 20202, which onActivityResult handles.
     */
    fun openGallery() {
        try {
            val intent = Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            if (intent.resolveActivity(packageManager) != null) {
                startActivityForResult(intent, 20202)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            val intent = Intent()
            intent.type = "image/*"
            intent.action = "android.intent.action.GET_CONTENT"
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), 20202)
        }
    }

    /**
     * Same as applyPresetFilter with the alternative presets, but it sets the view directly, so it
     * must be called on the main thread.
     */
    fun applySecondPresetFilter(index: Int) {

        bgFilter.alpha = 1.0f
        bgFilter.clearColorFilter()

        filterApplied = true

        when (index) {
            0 -> resultBitmap = colorPalette.firstPresetAlt(this, previewBitmap)
            1 -> resultBitmap = colorPalette.secondPresetAlt(this, previewBitmap)
            2 -> resultBitmap = colorPalette.thirdPresetAlt(this, previewBitmap)
            3 -> resultBitmap = colorPalette.fourthPresetAlt(this, previewBitmap)
            4 -> resultBitmap = colorPalette.fifthPresetAlt(this, previewBitmap)
        }

        bgFilter.setImageBitmap(resultBitmap)
        resetAdjustments()
    }

    fun triggerAction() {
        performAction()
    }

    /**
     * Sticker category taps need storage permission only below Android 10. Once allowed, the file
     * is resolved by loadStickerFile.
     */
    override fun onCategorySelected(categoryName: String, stickerPosition: Int) {

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            loadStickerFile(categoryName,stickerPosition)
        }else{
            Dexter.withContext(this).withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(object : PermissionListener {
                override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                    loadStickerFile(categoryName, stickerPosition)
                }

                override fun onPermissionDenied(response: PermissionDeniedResponse?) {
                    AppUtils.showToast(this@NewEditingScreen, getString(R.string.perssmion_is_denied))
                }

                override fun onPermissionRationaleShouldBeShown(request: PermissionRequest?, token: PermissionToken?) {
                    token?.continuePermissionRequest()
                }
            }).check()
        }


    }


    /**
     * Resolves sticker stickerPosition of categoryTitle. For example, "stickers" and 5 give
     * "assets/stickers/5.png" and "<root>/stickers/5.png". A non-empty cached file is added at
     * once; otherwise it is downloaded first.
     */
    private fun loadStickerFile(categoryTitle: String, stickerPosition: Int) {
        val filePath = "assets/$categoryTitle/$stickerPosition" + ".png"

        var newThirdFilterRoot: String = AppUtils.getRootPath(this) + "/" + categoryTitle + "/" + stickerPosition + ".png"

        selectedEffectName = ""

        selectedEffectName = newThirdFilterRoot

        Log.e("myStickerRoot", newThirdFilterRoot)

        try {
            if (!File(newThirdFilterRoot).exists()) {
                downloadAndApplyThirdFilter(newThirdFilterRoot, filePath)
            } else {
                if (File(newThirdFilterRoot).length() > 0 ) {
                    addStickerView(selectedEffectName!!)

                } else {
                    downloadAndApplyThirdFilter(newThirdFilterRoot, filePath)
                }
            }
        }catch (e: java.lang.Exception){
            e.printStackTrace()
        }
    }

    /**
     * Destroys the previously held native ad before keeping the new one, so only one ad object is
     * alive per container. The media view is registered before setNativeAd so the ad can bind to
     * it.
     */
    private fun populateNativeAd(nativeAd: NativeAd, adView: NativeAdView) {
        if (adManager != null) {
            adManager!!.destroy()
        }
        adManager = nativeAd
        adView.mediaView = adView.findViewById<MediaView>(R.id.ad_media)
        adView.setNativeAd(nativeAd)
    }


    override fun onActionFinished() {

    }

    /**
     * Initialises the billing helper once. Later calls do nothing.
     */
    fun ensureBpInitialized() {
        if (!bp.isInitialized()) {
            bp.initialize()
        }
    }

    /**
     * Same replace-and-bind step as populateNativeAd, for the second ad slot.
     */
    private fun populateSecondNativeAd(nativeAd: NativeAd, adView: NativeAdView) {
        if (loadingDialog2 != null) {
            loadingDialog2!!.destroy()
        }
        loadingDialog2 = nativeAd
        adView.mediaView = adView.findViewById<MediaView>(R.id.ad_media)
        adView.setNativeAd(nativeAd)
    }

    // Ratio between the source image size and the size of the view it is shown in.
    fun computeScaleFactors() {
        val bitmapWidth = AdConfig.getBitmapWidth()
        Log.e("myFactor", " Width $bitmapWidth -- ${AdConfig.getViewWidth()}")
        Log.e("myFactor", " Height ${AdConfig.getBitmapHeight()} -- ${AdConfig.getViewHeight()}")
        // For example, a bitmap 3000 wide shown in a 1000-wide view gives a width factor of 3.0.
        // Float division by a zero view width gives Infinity rather than throwing.
        AdConfig.setWidthFactor(AdConfig.getBitmapWidth().toFloat() / AdConfig.getViewWidth())
        AdConfig.setHeightFactor(AdConfig.getBitmapHeight().toFloat() / AdConfig.getViewHeight())
        Log.e("myFactor", "${AdConfig.getWidthFactor()} -- ${AdConfig.getHeightFactor()}")
    }

    fun adUnitId(): String {
        return "ca-app-pub-0000000000000000/0000000000"
    }

    /**
     * Hides every ad surface, the upgrade button and the watermark. Only visibility changes; the
     * ads themselves are not destroyed.
     */
    fun hideAdsAndWatermark() {
        toolbarUpdatePro.visibility = View.GONE
        adLayout?.visibility = View.GONE
        adLayout2?.visibility = View.GONE
        waterMark.visibility = View.GONE
        adViewContainer2?.visibility = View.GONE
    }

    /**
     * Recolours bmp through a matrix built from the three scales, then passes the result to
     * BitmapUtils.adjust with quality. Returns null if allocation or drawing fails.
     */
    fun applyColorMatrix(bmp: Bitmap, redScale: Float, greenScale: Float, blueScale: Float, quality: Int): Bitmap? {
        // Read as rows of five, the output channels are: R' = redScale·R + blueScale·A +
        // greenScale; G' = redScale·G + blueScale/2·A + greenScale; B' = redScale·B +
        // blueScale/4·A + greenScale; alpha unchanged. For an opaque pixel with blueScale 0.1 that
        // adds about 25.5, 12.75 and 6.4 to red, green and blue.
        val colorTransform = floatArrayOf(redScale, 0f, 0f, blueScale, greenScale, 0f, redScale, 0f, blueScale / 2, greenScale, 0f, 0f, redScale, blueScale / 4, greenScale, 0f, 0f, 0f, 1f, 0f)
        val colorMatrix = ColorMatrix(colorTransform)
        var newBitmap: Bitmap? = null
        try {
            val createdBitmap = Bitmap.createBitmap(bmp.width, bmp.height, bmp.config)
            val canvas = Canvas(createdBitmap)
            val p = Paint()
            val f = ColorMatrixColorFilter(colorMatrix)
            p.colorFilter = f
            canvas.drawBitmap(bmp, 0f, 0f, p)
            newBitmap = BitmapUtils.adjust(createdBitmap, quality)
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
        }catch (e: Exception) {
            e.printStackTrace()
        }
        return newBitmap
    }




    private lateinit var vignetteLabel: TextView
    private lateinit var contrastLabel: TextView
    private lateinit var blurLabel: TextView
    private lateinit var brightnessLabel: TextView
    private lateinit var vignetteImage: ImageView
    private lateinit var brightnessIcon: ImageView
    private lateinit var warmImage: ImageView
    private lateinit var stickerOpacityRoot: View
    lateinit var overlayView: View

    /**
     * Cleared to 0 by resetAdjustments along with the other adjustment values.
     */
    private var brightnessValue2 = 0

    lateinit var emojiPicker: LoadingDialog


    /**
     * Parses the four JSON assets into their lists, each in its own try block, so one unreadable
     * file does not stop the others. Every list is cleared before it is filled, so calling this
     * again does not duplicate entries.
     */
    fun loadAssetJson() {
        Log.e("myJsonReadThread", Thread.currentThread().name)

        try {
            var jsonData = JSONArray(readAssetFile("new_assets.json"))
            dataModelJsonList.clear()
            repeat(jsonData.length()){
                var data = Gson().fromJson<NewDataModelJson>(jsonData.get(it).toString(), NewDataModelJson::class.java)
                dataModelJsonList.addAll(listOf(data))
            }
        }catch (e: Exception){

            e.printStackTrace()
        }


        try {
            var jsonData1 = JSONArray(readAssetFile("color_filter.json"))
            filterModels.clear()
            repeat(jsonData1.length()){
                var data = Gson().fromJson<NewFilterModel>(jsonData1.get(it).toString(), NewFilterModel::class.java)
                filterModels.addAll(listOf(data))
            }
        }catch (e: Exception){

            e.printStackTrace()
        }


        try {
            var jsonData2 = JSONArray(readAssetFile("duotone.json"))
            duotoneList.clear()
            repeat(jsonData2.length()){
                var data = Gson().fromJson<NewDuotone>(jsonData2.get(it).toString(), NewDuotone::class.java)
                duotoneList.addAll(listOf(data))
            }
        }catch (e: Exception){

            e.printStackTrace()
        }


        try {
            var jsonArray = JSONArray(readAssetFile("newColor.json"))
            filterDataList.clear()
            effectDataModels.clear()
            colorFilters.clear()

            repeat(jsonArray.length()){
                var data = Gson().fromJson<NewColorFilter>(jsonArray.get(it).toString(), NewColorFilter::class.java)
                colorFilters.addAll(listOf(data))
            }

            // Builds the filter and effect category lists from the matching entries and posts a
            // setData call to the main thread for each item added. The adapters are refreshed many
            // times and end with the full list.
            if(!dataModelJsonList.isNullOrEmpty() && dataModelJsonList.size>0) {
                repeat(dataModelJsonList.size) {
                    if(dataModelJsonList[it].category== "filter") {
                        repeat(dataModelJsonList[it].totalCategory.size){ jt ->
                            filterDataList.add(
                                jt, NewFilterDataModel(
                                    dataModelJsonList[it].totalCategory[jt].filterName,
                                    dataModelJsonList[it].totalCategory[jt].size
                                )
                            )
                            mainHandler.post {
                                getFilterListener().setData(filterDataList)
                            }
                        }
                    }


                    if(dataModelJsonList[it].category== "effect") {
                        repeat(dataModelJsonList[it].totalCategory.size){ kt ->
                            effectDataModels.add(
                                kt, NewFilterDataModel(
                                    dataModelJsonList[it].totalCategory[kt].filterName,
                                    dataModelJsonList[it].totalCategory[kt].size
                                )
                            )
                            mainHandler.post {
                                getAdapterHolder2().setData(effectDataModels)
                            }
                        }
                    }


                    if(dataModelJsonList[it].category== "emojies") {
                        mainHandler.post {

                            getTabListener().setCategory(dataModelJsonList[it].totalCategory[0].filterName, dataModelJsonList[it].totalCategory[0].size)

                        }
                    }


                    if(dataModelJsonList[it].category== "stickers") {

                        mainHandler.post {

                            // Numbers the stickers 1..size, where size is the first sticker
                            // category's count. The sublists need at least 168 entries; a smaller
                            // count throws inside the posted runnable on the main thread.
                            val myD = IntArray(dataModelJsonList[it].totalCategory[0].size)
                            for (int in myD.indices)
                            {
                                myD[int] = 1 * (int + 1)
                            }
                            val list = kotlin.collections.ArrayList(arrayListOf(myD.toList()).flatten())
                            val subLuckyStrikesList = list.subList(0, 142)
                            val sublist = list.subList(142, 168)
                            // Sticker numbers 143 to 168 come first, followed by 1 to 142
                            val stickerOrder = sublist.toIntArray().plus(subLuckyStrikesList.toIntArray())
                            // With 168 stickers, stickerOrder[26] is the first entry after the 26
                            // moved numbers, which is sticker 1.
                            Log.e("myArraySize", stickerOrder[26].toString())

                            getAdapterHolder4().setCategory(dataModelJsonList[it].totalCategory[0].filterName,dataModelJsonList[it].totalCategory[0].size, stickerOrder)

                        }
                    }

                }
            }

        }catch (e: Exception) {

            e.printStackTrace()
        }
    }


    /**
     * Makes the touched sticker the active one and hides the controls of the previous one. It then
     * opens the opacity panel and sets the opacity bar from the sticker's current alpha.
     */
    override fun clickDown(clipartItem: View?) {
        stickerView?.hideOtherStickerControls()

        stickerView = clipartItem as NewImageStickerView

        if (stickerOpacityRoot.visibility == View.GONE) {

            if (Build.VERSION.SDK_INT >= 23) {
                TransitionManager.beginDelayedTransition(mainRoot)
            }

            stickerOpacityRoot.visibility = View.VISIBLE

        }


        // Removing "0." from the alpha text gives the bar position. For example, 0.7 becomes "7"
        // and progress 7, 0.0 becomes progress 0, and 1.0 has no "0." and maps to 10. A two-digit
        // alpha such as 0.75 gives 75, which SeekBar clamps to its maximum of 10.
        if (stickerView?.clipartImage!!.alpha.toString().replace("0.", "") == "1.0") {

            opacityBar.progress = 10

        } else {

            opacityBar.progress =
                (stickerView?.clipartImage!!.alpha.toString().replace("0.", "").toFloat()).roundToInt().toString().toInt()

        }
    }


    /**
     * Asks for both permissions at once. The combined answer arrives in permissionLauncher's
     * callback, which chooses the granted, denied or permanently denied listener.
     */
    @SuppressLint("InlinedApi")
    fun requestStoragePermissions() {
        permissionLauncher.launch(
            arrayOf<String>(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_MEDIA_LOCATION)
        )
    }


    /**
     * Puts every adjustment back to its neutral value: midpoints 50 for brightness and contrast, 0
     * for the offsets and vignette, and blur at its minimum of 1. The on-screen bitmap is not
     * rebuilt here.
     */
    fun resetAdjustments() {
        brightnessValue = 50
        brightnessOffset = 0
        contrastValue = 50
        brightnessValue2 = 0
        vignetteValue = 0
        blurValue = 1
        blurAmount = 0f
    }


    @Throws(IOException::class)
    fun createTempPngFile(): File {
        val timeStamp = System.currentTimeMillis().toString()
        val directory: File = File(externalCacheDir.toString())
        val image = File.createTempFile("PNG_" + timeStamp + "_", ".png", directory).apply {
            currentFilterName = absolutePath
        }
        return image
    }


    @Throws(IOException::class)
    fun saveImageFromUri(uri: Uri) {

        loadImageFromUri(uri)

    }


    /**
     * Refreshes the date stamp from the "date" preference: "0" shows today's date as dd/MM/yyyy,
     * "1" shows a random date from AppUtils for the years 1900 to 2021, "2" shows the "customdate"
     * text, and any other value hides the stamp.
     */
    fun updateDateView() {
        if (AppUtils.getPreference(this@NewEditingScreen, "date") == "0") {
            dateView.visibility = View.VISIBLE
            val c = Calendar.getInstance().time
            val df = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            val formattedDate: String = df.format(c)
            dateView.text = formattedDate
        } else if (AppUtils.getPreference(this@NewEditingScreen, "date") == "1") {
            dateView.visibility = View.VISIBLE
            dateView.text = AppUtils.getRandomDate(1900, 2021)
        } else if (AppUtils.getPreference(
                this@NewEditingScreen,
                "date"
            ) == "2"
        ) {
            dateView.visibility = View.VISIBLE
            dateView.text = AppUtils.getPreference(this@NewEditingScreen, "customdate")
        } else {
            dateView.visibility = View.GONE
        }

        // The colour without alpha and the shown text are stored as tags, so they stay next to the
        // view after each refresh.
        val viewColor = String.format("#%06X", 0xFFFFFF and dateView.currentTextColor)

        dateView.setTag(R.id.viewColor, viewColor)
        dateView.setTag(R.id.viewText, dateView.text)

    }


    @Throws(IOException::class)
    fun saveBitmapToTempFile(image: Bitmap) {
        try {
            // Create a temporary file
            val file: File = createTempPngFile()
            Log.e("myFile", file.toString())

            val fos = BufferedOutputStream(FileOutputStream(file))
            // Compress and write the bitmap to the file
            image.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.flush()
            fos.close()
            // The source bitmap is handed to BitmapRecycleTask one second later, so callers must
            // be done with it by then.
            mainHandler.postDelayed(BitmapRecycleTask(image), 1000)

        } catch (e: FileNotFoundException) {
            // Only a missing-file error is handled here. Other IOExceptions from writing or
            // closing reach the caller, as declared.
            e.printStackTrace()
        }
    }


    override fun onReady() {
    }


    /**
     * Selects the brightness tool: clears the other tool highlights, marks this one, sets
     * activeToolIndex to 1 for onSliderChanged and moves the ruler to the stored brightness.
     */
    fun showBrightnessControls() {
        resetControlSelection()
        brightnessLabel.setTextColor(ContextCompat.getColor(this@NewEditingScreen, R.color.colorAccent))
        brightnessIcon.isSelected = true
        activeToolIndex = 1
        rulerView.setProgress(brightnessValue)
        rulerView.invalidate()
    }


    @Throws(IOException::class)
    fun saveBitmapToAppStorage(bitmap: Bitmap): String? {
        val fileName = "JPEG_" + System.currentTimeMillis() + ".jpg"
        val directoryPath: String? = AppUtils.getAppDirectory(this)
        val directory = File(directoryPath, "saveData")

        if (!directory.exists()) {
            directory.mkdirs()
        }

        val file = File(directory, fileName)
        var path: String? = null

        var fos: FileOutputStream? = null

        // Attempt to open the file output stream
        try {
            fos = FileOutputStream(file)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (fos != null) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            fos.close()
            bitmap.recycle()
            Log.e("myFOS", "File is save : $file")
            path = file.toString()
        } else {
            Log.e("myFOS", "FOS is null")
        }

        return path
    }


    /**
     * Only status 3 with a live network starts loading: three interstitials, the banner in
     * adLayout after its next layout pass, the second container, and the native and banner ads.
     */
    override fun onStatusChanged(status: Int) {
        if (status == 3 && AppUtils.isNetworkAvailable(this)) {
            InterstitialAdManager.loadFirstAd()
            InterstitialAdManager.loadSecondAd()
            InterstitialAdManager.loadThirdAd()

            adLayout?.apply {
                visibility = View.VISIBLE
                post { loadAdLayout(this@NewEditingScreen) }
            }

            adLayout2?.apply { visibility = View.VISIBLE }

            loadNativeAds()
            loadBannerAds()
        }
    }


    /**
     * Counterpart of enableAdjustmentRoots: all five adjustment buttons stop taking taps.
     */
    fun disableRootClicks() {
        brightnessRoot.isClickable = false
        contrastRoot.isClickable = false
        warmRoot.isClickable = false
        vignetteRoot.isClickable = false
        blurRoot.isClickable = false
    }


    /**
     * Writes the bitmap as a JPEG to DCIM/Lomographic. It returns a file path that exists on disk,
     * or null when no output stream could be opened.
     */
    fun saveBitmapToGallery(bitmap: Bitmap): String? {
        val fileName = "JPEG_" + System.currentTimeMillis() + ".jpg"
        var fos: OutputStream? = null
        var path: String? = null

        // On Android 10 and later the picture is inserted through MediaStore with a relative path.
        // No real file path is known at this point, so path stays null until the copy below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // For API 29 and above, use MediaStore API
            applicationContext?.contentResolver?.let { resolver ->
                val relativeLocation = File(Environment.DIRECTORY_DCIM, "Lomographic")
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                    put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")
                    put(MediaStore.MediaColumns.RELATIVE_PATH, relativeLocation.toString())
                }

                val imageUri: Uri? = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                // If insert returns null the stream stays null, the use block is skipped and null
                // is returned.
                fos = imageUri?.let(resolver::openOutputStream)
                path = null
            }
        } else {
            // For older versions, use the traditional file storage
            val pictureDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
            val directory = File(pictureDir, "Lomographic")

            if (!directory.exists()) {
                directory.mkdirs()
            }

            val file = File(directory, fileName)
            Log.e("myFilePath", file.toString())
            path = file.toString()
            fos = FileOutputStream(file)
        }

        // Close the OutputStream using `.use` for automatic resource handling
        fos?.use { stream ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            stream.flush()
            stream.close()
            Log.e("myFileFos", "Saved to Photos")
            // On Android 10 and later a second JPEG copy is written to app storage so there is a
            // file path to return. That call also recycles the bitmap. On older versions the
            // bitmap is recycled here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                path = saveBitmapToAppStorage(bitmap)
            } else {
                bitmap.recycle()
            }
        }

        return path
    }


    /**
     * Downloads a category directly on Android 10 and later; older versions first ask for
     * WRITE_EXTERNAL_STORAGE through Dexter.
     */
    override fun onDownloadCategory(categoryName: String, position: Int) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q)
        {
            saveImageToCategory(categoryName, position)
        }
        else
        {
            Dexter.withContext(this@NewEditingScreen).withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(object : PermissionListener {
                    override fun onPermissionGranted(response: PermissionGrantedResponse) {
                        saveCategoryWithPermission(this@NewEditingScreen, categoryName, position)
                    }


                    override fun onPermissionDenied(response: PermissionDeniedResponse) {
                        AppUtils.showToast(this@NewEditingScreen, getString(R.string.perssmion_is_denied))
                    }


                    override fun onPermissionRationaleShouldBeShown(
                        permission: PermissionRequest?,
                        token: PermissionToken?
                    ) {
                        token?.continuePermissionRequest()
                    }
                }).check()
        }
    }


    /**
     * Closes the save panel if it is open and returns all five adjustment tools to the unselected
     * white state. Tool handlers call it before highlighting their own tool.
     */
    fun resetControlSelection() {
        if (saveRootContainer.visibility == View.VISIBLE) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                TransitionManager.beginDelayedTransition(mainRoot)
            }
            saveRootContainer.visibility = View.GONE
        }
        brightnessIcon.isSelected = false
        contrastImage.isSelected = false
        warmImage.isSelected = false
        vignetteImage.isSelected = false
        blurImage.isSelected = false

        brightnessLabel.setTextColor(Color.WHITE)
        warmLabel.setTextColor(Color.WHITE)
        vignetteLabel.setTextColor(Color.WHITE)
        contrastLabel.setTextColor(Color.WHITE)
        blurLabel.setTextColor(Color.WHITE)

    }

    lateinit var stickerImage: ImageView

    lateinit var adjustImage: ImageView

    lateinit var effectImage: ImageView
    lateinit var filterImage: ImageView
    lateinit var emojieImage: ImageView
    lateinit var shareIcon: ImageView

    lateinit var adjustText: TextView
    lateinit var effectText: TextView
    lateinit var filterText: TextView
    lateinit var stickerText: TextView
    lateinit var emojieText: TextView

    var loadingHelper: LoadingDialog? = null
    lateinit var containerLayout: ConstraintLayout

    var hasEffect: Boolean = false

    lateinit var newRateUsDialog: ImageProcessor
    var backPressListener: CropListener? = null

    /**
     * Starts on the filter tab; see the companion constants for the other tab numbers.
     */
    var currentTab = TAB_FILTER

    /**
     * Saves the edited picture in these steps. Hide the sticker controls so they are not captured.
     * Swap the watermark image to the plain version if it is showing. After one second, capture
     * the editing container on the background pool, scale it to the stored image size and write it
     * to the gallery. Show the share panel on success; on failure, show a toast and close the
     * screen.
     */
    fun saveImage() {
        AppUtils.freeMemory()
        if (!isFinishing && loadingDialog != null) {
            loadingDialog?.show()
        }
        stickerView?.let {
            it.hideOtherStickerControls()
            if (stickerOpacityRoot.visibility == View.VISIBLE) {
                TransitionManager.beginDelayedTransition(mainRoot)
                stickerOpacityRoot.visibility = View.GONE
            }
        }

        dateView.visibility
        // Remembers whether the watermark is on screen. Only then is its image swapped for the
        // capture.
        hasEffect = waterMark.visibility == View.VISIBLE

        // The earlier preview is recycled to free memory before the full-screen capture is
        // allocated into the same field.
        previewBitmap?.recycle()
        previewBitmap = null

        if (hasEffect){
            try {
                Glide
                    .with(this)
                    .load(R.drawable.splash_icon)
                    .into(waterMark)
                waterMark.requestLayout()
            }catch (ex:Exception){
                ex.printStackTrace()
            }
        }

        // The one-second delay lets the layout and the Glide load of the watermark finish before
        // the container is captured.
        mainHandler.postDelayed({

            var path: String? = null

            backgroundExecutor.execute {
                try {
                    mainContainer?.let { container ->
                        previewBitmap = Bitmap.createScaledBitmap(
                            z_2.a(container, Bitmap.Config.ARGB_8888),
                            AdConfig.getImageWidth(),
                            AdConfig.getImageHeight(), false
                        )
                    }
                } catch (ex: OutOfMemoryError) {
                    ex.printStackTrace()
                    AppUtils.freeMemory()
                    // Retry with an unscaled capture
                    try {
                        previewBitmap = mainContainer?.let { z_2.a(it, Bitmap.Config.ARGB_8888) }
                    } catch (ex: OutOfMemoryError) {
                        ex.printStackTrace()
                        AppUtils.freeMemory()
                        AppUtils.showToast(this, "2131820919")
                        finish()
                    }
                }

                if (previewBitmap != null) {
                    path = saveBitmapToGallery(previewBitmap!!)
                    if (path != null && File(path!!).exists()) {
                        val imageUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            val authority = AdConfig.getFileProviderAuthority()
                            FileProvider.getUriForFile(this, authority, File(path!!))
                        } else {
                            Uri.fromFile(File(path!!))
                        }

                        setImageUri(imageUri)

                        mainHandler.postDelayed({
                            if (!isFinishing && saveDialog != null && saveDialog!!.isShowing) {
                                saveDialog!!.dismiss()
                            }
                            if (saveRootContainer.visibility != View.VISIBLE) {
                                TransitionManager.beginDelayedTransition(transitionRoot, slideTransition)
                                saveRootContainer.visibility = View.VISIBLE
                                mainHandler.postDelayed({
                                    AppUtils.showToast(this, getString(R.string.file_saved_in) + " " + path)
                                    progressRoot.visibility = View.GONE
                                    saveRoot.visibility = View.VISIBLE
                                }, 1000)
                            }
                            // With ads enabled, the watermark goes back to the closable version
                            // once the capture is done.
                            if (isAdsEnabled) {
                                try{
                                    waterMark.requestLayout()
                                    Glide
                                        .with(this)
                                        .load(R.drawable.splash_icon_cross)
                                        .into(waterMark)
                                }catch (ex:Exception){
                                    ex.printStackTrace()
                                }

                            }
                            AppUtils.freeMemory()
                        }, 0)
                        // Returning here skips the failure toast and finish below, which run only
                        // when nothing could be captured or the saved file is missing.
                        return@execute
                    }
                }
                AppUtils.showToast(this, "2131820919")
                finish()
            }
        }, 1000)

    }

    override fun onUserEarnedReward(rewardItem: h7.a_2) {

        waterMark.visibility = View.GONE
    }

    /**
     * Shows the panel for the chosen tab, hides the others and highlights that tab's icon and
     * label. Any other index, such as the 0 passed by the back buttons, hides every panel and
     * clears all highlights.
     */
    fun updateTabSelection(selectedIndex: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            TransitionManager.beginDelayedTransition(mainRoot)  // Start view transitions
        }

        // Make sure save overlay is hidden if it's visible
        if( saveRootContainer.visibility == View.VISIBLE)
            saveRootContainer.visibility = View.GONE

        when (selectedIndex) {
            TAB_FILTER -> {
                filterContainer.visibility = View.VISIBLE
                stickerContainer.visibility = View.GONE
                emojieContainer.visibility = View.GONE
                effectContainer.visibility = View.GONE
                adjustmentContainer.visibility = View.GONE

                filterImage.isSelected = true
                filterText.setTextColor(g0.a_2.d(this, R.color.colorAccent))

                effectImage.isSelected = false
                effectText.setTextColor(Color.WHITE)

                adjustImage.isSelected = false
                adjustText.setTextColor(Color.WHITE)

                stickerImage.isSelected = false
                stickerText.setTextColor(Color.WHITE)

                emojieImage.isSelected = false
                emojieText.setTextColor(Color.WHITE)
            }

            TAB_EFFECTS -> {
                effectContainer.visibility = View.VISIBLE
                stickerContainer.visibility = View.GONE
                emojieContainer.visibility = View.GONE
                filterContainer.visibility = View.GONE
                adjustmentContainer.visibility = View.GONE

                filterImage.isSelected = false
                filterText.setTextColor(Color.WHITE)

                effectImage.isSelected = true
                effectText.setTextColor(g0.a_2.d(this, R.color.colorAccent))

                adjustImage.isSelected = false
                adjustText.setTextColor(Color.WHITE)

                stickerImage.isSelected = false
                stickerText.setTextColor(Color.WHITE)

                emojieImage.isSelected = false
                emojieText.setTextColor(Color.WHITE)
            }

            TAB_ADJUST -> {
                adjustmentContainer.visibility = View.VISIBLE
                stickerContainer.visibility = View.GONE
                emojieContainer.visibility = View.GONE
                filterContainer.visibility = View.GONE
                effectContainer.visibility = View.GONE

                filterImage.isSelected = false
                filterText.setTextColor(Color.WHITE)

                effectImage.isSelected = false
                effectText.setTextColor(Color.WHITE)

                adjustImage.isSelected = false
                adjustText.setTextColor(Color.WHITE)

                stickerImage.isSelected = false
                stickerText.setTextColor(Color.WHITE)

                emojieImage.isSelected = false
                emojieText.setTextColor(Color.WHITE)
            }

            TAB_STICKERS -> {
                stickerContainer.visibility = View.VISIBLE
                emojieContainer.visibility = View.GONE
                effectContainer.visibility = View.GONE
                filterContainer.visibility = View.GONE
                adjustmentContainer.visibility = View.GONE

                filterImage.isSelected = false
                filterText.setTextColor(Color.WHITE)

                effectImage.isSelected = false
                effectText.setTextColor(Color.WHITE)

                adjustImage.isSelected = false
                adjustText.setTextColor(Color.WHITE)

                stickerImage.isSelected = true
                stickerText.setTextColor(g0.a_2.d(this, R.color.colorAccent))

                emojieImage.isSelected = false
                emojieText.setTextColor(Color.WHITE)
            }

            TAB_EMOJIE -> {
                stickerContainer.visibility = View.GONE
                emojieContainer.visibility = View.VISIBLE
                effectContainer.visibility = View.GONE
                filterContainer.visibility = View.GONE
                adjustmentContainer.visibility = View.GONE

                filterImage.isSelected = false
                filterText.setTextColor(Color.WHITE)

                effectImage.isSelected = false
                effectText.setTextColor(Color.WHITE)

                adjustImage.isSelected = false
                adjustText.setTextColor(Color.WHITE)

                stickerImage.isSelected = false
                stickerText.setTextColor(Color.WHITE)

                emojieImage.isSelected = true
                emojieText.setTextColor(g0.a_2.d(this, R.color.colorAccent))
            }

            else -> {
                stickerContainer.visibility = View.GONE
                emojieContainer.visibility = View.GONE
                effectContainer.visibility = View.GONE
                filterContainer.visibility = View.GONE
                adjustmentContainer.visibility = View.GONE

                filterImage.isSelected = false
                filterText.setTextColor(Color.WHITE)

                effectImage.isSelected = false
                effectText.setTextColor(Color.WHITE)

                adjustImage.isSelected = false
                adjustText.setTextColor(Color.WHITE)

                stickerImage.isSelected = false
                stickerText.setTextColor(Color.WHITE)

                emojieImage.isSelected = false
                emojieText.setTextColor(Color.WHITE)
            }
        }
    }

    /**
     * Tab numbers 1 to 5. The bottom tab buttons in bindViews pass these same literal values to
     * updateTabSelection.
     */
    companion object {
        private const val TAB_FILTER = 1
        private const val TAB_EFFECTS = 2
        private const val TAB_ADJUST = 3
        private const val TAB_STICKERS = 4
        private const val TAB_EMOJIE = 5
    }


    /**
     * Progress dialog shown during asset downloads. Every use goes through a null check, so an
     * unset dialog is skipped.
     */
    private var downloadDialog: Dialog? = null
    private lateinit var previewIcon: ImageView
    private lateinit var effectRoot2: ConstraintLayout

    private lateinit var onActivityResultListener: CropListener
    private lateinit var onPermissionDeniedListener: ImageEditCallback
    private lateinit var blurFilterSetter: OnPermissionPermanentlyDeniedListener
    private lateinit var onPermissionGrantedListener: OnPermissionGrantedListener


    /**
     * When the billing helper is initialised and the product from AdConfig is owned, the screen
     * finishes with a result and loads no ads. Otherwise, with a network, it shows both ad
     * containers and loads banner, top, bottom and interstitial ads.
     */
    override fun showEditor() {
        if (bp.isInitialized) {
            if (bp.hasPurchased(AdConfig.productId())) {
                finishWithResult()
                return
            }
        }
        if (AppUtils.isNetworkAvailable(this)) {

            if(adLayout != null) {
                adLayout!!.visibility = View.VISIBLE
                adLayout!!.post {
                    loadAds()
                }
            }

            if(adLayout2 != null) {
                adLayout2!!.visibility = View.VISIBLE
            }

            if(adViewContainer2 != null) {
                adViewContainer2!!.visibility = View.VISIBLE
            }
            loadBottomAd1()
            loadTopAd1()
            InterstitialAdManager.load()
            InterstitialAdManager.prepare()
            InterstitialAdManager.show()
        }
    }

    override fun onResultReceived(result: ResultInfo) {
    }

    /**
     * When a sticker is removed, the opacity panel is closed if open, since there is no sticker
     * left for it to control.
     */
    override fun onStickerRemoved() {
        if (stickerOpacityRoot.visibility == View.VISIBLE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                TransitionManager.beginDelayedTransition(mainRoot)
            }
            stickerOpacityRoot.visibility = View.GONE
        }
    }


    @Throws(JSONException::class)
    fun downloadAndApplyFilter(filterName: String, filterUrl: String) {
        if (AppUtils.isNetworkAvailable(this@NewEditingScreen)) {
            if (!isFinishing) {
                downloadDialog?.show()
            }
            AdsInitializer.download(this@NewEditingScreen, filterName, filterUrl, object : AdsInitializer.DownloadCallback {
                override fun onDownloadComplete(e: Exception?) {
                    if(e != null){
                        Log.e("downloadException", e.message.toString())
                        try {
                            if (!isFinishing) {
                                if (downloadDialog != null) {
                                    if (downloadDialog!!.isShowing) {
                                        downloadDialog!!.dismiss()
                                    }
                                }
                            }
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                        AppUtils.showToast(this@NewEditingScreen, getString(R.string.something_worng))
                    }else{
                        try {
                            if (!isFinishing) {
                                if (downloadDialog != null) {
                                    if (downloadDialog!!.isShowing) {
                                        downloadDialog!!.dismiss()
                                    }
                                }
                            }
                            applyDownloadedFilter(getFirstEffectName())
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }

                }

            })
        } else {
            AppUtils.showToast(this@NewEditingScreen, getString(R.string.internet_not_connected))
        }
    }

    @Throws(JSONException::class)
    fun downloadAndApplySecondaryFilter(filterName: String, filterUrl: String) {
        if (AppUtils.isNetworkAvailable(this@NewEditingScreen)) {
            downloadDialog?.show()
            AdsInitializer.download(this@NewEditingScreen, filterName, filterUrl, object : AdsInitializer.DownloadCallback {
                override fun onDownloadComplete(e: Exception?) {
                    if(e != null){
                        Log.e("downloadException", e.message.toString())
                        try {
                            if (!isFinishing) {
                                if (downloadDialog != null) {
                                    if (downloadDialog!!.isShowing) {
                                        downloadDialog!!.dismiss()
                                    }
                                }
                            }
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                        AppUtils.showToast(this@NewEditingScreen, getString(R.string.something_worng))
                    }else{
                        try {
                            if (!isFinishing) {
                                if (downloadDialog != null) {
                                    if (downloadDialog!!.isShowing) {
                                        downloadDialog!!.dismiss()
                                    }
                                }
                            }
                            applySecondaryFilter(getSecondEffectName())
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                }
            })
        } else {
            AppUtils.showToast(this@NewEditingScreen, getString(R.string.internet_not_connected))
        }
    }

    @Throws(JSONException::class)
    fun downloadAndApplyThirdFilter(filterName: String, filterUrl: String) {
        if (AppUtils.isNetworkAvailable(this@NewEditingScreen)) {
            if (!isFinishing) {
                downloadDialog?.show()
            }
            AdsInitializer.download(this@NewEditingScreen, filterName, filterUrl, object : AdsInitializer.DownloadCallback {
                override fun onDownloadComplete(e: Exception?) {
                    if(e != null) {
                        Log.e("downloadException", e.message.toString())
                        try {
                            if (!isFinishing) {
                                if (downloadDialog != null) {
                                    if (downloadDialog!!.isShowing) {
                                        downloadDialog!!.dismiss()
                                    }
                                }
                            }
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                        AppUtils.showToast(this@NewEditingScreen, getString(R.string.something_worng))
                    }else{
                        try {
                            if (!isFinishing) {
                                if (downloadDialog != null) {
                                    if (downloadDialog!!.isShowing) {
                                        downloadDialog!!.dismiss()
                                    }
                                }
                            }
                            applyDownloadedFilter(getThirdEffectName())
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                }
            })
        } else {
            AppUtils.showToast(this@NewEditingScreen, getString(R.string.internet_not_connected))
        }
    }




    fun setBrightnessLevel(progress: Int) {
        brightnessLevel = progress
    }

    fun getNoneFilter(): ImageView {
        return noneFilter
    }

    fun setContrastLevel(progress: Int) {
        contrastLevel = progress
    }


    fun getOnActivityResultListener(): CropListener {
        return onActivityResultListener
    }

    fun getOnPermissionDeniedListener(): ImageEditCallback {
        return onPermissionDeniedListener
    }

    fun getOnPermissionGrantedListener(): OnPermissionGrantedListener {
        return onPermissionGrantedListener
    }

    // Maps a 0..100 slider progress to a -255..255 adjustment value
    fun progressToAdjustment(progress: Int): Int {
        return if (progress >= 50) {
            (progress - 50) * 255 / 50
        } else {
            (progress - 50) * 255 / 50
        }
    }

    /**
     * Turns the five adjustment buttons back on. It is called one second after each slider change.
     */
    fun enableAdjustmentRoots() {
        brightnessRoot.isClickable = true
        contrastRoot.isClickable = true
        warmRoot.isClickable = true
        vignetteRoot.isClickable = true
        blurRoot.isClickable = true
    }

    /**
     * Stores the URI of the saved picture; the preview and share handlers read it.
     */
    fun setImageUri(uri: Uri) {
        imageUri = uri
    }

    lateinit var brightnessImage : ImageView

    lateinit var bgmain : ImageView

    lateinit var frameParams : FrameLayout.LayoutParams

    lateinit var filter_root : ConstraintLayout

    lateinit var reSticker : RecyclerView

    lateinit var effect_root : ConstraintLayout

    lateinit var reUpSticker : RecyclerView

    lateinit var adjust_root : ConstraintLayout

    lateinit var sticker_root : ConstraintLayout

    lateinit var emojie_root : ConstraintLayout

    lateinit var stickerUpRoot : View

    lateinit var opacitySeekRoot : View

    lateinit var reEmojie : RecyclerView

    lateinit var reUpEmojie : RecyclerView

    lateinit var saveShare : ConstraintLayout

    lateinit var reSubeffect : RecyclerView

    lateinit var saveShareFacebook : ConstraintLayout

    lateinit var saveShareWhatApp : ConstraintLayout

    lateinit var saveShareInsta : ConstraintLayout

    lateinit var filterIcon : ImageView

    lateinit var saveHome : ImageView

    lateinit var effectIcon : ImageView

    lateinit var savePreview : ConstraintLayout

    lateinit var adjustIcon : ImageView

    lateinit var saveCross : ImageView

    lateinit var stickerIcon : ImageView

    lateinit var emojieIcon : ImageView

    lateinit var filterLabel : TextView

    lateinit var effectLabel : TextView

    lateinit var toolbarSetting : ImageView

    lateinit var stickerFrame : FrameLayout

    lateinit var adjustLabel : TextView

    lateinit var stickerLabel : TextView

    lateinit var emojieLabel : TextView

    lateinit var editingSession: EditingSession

    lateinit var effectListener: ImageEditCallback

    var selectedFilterPosition = 0

    lateinit var titleText : TextView

    lateinit var brightness_root : ConstraintLayout

    /**
     * Measured width of the base image view, written once by the global layout listener in
     * bindViews and used as the target size for overlay scaling.
     */
    var imageWidth = 0

    lateinit var warm_root : ConstraintLayout

    var imageHeight = 0

    var finalBitmap: Bitmap? = null

    lateinit var vignette_root : ConstraintLayout

    lateinit var contrast_root : ConstraintLayout

    lateinit var blur_root : ConstraintLayout

    lateinit var reset_root : ConstraintLayout

    lateinit var rulerViewIn : RulerView

    /**
     * Adapters bound to the recycler views in bindViews. The two sticker lists share
     * adapterHolder4, and the two emoji lists share adapterHolder5.
     */
    val adapterHolder0 = FilterListener(this)

    val adapterHolder1 = SliderListener(this)

    val adapterHolder2 = FilterItemListener(this)

    val adapterHolder3 = EffectItemListener(this)

    val adapterHolder4 = ToolListener(this)

    val adapterHolder5 = TabListener(this)

    val filterProcessor = FilterProcessor()

    var localFilterPath: String? = null

    var effectPath: String? = null

    var warmValue = 0

    var selectedAdjustment = 0

    /**
     * Single-thread executor, so repeated loadFilterData calls run one after another, not in
     * parallel.
     */
    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    @SuppressLint("ClickableViewAccessibility")
    fun bindViews() {

        mainRoot = findViewById(R.id.mainroot)
        val toolbar: ConstraintLayout = findViewById(R.id.toolbar)
        editingRoot = findViewById(R.id.editingroot)
        stickerFrame = findViewById(R.id.stickefEl)
        val buttomRoot: ConstraintLayout = findViewById(R.id.buttomroot)
        bgmain = findViewById(R.id.bgmain)
        bgFilter = findViewById(R.id.bgFilter)
        adLayout = findViewById(R.id.adLayout)
        waterMark = findViewById(R.id.imageView3)
        // The tags mark what each overlay is. The same tag id is set on the base and filter views
        // further down.
        waterMark.setTag(R.id.viewType,"watermark")
        dateView = findViewById(R.id.date)
        filter_root = findViewById(R.id.filter_root)
        effect_root = findViewById(R.id.effect_root)
        adjust_root = findViewById(R.id.adjust_root)
        sticker_root = findViewById(R.id.sticker_root)
        emojie_root = findViewById(R.id.emojie_root)
        filterContainer = findViewById(R.id.filter_container)
        reFilterMain = findViewById(R.id.reFilterMain)
        reSubFilter = findViewById(R.id.reSubFilter)
        filterImageBack = findViewById(R.id.imageView8)
        effectContainer = findViewById(R.id.effect_container)
        reEffectMain = findViewById(R.id.reEffectMain)
        reSubeffect = findViewById(R.id.reSubEffect)
        effectImageBack = findViewById(R.id.imageView9)
        noneFilter = findViewById(R.id.imageView36)
        filterIcon = findViewById(R.id.imageView23)
        effectIcon = findViewById(R.id.imageView4)
        adjustIcon = findViewById(R.id.imageView5)
        stickerIcon = findViewById(R.id.imageView6)
        emojieIcon = findViewById(R.id.imageView7)
        filterLabel = findViewById(R.id.tv_filter)
        effectLabel = findViewById(R.id.tv_effect)
        adjustLabel = findViewById(R.id.tv_adjust)
        stickerLabel = findViewById(R.id.tv_sticker)
        emojieLabel = findViewById(R.id.tv_emojie)
        buttomMainIcon = findViewById(R.id.buttomMainIcon)
        buttomAdjustIcon = findViewById(R.id.buttomAdjustIcon)
        adjustmentBack = findViewById(R.id.imageView15)
        adjustmentContainer = findViewById(R.id.adjustment_container)
        stickerContainer = findViewById(R.id.sticker_container)
        emojieContainer = findViewById(R.id.emojie_container)
        rulerViewIn = findViewById(R.id.rulerView)
        brightness_root = findViewById(R.id.brightness_root)
        warm_root = findViewById(R.id.warm_root)
        vignette_root = findViewById(R.id.vignette_root)
        contrast_root = findViewById(R.id.contrast_root)
        blur_root = findViewById(R.id.blur_root)
        reset_root = findViewById(R.id.reset_root)
        brightnessLabel = findViewById(R.id.tv_brightness)
        warmLabel = findViewById(R.id.tv_warm)
        vignetteLabel = findViewById(R.id.tv_vignette)
        contrastLabel = findViewById(R.id.tv_contrast)
        blurLabel = findViewById(R.id.tv_blur)
        brightnessImage = findViewById(R.id.imageView10)
        vignetteImage = findViewById(R.id.imageView13)
        warmImage = findViewById(R.id.imageView11)
        contrastImage = findViewById(R.id.imageView12)
        blurImage = findViewById(R.id.imageView14)

        reSticker = findViewById(R.id.recyclerView2)
        reUpSticker = findViewById(R.id.reUpRecycler)
        stickerBack = findViewById(R.id.imageView16)
        stickerUp = findViewById(R.id.imageView17)
        stickerUpRoot = findViewById(R.id.stickerUp_root)
        stickerDown = findViewById(R.id.imageView18)
        importSticker = findViewById(R.id.textView12)
        emojieBack = findViewById(R.id.imageView19)
        emojieUp = findViewById(R.id.imageView20)
        reEmojie = findViewById(R.id.reEmojie)
        reUpEmojie = findViewById(R.id.reUpEmojie)
        emojieUp_root = findViewById(R.id.emojieUp_root)
        // The panel roots get the no-op listener so taps inside them are consumed and do not fall
        // through to the picture or a sticker.
        emojieUp_root.setOnClickListener(clickListener)
        saveRootMain = findViewById(R.id.save_root_main)
        saveRootMain?.setOnClickListener(clickListener)
        stickerRootMain = findViewById(R.id.sticker_root_main)
        stickerRootMain?.setOnClickListener(clickListener)
        opacityLayoutRoot = findViewById(R.id.opacity_layout_root)
        opacityLayoutRoot?.setOnClickListener(clickListener)
        importEmojie = findViewById(R.id.importEmojie)
        emojieDown = findViewById(R.id.emojieDown)
        toolbarBack = findViewById(R.id.imageView21)
        toolbarUpdatePro = findViewById(R.id.buy_pro)
        toolbarSetting = findViewById(R.id.imageView22)
        toolbarSave = findViewById(R.id.textView14)
        saveRootContainer = findViewById(R.id.save_root_container)
        progressRoot = findViewById(R.id.progress_root)
        saveRoot = findViewById(R.id.save_root)
        frameroot = findViewById(R.id.frameroot)
        opacityBar = findViewById(R.id.opacityBar)
        opacityBarDelete = findViewById(R.id.imageView33)
        opacityBarCheck = findViewById(R.id.imageView34)
        opacitySeekRoot = findViewById(R.id.opacitySeek_root)
        saveShare = findViewById(R.id.saveNewFile)
        saveShareFacebook = findViewById(R.id.saveShareFacebook)
        saveShareWhatApp = findViewById(R.id.saveShareWhatApp)
        saveShareInsta = findViewById(R.id.saveShareInsta)
        saveCross = findViewById(R.id.saveCross)
        saveHome = findViewById(R.id.imageView40)
        savePreview = findViewById(R.id.savePreview)

        // Tapping the background deselects the active sticker and hides the opacity controls
        frameroot.setOnClickListener(object :View.OnClickListener
        {
            override fun onClick(p0: View?) {


        if (activeSticker!=null) {

            activeSticker!!.hideControls()
            if (stickerOpacityRoot.getVisibility() == View.VISIBLE) {
                if (android.os.Build.VERSION.SDK_INT >= 23) {
                    TransitionManager.beginDelayedTransition(transitionRoot)
                }
                stickerOpacityRoot.setVisibility(View.GONE)
            }
        }
            }
        })




        // The watermark starts as the closable image. saveImage swaps it to the plain one only
        // while capturing.
        try {
            val glideRequest: RequestBuilder<Drawable> =
                Glide.with(this)
                    .load(R.drawable.splash_icon_cross)
            glideRequest.into(waterMark)
        } catch (e: Exception) {
            e.printStackTrace()
        }


        // setHasFixedSize tells each RecyclerView that item changes do not change its own size, so
        // it skips re-measuring itself on updates.
        reFilterMain.setHasFixedSize(true)
        reFilterMain.setAdapter(adapterHolder0)
        reSubFilter.setHasFixedSize(true)
        reSubFilter.setAdapter(adapterHolder1)

        reEffectMain.setHasFixedSize(true)
        reEffectMain.setAdapter(adapterHolder2)
        reSubeffect.setHasFixedSize(true)
        reSubeffect.setAdapter(adapterHolder3)

        reSticker.setHasFixedSize(true)
        reSticker.setAdapter(adapterHolder4)
        // Both sticker lists show the same adapter, so a change to its data shows in both.
        reUpSticker.setHasFixedSize(true)
        reUpSticker.setAdapter(adapterHolder4)
        reEmojie.setHasFixedSize(true)
        reEmojie.setAdapter(adapterHolder5)
        reUpEmojie.setHasFixedSize(true)
        reUpEmojie.setAdapter(adapterHolder5)


        toolbarBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                AppUtils.logEvent(this@NewEditingScreen,"editing_back")
                // The toolbar back arrow behaves like the final branch of onBackPressed: it asks
                // for confirmation instead of closing.
                backDialog.show()
            }

        })

        toolbarUpdatePro.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                AppUtils.logEvent(this@NewEditingScreen,"editing_buy_pro")

                val bp = billingProcessor

                // Buying is offered only after the billing helper is initialised. If
                // "lomographic_all" is already owned the user is told to restart instead.
                if (bp.isInitialized()) {

                    if (bp.isPurchased("lomographic_all")) {
                        AppUtils.showToast(this@NewEditingScreen, getString(R.string.already_purchased_restart_app))
                    } else {
                        bp.purchase("lomographic_all")
                    }
                }
            }

        })

        toolbarSetting.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                AppUtils.logEvent(this@NewEditingScreen,"editing_setting")
                    startActivity(
                        Intent(
                            this@NewEditingScreen,
                            SettingsActivity::class.java
                        )
                    )

            }

        })
        toolbarSave.setOnClickListener(object :View.OnClickListener
        {
            override fun onClick(p0: View?) {
                // Ignore repeated save taps within three seconds
                val  currentTime = SystemClock.elapsedRealtime()
                if (currentTime - lastActionTime < 3000)
                    return
                 lastActionTime = SystemClock.elapsedRealtime()
                AppUtils.logEvent(this@NewEditingScreen,"editing_saving")
                // On Android 10 and later saving needs no storage permission; older versions ask
                // through Dexter first.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    saveImage()
                } else {
                    Dexter.withContext(this@NewEditingScreen)
                        .withPermission("android.permission.WRITE_EXTERNAL_STORAGE")
                        .withListener(object : PermissionListener {
                            override fun onPermissionDenied(pe: PermissionDeniedResponse?) {
                                AppUtils.showToast(this@NewEditingScreen, getString(R.string.perssmion_is_denied))
                            }

                            override fun onPermissionGranted(pr: PermissionGrantedResponse?) {
                                saveImage()
                            }

                            override fun onPermissionRationaleShouldBeShown(pr: PermissionRequest?, pt: PermissionToken?) {

                                pt?.continuePermissionRequest()

                            }

                        }).check()

                }

            }

        })

        saveShare.setOnClickListener(object :View.OnClickListener
        {
            override fun onClick(p0: View?) {
                AppUtils.logEvent(this@NewEditingScreen,"editing_image_share")
                shareImage()
            }

        })

        saveShareFacebook.setOnClickListener(object :View.OnClickListener
        {
            override fun onClick(p0: View?) {
                AppUtils.logEvent(this@NewEditingScreen,"saving_dialog_ShareFacebook")
              // The share intent is limited to one target package. If that fails, shareToPackage
              // falls back to a general chooser.
              shareImageTo("com.facebook.katana")
            }

        })

        saveShareWhatApp.setOnClickListener(object :View.OnClickListener
        {
            override fun onClick(p0: View?) {
                AppUtils.logEvent(this@NewEditingScreen,"saving_dialog_ShareWhatApp")
                shareImageTo("com.whatsapp")
            }

        })

        saveShareInsta.setOnClickListener({
        })

        // Undoes any filter: the filter view shows the original again, filteredBitmap points at
        // the same bitmap object, and adjustments are reset. It does nothing when no filter is
        // applied.
        noneFilter.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                if (filterApplied) {
                    Log.e("noneFilter", "if")
                    AppUtils.resetFilterSelection()
                    bgFilter.clearColorFilter()
                    bgFilter.setImageBitmap(originalBitmap)
                    filteredBitmap = originalBitmap
                    filterApplied = false
                    resetAdjustments()
                } else {
                    Log.e("noneFilter", "else")
                }
            }
        })

        // Closing the save panel also puts the progress view back, so the next save starts in its
        // progress state.
        saveCross.setOnClickListener(object :View.OnClickListener
        {
            override fun onClick(p0: View?) {
                AppUtils.logEvent(this@NewEditingScreen,"editing_saving_cross")
                if (saveRoot.getVisibility() == View.VISIBLE) {
                    TransitionManager.beginDelayedTransition(transitionRoot, slideTransition)
                    saveRoot.setVisibility(View.GONE)
                    saveRootContainer.setVisibility(View.GONE)
                    progressRoot.setVisibility(View.VISIBLE)
                }
            }

        })

        saveHome.setOnClickListener(object :View.OnClickListener
        {
            override fun onClick(p0: View?) {
                AppUtils.logEvent(this@NewEditingScreen,"editign_saving_home")
                finish()
            }

        })

        savePreview.setOnClickListener(object :View.OnClickListener
        {
            override fun onClick(p0: View?) {
                AppUtils.logEvent(this@NewEditingScreen,"editing_image_preview")
                // The intent carries the saved picture. If no app can handle it,
                // startActivity throws, and that is caught here.
                try {
                    val i = Intent()
                    i.action = Intent.ACTION_VIEW
                    i.setDataAndType(imageUri, "image/*")
                    // FLAG_ACTIVITY_NEW_TASK starts the viewer in its own task, with read access.
                    i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
                    startActivity(i)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

        })

        // Opening the full sticker list happens on ACTION_DOWN. Returning false leaves the touch
        // unconsumed, so other handlers on the icon still get the event.
        stickerUp.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, ev: MotionEvent): Boolean {
                when (ev.action) {
                    MotionEvent.ACTION_DOWN -> {
                        TransitionManager.beginDelayedTransition(transitionRoot, slideTransition)
                        stickerUpRoot.setVisibility(View.VISIBLE)
                        return false
                    }
                }
                return false
            }

        })

        stickerDown.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                TransitionManager.beginDelayedTransition(transitionRoot, slideTransition)
                stickerUpRoot.setVisibility(View.GONE)
            }

        })

        importSticker.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    importImage()
                } else {
                    importImageLegacy()
                }
            }
        })


        // Index 0 matches no tab constant, so updateTabSelection hides every panel.
        emojieBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                updateTabSelection(0)
            }
        })


        emojieUp.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View?, event: MotionEvent): Boolean {

                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        TransitionManager.beginDelayedTransition(transitionRoot, slideTransition)
                        emojieUp_root.setVisibility(View.VISIBLE)
                        return false
                    }
                }
                return false
            }

        })


        emojieDown.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                TransitionManager.beginDelayedTransition(transitionRoot, slideTransition)
                emojieUp_root.setVisibility(View.GONE)

            }

        })

        importEmojie.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    importImage()  // for Android 10 and above
                } else {
                    importImageLegacy()  // for below Android 10
                }
            }

        })


        stickerBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                updateTabSelection(0)
            }
        })


        // Removing the watermark needs a loaded ad, otherwise the pro purchase is offered
        waterMark.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                AppUtils.logEvent(this@NewEditingScreen,"remove_watermark_editing")
                if (AppUtils.isNetworkAvailable(this@NewEditingScreen )) {
                    if( InterstitialAdManager.isRewardedAdLoaded() ) {

                        InterstitialAdManager.showRewardedAd(this@NewEditingScreen,this@NewEditingScreen)

                    } else if( InterstitialAdManager.isRewardedInterstitialLoaded() ) {

                        InterstitialAdManager.showRewardedInterstitialAd(this@NewEditingScreen,this@NewEditingScreen)

                    } else if( InterstitialAdManager.isInterstitialLoaded() ) {
                        InterstitialAdManager.showInterstitialAd(this@NewEditingScreen,this@NewEditingScreen)

                    } else {

                        val bp = billingProcessor
                        if (bp.isInitialized()) {

                            if (bp.isPurchased("lomographic_all")) {
                                AppUtils.showToast(this@NewEditingScreen, getString(R.string.already_purchased_restart_app))
                            } else {
                                bp.purchase("lomographic_all")
                            }
                        }
                    }


                } else {
                    AppUtils.showToast(this@NewEditingScreen, getString(R.string.internet_not_connected))
                }
            }
        })

        dateView.setTag(R.id.viewType,"date")

        updateDateView()
        dateView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // A tap on the date stamp only logs its size in pixels and in sp.
                val textSize =  dateView.textSize
                val specialPixels = AppUtils.pxToSp(dateView.textSize, this@NewEditingScreen)
                Log.e("myDate" , "${textSize.toString()} -- ${specialPixels}")

            }
        })

        filter_root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                updateTabSelection(1)
                AppUtils.logEvent(this@NewEditingScreen,"editing_filter")
                }
        })

        effect_root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {

                updateTabSelection(2)
                AppUtils.logEvent(this@NewEditingScreen,"editing_effect")

            }
        })

        adjust_root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                AppUtils.logEvent(this@NewEditingScreen,"editing_adjust")

                updateTabSelection(3)
                // Opening the adjust tab swaps the intensity view for the adjustment view and
                // selects brightness, so the slider always has a tool.
                filterIntensityView.visibility = View.GONE
                adjustmentView.visibility = View.VISIBLE
                selectBrightness()

            }
        })

        sticker_root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                AppUtils.logEvent(this@NewEditingScreen,"editing_sticker")

                updateTabSelection(4)

            }
        })

        emojie_root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                AppUtils.logEvent(this@NewEditingScreen,"editing_emojie")

                updateTabSelection(5)

            }
        })


        brightness_root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                selectBrightness()
                Log.e("myValues" , brightnessValue.toString())

            }
        })

        contrast_root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                resetControlSelection()
                contrastLabel.setTextColor(ContextCompat.getColor(this@NewEditingScreen,R.color.colorAccent))
                contrastImage.isSelected = true
                // selectedAdjustment records the chosen tool, and the ruler jumps to that tool's
                // stored value so dragging continues from where the user left off.
                selectedAdjustment = 2

                rulerViewIn.setProgress(contrastValue)
                rulerViewIn.invalidate()
                Log.e("myValues" , contrastValue.toString())



            }
        })

        warm_root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                resetControlSelection()


                warmLabel.setTextColor(ContextCompat.getColor(this@NewEditingScreen,R.color.colorAccent))
                warmImage.isSelected = true
                selectedAdjustment = 3

                rulerViewIn.setProgress(warmValue)
                rulerViewIn.invalidate()
                Log.e("myValues" , warmValue.toString())

            }
        })

        vignette_root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                resetControlSelection()
                vignetteLabel.setTextColor(ContextCompat.getColor(this@NewEditingScreen,R.color.colorAccent))
                vignetteImage.isSelected = true
                selectedAdjustment = 4

                rulerViewIn.setProgress(vignetteValue)
                rulerViewIn.invalidate()
                Log.e("myValues" , vignetteValue.toString())

            }
        })

        blur_root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {

                resetControlSelection()
                blurLabel.setTextColor(ContextCompat.getColor(this@NewEditingScreen,R.color.colorAccent))
                blurImage.isSelected = true
                selectedAdjustment = 5

                rulerViewIn.setProgress(blurValue)
                rulerViewIn.invalidate()
                Log.e("myValues" , blurValue.toString())

            }
        })

        reset_root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {

                // Resets the stored values and the default adjustments, selects brightness and
                // centres the ruler at 50, matching the neutral midpoint.
                resetAdjustments()
                selectBrightness()
                resetAdjustmentsDefault()
                rulerViewIn.setProgress(50)
                rulerViewIn.invalidate()
            }
        })

        adjustmentBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                updateTabSelection(0)
                adjustmentView.visibility = View.GONE
                filterIntensityView.visibility = View.VISIBLE
                // Leaving the adjust tab clears the tool choice, so no adjustment is selected when
                // it is opened again.
                selectedAdjustment = 0
            }
        })

        // Returns from a filter's item list to the category list. p1(0) is posted so it runs after
        // the visibility change has been laid out.
        filterImageBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                if (Build.VERSION.SDK_INT >= 23) {
                    TransitionManager.beginDelayedTransition(transitionRoot)
                }

                reSubFilter.visibility = View.GONE
                filterImageBack.visibility = View.GONE
                reFilterMain.visibility = View.VISIBLE
                noneFilter.visibility = View.VISIBLE
                reSubFilter.post(object : Runnable {
                    override fun run() {
                        reSubFilter.p1(0)
                    }
                })
            }
        })

        effectImageBack.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                if (Build.VERSION.SDK_INT >= 23) {

                    TransitionManager.beginDelayedTransition(transitionRoot)

                }

                reSubeffect.p1(0)
                reSubeffect.visibility = View.GONE
                effectImageBack.visibility = View.GONE
                reEffectMain.visibility = View.VISIBLE
                reSubeffect.post(object : Runnable {
                    override fun run() {
                        reSubeffect.p1(0)
                    }
                })

            }

        })


        // Filter data is loaded on the single-thread executor so parsing stays off the main
        // thread.
        executor.execute(object : Runnable {
            override fun run() {
             loadFilterData()
            }

        })


         // Any previous bitmaps are recycled before the new decode. The base and filter views then
         // show the same bitmap, and filteredBitmap points at it too, so "no filter" starts out
         // identical to the original.
         if (AppUtils.fileExists(imagePath)) {
             originalBitmap?.recycle()
             originalBitmap = null
             filteredBitmap?.recycle()
             filteredBitmap = null
             originalBitmap = AppUtils.decodeBitmap(File( imagePath!!))

             if (originalBitmap != null) {
                 bgmain.setImageBitmap(originalBitmap)
                 bgmain.setTag(R.id.viewType,"bgmain")
                 bgmain.setTag(R.id.path,imagePath.toString())
                 bgFilter.setImageBitmap(originalBitmap)
                 bgFilter.setTag(R.id.viewType,"bgfilter")
                 bgFilter.setTag(R.id.path,imagePath.toString())
                 filteredBitmap = originalBitmap

             }

         }  else {
            // A missing file shows a toast and finishes the activity. finish() does not stop the
            // rest of this method, so the listeners below are still attached.
            AppUtils.showToast(this, getString(R.string.file_not_found))
            finish()
        }

         // Once the image is laid out, size the editing area to it
         val vto = bgmain.getViewTreeObserver()
         if (vto.isAlive()) {
             vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                 override fun onGlobalLayout() {
                     val obs = bgmain.getViewTreeObserver()
                     if (obs != null) {
                         // The listener removes itself so the sizing runs only once, on the first
                         // layout pass.
                         obs.removeOnGlobalLayoutListener(this)
                     }
                     imageWidth = bgmain.getWidth()
                     imageHeight = bgmain.getHeight()
                     // Both image views are pinned to the measured size, and that size is stored
                     // in AdConfig for the save capture and the scale factors.
                     frameParams = FrameLayout.LayoutParams(imageWidth, imageHeight)
                     bgmain.setLayoutParams(frameParams)
                     bgFilter.setLayoutParams(frameParams)
                     AdConfig.setImageWidth(imageWidth)
                     AdConfig.setImageHeight(imageHeight)

                     editingRoot?.setLayoutParams(
                         ConstraintLayout.LayoutParams(
                             imageWidth,
                             imageHeight
                         )
                     )

                     // Anchors the editing area to the left and right of the main root, below the
                     // ad bar and above the guideline, so it stays centred at its fixed size.
                     val constraintSet = ConstraintSet()
                     constraintSet.clone(transitionRoot)


                     constraintSet.connect(
                         R.id.editingroot,
                         ConstraintSet.RIGHT,
                         R.id.mainroot,
                         ConstraintSet.RIGHT,
                         0
                     )
                     constraintSet.connect(
                         R.id.editingroot,
                         ConstraintSet.LEFT,
                         R.id.mainroot,
                         ConstraintSet.LEFT,
                         0
                     )
                     constraintSet.connect(
                         R.id.editingroot,
                         ConstraintSet.TOP,
                         R.id.adLayout,
                         ConstraintSet.BOTTOM,
                         0
                     )
                     constraintSet.connect(
                         R.id.editingroot,
                         ConstraintSet.BOTTOM,
                         R.id.guideline,
                         ConstraintSet.TOP,
                         0
                     )

                     constraintSet.applyTo(transitionRoot)
                   onImageLaidOut()

                     constraintParams = ConstraintLayout.LayoutParams(
                         AdConfig.imageWidth(),
                         AdConfig.imageHeight()
                     )

                 }

             })
         }


        rulerViewIn.setProgress(50)
        // The opacity bar runs from 0 to 10 in steps of one tenth of alpha and starts fully
        // opaque.
        opacityBar.max = 10
        opacityBar.progress = 10
        opacityBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(view: SeekBar, value: Int, fromUser: Boolean) {
                if (fromUser) {
                    Log.e("mySeek" , value.toString())
                    if (activeSticker != null) {

                        // Progress 0..10 maps to alpha 0.0..1.0
                        if (value == 10) {
                            activeSticker?.clipartImage!!.alpha = 1.0f
                        } else {
                            // For example, progress 7 builds "0.7" and alpha 0.7f, and progress 0
                            // builds "0.0", which makes the sticker invisible.
                            activeSticker?.clipartImage!!.alpha = (0.toString() + "." + value).toFloat()
                        }
                }
                }

            }

            override fun onStartTrackingTouch(p0: SeekBar) {

            }

            override fun onStopTrackingTouch(p0: SeekBar) {

            }

        })

        // Deletes the sticker held in opacitySeekBar from stickerHolder, clears the current
        // sticker and closes the opacity panel. With no sticker it only shows a toast.
        opacityBarDelete.setOnClickListener(object :View.OnClickListener
        {
            override fun onClick(p0: View?) {
                if (opacitySeekBar != null) {
                    stickerHolder.removeView(opacitySeekBar)
                    setCurrentSticker(null)
                    if (stickerOpacityRoot.getVisibility() == View.VISIBLE) {
                        if (android.os.Build.VERSION.SDK_INT >= 23) {
                            TransitionManager.beginDelayedTransition(transitionRoot)
                        }
                        stickerOpacityRoot.setVisibility(View.GONE)
                    }
                } else {
                    AppUtils.showToast(this@NewEditingScreen, getString(R.string.no_thing_select) + " ")
                }
            }

        })

        // Confirms the opacity: closes the panel and hides the active sticker's handles, leaving
        // the sticker in place.
        opacityBarCheck.setOnClickListener(object :View.OnClickListener
        {
            override fun onClick(p0: View?) {
                if (android.os.Build.VERSION.SDK_INT >= 23) {
                    TransitionManager.beginDelayedTransition(transitionRoot)
                }
                if (stickerOpacityRoot.getVisibility() == View.VISIBLE) {
                    stickerOpacityRoot.setVisibility(View.GONE)
                }
                if (activeSticker != null) {
                    activeSticker?.hideControls()
                }
            }

        })

    }


    lateinit var onPermissionPermanentlyDeniedListener: OnPermissionPermanentlyDeniedListener
    lateinit var currentPhotoPath: String
    val filterCategoryAdapter: FilterListener = FilterListener(this)
    val subFilterAdapter: SliderListener = SliderListener(this)
    val subEffectAdapter: EffectItemListener = EffectItemListener(this)

    /**
     * Replaces previewBitmap without recycling the old one; the caller owns the previous bitmap.
     */
    fun setTempBitmap(bitmap: Bitmap?) {
        previewBitmap = bitmap
    }

    fun setResultBitmap(bitmap: Bitmap?) {
        filteredBitmap = bitmap
    }

    // The value is not kept.
    fun setConstraintParams(params: ConstraintLayout.LayoutParams) {
    }

    /**
     * Handles picks started with request code 20202 and ignores other codes, failed picks and
     * empty data. The chosen item is turned into a file path and loaded as a sticker image.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 20202) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    clearSelection()
                    try {
                        val filePath = getPathFromUri(data.data!!)
                        if (filePath != null) {
                            if (File(filePath).exists()) {
                                TransitionManager.beginDelayedTransition(
                                    mainRoot,
                                    transitionSlide
                                )
                                stickerUpRoot.visibility = View.GONE
                                loadImageFromPath(filePath)
                            } else {
                                Log.e("filePath", "path not found")
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Back closes the open panel in this order: sticker list, emoji list, save panel. Only when
     * none is open does it ask to leave through the confirmation dialog.
     */
    override fun onBackPressed() {
        if (stickerUpRoot.visibility == View.VISIBLE) {
            TransitionManager.beginDelayedTransition(mainRoot, transitionSlide)
            stickerUpRoot.visibility = View.GONE
        } else if (emojiUpRoot.visibility == View.VISIBLE) {
            TransitionManager.beginDelayedTransition(mainRoot, transitionSlide)
            emojiUpRoot.visibility = View.GONE
        } else if (save_root_container.visibility == View.VISIBLE) {
            AppUtils.logEvent(this, "saving_dialog_BackPress")
            TransitionManager.beginDelayedTransition(mainRoot, transitionSlide)
            save_root_container.visibility = View.GONE
            // Closing the save panel this way also resets it to its progress state for the next
            // save.
            saveRoot.visibility = View.GONE
            progressRoot.visibility = View.VISIBLE
        } else {
            AppUtils.logEvent(this, "editing_back")
            backDialog.show()
        }
    }

    /**
     * Builds the exit dialog first because adLayout2 lives inside it. Then billing and ads are set
     * up, imagePath is read, and bindViews runs. The rating dialog and loading dialog are created
     * after bindViews, so they are not ready while it runs.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_new_editing_screen)
        val view: View = View.inflate(this, R.layout.back_dialog_ads, null)
        backDialog = Dialog(this)
        if (backDialog.window != null) {
            backDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            backDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val attributes: WindowManager.LayoutParams? =
                backDialog.window!!.attributes
            attributes?.windowAnimations = R.style.DialogAnimation5
        }
        backDialog.setContentView(view)
        adLayout2 = view.findViewById(R.id.ad_view_container)
        // The dialog cannot be dismissed by back or outside taps; only its leave, stay and rate
        // texts close it.
        backDialog.setCancelable(false)
        val textView: TextView = view.findViewById(R.id.textView27)
        val textView2: TextView = view.findViewById(R.id.textView25)
        ratingText = view.findViewById(R.id.textView26)
        textView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                backDialog.dismiss()
                this@NewEditingScreen.finish()
            }
        })
        textView2.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                backDialog.dismiss()
            }
        })
        // A "user_rating" preference of "no" hides the rate option. onResume checks it again.
        if (AppUtils.getPref(
                this,
                "user_rating"
            ) == "no"
        ) {
            ratingText?.visibility = View.GONE
        }
        ratingText?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                backDialog.dismiss()
                this@NewEditingScreen.newRateUsDialog.showDialog()
            }
        })
        adViewContainer2 = findViewById(R.id.ad_view_container2)
        billingProcessor = AdHelper(this, this, this)
        setupAds()
        if (getIntent().getStringExtra("imageUri") != null) {
            imagePath = getIntent().getStringExtra("imageUri")
        }
        this.bindViews()
        this.newRateUsDialog = RateUsDialog(this)
        this.rulerView.setCallBacks(this)
        this.loadingDialog = Dialog(this)
        this.loadingDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.loadingDialog?.setContentView(R.layout.dilog_svg_loader)
        loadingDialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        this.loadingDialog?.setCancelable(false)
        AppUtils.logEvent(this, "open_editing_screen")
        backPressListener = this
        effectListener = this
        onPermissionPermanentlyDeniedListener = this
        filterListener = this
    }

    /**
     * Releases the helpers and recycles the two main bitmaps. When both fields hold the same
     * bitmap, the second recycle() finds it already recycled and does nothing.
     */
    override fun onDestroy() {
        super.onDestroy()
        AppUtils.release()
        try {
            if (originalBitmap != null) {
                originalBitmap!!.recycle()
                originalBitmap = null
            }
            if (filteredBitmap != null) {
                filteredBitmap!!.recycle()
                filteredBitmap = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        // The date stamp and rating option are refreshed on every return, so preference changes
        // made while away show up at once.
        this.updateDateView()
        if (AppUtils.getPref(
                this,
                "user_rating"
            ) == "no"
        ) {
            ratingText?.visibility = View.GONE
        }
        if (billingProcessor.isReady()) {
            if (billingProcessor.isPurchased(AdConfig.productId())) {
                hideAdBanner()
            }
        }
    }

    // Adaptive banner size for the ad container width (screen width while it is not laid out yet).
    fun getAdSize(): AdSize {
        val display: Display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        // For example, a 1080-pixel-wide container at density 2.75 gives an ad width of 392 dp.
        var adWidthPixels = adLayout!!.width.toFloat()
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }

    /**
     * For request code 20202, copies the picked image to a temporary PNG, then loads the file at
     * currentPhotoPath as the sticker image and closes the sticker list. Errors show a toast
     * instead of being rethrown.
     */
    override fun onPickerResult(
        result: ActivityResult,
        requestCode: Int
    ) {
        if (requestCode == 20202) {
            clearSelection()
            val intent = result.data
            if (intent != null) {
                val uri = intent.data
                if (uri != null) {
                    try {
                        saveImageFromUri(uri)
                        Log.e("myFilePicker", currentPhotoPath.toString())
                        if (File(currentPhotoPath).exists()) {
                            TransitionManager.beginDelayedTransition(
                                mainRoot,
                                transitionSlide
                            )
                            stickerUpRoot.visibility = View.GONE
                            loadImageFromPath(currentPhotoPath)
                        } else {
                            Log.e("filePath", "path not found")
                            AppUtils.showToast(this, "Image is not Find")
                        }
                    } catch (e: Exception) {
                        Log.e("myActivityResult", e.message.toString())
                        AppUtils.showToast(this, getString(R.string.something_went_wrong))
                    }
                }
            }
        }
    }

    /**
     * Only acts while the category list is showing: it hides that list, tells the item adapter
     * which category and position were chosen, and shows the item list with its back arrow.
     */
    override fun onEffectSelected(categoryName: String, position: Int) {
        AppUtils.logEvent(this, "effect_" + categoryName)
        if (Build.VERSION.SDK_INT >= 23) {
            TransitionManager.beginDelayedTransition(mainRoot)
        }
        if (reEffectMain.visibility == View.VISIBLE) {
            reEffectMain.visibility = View.GONE
            subEffectAdapter.selectCategory(categoryName, position)
            reSubEffect.visibility = View.VISIBLE
            effectImageBack.visibility = View.VISIBLE
        }
    }

    /**
     * Builds a noise-textured colour layer for each matching category on the background pool and
     * blends it with the picture. Unlike the other tone filters, it starts from a copy of
     * originalBitmap rather than previewBitmap.
     */
    fun applyColorFilter(category: String?, position: Int) {
        bgFilter.alpha = 1.0f
        bgFilter.clearColorFilter()
        filterApplied = true
        if (colorFilters.isEmpty() || colorFilters.size <= 0) {
            AppUtils.showToast(this,
                getString(R.string.file_not_found))
            return
        } else {
            val size = colorFilters.size
            var i2 = 0
            while (i2 < size) {
                if (colorFilters[i2].category == category) {
                    val finalI: Int = i2
                    backgroundExecutor.execute(object : Runnable {
                        public override fun run() {
                            val thread: Thread = Thread.currentThread()
                            Log.e("myThread", thread.name)
                            var mode: PorterDuff.Mode = PorterDuff.Mode.SRC_ATOP
                            var porterDuff: PorterDuff.Mode? = null
                            Log.e(
                                "myFilterMode",
                                colorFilters[finalI].newColorTone[position].porterDuff.toString()
                            )
                            // Mode names map one to one. An unknown name keeps SRC_ATOP, so
                            // porterDuff is never null when the colour filter is built.
                            when (colorFilters[finalI].newColorTone[position].porterDuff) {
                                "CLEAR" -> {
                                    mode = PorterDuff.Mode.CLEAR
                                    porterDuff = mode
                                }
                                "SRC" -> {
                                    mode = PorterDuff.Mode.SRC
                                    porterDuff = mode
                                }
                                "DST" -> {
                                    mode = PorterDuff.Mode.DST
                                    porterDuff = mode
                                }
                                "SRC_OVER" -> {
                                    mode = PorterDuff.Mode.SRC_OVER
                                    porterDuff = mode
                                }
                                "SRC_IN" -> {
                                    mode = PorterDuff.Mode.SRC_IN
                                    porterDuff = mode
                                }
                                "DST_IN" -> {
                                    mode = PorterDuff.Mode.DST_IN
                                    porterDuff = mode
                                }
                                "SRC_OUT" -> {
                                    mode = PorterDuff.Mode.SRC_OUT
                                    porterDuff = mode
                                }
                                "DST_OUT" -> {
                                    mode = PorterDuff.Mode.DST_OUT
                                    porterDuff = mode
                                }
                                "SRC_ATOP" -> {
                                    mode = PorterDuff.Mode.SRC_ATOP
                                    porterDuff = mode
                                }
                                "DST_OVER" -> {
                                    mode = PorterDuff.Mode.DST_OVER
                                    porterDuff = mode
                                }
                                "DST_ATOP" -> {
                                    mode = PorterDuff.Mode.DST_ATOP
                                    porterDuff = mode
                                }
                                "XOR" -> {
                                    mode = PorterDuff.Mode.XOR
                                    porterDuff = mode
                                }
                                "LIGHTEN" -> {
                                    mode = PorterDuff.Mode.LIGHTEN
                                    porterDuff = mode
                                }
                                "DARKEN" -> {
                                    mode = PorterDuff.Mode.DARKEN
                                    porterDuff = mode
                                }
                                "MULTIPLY" -> {
                                    mode = PorterDuff.Mode.MULTIPLY
                                    porterDuff = mode
                                }
                                "SCREEN" -> {
                                    mode = PorterDuff.Mode.SCREEN
                                    porterDuff = mode
                                }
                                "OVERLAY" -> {
                                    mode = PorterDuff.Mode.OVERLAY
                                    porterDuff = mode
                                }
                                "ADD" -> {
                                    mode = PorterDuff.Mode.ADD
                                    porterDuff = mode
                                }
                                else -> {
                                    porterDuff = mode
                                }
                            }
                            val mode1: PorterDuffColorFilter =
                                PorterDuffColorFilter(
                                    Color.parseColor(
                                        AppUtils.ColorUtils.withAlpha(colorFilters[finalI].newColorTone[position].colorCode, colorFilters[finalI].newColorTone[position].colorAlpha)
                                    ), porterDuff
                                )
                            // The noise layer is made from the working bitmap filled with a
                            // transparent background. percentNoise comes from the same tone entry.
                            val addNoise: Bitmap? = BitmapUtils.addNoise(
                                BitmapUtils.fillBackground(
                                    workingBitmap(),
                                    "#00000000"
                                ), colorFilters[finalI].newColorTone[position].percentNoise
                            )

                            setResultBitmap(
                                originalBitmap!!.copy(
                                    Bitmap.Config.ARGB_8888,
                                    true
                                )
                            )
                            setResultBitmap(
                                BitmapUtils.blend(
                                    workingBitmap(),
                                    addNoise,
                                    mode1,
                                    0.2f
                                )
                            )

                            mainHandler.post(object : Runnable {
                                override fun run() {
                                    bgFilter.setImageBitmap(workingBitmap())
                                }
                            })
                        }
                    })
                }
                i2++
            }
            return
        }
    }

    private var loadedAd: e7.a_2? = null
    lateinit var save_root: ConstraintLayout

    // Permission handling: storage permission is only requested below Android 10
    override fun onCategoryClick(categoryName: String, position: Int) {
        // API 29 is Android 10. From there on the effect is applied directly, without a storage
        // permission prompt.
        if (Build.VERSION.SDK_INT >= 29) {
            applyEffect(categoryName, position)
        } else {
            Dexter.withContext(this)
                .withPermission("android.permission.WRITE_EXTERNAL_STORAGE")
                .withListener(object : PermissionListener {
                    override fun onPermissionDenied(response: PermissionDeniedResponse?) {
                        Helpers.toast(this@NewEditingScreen, getString(com.lomographic.vintage.camera.filters.R.string.perssmion_is_denied))
                    }

                    override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                        applyEffect(categoryName, position)
                    }

                    override fun onPermissionRationaleShouldBeShown(request: PermissionRequest?, token: PermissionToken?) {
                        token?.continuePermissionRequest()
                    }
                }).check()
        }
    }

    /**
     * With isBlock true the positive button opens app settings, because the system prompt will not
     * appear again. Otherwise it requests the permissions once more. There is no negative button,
     * but the dialog can be cancelled.
     */
    fun showPermissionDialog(isBlock: Boolean) {
        val alertBuilder = AlertDialog.Builder(this)
        alertBuilder.setCancelable(true)
        alertBuilder.setTitle("Permission necessary")
        alertBuilder.setMessage("Allow this app to access Photos and videos?")
        alertBuilder.setPositiveButton(getString(com.lomographic.vintage.camera.filters.R.string.yes)) { _, _ ->
            val needsSettings = isBlock
            if (needsSettings) openAppSettings() else requestStoragePermissions()
        }
        val dialog: Dialog = alertBuilder.create()
        dialog.show()
    }

    // Values of 10 or less count as zero
    fun zeroBelowThreshold(i: Int): Int = if (i <= 10) 0 else i
    /**
     * Maps slider progress to a contrast factor around zero: 50 gives 0, 100 gives about 0.333,
     * and 0 gives about −0.333.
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
            intentShare.setPackage(s2)
            intentShare.putExtra(Intent.EXTRA_TEXT, "Lomograph : https://play.google.com/store/apps/details?id=com.lomographic.vintage.camera.filters")
            startActivity(Intent.createChooser(intentShare, "Share File"))
        } catch (e: Exception) {
            e.printStackTrace()
            shareImageFallback()
        }
    }

    /**
     * Reads the "_data" column of the first row. When the resolver returns no cursor, the URI's
     * own path is used instead.
     */
    fun getPathFromUri(uri: Uri): String? {
        val cursor = contentResolver.query(uri, null, null, null, null)
        return if (cursor == null) uri.path else {
            cursor.moveToFirst()
            val idx = cursor.getColumnIndex("_data")
            val path = cursor.getString(idx)
            cursor.close()
            path
        }
    }

    /**
     * Opens this app's system details page, where the user can grant permissions the prompt no
     * longer offers.
     */
    fun openAppSettings() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.data = Uri.fromParts("package", packageName, null)
        startActivity(intent)
    }

    override fun onAdClosed() {}

    /**
     * Decodes the file as ARGB_8888. Any exception while opening or decoding is logged, and null
     * is returned.
     */
    fun decodeBitmapFromPath(path: String): Bitmap? {
        return try {
            val file = File(path)
            val options = BitmapFactory.Options().apply { inPreferredConfig = Bitmap.Config.ARGB_8888 }
            BitmapFactory.decodeStream(FileInputStream(file), null, options)
        } catch (e: Exception) { e.printStackTrace(); null }
    }

    /**
     * Shares through an unrestricted chooser with read access granted on the URI. Failures show a
     * toast instead of throwing.
     */
    fun shareImageFallback() {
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

    /**
     * Decodes through a read-only file descriptor from the content resolver. Both exceptions and
     * OutOfMemoryError give null, so callers need only a null check.
     */
    fun decodeBitmapFromUri(shareUri: Uri): Bitmap? {
        return try {
            val parcelFileDescriptor = contentResolver.openFileDescriptor(shareUri, "r")
            val fd = parcelFileDescriptor!!.fileDescriptor
            val bmp = BitmapFactory.decodeFileDescriptor(fd)
            parcelFileDescriptor.close()
            bmp
        } catch (e: Exception) { e.printStackTrace(); null
        } catch (e: OutOfMemoryError) { e.printStackTrace(); null }
    }

    /**
     * The date stamp is raised last, so it ends up above the watermark.
     */
    fun bringOverlaysToFront() { waterMark.bringToFront(); dateView.bringToFront() }

    /**
     * Only hides the watermark view; other ad surfaces are left as they are.
     */
    override fun onWatermarkRemoved() { waterMark.visibility = View.GONE }
}
