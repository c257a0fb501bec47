package com.example.sadiarao.filters.activities

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.transition.TransitionManager
import com.bumptech.glide.Glide
import com.example.sadiarao.filters.Models.NewDataModelJson
import com.example.sadiarao.filters.Models.NewFilterModel
import com.example.sadiarao.filters.customSticker.NewImageStickerView
import com.lomographic.vintage.camera.filters.R
import e4.AdHelper
import dialogs.LoadingDialog
import base.HostActivity as BaseActivity
import g4.EffectItemAdapter
import g4.FilterAdapter
import g4.FilterItemAdapter
import g4.SliderAdapter
import g4.TabAdapter
import g4.ToolAdapter
import i4.CropListener
import i4.ImageEditCallback
import i4.OnPermissionGrantedListener
import i4.OnPermissionPermanentlyDeniedListener
import helpers.AdConfig
import m4.ScreenCallback
import n4.InterstitialAdManager
import p4.ImageProcessor
import app.feature.AppUtils
import s0.z_2
import java.io.File
import java.util.ArrayList

class NewEditingScreen : BaseActivity(),
    FilterAdapter.FilterListener,
    SliderAdapter.SliderListener,
    FilterItemAdapter.FilterItemListener,
    EffectItemAdapter.EffectItemListener,
    ToolAdapter.ToolListener,
    TabAdapter.TabListener,
    ScreenCallback,
    AdHelper.AdListener,
    NewImageStickerView.StickerListener,
    ImageEditCallback , OnPermissionPermanentlyDeniedListener, OnPermissionGrantedListener , CropListener ,
    InterstitialAdManager.ClickListener , InterstitialAdManager.LoadListener , InterstitialAdManager.ImpressionListener
{

    lateinit var stickerImage: ImageView

    lateinit var adjustImage: ImageView

    lateinit var effectImage: ImageView
    lateinit var filterImage: ImageView
    lateinit var previewImage: ImageView
    lateinit var brightnessIcon: ImageView
    lateinit var opacityBarCheck: ImageView

    var loadingDialog: Dialog? = null
    lateinit var dateView: TextView
    lateinit var emojieImage: ImageView
    lateinit var shareIcon: ImageView

    lateinit var adjustText: TextView
    lateinit var effectText: TextView
    lateinit var filterText: TextView
    lateinit var stickerText: TextView
    lateinit var emojieText: TextView
    lateinit var blurLabel: TextView
    lateinit var waterMark: ImageView

    var backDialog: Dialog? = null

    var loadingHelper: LoadingDialog? = null

    var dataModelJsonList: ArrayList<NewDataModelJson> = ArrayList()

    var filterModels: ArrayList<NewFilterModel> = ArrayList()

    lateinit var adjustmentContainer: ConstraintLayout
    lateinit var filterContainer: ConstraintLayout
    lateinit var stickerContainer: ConstraintLayout
    lateinit var effectContainer: ConstraintLayout
    lateinit var emojieContainer: ConstraintLayout
    lateinit var containerLayout: ConstraintLayout
    lateinit var stickerOpacityRoot: View
    lateinit var saveRootContainer: View
    var stickerView: NewImageStickerView? = null

    var hasEffect: Boolean = false

    var previewBitmap: Bitmap? = null

    lateinit var mainRoot: ConstraintLayout

    lateinit var newRateUsDialog: ImageProcessor
    var backPressListener: CropListener? = null

    var currentTab = TAB_FILTER

    // registerForActivityResult must be called before the activity is started, which is why the
    // launcher is a property initializer.
    val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { }

    val clickListener: View.OnClickListener = View.OnClickListener { }

    // Bound to the main looper, so runnables posted from backgroundExecutor run on the UI thread.
    val mainHandler: Handler = Handler(Looper.getMainLooper())

    // Captures the edited image and saves it to the gallery. Sticker controls and the opacity
    // panel are hidden first so they are not drawn into the capture. After a 1000 ms delay, the
    // capture runs on backgroundExecutor and the UI updates are posted back to mainHandler. If the
    // capture or the save fails, a toast is shown and the activity finishes.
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
        // hasEffect records the watermark's visibility at the moment of saving. Only when it is
        // visible is splash_icon loaded into it, so that it is part of the capture.
        hasEffect = waterMark.visibility == View.VISIBLE

        // The previous capture is recycled before a new one is made, so two full-size bitmaps are
        // never held at the same time.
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

        // The 1000 ms delay gives the hidden controls, the transition and the Glide load into
        // waterMark time to take effect before the container is drawn into a bitmap.
        mainHandler.postDelayed({

            var path: String? = null

            backgroundExecutor.execute {
                try {
                    // The capture is scaled to the fixed AdConfig width and height. With filter
                    // set to false, createScaledBitmap samples pixels without bilinear smoothing.
                    mainContainer?.let { container ->
                        previewBitmap = Bitmap.createScaledBitmap(
                            z_2.a(container, Bitmap.Config.ARGB_8888),
                            AdConfig.getImageWidth(),
                            AdConfig.getImageHeight(), false
                        )
                    }
                } catch (ex: OutOfMemoryError) {
                    // On OutOfMemoryError, memory is freed and one unscaled capture is tried. If
                    // that also runs out of memory, the activity finishes.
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

                // A save counts as successful only when the bitmap is non-null and the returned
                // path names an existing file. Every other outcome falls through to the toast and
                // finish below.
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

                        // This runnable is started from the executor thread, so it is posted to
                        // mainHandler to touch views on the UI thread.
                        mainHandler.postDelayed({
                            if (!isFinishing && saveDialog != null && saveDialog!!.isShowing) {
                                saveDialog!!.dismiss()
                            }
                            // The save overlay is revealed only if it is not already showing. One
                            // second later, the progress view is swapped for the save view.
                            if (saveRootContainer.visibility != View.VISIBLE) {
                                TransitionManager.beginDelayedTransition(transitionRoot, slideTransition)
                                saveRootContainer.visibility = View.VISIBLE
                                mainHandler.postDelayed({
                                    AppUtils.showToast(this, getString(R.string.file_saved_in) + " " + path)
                                    progressRoot.visibility = View.GONE
                                    saveRoot.visibility = View.VISIBLE
                                }, 1000)
                            }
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
                        // Returning here skips the failure toast and finish below.
                        return@execute
                    }
                }
                AppUtils.showToast(this, "2131820919")
                finish()
            }
        }, 1000)

    }

    // Hiding the watermark here makes the next saveImage read it as not visible, so hasEffect is
    // false and no watermark is drawn into the saved image.
    override fun onUserEarnedReward(rewardItem: h7.a_2) {

        waterMark.visibility = View.GONE
    }

    // Shows only the container for selectedIndex and colors the matching label with colorAccent;
    // all other labels are set to white. Any value outside TAB_FILTER..TAB_EMOJIE hides every
    // container and selects nothing. An open save overlay is closed on every tab change.
    fun updateTabSelection(selectedIndex: Int) {
        // Below API 23 the tab switch happens without an animated transition.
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

    // Tab ids run from 1 to 5 and are used as the when keys in updateTabSelection, so each one
    // must stay distinct. currentTab starts at TAB_FILTER.
    companion object {
        private const val TAB_FILTER = 1
        private const val TAB_EFFECTS = 2
        private const val TAB_ADJUST = 3
        private const val TAB_STICKERS = 4
        private const val TAB_EMOJIE = 5
    }
}
