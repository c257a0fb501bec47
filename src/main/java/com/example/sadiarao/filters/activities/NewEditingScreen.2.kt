package com.example.sadiarao.filters.activities

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.net.Uri
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Slide
import androidx.transition.TransitionManager
import com.example.sadiarao.filters.Models.NewDuotone
import com.example.sadiarao.filters.Models.NewFilterDataModel
import com.example.sadiarao.filters.Models.NewFilterModel
import com.example.sadiarao.filters.customSticker.NewImageStickerView
import com.google.android.gms.ads.AdView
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
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.concurrent.ExecutorService
import helpers.AdConfig
import m4.ScreenCallback
import m4.Utils
import n4.InterstitialAdManager
import app.feature.AppUtils
import q6.AdRequest
import q6.AdSize
import td.FilterProcessor

/**
 * Editing screen that receives the filter, slider, tab, tool, sticker, crop, permission and ad
 * callbacks it implements.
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
        ImageEditCallback, OnPermissionPermanentlyDeniedListener, OnPermissionGrantedListener,
        CropListener, InterstitialAdManager.ClickListener,InterstitialAdManager.LoadListener, InterstitialAdManager.ImpressionListener {
    lateinit var mainroot : ConstraintLayout
    lateinit var bgFilter : ImageView
    lateinit var stickerUp_root : View
    var importSticker: TextView? = null
    var billingProcessor: AdHelper? = null
    var emojieList: RecyclerView? = null
    var adView: AdView? = null
    lateinit var filterImageBack : ImageView
    var reSubOptions: RecyclerView? = null
    var adLayout: FrameLayout? = null
    var emojieBack: ImageView? = null
    var imageUri : Uri? = null
    var emojieUp: ImageView? = null
    var saveNewFileButton: ConstraintLayout? = null
    var emojieDown: ImageView? = null
    lateinit var emojieUp_root : ConstraintLayout
    var ratingDialog: LoadingDialog? = null
    lateinit var save_root_container : View
    var bottomNativeAd: LoadingDialog? = null
    var filterApplied = false
    var isAdsEnabled = false
    var pendingIndex = 0
    var ratingText: TextView? = null
    var originalBitmap: Bitmap? = null
    var filteredBitmap: Bitmap? = null
    var contrastLevel = 0
    val filterListener = FilterListener(this)
    val tabListener = TabListener(this)
    val transitionSlide = Slide(Gravity.BOTTOM)
    lateinit var filterDataList: ArrayList<NewFilterDataModel>
    lateinit var effectDataModels: ArrayList<NewFilterDataModel>
    var filterModels: ArrayList<NewFilterModel> = ArrayList()
    var duotoneList: ArrayList<NewDuotone> = ArrayList()
    val colorPalette: FilterProcessor
    var editedPath: String = ""
    var exportPath: String = ""
    val backgroundExecutor: ExecutorService
    val cropLauncher: ActivityResultLauncher<Intent>
    /**
     * Index 0 to 4 selects a preset. Any other index leaves filteredBitmap unchanged, but the
     * bitmap is still shown, filterApplied is still set and adjustments are still reset.
     */
    fun applyBackgroundFilter(index: Int) {
        // Full alpha and no color filter are restored first, so a previous tint is not stacked
        // over the new bitmap.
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
     * Every entry whose category matches schedules its own background task. With duplicate
     * categories, the last task to finish decides the shown image. pos must be a valid colorTone
     * index, or the task throws on the executor thread.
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
                        // Color.parseColor throws IllegalArgumentException on a malformed color
                        // string.
                        val colorFilter: ColorFilter = Utils.duotoneColorFilter(
                                Color.parseColor(colorBlack),
                                Color.parseColor(colorWhite),
                                contrast
                        )
                        val paint = Paint()
                        paint.colorFilter = colorFilter
                        // copy(..., true) gives a mutable ARGB_8888 bitmap, which Canvas requires.
                        // The filter is drawn into the copy and previewBitmap is left untouched.
                        setResultBitmap(
                                previewBitmap!!.copy(
                                        Bitmap.Config.ARGB_8888,
                                        true
                                )
                        )
                        Canvas(filteredBitmap!!).drawBitmap(filteredBitmap!!, 0f, 0f, paint)
                        // Views may only be touched on the main thread, so the result is posted
                        // back from the executor.
                        mainHandler.post {
                            bgFilter.setImageBitmap(filteredBitmap)
                        }
                    }
                }
            }
        } else {
            // An empty list shows a message and starts no work.
            AppUtils.showMessage(this, getString(R.string.filter_not_found).toString())
        }
    }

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
     * A cached file is used only if it exists and is non-empty. A zero-length file is treated as
     * missing and goes through downloadAndApplyFilter again. For path "retro", pos 3 the cached
     * file is "<app dir>/effect/retro/3.png" and the asset key is "assets/effect/retro/3.png".
     */
    fun loadEffectImage(path: String, pos: Int) {
        exportPath = ""
        val filterPath = "assets/effect/$path/$pos.png"
        val imagePath = "${AppUtils.getAppDirectory(this)}/effect/$path/$pos.png"
        // exportPath is set before either branch runs, so both branches see the same target path.
        exportPath = imagePath
        try {
            val file = File(imagePath)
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
     * The index is stored before launch because the crop result arrives asynchronously, after this
     * method returns.
     */
    fun launchCrop(intent: Intent, pos: Int) {
        pendingIndex = pos
        cropLauncher.launch(intent)
    }

    /**
     * Same cache rule as loadEffectImage, under "filter/" and tracked in editedPath.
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

    fun setupAdView() {
        adView = AdView(this)
        // Alternates between two banner ad units on each call
        if (AdConfig.isPrimaryBannerTurn()) {
            adView?.adUnitId = "ca-app-pub-0000000000000000/1111111111"
        } else {
            adView?.adUnitId = "ca-app-pub-0000000000000000/2222222222"
        }
        // The flag is flipped after the unit is chosen, so consecutive calls alternate between the
        // two units.
        AdConfig.setPrimaryBannerTurn(!AdConfig.isPrimaryBannerTurn())
        adView!!.adSize = adSize
        // The container is cleared so each call leaves exactly one banner in it.
        adLayout!!.removeAllViews()
        adLayout!!.addView(adView)
        val adRequest = AdRequest.Builder().c()
        try {
            adView!!.loadAd(adRequest)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Builds a 4x5 ColorMatrix. Rows 0 to 2 come from rgbArray entries 0 to 2, with zero offsets,
     * and the last row passes alpha through unchanged. With row 0 = (0.5, 0.3, 0.2), the new red
     * is 0.5R + 0.3G + 0.2B.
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
                        // Each entry needs rColor, gColor and bColor, and rgbArray needs at least
                        // three rows. A null value reaches the !! below and throws inside the
                        // background task.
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
            // An empty model list shows a message and starts no work.
            AppUtils.showMessage(this, getString(R.string.file_not_found).toString())
        }
    }

    /**
     * Returns the whole asset decoded as UTF-8, or null if an IOException occurs.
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

}
