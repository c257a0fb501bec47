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
    var brightnessOffset: Int = 0
    lateinit var tv_blur: TextView
    lateinit var mainRoot: ConstraintLayout
    lateinit var brightness_image: ImageView
    var blurProgress: Int = 0
    var editingRoot: ConstraintLayout? = null
    lateinit var warm_image: ImageView
    var vignetteValue = 0
    lateinit var bgMain: ImageView
    lateinit var vignette_image: ImageView
    lateinit var bgFilter: ImageView
    lateinit var contrast_image: ImageView
    var blurAmount = 0.0f
    lateinit var waterMark: ImageView
    lateinit var blur_image: ImageView
    lateinit var stickerLayoutParams: FrameLayout.LayoutParams
    lateinit var dateView: TextView
    lateinit var filterBackground: ImageView
    lateinit var adFrame: FrameLayout
    lateinit var toolbarUpdatePro: ConstraintLayout
    lateinit var stickerUpList: RecyclerView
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
    var filterApplied = false
    private lateinit var imageProcessor: p4.ImageProcessor
    var isAdsEnabled = false
    lateinit var activityResultListener: CropListener
    lateinit var permissionDeniedListener: ImageEditCallback
    lateinit var permanentlyDeniedListener: OnPermissionPermanentlyDeniedListener
    lateinit var permissionGrantedListener: OnPermissionGrantedListener
    lateinit var buttomMainIcon: ConstraintLayout
    var resultRequestCode: Int = 0
    lateinit var buttomAdjustIcon: ConstraintLayout
    private lateinit var currentFilterName: String
    lateinit var filterTab: ConstraintLayout
    lateinit var toolbarSave: TextView
    lateinit var effectTab: ConstraintLayout
    private var originalBitmap: Bitmap? = null
    private var lastActionTime: Long = 0
    lateinit var emojieTab: ConstraintLayout
    private var previewBitmap: Bitmap? = null
    lateinit var stickerTab: ConstraintLayout
    var contrastLevel: Int = 0
    lateinit var brightnessRoot: ConstraintLayout
    var brightnessLevel: Int = 0
    private var filteredBitmap: Bitmap? = null
    lateinit var warmRoot: ConstraintLayout
    private lateinit var loadingDialog: Dialog
    lateinit var vignetteRoot: ConstraintLayout
    lateinit var contrastRoot: ConstraintLayout
    lateinit var blurRoot: ConstraintLayout
    lateinit var tv_brightness: TextView
    var activeToolIndex: Int = 0
    lateinit var tv_warm: TextView
    lateinit var rulerView: RulerView
    private val filterListener = FilterListener(this)
    private val sliderListener = SliderListener(this)
    val filterItemListener = FilterItemListener(this)
    private val effectItemListener = EffectItemListener(this)
    val toolListener = ToolListener(this)
    private val tabListener = TabListener(this)
    val transitionSlide = Slide(Gravity.BOTTOM)

    init {
        Slide(Gravity.TOP)
    }

    private var dataModelJsonList = ArrayList<NewDataModelJson>()
    private var filterDataList = ArrayList<NewFilterDataModel>()
    private var effectDataModels = ArrayList<NewFilterDataModel>()
    private var filterModels = ArrayList<NewFilterModel>()
    var duotoneList = ArrayList<NewDuotone>()
    var colorFilters = ArrayList<NewColorFilter>()
    val colorPalette = td.FilterProcessor()
    var selectedEffectName: String = ""
    private var exportPath = ""
    var editedPath = ""
    var brightnessValue = 50
    var contrastValue = 50
    var blurValue = 1

    private val permissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->

        var allGranted = true
        var deniedPermanently = false

        // The last denied permission decides which listener is told.
        for ((permission, granted) in result) {

            if (!granted) {
                allGranted = false

                // Rationale is not offered once the user has chosen not to be asked again, so a
                // false result here is taken as a permanent denial.
                deniedPermanently =
                    !shouldShowRequestPermissionRationale(permission)
            }

            Log.e("DEBUG", "$permission = $granted")
        }
        when {
            // The order matters: an empty result leaves allGranted true and counts as granted, and
            // a permanent denial is checked before a plain one.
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

    private val clickListener = View.OnClickListener {  }

    init {
        ArrayList<Any>()
    }

    /**
     * A cached pool reuses idle threads and creates new ones when all are busy.
     */
    private val backgroundExecutor: ExecutorService = Executors.newCachedThreadPool()
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    private val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            // The StartActivityForResult contract carries no request code, so resultRequestCode
            // must be set before launching; only RESULT_OK results reach the listener.
            activityResultListener.onActivityResultReceived(result, resultRequestCode)
        }
    }

    override fun onAdOpened() {
    }

    /**
     * Earning a reward only hides the watermark view; nothing else changes.
     */
    override fun onRewardEarned(rewardItem: h7.a_2) {
        waterMark.visibility = View.GONE
    }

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
                // Integer division maps the slider to a blur level, with a floor of 1. For
                // example, 25 gives 2, while anything up to 19 gives 1. Both branches re-render,
                // so the clamp is the only difference.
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
                // The division happens on Ints before conversion, so 7 gives 1.0f, not 1.75f.
                blurAmount = (value / 4).toFloat()
                Log.e("myAdjument", blurAmount.toString())
                applyFilterAsync()
            }

            else -> {
                Log.e("myAdjument", "No thing select")
            }
        }

        // Every slider change posts its own runnable and none are removed, so
        // enableAdjustmentRoots runs once per change, each 1000 ms after that change.
        val myHandler = object : Runnable {
            override fun run() {
                enableAdjustmentRoots()
                Log.e("myHandler", "delayed")
            }
        }
        mainHandler.postDelayed(myHandler, 1000)
    }

    override fun onPermissionGranted() {
        requestStoragePermission(20202)
        Log.d("permissionWorking", "Permission is Granted")
    }

    override fun onFilterSelected(categoryName: String, index: Int) {
        dateView.setTextColor(AppUtils.selectedTextColor())
        val color = dateView.currentTextColor
        // The mask drops the alpha byte, so 0xFF112233 is stored as "#112233".
        val hexColor = String.format("#%06X", 0xFFFFFF and color)
        dateView.setTag(
            R.id.viewColor,
            hexColor
        )
        // The previous colour filter and spare memory are released before the next filter is
        // applied, so filters do not stack.
        bgFilter.clearColorFilter()
        AppUtils.freeMemory()

        when (categoryName) {
            "duotone","duotone1" -> applyDuotone(categoryName, index)
            "color2","color3" -> applyColorTwo(categoryName, index)
            "moodytones","caramellatte" -> applyMoodyTones(categoryName, index)
            "graina4" -> applyColorFilter(categoryName, index)
            "lomo" -> {
                applyLomo(index)
                // Built-in filters record their type and index with an empty path in the view
                // tags, in place of a file path.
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
                // From Android Q on, writing to shared media needs no WRITE_EXTERNAL_STORAGE
                // grant. Below Q the permission is checked first, and a denial only shows a toast.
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
                                // Continuing the token lets the system dialog appear without a
                                // custom rationale screen.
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
        // Only the "lomographic_all" purchase unlocks everything; any other completed purchase is
        // only logged.
        if (bp.isPurchased("lomographic_all")) {
            unlockAll()
        }

    }

    override fun onBillingReady() {
    }

    override fun onPermissionPermanentlyDenied() {
        // Permanent denial can no longer be answered by a system prompt, so the permission dialog
        // is shown instead.
        showPermissionDialog(true)
        Log.d("permissionWorking", "OnPermissionPermanentlyDenied Go to Setting")
    }


    override fun onCancel() {
        // Cancelling turns off clicks on the editing roots.
        disableRootClicks()
    }

    /**
     * Returns null for null input. A mutable bitmap is changed in place and returned; an immutable
     * one is copied to ARGB_8888 first, so the caller may get a different instance.
     */
    private fun applyColorMask(bitmap: Bitmap?, alpha: Int): Bitmap? {
        if (bitmap == null) return null

        val mutable = if (bitmap.isMutable) {
            bitmap
        } else {
            bitmap.copy(Bitmap.Config.ARGB_8888, true)
        }

        val canvas = Canvas(mutable)

        // DST_IN keeps the existing pixels and scales their alpha by this colour's alpha. For
        // example, alpha 128 keeps about half of each pixel's opacity. Only the low 8 bits count,
        // so 300 acts as 44.
        canvas.drawColor(((alpha and 0xFF) shl 24), PorterDuff.Mode.DST_IN)

        return mutable
    }

    override fun onAdDismissed() {
    }

    /**
     * The adjustments run off the main thread, and the result is posted back through mainHandler
     * because views may only be touched on the main thread.
     */
    fun applyFilterAsync() {
        var resultBitmap: Bitmap? = null
        backgroundExecutor.execute {
            resultBitmap?.recycle()
            resultBitmap = null

            // Skips work once the activity is finishing, so no render is posted to a closing
            // screen.
            if (!isFinishing) {
                // The current bitmap must be non-null here; otherwise the !! throws on the worker
                // thread. Each slider value is converted before use: brightness by
                // progressToAdjustment, contrast by toScaleFactor and vignette by
                // zeroBelowThreshold.
                resultBitmap = applyAdjustments(
                    currentBitmap()!!,
                    blurValue.toFloat(),
                    progressToAdjustment(brightnessValue).toFloat(),
                    toScaleFactor(contrastValue),
                    zeroBelowThreshold(vignetteValue)
                )

                if (resultBitmap != null) {
                    mainHandler.post {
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
        // If decoding fails, a toast is shown and no temp file is written.
        val image = decodeBitmapFromUri(uri)
        if (image != null) {
            saveBitmapToTempFile(image)
        } else {
            AppUtils.showToast(this, "2131820919")
        }
    }

}
