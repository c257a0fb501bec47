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

    lateinit var vignetteLabel : TextView

    lateinit var contrastLabel : TextView

    var contrastValue = 0

    lateinit var blurLabel : TextView

    lateinit var mainRoot : ConstraintLayout

    lateinit var brightnessImage : ImageView

    var vignetteValue = 0

    var editingRoot : ConstraintLayout? = null

    lateinit var warmImage : ImageView

    var blurValue = 0

    lateinit var bgmain : ImageView

    lateinit var contrastImage : ImageView

    lateinit var bgFilter : ImageView

    lateinit var vignetteImage : ImageView

    lateinit var waterMark : ImageView

    lateinit var blurImage : ImageView

    lateinit var frameParams : FrameLayout.LayoutParams

    lateinit var dateView : TextView

    lateinit var adjustmentBack : ImageView

    lateinit var frameroot : FrameLayout

    lateinit var filter_root : ConstraintLayout

    lateinit var reSticker : RecyclerView

    var imagePath: String? = null

    lateinit var effect_root : ConstraintLayout

    lateinit var reUpSticker : RecyclerView

    lateinit var opacityBar : SeekBar

    lateinit var adjust_root : ConstraintLayout

    lateinit var stickerBack : ImageView

    lateinit var opacityBarDelete : ImageView

    lateinit var sticker_root : ConstraintLayout

    lateinit var stickerUp : ImageView

    lateinit var opacityBarCheck : ImageView

    lateinit var emojie_root : ConstraintLayout

    lateinit var stickerDown : ImageView

    lateinit var filterContainer : ConstraintLayout

    lateinit var stickerUpRoot : View

    lateinit var opacitySeekRoot : View

    lateinit var reFilterMain : RecyclerView

    lateinit var importSticker : TextView

    lateinit var reSubFilter : RecyclerView

    lateinit var reEmojie : RecyclerView

    lateinit var adView: AdView

    lateinit var filterImageBack : ImageView

    lateinit var reUpEmojie : RecyclerView

    var adLayout : FrameLayout? = null

    lateinit var effectContainer : ConstraintLayout

    lateinit var emojieBack : ImageView

    lateinit var reEffectMain : RecyclerView

    lateinit var emojieUp : ImageView

    lateinit var saveShare : ConstraintLayout

    lateinit var reSubeffect : RecyclerView

    lateinit var emojieDown : ImageView

    lateinit var saveShareFacebook : ConstraintLayout

    lateinit var effectImageBack : ImageView

    lateinit var emojieUp_root : ConstraintLayout

    lateinit var saveShareWhatApp : ConstraintLayout

    lateinit var noneFilter : ImageView

    var saveRootMain : ConstraintLayout? = null

    lateinit var saveShareInsta : ConstraintLayout

    lateinit var filterIcon : ImageView

    var stickerRootMain : ConstraintLayout? = null

    lateinit var saveHome : ImageView

    lateinit var effectIcon : ImageView

    var opacityLayoutRoot : ConstraintLayout? = null

    lateinit var savePreview : ConstraintLayout

    lateinit var adjustIcon : ImageView

    lateinit var importEmojie : TextView

    lateinit var saveCross : ImageView

    lateinit var stickerIcon : ImageView

    lateinit var loadingDialog: Dialog

    lateinit var emojieIcon : ImageView

    lateinit var toolbarBack : ImageView

    lateinit var filterLabel : TextView

    lateinit var toolbarUpdatePro : ConstraintLayout

    lateinit var effectLabel : TextView

    lateinit var toolbarSetting : ImageView

    lateinit var stickerFrame : FrameLayout

    lateinit var adjustLabel : TextView

    lateinit var toolbarSave : TextView

    lateinit var adManager: LoadingDialog

    lateinit var stickerLabel : TextView

    lateinit var saveRootContainer : View

    lateinit var emojiPicker: LoadingDialog

    lateinit var emojieLabel : TextView

    lateinit var progressRoot : ConstraintLayout

    lateinit var saveRoot : ConstraintLayout

    lateinit var editingSession: EditingSession

    var filterApplied = false

    lateinit var effectListener: ImageEditCallback

    lateinit var filterListener: OnPermissionGrantedListener

    lateinit var buttomMainIcon : ConstraintLayout

    var selectedFilterPosition = 0

    lateinit var buttomAdjustIcon : ConstraintLayout

    lateinit var adjustmentContainer : ConstraintLayout

    lateinit var titleText : TextView

    lateinit var stickerContainer : ConstraintLayout

    var originalBitmap: Bitmap? = null

    /**
     * Time of the last accepted save tap, from SystemClock.elapsedRealtime, used for the 3000 ms
     * guard.
     */
    var  lastActionTime = 0L

    lateinit var emojieContainer : ConstraintLayout

    /**
     * Starts as the same Bitmap object as originalBitmap, and is reset to that object when the
     * filter is removed.
     */
    var filteredBitmap: Bitmap? = null

    lateinit var brightness_root : ConstraintLayout

    /**
     * Measured pixel size of bgmain, set once by the global layout listener. Before that it is 0.
     */
    var imageWidth = 0

    lateinit var warm_root : ConstraintLayout

    var imageHeight = 0

    var finalBitmap: Bitmap? = null

    lateinit var vignette_root : ConstraintLayout

    lateinit var backDialog: Dialog

    lateinit var contrast_root : ConstraintLayout

    lateinit var blur_root : ConstraintLayout

    lateinit var reset_root : ConstraintLayout

    lateinit var brightnessLabel : TextView

    lateinit var warmLabel : TextView

    lateinit var rulerViewIn : RulerView

    val adapterHolder0 = FilterListener(this)

    val adapterHolder1 = SliderListener(this)

    val adapterHolder2 = FilterItemListener(this)

    val adapterHolder3 = EffectItemListener(this)

    val adapterHolder4 = ToolListener(this)

    val adapterHolder5 = TabListener(this)

    lateinit var dataModelJsonList: ArrayList<NewDataModelJson>

    lateinit var colorFilters: ArrayList<NewColorFilter>

    val filterProcessor = FilterProcessor()

    var localFilterPath: String? = null

    var effectPath: String? = null

    var brightnessValue = 0

    var warmValue = 0

    var selectedAdjustment = 0

    /**
     * registerForActivityResult must run before the activity reaches STARTED, and a field
     * initializer satisfies that.
     */
    val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { }

    val clickListener = View.OnClickListener { }

    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * This Handler is bound to the main looper, so anything posted through it runs on the UI
     * thread.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    @SuppressLint("ClickableViewAccessibility")
    fun bindViews() {

        mainRoot = findViewById(R.id.mainroot)
        val toolbar: ConstraintLayout = findViewById(R.id.toolbar)
        editingRoot = findViewById(R.id.editingroot)
        stickerFrame = findViewById(R.id.stickefEl)
        val buttomRoot: ConstraintLayout = findViewById(R.id.buttomroot)
        bgmain = findViewById(R.id.bgmain)
        bgFilter = findViewById(R.id.bgFilter)
        adLayout = findViewById(R.id.adLayout)
        waterMark = findViewById(R.id.imageView3)
        waterMark.setTag(R.id.viewType,"watermark")
        dateView = findViewById(R.id.date)
        filter_root = findViewById(R.id.filter_root)
        effect_root = findViewById(R.id.effect_root)
        adjust_root = findViewById(R.id.adjust_root)
        sticker_root = findViewById(R.id.sticker_root)
        emojie_root = findViewById(R.id.emojie_root)
        filterContainer = findViewById(R.id.filter_container)
        reFilterMain = findViewById(R.id.reFilterMain)
        reSubFilter = findViewById(R.id.reSubFilter)
        filterImageBack = findViewById(R.id.imageView8)
        effectContainer = findViewById(R.id.effect_container)
        reEffectMain = findViewById(R.id.reEffectMain)
        reSubeffect = findViewById(R.id.reSubEffect)
        effectImageBack = findViewById(R.id.imageView9)
        noneFilter = findViewById(R.id.imageView36)
        filterIcon = findViewById(R.id.imageView23)
        effectIcon = findViewById(R.id.imageView4)
        adjustIcon = findViewById(R.id.imageView5)
        stickerIcon = findViewById(R.id.imageView6)
        emojieIcon = findViewById(R.id.imageView7)
        filterLabel = findViewById(R.id.tv_filter)
        effectLabel = findViewById(R.id.tv_effect)
        adjustLabel = findViewById(R.id.tv_adjust)
        stickerLabel = findViewById(R.id.tv_sticker)
        emojieLabel = findViewById(R.id.tv_emojie)
        buttomMainIcon = findViewById(R.id.buttomMainIcon)
        buttomAdjustIcon = findViewById(R.id.buttomAdjustIcon)
        adjustmentBack = findViewById(R.id.imageView15)
        adjustmentContainer = findViewById(R.id.adjustment_container)
        stickerContainer = findViewById(R.id.sticker_container)
        emojieContainer = findViewById(R.id.emojie_container)
        rulerViewIn = findViewById(R.id.rulerView)
        brightness_root = findViewById(R.id.brightness_root)
        warm_root = findViewById(R.id.warm_root)
        vignette_root = findViewById(R.id.vignette_root)
        contrast_root = findViewById(R.id.contrast_root)
        blur_root = findViewById(R.id.blur_root)
        reset_root = findViewById(R.id.reset_root)
        brightnessLabel = findViewById(R.id.tv_brightness)
        warmLabel = findViewById(R.id.tv_warm)
        vignetteLabel = findViewById(R.id.tv_vignette)
        contrastLabel = findViewById(R.id.tv_contrast)
        blurLabel = findViewById(R.id.tv_blur)
        brightnessImage = findViewById(R.id.imageView10)
        vignetteImage = findViewById(R.id.imageView13)
        warmImage = findViewById(R.id.imageView11)
        contrastImage = findViewById(R.id.imageView12)
        blurImage = findViewById(R.id.imageView14)

        reSticker = findViewById(R.id.recyclerView2)
        reUpSticker = findViewById(R.id.reUpRecycler)
        stickerBack = findViewById(R.id.imageView16)
        stickerUp = findViewById(R.id.imageView17)
        stickerUpRoot = findViewById(R.id.stickerUp_root)
        stickerDown = findViewById(R.id.imageView18)
        importSticker = findViewById(R.id.textView12)
        emojieBack = findViewById(R.id.imageView19)
        emojieUp = findViewById(R.id.imageView20)
        reEmojie = findViewById(R.id.reEmojie)
        reUpEmojie = findViewById(R.id.reUpEmojie)
        emojieUp_root = findViewById(R.id.emojieUp_root)
        emojieUp_root.setOnClickListener(clickListener)
        saveRootMain = findViewById(R.id.save_root_main)
        saveRootMain?.setOnClickListener(clickListener)
        stickerRootMain = findViewById(R.id.sticker_root_main)
        stickerRootMain?.setOnClickListener(clickListener)
        opacityLayoutRoot = findViewById(R.id.opacity_layout_root)
        opacityLayoutRoot?.setOnClickListener(clickListener)
        importEmojie = findViewById(R.id.importEmojie)
        emojieDown = findViewById(R.id.emojieDown)
        toolbarBack = findViewById(R.id.imageView21)
        toolbarUpdatePro = findViewById(R.id.buy_pro)
        toolbarSetting = findViewById(R.id.imageView22)
        toolbarSave = findViewById(R.id.textView14)
        saveRootContainer = findViewById(R.id.save_root_container)
        progressRoot = findViewById(R.id.progress_root)
        saveRoot = findViewById(R.id.save_root)
        frameroot = findViewById(R.id.frameroot)
        opacityBar = findViewById(R.id.opacityBar)
        opacityBarDelete = findViewById(R.id.imageView33)
        opacityBarCheck = findViewById(R.id.imageView34)
        opacitySeekRoot = findViewById(R.id.opacitySeek_root)
        saveShare = findViewById(R.id.saveNewFile)
        saveShareFacebook = findViewById(R.id.saveShareFacebook)
        saveShareWhatApp = findViewById(R.id.saveShareWhatApp)
        saveShareInsta = findViewById(R.id.saveShareInsta)
        saveCross = findViewById(R.id.saveCross)
        saveHome = findViewById(R.id.imageView40)
        savePreview = findViewById(R.id.savePreview)

        // Tapping the background deselects the active sticker and hides the opacity controls
        frameroot.setOnClickListener(object :View.OnClickListener
        {
            override fun onClick(p0: View?) {


        // Tapping the frame background deselects the active sticker's controls. The opacity panel
        // closes with an animated transition only on API 23 and above. On lower versions it simply
        // disappears.
        if (activeSticker!=null) {

            activeSticker!!.hideControls()
            if (stickerOpacityRoot.getVisibility() == View.VISIBLE) {
                if (android.os.Build.VERSION.SDK_INT >= 23) {
                    TransitionManager.beginDelayedTransition(transitionRoot)
                }
                stickerOpacityRoot.setVisibility(View.GONE)
            }
        }
            }
        })




        // A failed watermark load is only printed, and setup carries on.
        try {
            val glideRequest: RequestBuilder<Drawable> =
                Glide.with(this)
                    .load(R.drawable.splash_icon_cross)
            glideRequest.into(waterMark)
        } catch (e: Exception) {
            e.printStackTrace()
        }


        // setHasFixedSize tells RecyclerView that adapter content changes do not change its own
        // size, so it can skip a full relayout on item updates.
        reFilterMain.setHasFixedSize(true)
        reFilterMain.setAdapter(adapterHolder0)
        reSubFilter.setHasFixedSize(true)
        reSubFilter.setAdapter(adapterHolder1)

        reEffectMain.setHasFixedSize(true)
        reEffectMain.setAdapter(adapterHolder2)
        reSubeffect.setHasFixedSize(true)
        reSubeffect.setAdapter(adapterHolder3)

        // reSticker and reUpSticker share adapterHolder4, and reEmojie and reUpEmojie share
        // adapterHolder5. Each pair therefore always shows the same data, and a change made
        // through one adapter shows in both lists.
        reSticker.setHasFixedSize(true)
        reSticker.setAdapter(adapterHolder4)
        reUpSticker.setHasFixedSize(true)
        reUpSticker.setAdapter(adapterHolder4)
        reEmojie.setHasFixedSize(true)
        reEmojie.setAdapter(adapterHolder5)
        reUpEmojie.setHasFixedSize(true)
        reUpEmojie.setAdapter(adapterHolder5)


        toolbarBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                AppUtils.logEvent(this@NewEditingScreen,"editing_back")
                backDialog.show()
            }

        })

        toolbarUpdatePro.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                AppUtils.logEvent(this@NewEditingScreen,"editing_buy_pro")

                val bp = billingProcessor

                // The purchase flow starts only once billing is initialized. If "lomographic_all"
                // is already owned, the user is told to restart instead of being charged again.
                if (bp.isInitialized()) {

                    if (bp.isPurchased("lomographic_all")) {
                        AppUtils.showToast(this@NewEditingScreen, getString(R.string.already_purchased_restart_app))
                    } else {
                        bp.purchase("lomographic_all")
                    }
                }
            }

        })

        toolbarSetting.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                AppUtils.logEvent(this@NewEditingScreen,"editing_setting")
                    startActivity(
                        Intent(
                            this@NewEditingScreen,
                            SettingsActivity::class.java
                        )
                    )

            }

        })
        toolbarSave.setOnClickListener(object :View.OnClickListener
        {
            override fun onClick(p0: View?) {
                // Ignore repeated save taps within three seconds
                val  currentTime = SystemClock.elapsedRealtime()
                if (currentTime - lastActionTime < 3000)
                    return
                 // The timestamp is updated only when a tap gets through, so rejected taps do not
                 // push the window forward.
                 lastActionTime = SystemClock.elapsedRealtime()
                AppUtils.logEvent(this@NewEditingScreen,"editing_saving")
                // From Android 10 (Q) the image is saved without asking for
                // WRITE_EXTERNAL_STORAGE. Below Q, saving starts only after Dexter reports the
                // permission as granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    saveImage()
                } else {
                    Dexter.withContext(this@NewEditingScreen)
                        .withPermission("android.permission.WRITE_EXTERNAL_STORAGE")
                        .withListener(object : PermissionListener {
                            override fun onPermissionDenied(pe: PermissionDeniedResponse?) {
                                AppUtils.showToast(this@NewEditingScreen, getString(R.string.perssmion_is_denied))
                            }

                            override fun onPermissionGranted(pr: PermissionGrantedResponse?) {
                                saveImage()
                            }

                            override fun onPermissionRationaleShouldBeShown(pr: PermissionRequest?, pt: PermissionToken?) {

                                // The request continues at once without showing any rationale
                                // first.
                                pt?.continuePermissionRequest()

                            }

                        }).check()

                }

            }

        })

        saveShare.setOnClickListener(object :View.OnClickListener
        {
            override fun onClick(p0: View?) {
                AppUtils.logEvent(this@NewEditingScreen,"editing_image_share")
                shareImage()
            }

        })

        saveShareFacebook.setOnClickListener(object :View.OnClickListener
        {
            override fun onClick(p0: View?) {
                AppUtils.logEvent(this@NewEditingScreen,"saving_dialog_ShareFacebook")
              shareImageTo("com.facebook.katana")
            }

        })

        saveShareWhatApp.setOnClickListener(object :View.OnClickListener
        {
            override fun onClick(p0: View?) {
                AppUtils.logEvent(this@NewEditingScreen,"saving_dialog_ShareWhatApp")
                shareImageTo("com.whatsapp")
            }

        })

        saveShareInsta.setOnClickListener({
        })

        noneFilter.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // Tapping "none" does something only while a filter is applied. It clears the
                // colour filter, puts the original bitmap back into bgFilter and resets the
                // adjustments. After that, filteredBitmap is again the same object as
                // originalBitmap.
                if (filterApplied) {
                    Log.e("noneFilter", "if")
                    AppUtils.resetFilterSelection()
                    bgFilter.clearColorFilter()
                    bgFilter.setImageBitmap(originalBitmap)
                    filteredBitmap = originalBitmap
                    filterApplied = false
                    resetAdjustments()
                } else {
                    Log.e("noneFilter", "else")
                }
            }
        })

        saveCross.setOnClickListener(object :View.OnClickListener
        {
            override fun onClick(p0: View?) {
                AppUtils.logEvent(this@NewEditingScreen,"editing_saving_cross")
                // Closing the save panel hides both the panel and its container and brings back
                // progressRoot. It acts only while the panel is visible.
                if (saveRoot.getVisibility() == View.VISIBLE) {
                    TransitionManager.beginDelayedTransition(transitionRoot, slideTransition)
                    saveRoot.setVisibility(View.GONE)
                    saveRootContainer.setVisibility(View.GONE)
                    progressRoot.setVisibility(View.VISIBLE)
                }
            }

        })

        saveHome.setOnClickListener(object :View.OnClickListener
        {
            override fun onClick(p0: View?) {
                AppUtils.logEvent(this@NewEditingScreen,"editign_saving_home")
                finish()
            }

        })

        savePreview.setOnClickListener(object :View.OnClickListener
        {
            override fun onClick(p0: View?) {
                AppUtils.logEvent(this@NewEditingScreen,"editing_image_preview")
                // The intent has a MIME type but no data URI. If no app can handle it,
                // startActivity throws, and that is caught here.
                try {
                    val i = Intent()
                    i.action = Intent.ACTION_VIEW
                    i.type = "image/*"
                    // FLAG_ACTIVITY_NEW_TASK starts the viewer in its own task.
                    i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(i)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

        })

        stickerUp.setOnTouchListener(object : View.OnTouchListener {
            // Returning false lets the touch continue to other handlers. The panel opens on
            // ACTION_DOWN, before a click would fire.
            override fun onTouch(v: View?, ev: MotionEvent): Boolean {
                when (ev.action) {
                    MotionEvent.ACTION_DOWN -> {
                        TransitionManager.beginDelayedTransition(transitionRoot, slideTransition)
                        stickerUpRoot.setVisibility(View.VISIBLE)
                        return false
                    }
                }
                return false
            }

        })

        stickerDown.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                TransitionManager.beginDelayedTransition(transitionRoot, slideTransition)
                stickerUpRoot.setVisibility(View.GONE)
            }

        })

        importSticker.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // Both import buttons choose the import path by API level: importImage from
                // Android 10 (Q) and importImageLegacy below it.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    importImage()
                } else {
                    importImageLegacy()
                }
            }
        })


        emojieBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                updateTabSelection(0)
            }
        })


        emojieUp.setOnTouchListener(object : View.OnTouchListener {
            // As with the sticker panel, the emoji panel opens on press, and returning false
            // leaves the event unconsumed.
            override fun onTouch(view: View?, event: MotionEvent): Boolean {

                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        TransitionManager.beginDelayedTransition(transitionRoot, slideTransition)
                        emojieUp_root.setVisibility(View.VISIBLE)
                        return false
                    }
                }
                return false
            }

        })


        emojieDown.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                TransitionManager.beginDelayedTransition(transitionRoot, slideTransition)
                emojieUp_root.setVisibility(View.GONE)

            }

        })

        importEmojie.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    importImage()  // for Android 10 and above
                } else {
                    importImageLegacy()  // for below Android 10
                }
            }

        })


        stickerBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                updateTabSelection(0)
            }
        })


        // Removing the watermark needs a loaded ad, otherwise the pro purchase is offered
        waterMark.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                AppUtils.logEvent(this@NewEditingScreen,"remove_watermark_editing")
                if (AppUtils.isNetworkAvailable(this@NewEditingScreen )) {
                    // Ads are tried in a fixed order: rewarded, then rewarded interstitial, then
                    // plain interstitial. The pro purchase is offered only when none of them is
                    // loaded. Without a network connection, only a toast is shown.
                    if( InterstitialAdManager.isRewardedAdLoaded() ) {

                        InterstitialAdManager.showRewardedAd(this@NewEditingScreen,this@NewEditingScreen)

                    } else if( InterstitialAdManager.isRewardedInterstitialLoaded() ) {

                        InterstitialAdManager.showRewardedInterstitialAd(this@NewEditingScreen,this@NewEditingScreen)

                    } else if( InterstitialAdManager.isInterstitialLoaded() ) {
                        InterstitialAdManager.showInterstitialAd(this@NewEditingScreen,this@NewEditingScreen)

                    } else {

                        val bp = billingProcessor
                        // If billing is not yet initialized, the tap does nothing at all.
                        if (bp.isInitialized()) {

                            if (bp.isPurchased("lomographic_all")) {
                                AppUtils.showToast(this@NewEditingScreen, getString(R.string.already_purchased_restart_app))
                            } else {
                                bp.purchase("lomographic_all")
                            }
                        }
                    }


                } else {
                    AppUtils.showToast(this@NewEditingScreen, getString(R.string.internet_not_connected))
                }
            }
        })

        dateView.setTag(R.id.viewType,"date")

        updateDateView()
        dateView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                val textSize =  dateView.textSize
                val specialPixels = AppUtils.pxToSp(dateView.textSize, this@NewEditingScreen)
                Log.e("myDate" , "${textSize.toString()} -- ${specialPixels}")

            }
        })

        filter_root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                updateTabSelection(1)
                AppUtils.logEvent(this@NewEditingScreen,"editing_filter")
                }
        })

        effect_root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {

                updateTabSelection(2)
                AppUtils.logEvent(this@NewEditingScreen,"editing_effect")

            }
        })

        adjust_root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                AppUtils.logEvent(this@NewEditingScreen,"editing_adjust")

                // Tab indexes used with updateTabSelection: 0 returns to the main bar, 1 is
                // filter, 2 effect, 3 adjust, 4 sticker and 5 emoji. Opening adjust swaps the
                // intensity view for the adjustment view and selects brightness by default.
                updateTabSelection(3)
                filterIntensityView.visibility = View.GONE
                adjustmentView.visibility = View.VISIBLE
                selectBrightness()

            }
        })

        sticker_root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                AppUtils.logEvent(this@NewEditingScreen,"editing_sticker")

                updateTabSelection(4)

            }
        })

        emojie_root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                AppUtils.logEvent(this@NewEditingScreen,"editing_emojie")

                updateTabSelection(5)

            }
        })


        brightness_root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                selectBrightness()
                Log.e("myValues" , brightnessValue.toString())

            }
        })

        contrast_root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // Codes for selectedAdjustment in these handlers: 2 is contrast, 3 warm, 4
                // vignette and 5 blur. Each handler moves the ruler to that adjustment's stored
                // value, so switching controls never carries one value over to another.
                resetControlSelection()
                contrastLabel.setTextColor(ContextCompat.getColor(this@NewEditingScreen,R.color.colorAccent))
                contrastImage.isSelected = true
                selectedAdjustment = 2

                rulerViewIn.setProgress(contrastValue)
                rulerViewIn.invalidate()
                Log.e("myValues" , contrastValue.toString())



            }
        })

        warm_root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                resetControlSelection()


                warmLabel.setTextColor(ContextCompat.getColor(this@NewEditingScreen,R.color.colorAccent))
                warmImage.isSelected = true
                selectedAdjustment = 3

                rulerViewIn.setProgress(warmValue)
                rulerViewIn.invalidate()
                Log.e("myValues" , warmValue.toString())

            }
        })

        vignette_root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                resetControlSelection()
                vignetteLabel.setTextColor(ContextCompat.getColor(this@NewEditingScreen,R.color.colorAccent))
                vignetteImage.isSelected = true
                selectedAdjustment = 4

                rulerViewIn.setProgress(vignetteValue)
                rulerViewIn.invalidate()
                Log.e("myValues" , vignetteValue.toString())

            }
        })

        blur_root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {

                resetControlSelection()
                blurLabel.setTextColor(ContextCompat.getColor(this@NewEditingScreen,R.color.colorAccent))
                blurImage.isSelected = true
                selectedAdjustment = 5

                rulerViewIn.setProgress(blurValue)
                rulerViewIn.invalidate()
                Log.e("myValues" , blurValue.toString())

            }
        })

        reset_root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {

                // Order matters here. The values are reset, brightness becomes the selected
                // control, and the default values are applied. The ruler is then forced to 50
                // last, so it overrides any position restored by selectBrightness.
                resetAdjustments()
                selectBrightness()
                resetAdjustmentsDefault()
                rulerViewIn.setProgress(50)
                rulerViewIn.invalidate()
            }
        })

        adjustmentBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                updateTabSelection(0)
                // Leaving adjust reverses the view swap and sets selectedAdjustment to 0, so no
                // adjustment stays selected.
                adjustmentView.visibility = View.GONE
                filterIntensityView.visibility = View.VISIBLE
                selectedAdjustment = 0
            }
        })

        filterImageBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                if (Build.VERSION.SDK_INT >= 23) {
                    TransitionManager.beginDelayedTransition(transitionRoot)
                }

                reSubFilter.visibility = View.GONE
                filterImageBack.visibility = View.GONE
                reFilterMain.visibility = View.VISIBLE
                noneFilter.visibility = View.VISIBLE
                // The post defers this call until the visibility changes above have gone through
                // layout.
                reSubFilter.post(object : Runnable {
                    override fun run() {
                        reSubFilter.p1(0)
                    }
                })
            }
        })

        effectImageBack.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                if (Build.VERSION.SDK_INT >= 23) {

                    TransitionManager.beginDelayedTransition(transitionRoot)

                }

                // The call is made at once and again in a post, so it also runs after the
                // visibility changes are laid out.
                reSubeffect.p1(0)
                reSubeffect.visibility = View.GONE
                effectImageBack.visibility = View.GONE
                reEffectMain.visibility = View.VISIBLE
                reSubeffect.post(object : Runnable {
                    override fun run() {
                        reSubeffect.p1(0)
                    }
                })

            }

        })


        // loadFilterData runs on the single-thread executor, which keeps it off the main thread.
        // Because the executor has one thread, queued tasks run one at a time in submission order.
        executor.execute(object : Runnable {
            override fun run() {
             loadFilterData()
            }

        })


         if (AppUtils.fileExists(imagePath)) {
             // Previously held bitmaps are recycled before a new decode, so two full-size images
             // are never held at once. filteredBitmap starts as the same object as originalBitmap.
             originalBitmap?.recycle()
             originalBitmap = null
             filteredBitmap?.recycle()
             filteredBitmap = null
             originalBitmap = AppUtils.decodeBitmap(File( imagePath!!))

             // If decoding returns null, both bitmaps stay null and neither image view receives a
             // bitmap.
             if (originalBitmap != null) {
                 bgmain.setImageBitmap(originalBitmap)
                 // The viewType and path tags label these views with a kind string and the source
                 // path, like the "watermark" and "date" tags set elsewhere.
                 bgmain.setTag(R.id.viewType,"bgmain")
                 bgmain.setTag(R.id.path,imagePath.toString())
                 bgFilter.setImageBitmap(originalBitmap)
                 bgFilter.setTag(R.id.viewType,"bgfilter")
                 bgFilter.setTag(R.id.path,imagePath.toString())
                 filteredBitmap = originalBitmap

             }

         }  else {
            // A missing file ends the screen with a toast instead of opening an empty editor.
            AppUtils.showToast(this, getString(R.string.file_not_found))
            finish()
        }

         // Once the image is laid out, size the editing area to it
         val vto = bgmain.getViewTreeObserver()
         if (vto.isAlive()) {
             // This listener removes itself on its first call, so sizing runs only once, after the
             // first layout pass. Before that pass getWidth and getHeight return 0.
             vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                 override fun onGlobalLayout() {
                     val obs = bgmain.getViewTreeObserver()
                     if (obs != null) {
                         obs.removeOnGlobalLayoutListener(this)
                     }
                     imageWidth = bgmain.getWidth()
                     imageHeight = bgmain.getHeight()
                     // bgmain and bgFilter share one LayoutParams object with the same pixel size,
                     // so the filtered layer stays exactly on top of the base image.
                     frameParams = FrameLayout.LayoutParams(imageWidth, imageHeight)
                     bgmain.setLayoutParams(frameParams)
                     bgFilter.setLayoutParams(frameParams)
                     // The measured size is kept in AdConfig, and constraintParams below is built
                     // from those stored values rather than from the locals.
                     AdConfig.setImageWidth(imageWidth)
                     AdConfig.setImageHeight(imageHeight)

                     // Replacing the layout params with fresh ConstraintLayout.LayoutParams drops
                     // the constraints that came from the layout, so the ConstraintSet below has
                     // to connect editingroot again. It spans the full width of mainroot
                     // horizontally, and vertically it sits between the bottom of adLayout and the
                     // top of the guideline.
                     editingRoot?.setLayoutParams(
                         ConstraintLayout.LayoutParams(
                             imageWidth,
                             imageHeight
                         )
                     )

                     val constraintSet = ConstraintSet()
                     constraintSet.clone(transitionRoot)


                     constraintSet.connect(
                         R.id.editingroot,
                         ConstraintSet.RIGHT,
                         R.id.mainroot,
                         ConstraintSet.RIGHT,
                         0
                     )
                     constraintSet.connect(
                         R.id.editingroot,
                         ConstraintSet.LEFT,
                         R.id.mainroot,
                         ConstraintSet.LEFT,
                         0
                     )
                     constraintSet.connect(
                         R.id.editingroot,
                         ConstraintSet.TOP,
                         R.id.adLayout,
                         ConstraintSet.BOTTOM,
                         0
                     )
                     constraintSet.connect(
                         R.id.editingroot,
                         ConstraintSet.BOTTOM,
                         R.id.guideline,
                         ConstraintSet.TOP,
                         0
                     )

                     constraintSet.applyTo(transitionRoot)
                   // This is called only after applyTo, so anything it does sees editingroot
                   // already sized and constrained.
                   onImageLaidOut()

                     constraintParams = ConstraintLayout.LayoutParams(
                         AdConfig.imageWidth(),
                         AdConfig.imageHeight()
                     )

                 }

             })
         }


        // 50 is the ruler position used as the reset point, as in the reset handler.
        rulerViewIn.setProgress(50)
        // The bar runs from 0 to 10 and starts at 10, which means fully opaque.
        opacityBar.max = 10
        opacityBar.progress = 10
        opacityBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(view: SeekBar, value: Int, fromUser: Boolean) {
                // Only user drags change the alpha, so setting progress from code never touches
                // the sticker.
                if (fromUser) {
                    Log.e("mySeek" , value.toString())
                    if (activeSticker != null) {

                        // Progress 0..10 maps to alpha 0.0..1.0
                        if (value == 10) {
                            activeSticker?.clipartImage!!.alpha = 1.0f
                        } else {
                            activeSticker?.clipartImage!!.alpha = (0.toString() + "." + value).toFloat()
                        }
                }
                }

            }

            override fun onStartTrackingTouch(p0: SeekBar) {

            }

            override fun onStopTrackingTouch(p0: SeekBar) {

            }

        })

        opacityBarDelete.setOnClickListener(object :View.OnClickListener
        {
            override fun onClick(p0: View?) {
                // Delete removes opacitySeekBar from stickerHolder and clears the current sticker.
                // When there is nothing to delete, only a toast is shown.
                if (opacitySeekBar != null) {
                    stickerHolder.removeView(opacitySeekBar)
                    setCurrentSticker(null)
                    if (stickerOpacityRoot.getVisibility() == View.VISIBLE) {
                        if (android.os.Build.VERSION.SDK_INT >= 23) {
                            TransitionManager.beginDelayedTransition(transitionRoot)
                        }
                        stickerOpacityRoot.setVisibility(View.GONE)
                    }
                } else {
                    AppUtils.showToast(this@NewEditingScreen, getString(R.string.no_thing_select) + " ")
                }
            }

        })

        opacityBarCheck.setOnClickListener(object :View.OnClickListener
        {
            override fun onClick(p0: View?) {
                if (android.os.Build.VERSION.SDK_INT >= 23) {
                    TransitionManager.beginDelayedTransition(transitionRoot)
                }
                // Confirming closes the opacity panel and hides the sticker controls but keeps the
                // sticker with its current alpha.
                if (stickerOpacityRoot.getVisibility() == View.VISIBLE) {
                    stickerOpacityRoot.setVisibility(View.GONE)
                }
                if (activeSticker != null) {
                    activeSticker?.hideControls()
                }
            }

        })

    }


}
