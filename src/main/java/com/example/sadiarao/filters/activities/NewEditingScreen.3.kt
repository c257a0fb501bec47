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
 * Editing screen. The working image is shown in bgFilter; presets, colour tones and stickers are
 * applied to it, and two native ad slots are filled with separate loaders.
 */
class NewEditingScreen : BaseActivity(), FilterListener.Listener, SliderListener.Listener, FilterItemListener.Listener, EffectItemListener.Listener, ToolListener.Listener, TabListener.Listener, ScreenCallback, AdHelper.AdListener, NewImageStickerView.StickerListener, ImageEditCallback, OnPermissionPermanentlyDeniedListener, OnPermissionGrantedListener, CropListener, InterstitialAdManager.ClickListener, InterstitialAdManager.LoadListener, InterstitialAdManager.ImpressionListener {
    lateinit var mainroot: ConstraintLayout
    lateinit var frameroot: FrameLayout
    lateinit var bgFilter: ImageView

    var filterModels: ArrayList<NewFilterModel> = ArrayList()
    var colorFilters: ArrayList<NewColorFilter> = ArrayList()

    var warmLabel: TextView? = null
    var blurImage: ImageView? = null
    var loadingDialog: Dialog? = null
    private var logoImage: ImageView? = null

    private var previewImage: ImageView? = null
    val mHandler: Handler = Handler(Looper.getMainLooper())

    var imageUri : Uri? = null
    var exportPath: String? = null
    var editedPath: String? = null
    private var isAdsEnabled = false
    private var vignetteRoot: ConstraintLayout? = null
    var firstFilterRoot: ConstraintLayout? = null
    private var emojiUpRoot: ConstraintLayout? = null
    var previewBitmap: Bitmap? = null
    /**
     * Written from backgroundExecutor jobs and read on the main thread in posted runnables.
     */
    var resultBitmap: Bitmap? = null

    var filteredBitmap: Bitmap? = null
    private var subFilterIndex = 0
    var selectedEffectName: String? = null

    var filterApplied: Boolean = false

    private val transitionSlide = Slide(Gravity.BOTTOM)

    lateinit var bp: AdHelper
    private lateinit var toolbarUpdatePro: ConstraintLayout
    private var toolbarBack: ImageView? = null

    private var adLayout: FrameLayout? = null
    private var ratingIcon: ImageView? = null
    private var ratingText: TextView? = null

    private var saveHomeButton: ImageView? = null
    private var importEmojie: TextView? = null
    private var emojieDown: ImageView? = null

    private var stickerRootMain: ConstraintLayout? = null
    private var opacityLayoutRoot: ConstraintLayout? = null
    private var saveRootMain: ConstraintLayout? = null
    private var savePreviewButton: ConstraintLayout? = null
    private var saveShareWhatsAppButton: ConstraintLayout? = null
    private var saveShareFacebookButton: ConstraintLayout? = null
    private lateinit var waterMark: ImageView

    val colorPalette: FilterProcessor = FilterProcessor()

    var stickerView: NewImageStickerView? = null
    private var backDialog: Dialog? = null

    private lateinit var stickerEl: FrameLayout
    private var adManager: NativeAd? = null
    private var contrastImage: ImageView? = null
    var contrastLevel = 0
    /**
     * Single thread, so queued jobs run one at a time in the order they were submitted.
     */
    private val backgroundExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    private var adLayout2: FrameLayout? = null
    private var adViewContainer2: FrameLayout? = null

