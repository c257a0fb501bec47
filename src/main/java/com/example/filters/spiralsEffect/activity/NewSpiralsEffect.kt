/*
 * Runs a photo-effect editing screen: it takes an image path from the launching intent, segments
 * it with an on-device model through a view model, and cuts the subject out with the returned
 * mask. The cut-out is stacked between two downloadable spiral layers, a back layer behind it and
 * a front layer above it. Picking an effect from the list either loads its layers, downloading the
 * webp files into app storage when needed, or offers an ad to unlock it. Saving captures the
 * stacked layout as a bitmap after a one-second delay and writes a JPEG on a worker thread. It
 * then slides in a panel with preview and share actions. Billing callbacks decide whether banner,
 * native and full-screen ads are loaded or the pro button, ad containers and watermark are hidden.
 * onCreate must build billing, the loader dialog, the segmentation executor and the result
 * observer before initViews starts segmentation.
 */
package com.example.filters.SpiralsEffect.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.core.view.drawToBitmap
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Slide
import androidx.transition.TransitionManager
import com.android.billingclient.api.Purchase
import com.bumptech.glide.Glide
import com.example.filters.SettingsScreen as SettingsActivity
import com.example.filters.activities.NewProScreen
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.rewarded.RewardItem
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import com.lomographic.vintage.camera.filters.R
import com.example.sadiarao.filters.dialog.NewRateUsDialog as RateUsDialog
import d5.UnlockDialog
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.asCoroutineDispatcher
import m4.BillingManager
import mf.ImageSegmentationModelExecutor
import mf.SegmentationResult
import t4.SpiralsAdapter
import u4.GestureTouchListener
import v4.SegmentationViewModel
import helpers.AdConfig
import app.feature.AppUtils as AppPrefs
import app.feature.FileDownloader
import z4.AdsManager
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class NewSpiralsEffect : f.a_2(), SpiralsAdapter.OnItemClickListener, BillingManager.BillingListener,
    AdsManager.RewardedListener, AdsManager.RewardedInterstitialListener, AdsManager.InterstitialListener,
    UnlockDialog.Listener {
    /**
     * Holds the front effect layer view statically so it can be reached outside this instance.
     * initViews assigns it, and onDestroy clears it only while it still points at this activity's
     * view.
     */
    companion object {
        @JvmField
        var frontImageView: ImageView? = null
    }

    /**
     * The last effect picked, kept so the ad and reward callbacks can unlock and load that same
     * effect once the ad ends.
     */
    private var categoryName = "spirals"
    private var categoryIndex = 0

    private var faceImage: ImageView? = null
    private var resultImage: ImageView? = null
    /**
     * The decoded effect layers are recycled before each replacement, on effect removal and in
     * onDestroy.
     */
    private var frontBitmap: Bitmap? = null
    private var backImage: ImageView? = null
    lateinit var savingWindow: RelativeLayout
    private var backBitmap: Bitmap? = null
    private lateinit var recyclerSticker: RecyclerView
    private val stickerAdapter = SpiralsAdapter(this)
    /**
     * Runs saveAndShowResult off the main thread. onDestroy shuts it down, which lets a save
     * already running finish.
     */
    private val cachedExecutor: ExecutorService = Executors.newCachedThreadPool()
    private val mainHandler = Handler(Looper.getMainLooper())
    private var loadingDialog: Dialog? = null
    private var billingManager: BillingManager? = null
    private var adView: AdView? = null
    private var adLayout: FrameLayout? = null
    lateinit var toolbarUpdatePro: ConstraintLayout
    lateinit var toolbarSave: TextView
    lateinit var toolbarSetting: ImageView
    lateinit var toolbarBack: ImageView
    lateinit var noneImage: ImageView
    private var shareUri: Uri? = null

    /**
     * Captured in startSaveProcess so showSavedResult knows whether to swap the watermark image
     * back after capture.
     */
    private var watermarkVisible = false

    lateinit var saveRootContainer: View

    lateinit var progressRoot: ConstraintLayout
    lateinit var saveRoot: ConstraintLayout
    lateinit var mainroot: ConstraintLayout
    /**
     * Slides the save panel in and out from the bottom edge. 80 is the Gravity.BOTTOM value.
     */
    private val slideTransition: Slide = Slide(80)
    lateinit var saveHome: ImageView
    lateinit var savePreview: ConstraintLayout
    lateinit var saveCross: ImageView
    lateinit var saveShare: ConstraintLayout
    lateinit var waterMark: ImageView
    private var bottomAdContainer: FrameLayout? = null
    private var dialogNativeAd: NativeAd? = null
    private var bottomNativeAd: NativeAd? = null
    private var dialogAdContainer: FrameLayout? = null
    lateinit var backDialog: Dialog
    private var rateUsText: TextView? = null
    lateinit var newRateUsDialog: RateUsDialog
    lateinit var parms: FrameLayout.LayoutParams

    private var imageUri: String? = null
    private var useGpu: Boolean = false
    private var segmentationExecutor: ImageSegmentationModelExecutor? = null
    /**
     * A single-thread dispatcher handed to segmentImage. onDestroy queues the model close on this
     * same thread.
     */
    private val singleExecutor = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    private val backgroundScope = MainScope()
    private lateinit var viewModel: SegmentationViewModel

    private val logTag = "SpiralsActivity"

    /**
     * Elapsed-realtime millis of the last accepted save tap, used for a three-second debounce.
     */
    private var lastSaveClickTime = 0L

    private var rewardedAdManager: UnlockDialog? = null
    /**
     * True after a watermark tap and reset to false by an effect tap. The ad reward callbacks
     * branch on it to decide between hiding the watermark and unlocking the chosen effect.
     */
    private var removeWatermarkRequested: Boolean = false

    /**
     * Runs on the main thread after a successful save. The visibility check makes a repeated call
     * neither replay the slide nor post a second toast. The watermark is switched back to
     * splash_icon_cross because startSaveProcess set splash_icon for the capture.
     */
    private fun showSavedResult(filePath: String?) {
        if (!isFinishing) {
            loadingDialog?.takeIf { it.isShowing }?.dismiss()
        }
        if (saveRootContainer.visibility != View.VISIBLE) {
            TransitionManager.beginDelayedTransition(mainroot, slideTransition)
            saveRootContainer.visibility = View.VISIBLE
            // The toast and the switch from the progress view to the save view happen one second
            // after the panel starts sliding in.
            mainHandler.postDelayed({ showSavedMessage(filePath) }, 1000)
        }

        if (watermarkVisible) {
            try {
                waterMark.requestLayout()
                Glide.with(this).load(R.drawable.splash_icon_cross).into(waterMark)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        AppPrefs.dismissProgress()
    }

    private fun showSavedMessage(filePath: String?) {
        AppPrefs.showToast(this, getString(R.string.file_saved_in) + " " + filePath)
        // 8 is View.GONE.
        progressRoot.setVisibility(8)
        saveRoot.setVisibility(View.VISIBLE)
    }

    private fun onSettingsClicked(view: View) {
        AppPrefs.logEvent(this, "spiral_setting")
        startActivity(Intent(this, SettingsActivity::class.java))
    }

    private fun onBackClicked(view: View) {
        AppPrefs.logEvent(this, "spiral_back")
        backDialog.show()
    }

    /**
     * Clears both layer views before recycling their bitmaps, so the views no longer hold the
     * bitmaps that are about to be freed.
     */
    private fun onRemoveEffectClicked(view: View) {
        AppPrefs.logEvent(this, "spiral_effect_remove")
        backImage!!.setImageResource(0)
        frontImageView!!.setImageResource(0)
        backBitmap?.let {
            it.recycle()
            backBitmap = null
        }
        frontBitmap?.let {
            it.recycle()
            frontBitmap = null
        }
    }

    /**
     * Closes the save panel and puts it back into its progress state, so the next save opens with
     * the progress view showing. onBackPressed does the same.
     */
    private fun onSaveCrossClicked(view: View) {
        AppPrefs.logEvent(this, "spiral_saving_cross")
        if (saveRootContainer.visibility == View.VISIBLE) {
            TransitionManager.beginDelayedTransition(mainroot, slideTransition)
            saveRootContainer.setVisibility(View.GONE)
            saveRoot.setVisibility(View.GONE)
            progressRoot.setVisibility(View.VISIBLE)
        }
    }

    private fun onSaveHomeClicked(view: View) {
        AppPrefs.logEvent(this, "spiral_saving_home")
        finish()
    }

    /**
     * Sends ACTION_VIEW with the saved picture. Any failure to start it, such as no handling app, is
     * caught.
     */
    private fun onPreviewClicked(view: View) {
        AppPrefs.logEvent(this, "spiral_image_preview")
        try {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.setDataAndType(shareUri, "image/*")
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onShareClicked(view: View) {
        AppPrefs.logEvent(this, "spiral_image_share")
        shareImage()
    }

    /**
     * The flag is set before the unlock dialog opens so that whichever ad callback fires later
     * hides the watermark instead of unlocking an effect. When offline, only the flag changes and
     * a toast is shown.
     */
    private fun onRemoveWatermarkClicked(view: View) {
        removeWatermarkRequested = true
        AppPrefs.logEvent(this, "remove_watermark_spiral")
        if (AppPrefs.isNetworkAvailable(this)) {
            rewardedAdManager?.showDialog()
        } else {
            val internetNotFoundText = getString(R.string.internet_not_connected)
            AppPrefs.showToast(this, internetNotFoundText)
        }
    }

    private fun onSaveClicked(view: View) {
        // Taps within 3000 ms of the last accepted one are dropped. For example, an accepted tap
        // at 10000 ms followed by one at 12500 ms gives 2500 < 3000, so the second tap returns.
        if (SystemClock.elapsedRealtime() - lastSaveClickTime < 3000L) return

        lastSaveClickTime = SystemClock.elapsedRealtime()
        AppPrefs.logEvent(this, "spiral_saving")
        // From API 29 the save goes through MediaStore and needs no storage permission. Older
        // versions ask for WRITE_EXTERNAL_STORAGE through Dexter first.
        if (Build.VERSION.SDK_INT >= 29) {
            startSaveProcess()
        } else Dexter.withContext(this)
            .withPermission("android.permission.WRITE_EXTERNAL_STORAGE")
            .withListener(object : PermissionListener {
                override fun onPermissionDenied(response: PermissionDeniedResponse?) {
                    val somethingWentText = getString(R.string.perssmion_is_denied)
                    AppPrefs.showToast(this@NewSpiralsEffect, somethingWentText)
                }

                override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                    startSaveProcess()
                }

                override fun onPermissionRationaleShouldBeShown(
                    request: PermissionRequest?, token: PermissionToken?
                ) {
                    // Continuing the token shows the system prompt again without any custom
                    // rationale UI.
                    token?.continuePermissionRequest()
                }
            }).check()
    }


    /**
     * Does nothing until billing is ready. Once ready, a past purchase gets a toast and everything
     * else opens the pro screen.
     */
    private fun onBuyProClicked(view: View) {
        AppPrefs.logEvent(this, "spirals_editing_buy_pro")
        billingManager?.takeIf { it.isReady() }?.also { manager ->
            if (AppPrefs.isPurchased(manager)) {
                val alreadyPurchased = getString(R.string.already_purchased_restart_app)
                AppPrefs.showToast(this, alreadyPurchased)
            } else {
                openProScreen()
            }
        }
    }

    /**
     * Called after billing connects. A purchased state hides every ad surface. Otherwise the
     * containers are shown, and ads load only when the network is available.
     */
    override fun onBillingReady() {
        billingManager?.also { manager ->
            if (manager.isReady() && AppPrefs.isPurchased(manager)) {
                hideAdsAfterPurchase()
            } else {
                adLayout?.visibility = View.VISIBLE
                dialogAdContainer?.visibility = View.VISIBLE
                bottomAdContainer?.visibility = View.VISIBLE
                if (AppPrefs.isNetworkAvailable(this)) {
                    // The banner load is posted to adLayout so it runs after layout, when
                    // adaptiveBannerSize can read a measured width.
                    adLayout?.post { loadBannerAd() }
                    loadDialogNativeAd()
                    loadBottomNativeAd()
                    AdsManager.apply {
                        loadRewardedAd()
                        loadRewardedInterstitialAd()
                        loadInterstitialAd()
                    }
                }
            }
        }
    }

    @SuppressLint("InflateParams")
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_main)

        billingManager = BillingManager(this, this, this)
        initBilling()
        rewardedAdManager = UnlockDialog(this, this)
        AppPrefs.initialize()
        initSegmentation(useGpu)

        viewModel = ViewModelProvider.AndroidViewModelFactory(application)
            .create(SegmentationViewModel::class.java)
        // Segmentation results arrive here on the main thread. Null values are filtered out before
        // onSegmentationResult runs.
        viewModel.getSegmentationResult().observe(this) { result -> result?.let { onSegmentationResult(it) } }

        loadingDialog = Dialog(this).apply {
            // 1 is Window.FEATURE_NO_TITLE. It must be requested before setContentView.
            requestWindowFeature(1)
            setContentView(R.layout.dilog_svg_loader)
            window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            // Not cancelable, so the user cannot dismiss the loader while segmentation or a
            // download is still running.
            setCancelable(false)
        }

        newRateUsDialog = RateUsDialog(this)
        backDialog = Dialog(this)
        val layoutBackDialog = LayoutInflater.from(this).inflate(R.layout.back_dialog_ads, null)
        if (backDialog.window != null) {
            backDialog.requestWindowFeature(1)
            backDialog.window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            backDialog.window!!.attributes?.windowAnimations = R.style.DialogAnimation5
        }
        backDialog.setContentView(layoutBackDialog)
        dialogAdContainer = layoutBackDialog.findViewById(R.id.ad_view_container)
        backDialog.setCancelable(false)
        layoutBackDialog.findViewById<TextView>(R.id.textView27)
            .setOnClickListener { onBackDialogExitClicked(it) }
        layoutBackDialog.findViewById<TextView>(R.id.textView25)
            .setOnClickListener { onBackDialogCancelClicked(it) }
        rateUsText = layoutBackDialog.findViewById(R.id.textView26)
        // The rate-us entry is hidden when the stored "user_rating" preference is "no". onResume
        // checks this again.
        if (AppPrefs.getPref(this, "user_rating") == "no") {
            rateUsText?.visibility = View.GONE
        }
        rateUsText?.setOnClickListener { onRateUsClicked(it) }
        bottomAdContainer = findViewById(R.id.ad_view_container2)
        // The path to edit comes from the "imageUri" extra. initViews checks it with isValidPath.
        imageUri = intent.getStringExtra("imageUri")
        imageUri?.let { Log.e("myLocalFilePath", it) }
        initViews()
        AppPrefs.logEvent(this, "open_spiral_screen")
    }

    /**
     * Binds every view and click handler, then either starts segmentation or closes the screen
     * when the path is not valid.
     */
    private fun initViews() {
        toolbarUpdatePro = findViewById(R.id.buy_pro)
        toolbarSave = findViewById<TextView>(R.id.textView14)
        toolbarSetting = findViewById<ImageView>(R.id.imageView22)
        toolbarBack = findViewById<ImageView>(R.id.imageView21)
        noneImage = findViewById<ImageView>(R.id.imageView36)
        adLayout = findViewById<FrameLayout?>(R.id.adLayout)
        savingWindow = findViewById<RelativeLayout>(R.id.mContentRootView)
        frontImageView = findViewById<ImageView?>(R.id.setfront)
        backImage = findViewById<ImageView?>(R.id.setback)
        faceImage = findViewById<ImageView?>(R.id.iv_face)
        resultImage = findViewById<ImageView?>(R.id.setimg)
        waterMark = findViewById(R.id.imageView44)
        saveRootContainer = (findViewById(R.id.save_root_container))
        saveRoot = findViewById(R.id.save_root)
        progressRoot = findViewById(R.id.progress_root)
        mainroot = findViewById(R.id.mainroot)
        saveShare = findViewById(R.id.saveNewFile)
        saveCross = findViewById(R.id.saveCross)
        saveHome = findViewById(R.id.imageView40)
        savePreview = findViewById(R.id.savePreview)
        bottomAdContainer = findViewById(R.id.ad_view_container2)
        try {
            Glide.with(this).load(R.drawable.splash_icon_cross).into(waterMark)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        waterMark.setOnClickListener { onRemoveWatermarkClicked(it) }
        recyclerSticker = findViewById<RecyclerView>(R.id.spiralsRe)
        recyclerSticker.setHasFixedSize(true)

        recyclerSticker.setAdapter(stickerAdapter)

        toolbarSave.setOnClickListener { onSaveClicked(it) }
        toolbarUpdatePro.setOnClickListener { onBuyProClicked(it) }
        // The settings button is hidden, although its listener is still attached.
        toolbarSetting.visibility = View.GONE
        toolbarSetting.setOnClickListener { onSettingsClicked(it) }
        toolbarBack.setOnClickListener { onBackClicked(it) }
        noneImage.setOnClickListener { onRemoveEffectClicked(it) }
        saveCross.setOnClickListener { onSaveCrossClicked(it) }
        saveHome.setOnClickListener { onSaveHomeClicked(it) }
        savePreview.setOnClickListener { onPreviewClicked(it) }
        saveShare.setOnClickListener { onShareClicked(it) }
        // With a valid path, the loader shows until onSegmentationResult dismisses it.
        // Segmentation runs on singleExecutor with the executor created in initSegmentation, which
        // may be null if creating it failed.
        if (AppPrefs.isValidPath(imageUri)) {
            Log.e(logTag, imageUri!!)
            loadingDialog?.show()
            viewModel.segmentImage(imageUri!!, segmentationExecutor, singleExecutor)
        } else {
            // Without a valid path, the screen shows a toast and closes.
            AppPrefs.showToast(this, "2131886484")
            finish()
        }
        faceImage?.rotationY = 0f
    }

    /**
     * Builds the remote key and the local path for both layers. For example, category "spirals"
     * with index 3 gives "assets/spirals/spirals/back/3.webp" and
     * "<storage>/spirals/spirals/back/3.webp". A missing back file, or an empty or missing front
     * file (File.length() returns 0 for a missing file), triggers a download. Otherwise the cached
     * files are shown directly.
     */
    private fun loadEffectImages(categoryName: String, index: Int) {
        val backDownloadPath = "assets/spirals/$categoryName/back/$index.webp"
        val backLocalPath = AppPrefs.getStoragePath(this) + "/spirals/" + categoryName + "/back/" + index + ".webp"
        val frontDownloadPath = "assets/spirals/$categoryName/front/$index.webp"
        val frontLocalPath = AppPrefs.getStoragePath(this) + "/spirals/" + categoryName + "/front/" + index + ".webp"
        Log.e("myS3path", backLocalPath)
        try {
            if (!File(backLocalPath).exists()) {
                downloadAndShowEffect(backLocalPath, backDownloadPath, frontLocalPath, frontDownloadPath)
            } else if (File(backLocalPath).length() <= 0 || File(frontLocalPath).length() <= 0) downloadAndShowEffect(
                backLocalPath,
                backDownloadPath,
                frontLocalPath,
                frontDownloadPath
            )
            else showEffectImages(backLocalPath, frontLocalPath)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Downloads the back layer first, when online. With no error, it either shows both layers or
     * continues to downloadEffectPack for the front layer. On error it dismisses the loader and
     * shows a toast. When offline it only shows a toast, and the loader is never shown.
     */
    private fun downloadAndShowEffect(
        backFile: String, backDownloadPath: String, frontFile: String, frontDownloadPath: String
    ) {
        if (AppPrefs.isNetworkAvailable(this)) {
            loadingDialog?.show()
            FileDownloader.download(
                this, backFile, backDownloadPath,
                object : FileDownloader.Callback {
                    override fun onComplete(error: Exception?) {
                        error?.let {
                            Log.e("downloadException", it.message.toString())
                            try {
                                if (!isFinishing) {
                                    loadingDialog?.takeIf { it.isShowing }?.dismiss()
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            val somethingWentText = getString(R.string.something_worng)
                            AppPrefs.showToast(this@NewSpiralsEffect, somethingWentText)
                        } ?: run {
                            try {
                                if (!File(frontFile).exists() && File(frontFile).length() > 0L) {
                                    showEffectImages(backFile, frontFile)
                                } else {
                                    downloadEffectPack(frontFile, frontDownloadPath, backFile)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                })
        } else {
            val internetNotFoundText = getString(R.string.internet_not_connected)
            AppPrefs.showToast(this, internetNotFoundText)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun showEffectImages(localPathBack: String, localPathFront: String) {
        backBitmap?.let {
            it.recycle()
            backBitmap = null
        }
        frontBitmap?.let {
            it.recycle()
            frontBitmap = null
        }
        backBitmap = AppPrefs.decodeBitmap(
            File(localPathBack).absoluteFile
        )
        frontBitmap = AppPrefs.decodeBitmap(
            File(localPathFront).absoluteFile
        )
        if (backBitmap != null && frontBitmap != null) {
            backImage!!.setImageBitmap(backBitmap)
            frontImageView!!.setImageBitmap(frontBitmap)
            backImage!!.setOnTouchListener(GestureTouchListener(this, true))
        } else {
            AppPrefs.showToast(this, "2131886484")
        }
    }

    /**
     * The second stage of a download: it fetches the front layer, dismisses the loader, and then
     * shows both layers from the local files.
     */
    private fun downloadEffectPack(frontFile: String, frontDownloadPath: String, backFile: String) {
        if (AppPrefs.isNetworkAvailable(this)) {
            FileDownloader.download(this, frontFile, frontDownloadPath,
                object : FileDownloader.Callback {
                    override fun onComplete(error: Exception?) {
                        error?.let {
                            Log.e("downloadException", it.message.toString())
                            try {
                                if (!isFinishing) {
                                    loadingDialog?.takeIf { it.isShowing }?.dismiss()
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            val somethingWentText = getString(R.string.something_worng)
                            AppPrefs.showToast(this@NewSpiralsEffect, somethingWentText)
                        } ?: run {
                            try {
                                if (!isFinishing) {
                                    loadingDialog?.takeIf { it.isShowing }?.dismiss()
                                }
                                showEffectImages(backFile, frontFile)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                })
        } else {
            val internetNotFoundText = getString(R.string.internet_not_connected)
            AppPrefs.showToast(this, internetNotFoundText)
        }
    }

    /**
     * Writes the bitmap as a quality-100 JPEG to <storage>/saveData/JPEG_<millis>.jpg and then
     * recycles it. The bitmap must not already be recycled. Returns the file path, or null when
     * the output stream could not be opened.
     */
    private fun saveToAppStorage(bitmap: Bitmap): String? {
        val timestamp = System.currentTimeMillis()
        val displayName = "JPEG_${timestamp}.jpg"

        val f = File(AppPrefs.getStoragePath(this), "saveData")
        if (!f.exists()) {
            f.mkdirs()
        }

        val file = File(f, displayName)
        var fos: OutputStream? = null
        var path: String? = null
        try {
            fos = FileOutputStream(file)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        fos?.let {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            it.flush()
            it.close()
            bitmap.recycle()
            Log.e("myFOS", "File is save : $file")
            path = file.toString()
        } ?: Log.e("myFOS", "FOS is null")
        return path

    }

    /**
     * Despite its name, this loads or downloads the chosen effect, asking for storage permission
     * first below API 29. The event name uses a 1-based index, so index 0 logs "spiral_1".
     */
    private fun saveEffectWithPermission(index: Int, categoryName: String) {
        AppPrefs.logEvent(this, "spiral_" + (index + 1))
        if (Build.VERSION.SDK_INT >= 29) {
            loadEffectImages(categoryName, index)
        } else Dexter.withContext(this)
            .withPermission("android.permission.WRITE_EXTERNAL_STORAGE")
            .withListener(object : PermissionListener {
                override fun onPermissionDenied(response: PermissionDeniedResponse?) {
                    val somethingWentText = getString(R.string.perssmion_is_denied)
                    AppPrefs.showToast(this@NewSpiralsEffect, somethingWentText)
                }

                override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                    loadEffectImages(categoryName, index)
                }

                override fun onPermissionRationaleShouldBeShown(
                    request: PermissionRequest?,
                    token: PermissionToken?
                ) {
                    token?.continuePermissionRequest()
                }
            }).check()
    }


    /**
     * Below API 29 it writes straight into DCIM/Lomographic, and the returned path is that file.
     * From API 29 it inserts a MediaStore row under the DCIM/Lomographic relative path, and the
     * path comes from the second copy made by saveToAppStorage. If the insert or opening the
     * stream fails there, it returns null.
     */
    private fun saveBitmapToGallery(bitmap: Bitmap): String? {
        var path: String? = null
        var fos: OutputStream? = null
        val timestamp = System.currentTimeMillis()
        val displayName = "JPEG_${timestamp}.jpg"

        if (Build.VERSION.SDK_INT >= 29) {
            applicationContext?.contentResolver?.let { resolver ->
                val path = File(Environment.DIRECTORY_DCIM, "Lomographic")

                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
                    put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")
                    put(MediaStore.MediaColumns.RELATIVE_PATH, path.toString())
                }

                val uri: Uri? =
                    resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

                fos = uri?.let { resolver.openOutputStream(it) }
            }

        } else {
            val imagesDir =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
            val myDir = File(imagesDir, "Lomographic")

            if (!myDir.exists()) myDir.mkdirs()
            val imageFile = File(myDir, displayName)
            Log.e("myFilePath", imageFile.toString())
            path = imageFile.toString()
            fos = FileOutputStream(imageFile)
        }

        fos?.apply {
            use {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, this)
                flush()
                close()
                Log.e("myFileFos", "Saved to Photos")
                // On API 29 and above the same bitmap is compressed again into app storage, so
                // recycling is left to saveToAppStorage.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                    path = saveToAppStorage(bitmap)
                else
                    bitmap.recycle()
            }
        }
        return path
    }

    /**
     * Records the selection for the ad callbacks and clears the watermark flag, so a reward
     * unlocks this effect. Locked effects open the unlock dialog, and the rest load at once.
     */
    override fun onCategoryItemClicked(categoryName: String, index: Int, locked: Boolean) {
        this.categoryName = categoryName
        categoryIndex = index
        removeWatermarkRequested = false
        if (locked)
            rewardedAdManager?.showDialog()
        else
            saveEffectWithPermission(index, categoryName)
    }

    private fun openProScreen() {
        startActivity(Intent(this, NewProScreen::class.java))
    }

    /**
     * Stores "openAd" as "1" and redraws the effect list. It then hides the pro button, the
     * banner, the watermark and both native ad containers.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun hideAdsAfterPurchase() {
        AppPrefs.setPref(this, "openAd", "1")
        stickerAdapter.notifyDataSetChanged()
        toolbarUpdatePro.visibility = (View.GONE)
        adLayout?.visibility = (View.GONE)
        waterMark.visibility = (View.GONE)
        dialogAdContainer?.visibility =  View.GONE
        bottomAdContainer?.visibility =  View.GONE
    }

    /**
     * Starts the billing connection only when it is not ready yet. The outcome arrives through
     * onBillingReady or onBillingError.
     */
    private fun initBilling() {
        billingManager?.takeIf { !it.isReady() }?.apply { startConnection() }
    }

    /**
     * Records whether the watermark is visible and, if so, loads splash_icon into it so the
     * capture includes that image. Capture waits 1000 ms so the image load and the layout can
     * settle first.
     */
    private fun startSaveProcess() {
        AppPrefs.dismissProgress()
        watermarkVisible = waterMark.visibility == View.VISIBLE
        if (watermarkVisible) {
            try {
                val imageView = waterMark
                Glide.with(this)
                    .load(R.drawable.splash_icon)
                    .into(imageView)
                imageView.requestLayout()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        if (!isFinishing) {
            loadingDialog?.show()
        }
        mainHandler.postDelayed({ processLayoutBitmap() }, 1000)
    }

    /**
     * Draws savingWindow into an ARGB_8888 bitmap on the main thread. drawToBitmap throws if the
     * view has not been laid out, and a large view can run out of memory. Either failure shows a
     * toast and closes the screen.
     */
    private fun processLayoutBitmap() {
        val bitmap = try {
            savingWindow.drawToBitmap(Bitmap.Config.ARGB_8888)
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
            null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        bitmap?.let {
            cachedExecutor.execute { saveAndShowResult(it) }
        } ?: run {
            AppPrefs.dismissProgress()
            val somethingWentText = getString(R.string.something_worng)
            AppPrefs.showToast(this, somethingWentText)
            finish()
        }
    }

    /**
     * Runs on cachedExecutor. The file is written here, and every UI update is posted back to the
     * main thread.
     */
    private fun saveAndShowResult(bitmap: Bitmap) {
        val filePath = saveBitmapToGallery(bitmap)
        if (filePath != null && File(filePath).exists()) {
            bitmap.recycle()

            // From API 24 the share URI comes from FileProvider with the authority given by
            // AdConfig, so the file must lie under a path that provider exposes. Older versions
            // use a plain file URI.
            shareUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val applicationId = AdConfig.getFileProviderAuthority()
                FileProvider.getUriForFile(this, applicationId, File(filePath))
            } else {
                Uri.fromFile(File(filePath))
            }

            mainHandler.postDelayed({ showSavedResult(filePath) }, 0L)
        } else {
            mainHandler.post {
                if (!isFinishing) {
                    loadingDialog?.takeIf { it.isShowing }?.dismiss()
                }
                AppPrefs.dismissProgress()
                val somethingWentText = getString(R.string.something_worng)
                AppPrefs.showToast(this, somethingWentText)
            }
        }
    }

    /**
     * Closes any previous model before building a new one. If construction throws, the executor
     * stays null and only a log line records it.
     */
    private fun initSegmentation(useGpu: Boolean) {
        segmentationExecutor?.close()
        segmentationExecutor = null

        try {
            segmentationExecutor = ImageSegmentationModelExecutor(this, useGpu)
            Log.e(logTag, "ImageSegmentationModelExecutor is loaded")
        } catch (e: Exception) {
            Log.e(logTag, "Fail to create ImageSegmentationModelExecutor: ${e.message}")
        }
    }

    /**
     * Only a non-null result dismisses the loader and is composited.
     */
    private fun onSegmentationResult(result: SegmentationResult?) {
        if (result != null) {
            loadingDialog?.dismiss()
            applyResult(result)
            Log.e(logTag, "Result Image Not null")
        }
    }

    /**
     * Inflates a fresh native ad view and replaces whatever the back-dialog container held before.
     */
    private fun showDialogNativeAd(ad: NativeAd) {
        val view = View.inflate(
            this,
            R.layout.ad_unified,
            null
        ) as NativeAdView
        attachDialogNativeAd(ad, view)
        dialogAdContainer?.apply {
            removeAllViews()
            addView(view)
        }
    }

    /**
     * Loads one native ad for the back dialog and ignores load failures, so the container keeps
     * its previous content.
     */
    private fun loadDialogNativeAd() {
        AdLoader.Builder(this, getNativeAdUnitId())
            .forNativeAd { ad: NativeAd ->
                showDialogNativeAd(ad)
            }
            .withAdListener(DialogAdLoadListener())
            .build()
            .loadAd(AdManagerAdRequest.Builder().build())
    }

    /**
     * Populates a {@link com.google.android.gms.ads.nativead.NativeAdView} object with data from a
     * given {@link NativeAd}.
     *
     * @param ad The object containing the ad's assets.
     * @param adView The view to be populated.
     */
    private fun attachDialogNativeAd(ad: NativeAd, adView: NativeAdView) {
        dialogNativeAd?.a()
        // Keeps the current ad so the next call can act on it before it is replaced.
        dialogNativeAd = ad
        // The media view must be registered before setNativeAd so the ad's media has a view to
        // render into.
        adView.mediaView = adView.findViewById(R.id.ad_media)

        adView.setNativeAd(ad)
    }

    /**
     * Populates a {@link com.google.android.gms.ads.nativead.NativeAdView} object with data from a
     * given {@link NativeAd}.
     *
     * @param ad The object containing the ad's assets.
     * @param adView The view to be populated.
     */
    private fun attachBottomNativeAd(ad: NativeAd, adView: NativeAdView) {
        bottomNativeAd?.a()
        bottomNativeAd = ad
        adView.mediaView = adView.findViewById(R.id.ad_media)

        adView.setNativeAd(ad)
    }


    /**
     * Ignores load failures, so no retry and no UI change follows.
     */
    class DialogAdLoadListener : AdListener() {
        override fun onAdFailedToLoad(adError: LoadAdError) {
        }
    }

    class BottomAdLoadListener : AdListener() {
        override fun onAdFailedToLoad(adError: LoadAdError) {
        }
    }

    /**
     * The unit id used by both native ad loaders.
     */
    fun getNativeAdUnitId(): String {
        return "YOUR_NATIVE_AD_UNIT_ID"
    }

    @SuppressLint("InflateParams")
    private fun loadBottomNativeAd() {
        AdLoader.Builder(this, getNativeAdUnitId())
            .forNativeAd { ad: NativeAd ->
                showBottomNativeAd(ad)
            }
            .withAdListener(BottomAdLoadListener())
            .build()
            .loadAd(AdManagerAdRequest.Builder().build())
    }
    /**
     * Does the same as showDialogNativeAd, but for the bottom container of the main layout.
     */
    private fun showBottomNativeAd(ad: NativeAd) {
        val view = View.inflate(
            this,
            R.layout.ad_unified,
            null
        ) as NativeAdView
        attachBottomNativeAd(ad, view)
        bottomAdContainer?.apply {
            removeAllViews()
            addView(view)
        }
    }


    /**
     * While the save panel is open, Back closes it and restores the progress view. Otherwise Back
     * opens the exit dialog.
     */
    override fun onBackPressed() {
        if (saveRootContainer.visibility == View.VISIBLE) {
            AppPrefs.logEvent(this, "saving_dialog_BackPress")
            TransitionManager.beginDelayedTransition(mainroot, slideTransition)
            saveRootContainer.visibility = View.GONE
            saveRoot.visibility = View.GONE
            progressRoot.visibility = View.VISIBLE
        } else {
            AppPrefs.logEvent(this, "spiral_back")
            backDialog.show()
        }
    }

    /**
     * Tries the ad types in a fixed order: rewarded, then rewarded interstitial, then
     * interstitial. If none is loaded, it shows a toast and loads the last selected effect without
     * changing its lock state, whatever removeWatermarkRequested says.
     */
    override fun onWatchAdClicked() {
        if (AppPrefs.isNetworkAvailable(this)) {
            val adManager = AdsManager
            when {
                adManager.isRewardedAdLoaded() -> adManager.showRewardedAd(this, this)
                adManager.isRewardedInterstitialAdLoaded() -> adManager.showRewardedInterstitialAd(this, this)
                adManager.isInterstitialAdLoaded() -> {
                    adManager.showInterstitialAd(this, this)
                }
                else -> {
                    AppPrefs.showToast(this, getString(R.string.ad_not_loaded))
                    loadEffectImages(categoryName, categoryIndex)
                }
            }
        } else {
            AppPrefs.showToast(this, getString(R.string.internet_not_connected))
        }
    }

    override fun onInterstitialAdFailedToShow(error: AdError?) {
    }

    /**
     * Either hides the watermark or unlocks the stored category index, loads that effect and
     * redraws the list, depending on the flag set by the last tap.
     */
    override fun onRewardedAdEarned(rewardItem: RewardItem) {
        rewardItem.apply {
            if (removeWatermarkRequested) {
                waterMark.visibility = View.GONE
            } else {
                AppPrefs.setLocked(categoryIndex, false)
                loadEffectImages(categoryName, categoryIndex)
                stickerAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onInterstitialAdShowed() {
    }

    /**
     * Dismissing an interstitial grants the same result as earning a reward.
     */
    override fun onInterstitialAdDismissed() {
        if (removeWatermarkRequested) {
            waterMark.visibility = View.GONE
        } else {
            AppPrefs.setLocked(categoryIndex, false)
            loadEffectImages(categoryName, categoryIndex)
            stickerAdapter.notifyDataSetChanged()
        }
    }

    override fun onRewardedAdShowed() {
    }

    override fun onGoProClicked() {
        openProScreen()
    }

    override fun onRewardedAdDismissed() {
    }

    override fun onRewardedInterstitialAdShowed() {
    }

    override fun onRewardedInterstitialAdDismissed() {
    }

    /**
     * Gives the same outcome as onRewardedAdEarned for the rewarded interstitial format.
     */
    override fun onRewardedInterstitialAdEarned(rewardItem: RewardItem) {
        rewardItem.apply {
            if (removeWatermarkRequested) {
                waterMark.visibility = View.GONE
            } else {
                AppPrefs.setLocked(categoryIndex, false)
                loadEffectImages(categoryName, categoryIndex)
                stickerAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onAdImpression() {
    }

    override fun onRewardedAdFailedToShow(error: AdError?) {
    }

    /**
     * Only response code 3 shows the ad containers and loads ads, with loading still gated on
     * network. Other codes leave the UI unchanged.
     */
    override fun onBillingError(responseCode: Int) {
        if (responseCode == 3) {
            adLayout?.visibility = View.VISIBLE
            bottomAdContainer?.visibility =  View.VISIBLE
            dialogAdContainer?.visibility =  View.VISIBLE
            if (AppPrefs.isNetworkAvailable(this)) {
                adLayout?.post { loadBannerAd() }
                loadDialogNativeAd()
                loadBottomNativeAd()
                AdsManager.apply {
                    loadRewardedAd()
                    loadRewardedInterstitialAd()
                    loadInterstitialAd()
                }
            }
        }
    }


    /**
     * Checks the purchase state again through AppPrefs before hiding ads, instead of relying on
     * the purchase argument alone.
     */
    override fun onPurchaseCompleted(purchase: Purchase) {
        AppPrefs.logEvent(this, "spiral_purchase")
        billingManager?.takeIf { AppPrefs.isPurchased(it) }?.apply {
            hideAdsAfterPurchase()
        }
    }

    /**
     * The model close is queued on singleExecutor, so it runs after any segmentation task already
     * waiting on that thread. Closing the dispatcher then stops new work. Bitmap recycling is
     * wrapped so a failure there cannot break teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        AppPrefs.dismissProgress()
        loadingDialog?.takeIf { it.isShowing }?.dismiss()
        // Clears the static reference only when it still holds this activity's view.
        if (frontImageView === findViewById<ImageView?>(R.id.setfront)) {
            frontImageView = null
        }
        val model = segmentationExecutor
        segmentationExecutor = null
        singleExecutor.executor.execute { model?.close() }
        singleExecutor.close()
        cachedExecutor.shutdown()
        try {
            backBitmap?.let {
                it.recycle()
                backBitmap = null
            }
            frontBitmap?.let {
                it.recycle()
                frontBitmap = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Re-checks the rating preference and the purchase state on every return, for example after
     * coming back from the pro screen.
     */
    override fun onResume() {
        super.onResume()
        if (AppPrefs.getPref(this, "user_rating") == "no") {
            rateUsText?.visibility = View.GONE
        }
        billingManager?.takeIf { it.isReady() && AppPrefs.isPurchased(it) }?.apply { hideAdsAfterPurchase() }
    }

    private fun onBackDialogExitClicked(view: View) {
        backDialog.dismiss()
        finish()
    }

    private fun onBackDialogCancelClicked(view: View) {
        backDialog.dismiss()
    }

    /**
     * Closes the exit dialog before opening the rating dialog so the two never overlap.
     */
    private fun onRateUsClicked(view: View) {
        backDialog.dismiss()
        newRateUsDialog.showDialog()
    }


    override fun onRewardedInterstitialAdFailedToShow(error: AdError?) {
    }


    /**
     * Creates a new AdView on each call and alternates between two unit ids through the AdConfig
     * flag, so consecutive loads use different units. The old contents of adLayout are removed
     * first.
     */
    private fun loadBannerAd() {
        adView = AdView(this)
        if (AdConfig.isFirstBannerUnit()) {
            adView?.adUnitId = "YOUR_BANNER_AD_UNIT_ID_1"
        } else {
            adView?.adUnitId = "YOUR_BANNER_AD_UNIT_ID_2"
        }
        AdConfig.setFirstBannerUnit(!AdConfig.isFirstBannerUnit())
        val adSize = adaptiveBannerSize()
        adView!!.setAdSize(adSize)
        adLayout!!.removeAllViews()
        adLayout!!.addView(adView)

        val adRequest = AdRequest.Builder().build()

        try {
            adView!!.loadAd(adRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Suppress("DEPRECATION")
    private fun adaptiveBannerSize(): AdSize {
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val density = outMetrics.density
        var adWidthPixels = adLayout!!.width.toFloat()
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }

    /**
     * Waits for the next layout of resultImage and then pins resultImage, faceImage and
     * savingWindow to its measured size. The capture in processLayoutBitmap then matches the
     * displayed image. The listener removes itself first so it runs only once.
     */
    private fun updateLayoutSizes() {
        val viewTreeObserver = resultImage?.viewTreeObserver

        if (viewTreeObserver!!.isAlive) {
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    resultImage?.viewTreeObserver?.removeOnGlobalLayoutListener(this)

                    val width = resultImage!!.width
                    val height = resultImage!!.height
                    parms = FrameLayout.LayoutParams(width, height)

                    resultImage?.layoutParams = parms
                    faceImage?.layoutParams = parms
                    savingWindow.layoutParams = LinearLayout.LayoutParams(
                        resultImage!!.width,
                        resultImage!!.height
                    )
                }
            })
        }
    }

    /**
     * Sizes the output to the mask, then draws the image and the mask over it with DST_IN. This
     * keeps image pixels in proportion to mask alpha: alpha 0 gives transparent, 255 keeps the
     * pixel, and 128 keeps it at about half alpha. faceImage shows the full unmasked image.
     */
    private fun applyResult(bitmaps: SegmentationResult) {
        val backLayerBitmap = bitmaps.getImageBitmap()
        val frontLayer = bitmaps.getMaskBitmap()

        val result = Bitmap.createBitmap(
            frontLayer.width, frontLayer.height, Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(result)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this@apply.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        }

        canvas.drawBitmap(backLayerBitmap, 0f, 0f, null)
        canvas.drawBitmap(frontLayer, 0f, 0f, paint)
        paint.xfermode = null
        resultImage?.setImageBitmap(result)
        faceImage?.setImageBitmap(backLayerBitmap)
        updateLayoutSizes()
    }


    /**
     * Opens a chooser that sends the saved image with read permission granted. Before any
     * successful save shareUri is null, so a file-not-found toast is shown instead.
     */
    private fun shareImage() {
        shareUri?.let { uri ->
            try {
                val intent = Intent(Intent.ACTION_SEND).apply {
                    type = "image/*"
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    putExtra(Intent.EXTRA_STREAM, uri)
                }
                startActivity(Intent.createChooser(intent, "Share File"))
            } catch (e: Exception) {
                e.printStackTrace()
                val notWithImgs = getString(R.string.something_went_wrong)
                AppPrefs.showToast(this, notWithImgs)
            }
        } ?: run {
            val fileNotFoundText = getString(R.string.file_not_found)
            AppPrefs.showToast(this, fileNotFoundText)
        }
    }
}
