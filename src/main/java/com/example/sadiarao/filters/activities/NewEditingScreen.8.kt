package com.example.sadiarao.filters.activities

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.Display
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Slide
import androidx.transition.TransitionManager
import com.example.sadiarao.filters.Models.NewColorFilter
import com.example.sadiarao.filters.Utility.RulerView
import com.example.sadiarao.filters.customSticker.NewImageStickerView
import com.google.android.gms.ads.AdSize
import com.lomographic.vintage.camera.filters.R
import e4.AdHelper
import dialogs.LoadingDialog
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
import java.util.ArrayList
import java.util.concurrent.ExecutorService
import helpers.AdConfig
import m4.BitmapUtils
import m4.ScreenCallback
import n4.InterstitialAdManager
import com.example.sadiarao.filters.dialog.NewRateUsDialog as RateUsDialog
import app.feature.AppUtils
import td.FilterProcessor

/**
 * Editing screen that implements its own callback interfaces. After onCreate, the four listener
 * fields all point back at this activity.
 */
class NewEditingScreen : BaseActivity(), FilterListener.FilterCallback,
    SliderListener.SliderCallback, FilterItemListener.Callback,
    EffectItemListener.Callback, TabListener.Callback, ToolListener.ToolCallback,
    ScreenCallback, AdHelper.AdListener,
    NewImageStickerView.StickerActionListener, ImageEditCallback, OnPermissionPermanentlyDeniedListener,
    OnPermissionGrantedListener,
    CropListener, InterstitialAdManager.ClickListener,
    InterstitialAdManager.LoadListener,
    InterstitialAdManager.ImpressionListener {
    lateinit var mainRoot: ConstraintLayout
    lateinit var bgFilter: ImageView
    lateinit var frameParams: FrameLayout.LayoutParams
    var imagePath: String? = null
    var currentSticker: View? = null
    lateinit var stickerUpRoot: View
    lateinit var reFilterMain: RecyclerView
    lateinit var billingProcessor: AdHelper
    lateinit var reSubFilter: RecyclerView
    lateinit var filterImageBack: ImageView
    var adLayout: FrameLayout? = null
    var imageUri: Uri? = null
    lateinit var reEffectMain: RecyclerView
    lateinit var reSubEffect: RecyclerView
    lateinit var effectImageBack: ImageView
    lateinit var emojiUpRoot: ConstraintLayout
    lateinit var noneFilter: ImageView
    val transitionSlide = Slide(Gravity.BOTTOM)
    lateinit var backDialog: Dialog
    var adLayout2: FrameLayout? = null
    var adViewContainer2: FrameLayout? = null
    var adFrame: FrameLayout? = null
    var adManager: LoadingDialog? = null
    lateinit var save_root_container: View
    lateinit var progressRoot: ConstraintLayout
    lateinit var saveRoot: ConstraintLayout
    var filterApplied: Boolean = false
    lateinit var newRateUsDialog: RateUsDialog
    var backPressListener: CropListener? = null
    var effectListener: ImageEditCallback? = null
    lateinit var onPermissionPermanentlyDeniedListener: OnPermissionPermanentlyDeniedListener
    var filterListener: OnPermissionGrantedListener? = null
    var colorFilters: ArrayList<NewColorFilter> = ArrayList()
    lateinit var currentPhotoPath: String
    lateinit var colorPalette: FilterProcessor
    var ratingText: TextView? = null
    var originalBitmap: Bitmap? = null
    var lastActionTime: Long = 0
    var filteredBitmap: Bitmap? = null
    lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>
    var brightnessLevel: Int = 0
    lateinit var clickListener: View.OnClickListener
    var contrastLevel: Int = 0
    var previewBitmap: Bitmap? = null
    var loadingDialog: Dialog? = null
    lateinit var backgroundExecutor: ExecutorService
    lateinit var cropLauncher: ActivityResultLauncher<Intent>
    lateinit var rulerView: RulerView
    val filterCategoryAdapter: FilterListener = FilterListener(this)
    val subFilterAdapter: SliderListener = SliderListener(this)
    val subEffectAdapter: EffectItemListener = EffectItemListener(this)

    fun setTempBitmap(bitmap: Bitmap?) {
        previewBitmap = bitmap
    }

    /**
     * Called from background jobs in applyColorFilter, so filteredBitmap can be written off the
     * main thread.
     */
    fun setResultBitmap(bitmap: Bitmap?) {
        filteredBitmap = bitmap
    }

    // The value is not kept.
    fun setConstraintParams(params: ConstraintLayout.LayoutParams) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 20202 is the request code this screen handles. Any other code is ignored.
        if (requestCode == 20202) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // The selection is cleared before the path is read, so it is cleared even when
                    // the path later proves missing.
                    clearSelection()
                    try {
                        // A null data.data makes the !! throw, and the catch below only prints it.
                        val filePath = getPathFromUri(data.data!!)
                        if (filePath != null) {
                            if (File(filePath).exists()) {
                                // The sticker panel slides away before the new image loads.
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
     * Closes the topmost panel first: sticker, then emoji, then the save container. Only when none
     * is open does it show the exit dialog.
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
            // Leaving the save flow hides saveRoot and shows progressRoot again, ready for the
            // next save.
            saveRoot.visibility = View.GONE
            progressRoot.visibility = View.VISIBLE
        } else {
            AppUtils.logEvent(this, "editing_back")
            backDialog.show()
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_new_editing_screen)
        val view: View = View.inflate(this, R.layout.back_dialog_ads, null)
        backDialog = Dialog(this)
        if (backDialog.window != null) {
            // requestWindowFeature has to run before setContentView on the dialog, or Android
            // throws.
            backDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            backDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val attributes: WindowManager.LayoutParams? =
                backDialog.window!!.attributes
            attributes?.windowAnimations = R.style.DialogAnimation5
        }
        backDialog.setContentView(view)
        adLayout2 = view.findViewById(R.id.ad_view_container)
        // The dialog cannot be cancelled, so it closes only through its three text buttons.
        backDialog.setCancelable(false)
        val textView: TextView = view.findViewById(R.id.textView27)
        val textView2: TextView = view.findViewById(R.id.textView25)
        ratingText = view.findViewById(R.id.textView26)
        // This button closes the dialog and finishes the activity. textView25 below only closes
        // the dialog.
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
        // The rate option is hidden once the user_rating pref is "no". onResume checks this again,
        // so a pref set while the screen was away takes effect on return.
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
        // imagePath is only set when the extra is present. Otherwise it stays null.
        if (getIntent().getStringExtra("imageUri") != null) {
            imagePath = getIntent().getStringExtra("imageUri")
        }
        this.bindViews()
        this.newRateUsDialog = RateUsDialog(this)
        // rulerView is lateinit, so this call must come after bindViews; otherwise the property
        // read throws.
        this.rulerView.setCallBacks(this)
        this.loadingDialog = Dialog(this)
        this.loadingDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.loadingDialog?.setContentView(R.layout.dilog_svg_loader)
        // The window is already non-null here because the dialog was created just above.
        loadingDialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        this.loadingDialog?.setCancelable(false)
        AppUtils.logEvent(this, "open_editing_screen")
        backPressListener = this
        effectListener = this
        onPermissionPermanentlyDeniedListener = this
        filterListener = this
    }

    override fun onDestroy() {
        super.onDestroy()
        AppUtils.release()
        try {
            // Each bitmap is recycled and then nulled, so nothing can draw it after it is
            // recycled.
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
        this.updateDateView()
        if (AppUtils.getPref(
                this,
                "user_rating"
            ) == "no"
        ) {
            ratingText?.visibility = View.GONE
        }
        // The banner is hidden only when billing is ready and the product is purchased. If billing
        // is not ready, ads stay as they are.
        if (billingProcessor.isReady()) {
            if (billingProcessor.isPurchased(AdConfig.productId())) {
                hideAdBanner()
            }
        }
    }

    override fun onFilterSelected(categoryName: String, position: Int) {
        AppUtils.logEvent(this, "filter_$categoryName")
        when (categoryName) {
            "graina4" -> {
                // This is a string comparison: "0" and "1" pass, while "2" and "10" do not.
                // Writing "2" makes each key's block run only the first time that filter is
                // picked.
                if (AppUtils.getPref(
                        this,
                        "graina4"
                    ) <= "1"
                ) {
                    AppUtils.setPref(this, "graina4", "2")
                    // The category adapter is refreshed so it redraws after the pref change.
                    filterCategoryAdapter.refresh()
                }
            }
            "duotone" -> {
                if (AppUtils.getPref(
                        this,
                        "duotone"
                    ) <= "1"
                ) {
                    AppUtils.setPref(this, "duotone", "2")
                    filterCategoryAdapter.refresh()
                }
            }
            "duotone1" -> {
                if (AppUtils.getPref(
                        this,
                        "duotone1"
                    ) <= "1"
                ) {
                    AppUtils.setPref(this, "duotone1", "2")
                    filterCategoryAdapter.refresh()
                }
            }
            "caramellatte" -> {
                if (AppUtils.getPref(
                        this,
                        "caramellatte"
                    ) <= "1"
                ) {
                    AppUtils.setPref(this, "caramellatte", "2")
                    filterCategoryAdapter.refresh()
                }
            }
            "moodytones" -> {
                if (AppUtils.getPref(
                        this,
                        "moodytones"
                    ) <= "1"
                ) {
                    AppUtils.setPref(this, "moodytones", "2")
                    filterCategoryAdapter.refresh()
                }
            }
        }

        // The layout change is animated only on API 23 and above.
        if (Build.VERSION.SDK_INT >= 23) {
            TransitionManager.beginDelayedTransition(mainRoot)
        }

        // The sub-filter list opens only when it is hidden. A second pick while it is open logs
        // the event but does not switch categories.
        if (reSubFilter.visibility == View.GONE) {
            subFilterAdapter.selectCategory(categoryName, position)
            reFilterMain.visibility = View.GONE
            noneFilter.visibility = View.GONE
            reSubFilter.visibility = View.VISIBLE
            filterImageBack.visibility = View.VISIBLE
        }
    }

    // Adaptive banner size for the ad container width (screen width while it is not laid out yet).
    fun getAdSize(): AdSize {
        val display: Display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        // adLayout must be non-null, or the !! throws. A width of 0 means the container has not
        // been laid out yet.
        var adWidthPixels = adLayout!!.width.toFloat()
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }
        // Pixels are converted to dp. For example, 1080 px at density 2.625 gives 411 dp.
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }

    override fun onPickerResult(
        result: ActivityResult,
        requestCode: Int
    ) {
        // Same request code as onActivityResult, but here the image is first copied through
        // saveImageFromUri.
        if (requestCode == 20202) {
            clearSelection()
            val intent = result.data
            if (intent != null) {
                val uri = intent.data
                if (uri != null) {
                    try {
                        saveImageFromUri(uri)
                        Log.e("myFilePicker", currentPhotoPath.toString())
                        // currentPhotoPath is lateinit. If saveImageFromUri left it unset, reading
                        // it throws, and the catch below shows the generic error toast.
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

    override fun onEffectSelected(categoryName: String, position: Int) {
        AppUtils.logEvent(this, "effect_" + categoryName)
        if (Build.VERSION.SDK_INT >= 23) {
            TransitionManager.beginDelayedTransition(mainRoot)
        }
        // Acts only while the main effect list is showing, so repeated picks while the sub-list is
        // open are ignored apart from the log event.
        if (reEffectMain.visibility == View.VISIBLE) {
            reEffectMain.visibility = View.GONE
            subEffectAdapter.selectCategory(categoryName, position)
            reSubEffect.visibility = View.VISIBLE
            effectImageBack.visibility = View.VISIBLE
        }
    }

    /**
     * Runs one background job for each colorFilters entry whose category equals the argument.
     * Several matches start several jobs, and each of them writes filteredBitmap.
     */
    fun applyColorFilter(category: String?, position: Int) {
        // The preview is reset and filterApplied is set before the emptiness check, so an empty
        // list still clears the colour filter and marks a filter as applied.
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
                    // The loop index is copied into a val so the Runnable captures this entry's
                    // index and not the counter, which keeps changing.
                    val finalI: Int = i2
                    // Bitmap work runs on backgroundExecutor. Only the final setImageBitmap is
                    // posted back to the main thread.
                    backgroundExecutor.execute(object : Runnable {
                        public override fun run() {
                            val thread: Thread = Thread.currentThread()
                            Log.e("myThread", thread.name)
                            // Tone names that match no case fall through to the else branch, which
                            // keeps this default of SRC_ATOP.
                            var mode: PorterDuff.Mode = PorterDuff.Mode.SRC_ATOP
                            var porterDuff: PorterDuff.Mode? = null
                            Log.e(
                                "myFilterMode",
                                colorFilters[finalI].newColorTone[position].porterDuff.toString()
                            )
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
                            // Color.parseColor throws IllegalArgumentException when the string
                            // built from colorCode and colorAlpha is not a colour it recognises.
                            val mode1: PorterDuffColorFilter =
                                PorterDuffColorFilter(
                                    Color.parseColor(
                                        AppUtils.ColorUtils.withAlpha(colorFilters[finalI].newColorTone[position].colorCode, colorFilters[finalI].newColorTone[position].colorAlpha)
                                    ), porterDuff
                                )
                            // The noise layer is built from workingBitmap() before filteredBitmap
                            // is replaced below.
                            val addNoise: Bitmap? = BitmapUtils.addNoise(
                                BitmapUtils.fillBackground(
                                    workingBitmap(),
                                    "#00000000"
                                ), colorFilters[finalI].newColorTone[position].percentNoise
                            )

                            // filteredBitmap is first set to a fresh mutable ARGB_8888 copy of
                            // originalBitmap, then replaced by the blend. originalBitmap must be
                            // non-null, or the !! throws.
                            setResultBitmap(
                                originalBitmap!!.copy(
                                    Bitmap.Config.ARGB_8888,
                                    true
                                )
                            )
                            // The 0.2f is passed to BitmapUtils.blend along with the noise layer
                            // and the colour filter.
                            setResultBitmap(
                                BitmapUtils.blend(
                                    workingBitmap(),
                                    addNoise,
                                    mode1,
                                    0.2f
                                )
                            )

                            // Views may only be touched on the main thread, so the result is
                            // posted through mainHandler.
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

}