    /**
     * Every call starts a fresh load; when it succeeds, the new ad view replaces whatever
     * adContainer holds.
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
     * A missing file only shows a toast. Decoding, masking and scaling run off the main thread,
     * and the view is updated through mHandler.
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

            // If decoding or masking gives null, nothing is shown and only a log line is written.
            var bitmap: Bitmap? = applyColorMaskStatic(decodeBitmapFromPath(path), 150)
            if (bitmap != null) {
                filterApplied = true

                // The masked bitmap is scaled to imageWidth x imageHeight without filtering.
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
                        // The source path and the current alpha are stored as tags on the view
                        // itself.
                        bgFilter.setTag(R.id.path, path)
                        bgFilter.setTag(R.id.alpha, bgFilter.alpha)
                    }

                    resetAdjustments()

                    // The unscaled masked bitmap is recycled here, after the scaled copy has been
                    // set on the view.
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


    var currentFilterName: String? = null

    @SuppressLint("ClickableViewAccessibility")
    fun addStickerView(pathName: String) {
        // Earlier stickers are cleared first.
        clearStickers()
        AppUtils.prepare()

        if(AppUtils.isValidFile(pathName)) {
            stickerView = NewImageStickerView(this, this)
            // Centres the sticker in the view. For example, a view 1080 wide and a sticker 300
            // wide give x = 540 - 150 = 390.
            val x = (AdConfig.getViewWidth() / 2 - stickerView!!.stickerWidth / 2).toFloat()
            val y = (AdConfig.getViewHeight() / 2 - stickerView!!.stickerHeight / 2).toFloat()
            stickerView?.setImagePath(pathName)
            stickerView?.x = x
            stickerView?.y = y
            stickerEl.addView(stickerView)
            // Called after addView so the overlays stay drawn above the new sticker.
            bringOverlaysToFront()
        }else{
            AppUtils.showToast(this, getString(R.string.filter_not_found))
        }
    }

    private var loadingDialog2: NativeAd? = null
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
     * Index 0..4 picks a preset. Any other index leaves resultBitmap as it was, but it is still
     * set on the view and the adjustments are still reset.
     */
    fun applyPresetFilter(index: Int) {

        // Alpha and the colour filter are reset so earlier adjustments do not stack on top of the
        // new preset.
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

    fun openImagePicker(requestCode: Int) {
        val uri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Video.Media.getContentUri("external")
        } else {
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        }
        try {
            val intent = Intent("android.intent.action.PICK", uri)
            intent.type = "image/*"
            // If no activity can handle the intent, nothing is launched and no message is shown.
            if (intent.resolveActivity(packageManager) != null) {
                startPickerActivity(intent, requestCode)
            }
        } catch (e: ActivityNotFoundException) {
            AppUtils.showToast(this, e.message.toString())
        }
    }


