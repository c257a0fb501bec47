/*
 * Declares an editing activity that extends the host activity and implements many adapter, ad,
 * sticker, crop, permission and interstitial callback interfaces, so one instance can receive all
 * of those callbacks. Its state lives in fields: two numeric levels and a pending index that start
 * at -1, an image Uri, lists of filter, effect and duotone models, and references to layout views.
 * The lateinit fields must be assigned before they are first read, while the three nullable ad
 * containers may stay null.
 */
package com.example.sadiarao.filters.activities

import android.app.Dialog
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.transition.TransitionManager
import com.example.sadiarao.filters.Models.NewDuotone
import com.example.sadiarao.filters.Models.NewFilterDataModel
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
import app.feature.FileDownloader as AdsInitializer
import m4.ScreenCallback
import n4.InterstitialAdManager
import org.json.JSONException
import app.feature.AppUtils
import q6.ResultInfo

class NewEditingScreen : BaseActivity(), FilterAdapter.FilterListener, SliderAdapter.SliderListener, FilterItemAdapter.FilterItemListener, EffectItemAdapter.EffectItemListener,
    ToolAdapter.ToolListener, TabAdapter.TabListener, ScreenCallback, AdHelper.AdListener, NewImageStickerView.StickerListener,ImageEditCallback,OnPermissionPermanentlyDeniedListener,
    OnPermissionGrantedListener, CropListener,InterstitialAdManager.ClickListener,InterstitialAdManager.LoadListener,InterstitialAdManager.ImpressionListener{

    lateinit private var bp: AdHelper

    //Normal Variables
    private var brightnessLevel = -1
    /**
     * Both levels are plain Int vars with an initial value, so they can be read safely before any
     * view exists.
     */
    private var contrastLevel = -1
    /**
     * Reading a lateinit property before it is assigned throws
     * UninitializedPropertyAccessException, so code that reads imageUri must run after it is set.
     */
    private lateinit var imageUri: Uri

    /**
     * Starts at -1, the same initial value as the two levels above.
     */
    private var pendingIndex: Int = -1

    //Filters & Effects
    private lateinit var effectDataModels: ArrayList<NewFilterDataModel>
    /**
     * An assigned empty list is a valid state, but reading one of these lists before assignment
     * throws.
     */
    private lateinit var filterDataList: ArrayList<NewFilterDataModel>
    private lateinit var duotoneList: ArrayList<NewDuotone>
    private lateinit var filterModels: ArrayList<NewFilterModel>
    private lateinit var mainRoot: ConstraintLayout
    private lateinit var brightnessIcon: ImageView
    private lateinit var vignetteImage: ImageView
    private lateinit var stickerOpacityRoot: View
    private lateinit var noneFilter: ImageView
    private lateinit var firstFilterRoot: ConstraintLayout
    private lateinit var saveHomeButton: ImageView
    private lateinit var savePreviewButton: ConstraintLayout
    /**
     * These containers default to null, unlike the lateinit views, so each access needs a safe
     * call or a null check.
     */
    private var adLayout: FrameLayout? = null
    private var adLayout2: FrameLayout? = null
    private var adViewContainer2: FrameLayout? = null

    private lateinit var brightnessRoot: ConstraintLayout
    private lateinit var warmRoot: ConstraintLayout
    private lateinit var vignetteRoot: ConstraintLayout
    private lateinit var contrastRoot: ConstraintLayout
    private lateinit var blurRoot: ConstraintLayout
    private lateinit var brightnessLabel: TextView
    /**
     * Typed as LoadingDialog, whatever its name suggests, and like the other lateinit fields it
     * must be set before use.
     */
    private lateinit var adManager: LoadingDialog
}
