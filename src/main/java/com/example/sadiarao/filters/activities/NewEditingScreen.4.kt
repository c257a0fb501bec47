/*
 * Declares the state of an image-editing screen class that registers itself as the callback for
 * filter, slider, effect, tool, tab, sticker, crop, permission and interstitial-ad events. The
 * fields hold the loaded filter, effect, duotone and color-filter lists, the current adjustment
 * values, and references to views and helpers. Many fields are lateinit, so each must be assigned
 * before its first read, or Kotlin throws UninitializedPropertyAccessException.
 */
package com.example.sadiarao.filters.activities

import adapters.EffectItemListener
import adapters.FilterItemListener
import adapters.FilterListener
import adapters.SliderListener
import adapters.TabListener
import adapters.ToolListener
import ads.InterstitialAdManager
import android.Manifest
import android.annotation.SuppressLint
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.transition.TransitionManager
import m4.ScreenCallback
import com.example.sadiarao.filters.Models.NewColorFilter
import com.example.sadiarao.filters.Models.NewDataModelJson
import com.example.sadiarao.filters.Models.NewDuotone
import com.example.sadiarao.filters.Models.NewFilterDataModel
import com.example.sadiarao.filters.Models.NewFilterModel
import com.example.sadiarao.filters.Utility.RulerView
import com.example.sadiarao.filters.customSticker.NewImageStickerView
import com.google.gson.Gson
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import com.lomographic.vintage.camera.filters.R
import dialogs.LoadingDialog
import helpers.AdHelper
import listeners.CropListener
import listeners.ImageEditCallback
import listeners.OnPermissionGrantedListener
import listeners.OnPermissionPermanentlyDeniedListener
import org.json.JSONArray
import processing.ImageProcessor
import app.feature.AppUtils
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Implementing each listener interface lets this one object be passed wherever any of those
 * callbacks is expected, so one instance receives all of these events.
 */
class NewEditingScreen : f.a_2(), FilterListener.Callback, SliderListener.Callback,
    FilterItemListener.Callback, EffectItemListener.Callback, ToolListener.Callback,
    TabListener.Callback, ScreenCallback, AdHelper.AdListener, NewImageStickerView.StickerListener,
    ImageEditCallback, OnPermissionPermanentlyDeniedListener, OnPermissionGrantedListener, CropListener,
    InterstitialAdManager.ClickListener, InterstitialAdManager.LoadListener, InterstitialAdManager.ImpressionListener
{
    // Starts at 0 when the screen is created, so the first tool index is the active one until it
    // is changed.
    private var activeToolIndex = 0

    private lateinit var imageProcessor: ImageProcessor
    // Lateinit with no default, so it has no value until a filter name is stored.
    private lateinit var currentFilterName: String

    var filterApplied: Boolean = false
    // Defaults to false, so code that checks this flag treats ads as off until it is set to true.
    private var isAdsEnabled: Boolean = false
    private lateinit var mainHandler: Handler

    // These ad containers are nullable and start as null, so every access needs a null check or a
    // safe call.
    var adLayout: FrameLayout? = null
    var adLayout2: FrameLayout? = null
    private var adViewContainer2: FrameLayout? = null
    var adFrame: FrameLayout? = null
    private lateinit var clickListener: View.OnClickListener
    private lateinit var warmLabel: TextView

    private lateinit var logoImage: ImageView
    private lateinit var contrastImage: ImageView
    private lateinit var blurImage: ImageView

    private lateinit var brightnessRoot: ConstraintLayout
    private lateinit var blurRoot: ConstraintLayout
    private lateinit var vignetteRoot: ConstraintLayout
    private lateinit var contrastRoot: ConstraintLayout
    private lateinit var warmRoot: ConstraintLayout
    lateinit var progressRoot: ConstraintLayout
    lateinit var saveRoot: ConstraintLayout
    // Typed as a plain View rather than a ConstraintLayout, so only View members are reachable
    // through it without a cast.
    private lateinit var saveRootContainer: View

    private lateinit var rulerView: RulerView
    private lateinit var mainRoot: ConstraintLayout
    lateinit var currentSticker: View
    lateinit var previewImage: ImageView
    private lateinit var dateView: TextView

    private lateinit var importEmojie: TextView

    // These public lateinit lists are declared but not created here; each list must be assigned
    // before it is read or filled.
    lateinit var dataModelJsonList: ArrayList<NewDataModelJson>
    lateinit var filterDataList: ArrayList<NewFilterDataModel>
    lateinit var effectDataModels: ArrayList<NewFilterDataModel>

    private lateinit var filterModels: ArrayList<NewFilterModel>
    lateinit var duotoneList: ArrayList<NewDuotone>

    lateinit var colorFilters: ArrayList<NewColorFilter>

    // Starting values for the adjustment controls: brightness and contrast start at 50,
    // brightnessOffset and vignetteValue at 0, and blurValue at 1.
    private var brightnessValue = 50
    private var brightnessOffset = 0
    private var contrastValue = 50
    private var blurValue = 1
    private var vignetteValue = 0

    // A Float kept apart from the Int blurValue, so a blur amount with a fractional part can be
    // stored here.
    private var blurAmount = 0f

    private lateinit var opacityBar: SeekBar

    private lateinit var billingProcessor: AdHelper

    private lateinit var filterListener: OnPermissionGrantedListener

    private lateinit var adManager: LoadingDialog
    // Nullable and null at first, so code that uses the sticker view must handle the case where
    // none has been set.
    var stickerView: NewImageStickerView? = null

    // The launcher's input type is Array<String>, so each launch passes an array of permission
    // names.
    lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>
}
