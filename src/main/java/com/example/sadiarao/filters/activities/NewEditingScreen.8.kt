/*
 * Handles a tap on a filter category in the editing activity: it logs the choice, marks certain
 * categories as seen in stored preferences, and swaps the category list for that category's
 * sub-filter list. The activity keeps its views, bitmaps, launchers and ad helpers as fields and
 * implements many listener interfaces so it can register itself as the callback for each.
 * onFilterSelected reads mainRoot, reSubFilter, reFilterMain, noneFilter and filterImageBack, so
 * those lateinit fields must be assigned before it runs.
 */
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
 * Implementing the listener interfaces directly lets the activity pass itself wherever a filter,
 * slider, tab, tool, crop, permission or interstitial callback is expected, so all those events
 * arrive at this one instance.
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
    /**
     * Reading any of the lateinit fields below before it has been assigned throws
     * UninitializedPropertyAccessException.
     */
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
    /**
     * Built once when the activity is constructed; a Slide with Gravity.BOTTOM moves views in and
     * out along the bottom edge when used with TransitionManager.
     */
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
    var filterListener: OnPermissionGrantedListener? = null
    /**
     * Starts as an empty list rather than lateinit, so it can be read before anything fills it.
     */
    var colorFilters: ArrayList<NewColorFilter> = ArrayList()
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

    /**
     * Called with the tapped category name and its position; the position is passed unchanged to
     * the sub-filter adapter.
     */
    override fun onFilterSelected(categoryName: String, position: Int) {
        AppUtils.logEvent(this, "filter_$categoryName")
        when (categoryName) {
            "graina4" -> {
                // Preference values are compared as strings, so the test is lexicographic: a
                // stored "0" or "1" passes and is overwritten with "2", after which "2" <= "1" is
                // false and later taps skip the write and refresh. Each of the five listed names
                // follows this same pattern, and any other category name skips this block
                // entirely.
                if (AppUtils.getPref(
                        this,
                        "graina4"
                    ) <= "1"
                ) {
                    AppUtils.setPref(this, "graina4", "2")
                    // The refresh is called only when the stored value has just changed, so
                    // repeated taps on the same category do not redraw the category list.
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

        // beginDelayedTransition captures the current layout of mainRoot so the visibility changes
        // below animate on the next frame; below API 23 the same changes apply at once without
        // animation.
        if (Build.VERSION.SDK_INT >= 23) {
            TransitionManager.beginDelayedTransition(mainRoot)
        }

        // The swap happens only while the sub-filter list is hidden, so a call made while it is
        // already showing leaves the current selection and visibility unchanged.
        if (reSubFilter.visibility == View.GONE) {
            subFilterAdapter.selectCategory(categoryName, position)
            // Hiding the main list and the none button while showing the sub list and its back
            // image keeps just one of the two lists on screen at a time.
            reFilterMain.visibility = View.GONE
            noneFilter.visibility = View.GONE
            reSubFilter.visibility = View.VISIBLE
            filterImageBack.visibility = View.VISIBLE
        }
    }
}
