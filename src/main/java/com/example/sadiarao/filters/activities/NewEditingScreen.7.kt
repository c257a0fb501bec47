/*
 * Declares the state of an editing-screen activity that extends the host activity and implements
 * many listener and callback interfaces, so the activity itself receives filter, slider, effect,
 * tool, tab, sticker, crop, permission and ad events. The body shown holds only fields: view
 * references, integer adjustment values, source and filtered bitmaps, data lists, and a few
 * helpers built during construction. Most views are lateinit and must be assigned before any
 * callback reads them. Several containers are nullable and need a null check at each use.
 */
package com.example.sadiarao.filters.activities

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import adapters.EffectItemListener
import adapters.FilterItemListener
import adapters.FilterListener
import adapters.SliderListener
import adapters.TabListener
import adapters.ToolListener
import ads.InterstitialAdManager
import base.HostActivity as BaseActivity
import billing.AdHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.example.sadiarao.filters.Models.NewColorFilter
import com.example.sadiarao.filters.Models.NewDataModelJson
import com.example.sadiarao.filters.SettingsActivity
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
import helpers.AdConfig
import m4.ScreenCallback
import dialogs.LoadingDialog
import listeners.CropListener
import listeners.ImageEditCallback
import listeners.OnPermissionGrantedListener
import listeners.OnPermissionPermanentlyDeniedListener
import processing.FilterProcessor
import session.EditingSession
import app.feature.AppUtils
import java.io.File
import java.util.ArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class NewEditingScreen : BaseActivity(),
    FilterListener.Listener,
    SliderListener.Listener,
    FilterItemListener.Listener,
    EffectItemListener.Listener,
    ToolListener.Listener,
    TabListener.Listener,
    ScreenCallback, AdHelper.AdListener, NewImageStickerView.StickerListener, ImageEditCallback,
    OnPermissionPermanentlyDeniedListener, OnPermissionGrantedListener, CropListener, InterstitialAdManager.ClickListener,
    InterstitialAdManager.LoadListener, InterstitialAdManager.ImpressionListener {

    /**
     * Reading this field, or any other lateinit field here, before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var vignetteLabel : TextView

    lateinit var contrastLabel : TextView

    /**
     * Starts at 0, like blurValue, vignetteValue and brightnessValue. Each is a plain Int, and
     * this class sets no range on any of them.
     */
    var contrastValue = 0

    lateinit var blurLabel : TextView

    lateinit var mainRoot : ConstraintLayout

    var vignetteValue = 0

    /**
     * Unlike most views here, this one is nullable, so every access needs a safe call or a null
     * check. saveRootMain, stickerRootMain, opacityLayoutRoot and adLayout follow the same rule.
     */
    var editingRoot : ConstraintLayout? = null

    lateinit var warmImage : ImageView

    var blurValue = 0

    lateinit var contrastImage : ImageView

    lateinit var bgFilter : ImageView

    lateinit var vignetteImage : ImageView

    lateinit var waterMark : ImageView

    lateinit var blurImage : ImageView

    lateinit var dateView : TextView

    lateinit var adjustmentBack : ImageView

    lateinit var frameroot : FrameLayout

    var imagePath: String? = null

    lateinit var opacityBar : SeekBar

    lateinit var stickerBack : ImageView

    lateinit var opacityBarDelete : ImageView

    lateinit var stickerUp : ImageView

    lateinit var opacityBarCheck : ImageView

    lateinit var stickerDown : ImageView

    lateinit var filterContainer : ConstraintLayout

    lateinit var reFilterMain : RecyclerView

    lateinit var importSticker : TextView

    lateinit var reSubFilter : RecyclerView

    lateinit var adView: AdView

    lateinit var filterImageBack : ImageView

    var adLayout : FrameLayout? = null

    lateinit var effectContainer : ConstraintLayout

    lateinit var emojieBack : ImageView

    lateinit var reEffectMain : RecyclerView

    lateinit var emojieUp : ImageView

    lateinit var emojieDown : ImageView

    lateinit var effectImageBack : ImageView

    lateinit var emojieUp_root : ConstraintLayout

    lateinit var noneFilter : ImageView

    var saveRootMain : ConstraintLayout? = null

    var stickerRootMain : ConstraintLayout? = null

    var opacityLayoutRoot : ConstraintLayout? = null

    lateinit var importEmojie : TextView

    lateinit var loadingDialog: Dialog

    lateinit var toolbarBack : ImageView

    lateinit var toolbarUpdatePro : ConstraintLayout

    lateinit var toolbarSave : TextView

    /**
     * Typed as LoadingDialog, as emojiPicker is, so only LoadingDialog members can be called
     * through it.
     */
    lateinit var adManager: LoadingDialog

    lateinit var saveRootContainer : View

    lateinit var emojiPicker: LoadingDialog

    lateinit var progressRoot : ConstraintLayout

    lateinit var saveRoot : ConstraintLayout

    var filterApplied = false

    /**
     * Typed as OnPermissionGrantedListener, the same interface this activity implements, so the
     * activity itself could be assigned here.
     */
    lateinit var filterListener: OnPermissionGrantedListener

    lateinit var buttomMainIcon : ConstraintLayout

    lateinit var buttomAdjustIcon : ConstraintLayout

    lateinit var adjustmentContainer : ConstraintLayout

    lateinit var stickerContainer : ConstraintLayout

    /**
     * Both bitmaps start as null, so a reader must handle the case where no image has been loaded
     * or processed yet.
     */
    var originalBitmap: Bitmap? = null

    var  lastActionTime = 0L

    lateinit var emojieContainer : ConstraintLayout

    var filteredBitmap: Bitmap? = null

    lateinit var backDialog: Dialog

    lateinit var brightnessLabel : TextView

    lateinit var warmLabel : TextView

    /**
     * Both lists are lateinit and cannot be null once assigned. An empty list is still a valid
     * assigned value.
     */
    lateinit var dataModelJsonList: ArrayList<NewDataModelJson>

    lateinit var colorFilters: ArrayList<NewColorFilter>

    var brightnessValue = 0

    /**
     * This is registered in a property initializer, during construction, which meets the Activity
     * Result API rule that registration must happen before the activity reaches STARTED. Launching
     * it with an array of permission names asks the system for all of them in one request.
     */
    val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { }

    val clickListener = View.OnClickListener { }

    /**
     * The handler is bound to the main looper, so Runnables posted to it run on the UI thread,
     * where the view fields above may safely be touched.
     */
    val mainHandler = Handler(Looper.getMainLooper())
}