    /**
     * Queues one job for every entry whose category matches. The executor is single-threaded, so
     * the last matching entry's result is the one left on screen. toneIndex must be a valid index
     * into newColorTone, and previewBitmap must be non-null.
     */
    fun applyColorToneFilter(toneCategory: String, toneIndex: Int) {

        bgFilter.alpha = 1.0f
        bgFilter.clearColorFilter()

        filterApplied = true
        // An empty list shows a "filter not found" toast. A non-empty list with no matching
        // category does nothing.
        if (colorFilters.isNotEmpty() && colorFilters.size > 0) {
            for (i in 0 until colorFilters.size) {
                if (colorFilters[i].category == toneCategory) {
                    backgroundExecutor.execute(Runnable
                    {
                        val thread: Thread = Thread.currentThread()
                        Log.e("myThread", thread.name)

                        // Mode names that none of the branches below match keep SRC_ATOP.
                        var porterDuffValues: PorterDuff.Mode = PorterDuff.Mode.SRC_ATOP
                        Log.e("myFilterMode",colorFilters[i].newColorTone[toneIndex].porterDuff.toString())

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

                        // Color.parseColor throws IllegalArgumentException if the string built
                        // from colorCode and colorAlpha is not a colour it can parse.
                        val filter: PorterDuffColorFilter = PorterDuffColorFilter(
                            Color.parseColor(AppUtils.colorWithAlpha(
                                colorFilters[i].newColorTone[toneIndex].colorCode,
                                colorFilters[i].newColorTone[toneIndex].colorAlpha
                            )),
                            porterDuffValues
                        )
                        val paint = Paint()
                        paint.colorFilter = filter


                        // A mutable copy is needed because a Canvas can only draw into a mutable
                        // bitmap. previewBitmap itself stays untouched.
                        resultBitmap = previewBitmap!!.copy(Bitmap.Config.ARGB_8888, true)

                        val canvas = Canvas(resultBitmap!!)
                        // Draws the copy onto itself through the tinting paint, so the tint is
                        // applied in place.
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
     * Results come back with request code 20202. If PICK throws, a GET_CONTENT chooser is tried
     * instead.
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
     * Unlike applyPresetFilter, this sets the view directly without posting, so it must be called
     * on the main thread. The index range and the fallback are the same.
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

    override fun onCategorySelected(categoryName: String, stickerPosition: Int) {

        // From Q onward the sticker loads without asking for WRITE_EXTERNAL_STORAGE. Below Q it
        // loads only once that permission is granted.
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
                    // Continues the request without showing a rationale first.
                    token?.continuePermissionRequest()
                }
            }).check()
        }


    }


    /**
     * For example, category "hearts" and position 3 give the local file <root>/hearts/3.png and
     * the source path assets/hearts/3.png.
     */
    private fun loadStickerFile(categoryTitle: String, stickerPosition: Int) {
        val filePath = "assets/$categoryTitle/$stickerPosition" + ".png"

        var newThirdFilterRoot: String = AppUtils.getRootPath(this) + "/" + categoryTitle + "/" + stickerPosition + ".png"

        selectedEffectName = ""

        selectedEffectName = newThirdFilterRoot

        Log.e("myStickerRoot", newThirdFilterRoot)

        try {
            // A file that is missing or zero bytes long is downloaded again. Only a non-empty
            // existing file is added directly.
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
     * The previous ad in this slot is destroyed before the new one is kept, so only the ad on
     * screen is held.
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

    fun ensureBpInitialized() {
        if (!bp.isInitialized()) {
            bp.initialize()
        }
    }

    /**
     * Same as populateNativeAd, but for the second slot, whose ad is held in loadingDialog2.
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
        // For example, a 3000-wide bitmap in a 1000-wide view gives a width factor of 3.0. The
        // view size must already be measured, because a view dimension of 0 makes the factor
        // Infinity.
        AdConfig.setWidthFactor(AdConfig.getBitmapWidth().toFloat() / AdConfig.getViewWidth())
        AdConfig.setHeightFactor(AdConfig.getBitmapHeight().toFloat() / AdConfig.getViewHeight())
        Log.e("myFactor", "${AdConfig.getWidthFactor()} -- ${AdConfig.getHeightFactor()}")
    }

    fun adUnitId(): String {
        return "ca-app-pub-0000000000000000/0000000000"
    }

    /**
     * Hides the upgrade toolbar, both ad containers and the watermark.
     */
    fun hideAdsAndWatermark() {
        toolbarUpdatePro.visibility = View.GONE
        adLayout?.visibility = View.GONE
        adLayout2?.visibility = View.GONE
        waterMark.visibility = View.GONE
        adViewContainer2?.visibility = View.GONE
    }

    /**
     * Returns a new bitmap with the same size and config as bmp, passed through BitmapUtils.adjust
     * with quality. Returns null if an OutOfMemoryError or any exception occurs; bmp is not
     * changed.
     */
    fun applyColorMatrix(bmp: Bitmap, redScale: Float, greenScale: Float, blueScale: Float, quality: Int): Bitmap? {
        // ColorMatrix takes 4 rows of 5, in R, G, B, A order; the fifth entry of each row is an
        // offset on the 0..255 scale. Each colour channel is multiplied by redScale. Alpha times
        // blueScale is added to red, half that to green and a quarter of it to blue, and
        // greenScale is added to all three. Alpha passes through unchanged. For example, blueScale
        // 0.1 on an opaque pixel (A = 255) adds 25.5 to R, 12.75 to G and 6.375 to B.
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


}
