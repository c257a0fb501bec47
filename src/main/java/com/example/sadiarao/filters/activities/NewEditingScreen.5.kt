/*
 * Declares the state of an Android activity that shows a preview image and several editing panels.
 * Its views are lateinit and must be assigned before first use, while the dialogs, sticker view
 * and preview bitmap are nullable and start as null. The permission launcher and the main-thread
 * handler are created when the object is constructed.
 */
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

/**
 * Because it implements these listener and callback interfaces, the activity itself can be passed
 * wherever one of those listener types is expected.
 */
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
    // Reading any lateinit view here before it is assigned throws
    // UninitializedPropertyAccessException.
    lateinit var previewImage: ImageView
    lateinit var brightnessIcon: ImageView
    lateinit var opacityBarCheck: ImageView

    // Stays null until a dialog is built, so callers must null-check it.
    var loadingDialog: Dialog? = null
    lateinit var dateView: TextView
    lateinit var blurLabel: TextView
    lateinit var waterMark: ImageView

    var backDialog: Dialog? = null

    // Starts as an empty mutable list, and the var lets the whole list be replaced.
    var dataModelJsonList: ArrayList<NewDataModelJson> = ArrayList()

    var filterModels: ArrayList<NewFilterModel> = ArrayList()

    lateinit var adjustmentContainer: ConstraintLayout
    lateinit var filterContainer: ConstraintLayout
    lateinit var stickerContainer: ConstraintLayout
    lateinit var effectContainer: ConstraintLayout
    lateinit var emojieContainer: ConstraintLayout
    lateinit var stickerOpacityRoot: View
    lateinit var saveRootContainer: View
    var stickerView: NewImageStickerView? = null

    // Null until a bitmap is assigned, so readers must handle the empty case.
    var previewBitmap: Bitmap? = null

    lateinit var mainRoot: ConstraintLayout

    // Registering in a property initializer happens during construction, before the activity
    // reaches STARTED, which the Activity Result API requires. It is launched with an array of
    // permission names.
    val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { }

    val clickListener: View.OnClickListener = View.OnClickListener { }

    // Bound to the main looper, so runnables posted from any thread run on the UI thread, where
    // views may be touched.
    val mainHandler: Handler = Handler(Looper.getMainLooper())
}
