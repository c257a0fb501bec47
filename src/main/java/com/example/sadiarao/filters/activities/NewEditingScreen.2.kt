/*
 * Holds the state of an image-editing activity that extends the app's host activity and implements
 * many listener, ad, sticker, crop and permission callback interfaces, so the activity itself can
 * be passed to those components as their receiver. The state lives in plain fields: views, a
 * source and a filtered bitmap, lists of filter, effect and duotone data, output paths and a
 * background executor. Any lateinit field must be assigned before it is first read, or Kotlin
 * throws UninitializedPropertyAccessException.
 */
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
    /**
     * bgFilter and stickerUp_root are non-null lateinit views, unlike the nullable view fields
     * below, so reading them needs no null check once they are set.
     */
    lateinit var bgFilter : ImageView
    lateinit var stickerUp_root : View
    var importSticker: TextView? = null
    var adView: AdView? = null
    var adLayout: FrameLayout? = null
    var emojieBack: ImageView? = null
    var imageUri : Uri? = null
    var emojieUp: ImageView? = null
    var saveNewFileButton: ConstraintLayout? = null
    var emojieDown: ImageView? = null
    var filterApplied = false
    var isAdsEnabled = false
    var ratingText: TextView? = null
    /**
     * Both bitmaps start as null, so code that reads them must handle the case where no image has
     * been loaded or filtered yet.
     */
    var originalBitmap: Bitmap? = null
    var filteredBitmap: Bitmap? = null
    var contrastLevel = 0
    /**
     * These two listeners are built during instance construction with this activity as their
     * callback, before any lifecycle method runs.
     */
    val filterListener = FilterListener(this)
    val tabListener = TabListener(this)
    /**
     * A Slide transition whose views enter and leave through the bottom edge of the scene root.
     */
    val transitionSlide = Slide(Gravity.BOTTOM)
    lateinit var filterDataList: ArrayList<NewFilterDataModel>
    lateinit var effectDataModels: ArrayList<NewFilterDataModel>
    /**
     * Unlike the lateinit lists above, these start empty, so they can be read or appended to
     * before any data is loaded.
     */
    var filterModels: ArrayList<NewFilterModel> = ArrayList()
    var duotoneList: ArrayList<NewDuotone> = ArrayList()
    lateinit var colorPalette: FilterProcessor
    var editedPath: String = ""
    var exportPath: String = ""
    lateinit var backgroundExecutor: ExecutorService
}
