/*
 * Lets the user lay a chosen spiral over a segmented photo, save what is shown as a JPEG, and then
 * preview or share it, while it also runs ads, billing and a watermark. onCreate builds the
 * dialogs and hands the intent's image path to the view model for segmentation. The result is
 * masked into resultImage and faceImage, and then the image views and the capture area are sized
 * to resultImage's laid-out size. Picking a spiral resolves a back/front PNG pair in the app
 * directory, downloads the pair when it is missing or empty, and decodes it into the back and
 * front views. Saving captures savingWindow on the main thread, writes it on a background executor
 * and returns to the main thread to show the save panel.
 */
package com.example.sadiarao.filters.SpiralsEffect.activity

import adapters.StickerAdapter
import ads.InterstitialAdManager
import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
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
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.core.view.drawToBitmap
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Slide
import androidx.transition.TransitionManager
import billing.AdHelper
import com.android.billingclient.api.Purchase
import com.bumptech.glide.Glide
import com.example.sadiarao.filters.SettingsActivity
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
import helpers.AdConfig
import app.feature.FileDownloader as AdsInitializer
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import listeners.TouchListener
import segmentation.ImageSegmenter
import segmentation.SegmentationResult
import app.feature.AppUtils
import viewmodel.SegmentationViewModel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.jvm.internal.Ref

/**
 * Implements the adapter, billing-helper and interstitial-manager listener interfaces, so those
 * components call back into this activity directly.
 */
class NewSpiralsEffect : AppCompatActivity(), StickerAdapter.Listener, AdHelper.AdListener,
    InterstitialAdManager.ClickListener, InterstitialAdManager.LoadListener,
    InterstitialAdManager.ImpressionListener {

    private lateinit var toolbarSave: TextView
    private var toolbarBack: ImageView? = null
    private var billingProcessor: AdHelper? = null
    private lateinit var savingWindow: RelativeLayout
    private var backDialog: Dialog? = null
    private var proLayout: ConstraintLayout? = null
    private var rateUsText: TextView? = null

    /**
     * Read only in onCreate, where it goes to initSegmentationModel. Nothing in this class changes
     * it, so the segmenter is always built with false.
     */
    private var useGpu = false
    /**
     * Stays null if ImageSegmenter construction throws. It is passed as is to segmentImage in
     * initViews and closed in onDestroy.
     */
    private var segmenter: ImageSegmenter? = null

    /** A background thread used for segmentation. */
    private val dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    /**
     * Nothing shown launches work in this scope. It is cancelled in onDestroy together with
     * closing dispatcher.
     */
    private val scope = MainScope()
    private lateinit var viewModel: SegmentationViewModel

    private val logTag = "SpiralsActivity"
    /**
     * Shown for downloads, segmentation and saving. It is dismissed when a segmentation result
     * arrives, when a download fails, when the front download finishes, and when a save completes
     * or fails.
     */
    private var loadingDialog: Dialog? = null
    /**
     * Elapsed-realtime of the last save tap that was accepted. It drives the 3-second debounce on
     * toolbarSave.
     */
    private var lastClickTime: Long = 0
    /**
     * Set once resultImage has laid out. The same params object is then given to both resultImage
     * and faceImage so they share one pixel size.
     */
    private var imageLayoutParams: FrameLayout.LayoutParams? = null
    /**
     * Copied from the "imageUri" intent extra. It stays null if the extra is absent, in which case
     * initViews toasts and finishes.
     */
    var imagePath: String? = null
    /**
     * Decoded back layer of the current spiral. It is recycled before a new pair is decoded, on
     * the "none" tap and in onDestroy.
     */
    var backBitmap: Bitmap? = null
    /**
     * Decoded front layer, paired with backBitmap and recycled at the same points.
     */
    var frontBitmap: Bitmap? = null
    /**
     * Built with this activity as its Listener, so taps arrive in onCategorySelected.
     */
    private val stickerAdapter: StickerAdapter = StickerAdapter(this)
    /**
     * Bottom slide used both when the save panel opens and when it closes.
     */
    private val slideTransition: Slide = Slide(Gravity.BOTTOM)
    /**
     * Cached pool on which SaveBitmapTask does the JPEG writing, off the main thread.
     */
    private val backgroundExecutor: ExecutorService = Executors.newCachedThreadPool()
    /**
     * Main-looper handler. The capture task, the result UI and the delayed toast are all posted
     * through it.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Set only after a successful save. While it is null, shareImage shows a file-not-found toast.
     */
    private var shareUri: Uri? = null
    private var adView: AdView? = null
    private var adLayout: FrameLayout? = null

    private lateinit var saveCross: ImageView
    private lateinit var savePreview: ConstraintLayout
    private lateinit var saveShare: ConstraintLayout
    private lateinit var saveHome: ImageView
    private lateinit var saveRootContainer: View
    private lateinit var mainRoot: ConstraintLayout
    private lateinit var saveRoot: ConstraintLayout
    private lateinit var progressRoot: ConstraintLayout
    private var noneImage: ImageView? = null
    /**
     * Records whether the watermark was visible when a save began. ShowSavedResultTask reloads the
     * cross icon only in that case.
     */
    private var watermarkShown: Boolean = false
    /**
     * Kept so the previous native ad can be destroyed when a new one is bound, and so it can be
     * destroyed in onDestroy.
     */
    private var nativeAd1: NativeAd? = null
    private var nativeAd2: NativeAd? = null
    /**
     * Native ad slot in the main layout. adContainer is the slot inside the back dialog.
     */
    private var adContainer2: FrameLayout? = null
    private var adContainer: FrameLayout? = null

    private var backImage: ImageView? = null
    private var faceImage: ImageView? = null
    private var resultImage: ImageView? = null
    private lateinit var waterMark: ImageView
    private lateinit var stickerRecycler: RecyclerView

    private var toolbarSetting: ImageView? = null

    /**
     * Opened from the back dialog's rate text.
     */
    private lateinit var rateUsDialog: RateUsDialog


    /**
     * Logs a 1-based index: position 2 logs "spiral_3". On Q and later the images load straight
     * away. Older versions first ask for WRITE_EXTERNAL_STORAGE through Dexter, and on denial only
     * a toast is shown.
     */
    override fun onCategorySelected(categoryName: String, position: Int) {
        AppUtils.logEvent(this,"spiral_${position + 1}")

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            loadSpiralImages(categoryName, position)
        } else {
            Dexter.withContext(this)
                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(object : PermissionListener {
                    override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                        loadSpiralImages(categoryName, position)
                    }

                    override fun onPermissionDenied(response: PermissionDeniedResponse?) {
                        AppUtils.showToast(this@NewSpiralsEffect, this@NewSpiralsEffect.getString(R.string.perssmion_is_denied))
                    }

                    override fun onPermissionRationaleShouldBeShown(
                        request: PermissionRequest?,
                        token: PermissionToken?
                    ) {
                        // Continuing the token resumes the request so the system prompt appears
                        // instead of the request stalling.
                        token?.continuePermissionRequest()
                    }

                }).check()
        }


    }

    /**
     * For category "c" and position 4, the back file is <appDir>/spirals/c/back/4.png and its
     * asset path is assets/spirals/c/back/4.png; the front uses /front/ the same way. If the back
     * file is missing, both files are downloaded. If both exist with non-zero length, they are
     * displayed. Otherwise both are downloaded again.
     */
    private fun loadSpiralImages(categoryName: String, position: Int) {
        val assetBackPath = "assets/spirals/$categoryName/back/$position.png"
        val appDataFilePath =
            AppUtils.getAppDirectory(this) + "/spirals/$categoryName/back/$position.png"
        val assetFrontPath = "assets/spirals/$categoryName/front/$position.png"
        val appDataFilePathFront =
            AppUtils.getAppDirectory(this) + "/spirals/$categoryName/front/$position.png"
        Log.e("myS3path", appDataFilePath)

        // Any exception here is only printed, and the user sees nothing.
        try {
            if (!File(appDataFilePath).exists()) {  // If file doesn't exist in directory then download it

                downloadSpiral(
                    appDataFilePath,
                    assetBackPath,
                    appDataFilePathFront,
                    assetFrontPath
                )

            } else {    // if file already exists in app then show bitmap

                // File.length returns 0 for a missing file, so a missing front file with a present
                // back file also goes to the re-download branch.
                val backFileSize = File(appDataFilePath).length()
                val frontFileSize = File(appDataFilePathFront).length()
                if (backFileSize > 0 && frontFileSize > 0) {    // Both images are not zero size
                    displayBitmaps(appDataFilePath, appDataFilePathFront)
                } else {    // One or both  images are zero, download then both files again
                    downloadSpiral(
                        appDataFilePath,
                        assetBackPath,
                        appDataFilePathFront,
                        assetFrontPath
                    )
                }

            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * The views are cleared and the old bitmaps recycled before decoding, so two pairs are never
     * held at once. If either decode returns null, a toast is shown and the views stay cleared.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun displayBitmaps(
        backFilePath: String,
        frontFilePath: String
    ) {
        backImage?.setImageDrawable(null)
        frontImage?.setImageDrawable(null)
        backBitmap?.recycle()
        backBitmap = null
        frontBitmap?.recycle()
        frontBitmap = null

        // Both layers are decoded from absolute files through AppUtils.decodeBitmap. Display
        // happens only if both decodes succeed.
        backBitmap = AppUtils.decodeBitmap(File(backFilePath).absoluteFile)
        frontBitmap = AppUtils.decodeBitmap(File(frontFilePath).absoluteFile)

        if (backBitmap != null && frontBitmap != null) {
            backImage!!.setImageBitmap(backBitmap)
            frontImage!!.setImageBitmap(frontBitmap)

            // Only backImage receives a TouchListener, and a fresh one is attached on every
            // display.
            backImage!!.setOnTouchListener(
                TouchListener(this, true)
            )
        } else {
            AppUtils.showToast(this, "2131820919")
        }
    }

    /**
     * Needs connectivity, and without it only a toast is shown. The back file is downloaded first
     * from assetPath to myFile. The front is fetched in the callback, so both downloads run in
     * sequence.
     */
    private fun downloadSpiral(
        myFile: String,
        assetPath: String,
        frontPathAppData: String,
        frontPathInAsset: String
    ) {
        if (AppUtils.isInternetAvailable(this)) { // check internet connectivity
            loadingDialog?.show()

            AdsInitializer.downloadFile(
                this,
                myFile,
                assetPath,
                object : AdsInitializer.Callback {
                    // A non-null exception means the back download failed. The loader is closed
                    // and a toast is shown, and the front is not attempted.
                    override fun onComplete(e: Exception?) {

                        if (e != null) {
                            Log.e("downloadException", e.message.toString())
                            try {
                                // Dismissal is skipped once the activity is finishing, and any
                                // exception from it is only printed.
                                if (!isFinishing) {
                                    if (null != loadingDialog) {
                                        if (loadingDialog!!.isShowing)
                                            loadingDialog!!.dismiss()
                                    }
                                }
                            } catch (ex: java.lang.Exception) {
                                ex.printStackTrace()
                            }

                            AppUtils.showToast(
                                this@NewSpiralsEffect,
                                this@NewSpiralsEffect.getString(R.string.something_worng)
                            )
                        } else {
                            try {
                                if (File(frontPathAppData).exists().not()
                                    && File(frontPathAppData).length() > 0
                                ) {
                                    displayBitmaps(myFile, frontPathAppData)
                                } else {
                                    // downloadThenDisplay takes the front target, then the front
                                    // asset, then the back path. It later displays myFile as back
                                    // and frontPathAppData as front.
                                    downloadThenDisplay(frontPathAppData, frontPathInAsset, myFile)
                                }

                            } catch (ex: java.lang.Exception) {
                                ex.printStackTrace()
                            }
                        }
                    }
                })
        } else {
            AppUtils.showToast(this, getString(R.string.internet_not_connected))
        }
    }

    /**
     * str1 is the local target, str2 the asset path, and str3 an already-present file to show as
     * the back layer. The loader is dismissed on both success and failure. Without connectivity
     * only a toast is shown and the loader is left as it was.
     */
    private fun downloadThenDisplay(str1: String, str2: String, str3: String) {
        if (AppUtils.isInternetAvailable(this)) { // check internet connectivity
            AdsInitializer.downloadFile(
                this,
                str1, // filePath to get file from app directory
                str2, // assetPath to fetch file from assets
                object : AdsInitializer.Callback {
                    override fun onComplete(e: Exception?) {
                        if (e != null) {
                            Log.e("downloadException", e.message.toString())
                            try {
                                if (!isFinishing) {
                                    if (null != loadingDialog) {
                                        if (loadingDialog!!.isShowing)
                                            loadingDialog!!.dismiss()
                                    }
                                }
                            } catch (ex: java.lang.Exception) {
                                ex.printStackTrace()
                            }

                            AppUtils.showToast(
                                this@NewSpiralsEffect, this@NewSpiralsEffect.getString(
                                    R.string.something_worng
                                )
                            )
                        } else {
                            try {
                                if (!isFinishing) {
                                    if (null != loadingDialog) {
                                        if (loadingDialog!!.isShowing)
                                            loadingDialog!!.dismiss()
                                    }
                                }
                                // The argument order matters: str3 is the back image and str1 the
                                // front.
                                displayBitmaps(str3, str1)
                            } catch (ex: java.lang.Exception) {
                                ex.printStackTrace()
                            }
                        }
                    }
                }
            )
        } else {
            AppUtils.showToast(this, getString(R.string.internet_not_connected))
        }

    }


    /**
     * Billing and the segmenter are set up before initViews, because initViews passes segmenter to
     * segmentImage and needs loadingDialog, backDialog and viewModel already built. initViews runs
     * last and may finish the activity.
     */
    @SuppressLint("InflateParams")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        billingProcessor = AdHelper(this, this, this)

        // Initializes the billing helper only when it reports that it is not yet initialized.
        initBilling()

        initSegmentationModel(useGpu)

        viewModel = ViewModelProvider.AndroidViewModelFactory(application)
            .create(SegmentationViewModel::class.java)

        // Null results are ignored. A result closes the loader and is composited by applyResult.
        viewModel.segmentationResult.observe(
            this,
            Observer<SegmentationResult> { result: SegmentationResult? ->
                if (result != null) {
                    if (loadingDialog != null)
                        loadingDialog?.dismiss()
                    applyResult(result)
                    Log.e(logTag, "Result Image Not null")
                }
            })

        // Loading Dialog
        loadingDialog = Dialog(this)
        // No title, a transparent background and not cancelable, so the user cannot dismiss it
        // while work is running.
        loadingDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        loadingDialog?.setContentView(R.layout.dilog_svg_loader)
        loadingDialog
            ?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        loadingDialog?.setCancelable(false)

        rateUsDialog = RateUsDialog(this)

        val dialogLayout = LayoutInflater.from(this)
            .inflate(R.layout.back_dialog_ads, null)

        // Window attributes are applied only when a window exists. Because the dialog is not
        // cancelable, only its buttons close it: discard finishes the activity, keep edits closes
        // the dialog, and the rate text opens rateUsDialog.
        backDialog = Dialog(this)
        if (backDialog!!.window != null) {
            backDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            backDialog!!.window!!.setBackgroundDrawable(
                ColorDrawable(
                    Color.TRANSPARENT
                )
            )
            backDialog!!.window!!.attributes?.windowAnimations =
                R.style.DialogAnimation5
        }

        backDialog!!.setContentView(dialogLayout)
        adContainer = dialogLayout.findViewById(R.id.ad_view_container)
        backDialog!!.setCancelable(false)
        val discardBtn = dialogLayout.findViewById<TextView>(R.id.textView27)
        val keepEditeBtn = dialogLayout.findViewById<TextView>(R.id.textView25)
        rateUsText = dialogLayout.findViewById(R.id.textView26)

        discardBtn.setOnClickListener {
            backDialog!!.dismiss()
            finish()
        }
        keepEditeBtn.setOnClickListener {
            backDialog!!.dismiss()
        }

        // A stored rating preference of "no" hides the rate option. onResume repeats this check so
        // a change made while away takes effect.
        if (AppUtils.getPreference(this, "user_rating") == "no")
            rateUsText?.visibility = View.GONE

        rateUsText?.setOnClickListener {
            backDialog!!.dismiss()
            rateUsDialog.showDialog()
        }

        // initViews looks this view up again, so both assignments end on the same view.
        adContainer2 = findViewById(R.id.ad_view_container2)

        if (intent.getStringExtra("imageUri") != null) {
            imagePath = intent.getStringExtra("imageUri")
            Log.e("myLocalFilePath", imagePath.toString())
        }
        initViews()
        AppUtils.logEvent(this,"open_spiral_screen")
    }

    private fun initViews() {
        proLayout = findViewById(R.id.buy_pro)
        toolbarSave = findViewById(R.id.textView14)
        toolbarSetting = findViewById(R.id.imageView22)
        toolbarBack = findViewById(R.id.imageView21)
        noneImage = findViewById(R.id.imageView36)
        adLayout = findViewById(R.id.adLayout)

        savingWindow = findViewById(R.id.mContentRootView)
        frontImage = findViewById(R.id.setfront)
        backImage = findViewById(R.id.setback)
        faceImage = findViewById(R.id.iv_face)
        resultImage = findViewById(R.id.setimg)
        waterMark = findViewById(R.id.imageView44)

        saveRootContainer = findViewById(R.id.save_root_container)
        saveRoot = findViewById(R.id.save_root)
        progressRoot = findViewById(R.id.progress_root)
        mainRoot = findViewById(R.id.mainroot)
        saveShare = findViewById(R.id.saveNewFile)
        saveCross = findViewById(R.id.saveCross)
        saveHome = findViewById(R.id.imageView40)
        savePreview = findViewById(R.id.savePreview)
        adContainer2 = findViewById(R.id.ad_view_container2)

        // The cross icon is the normal watermark. startSaving swaps in splash_icon for the
        // capture, and ShowSavedResultTask restores the cross.
        try {
            Glide.with(this).load(R.drawable.splash_icon_cross).into(waterMark)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Tries a rewarded ad, then a rewarded interstitial, then an interstitial, whichever is
        // loaded first. If none is loaded it falls back to the purchase flow. The watermark itself
        // is hidden later by onRewardEarned, onUserEarnedReward or onAdRemoved.
        waterMark.setOnClickListener {
            AppUtils.logEvent(this,"remove_watermark_spiral")
            if (AppUtils.isInternetAvailable(this)) {
                val inter = InterstitialAdManager
                if (inter.isRewardedAdLoaded()) {
                    inter.showRewardedAd(this, this)
                } else if (inter.isRewardedInterstitialAdLoaded()) {
                    inter.showRewardedInterstitialAd(this, this)
                } else if (inter.isInterstitialAdLoaded()) {
                    inter.showInterstitialAd(this, this)
                } else {
                    val bp = billingProcessor
                    // If billing is not initialized, the tap does nothing.
                    if (bp!!.isInitialized()) {
                        if (bp.isPurchased("lomographic_all")) {
                            AppUtils.showToast(this, this.getString(R.string.already_purchased_restart_app))
                        } else {
                            bp.purchase("lomographic_all")
                        }
                    }

                }
            } else {
                AppUtils.showToast(this, this.getString(R.string.internet_not_connected))
            }
        }

        stickerRecycler = findViewById(R.id.spiralsRe)
        stickerRecycler.setHasFixedSize(true)
        stickerRecycler.adapter = stickerAdapter

        // lastClickTime changes only on accepted taps. For example, with a tap at 10000 ms, a
        // second tap at 12500 ms (a 2500 ms gap) is ignored, and one at 13100 ms is accepted.
        toolbarSave.setOnClickListener {

            // Prevent two operations in 3 seconds
            if (SystemClock.elapsedRealtime() - lastClickTime < 3000) {
                return@setOnClickListener
            }
            lastClickTime = SystemClock.elapsedRealtime()

            AppUtils.logEvent(this,"spiral_saving")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startSaving()
            } else {
                Dexter.withContext(this)
                    .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .withListener(object : PermissionListener {
                        override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                            startSaving()
                        }

                        override fun onPermissionDenied(response: PermissionDeniedResponse?) {
                            AppUtils.showToast(this@NewSpiralsEffect, getString(R.string.perssmion_is_denied))
                        }

                        override fun onPermissionRationaleShouldBeShown(request: PermissionRequest?, token: PermissionToken?) {
                            token?.continuePermissionRequest()
                        }

                    }).check()
            }
        }

        // Starts the product purchase, or shows a toast if it is already owned. It does nothing
        // while billing is not initialized.
        proLayout!!.setOnClickListener {
            AppUtils.logEvent(this,"spirals_editing_buy_pro")

            // Buy In App Purchases
            val bp = billingProcessor
            if (bp!!.isInitialized()) {
                if (bp.isPurchased("lomographic_all")) {
                    AppUtils.showToast(this, this.getString(R.string.already_purchased_restart_app))
                } else {
                    bp.purchase("lomographic_all")
                }
            }
        }

        toolbarSetting!!.visibility = View.GONE
        toolbarSetting!!.setOnClickListener {

            AppUtils.logEvent(this,"spiral_setting")
            val settingsIntent = Intent(this, SettingsActivity::class.java)
            startActivity(settingsIntent)
        }

        toolbarBack!!.setOnClickListener {
            AppUtils.logEvent(this,"spiral_back")
            backDialog!!.show()
        }

        // The views are cleared before the bitmaps are recycled, so neither view is left drawing a
        // recycled bitmap.
        noneImage!!.setOnClickListener {

            AppUtils.logEvent(this,"spiral_effect_remove")

            frontImage!!.setImageResource(0)
            backImage!!.setImageResource(0)
            if (backBitmap != null) {
                backBitmap!!.recycle()
                backBitmap = null
            }
            if (frontBitmap != null) {
                frontBitmap!!.recycle()
                frontBitmap = null
            }
        }


        // Also resets the panel to its progress state (progressRoot visible, saveRoot gone) for
        // the next save.
        saveCross.setOnClickListener {
            AppUtils.logEvent(this,"spiral_saving_cross")
            // if the save dialog is showing, close it
            if (saveRootContainer.visibility == View.VISIBLE) {
                TransitionManager.beginDelayedTransition(mainRoot, slideTransition)
                saveRootContainer.visibility = View.GONE
                saveRoot.visibility = View.GONE
                progressRoot.visibility = View.VISIBLE
            }
        }

        saveHome.setOnClickListener {

            AppUtils.logEvent(this,"spiral_saving_home")
            this.finish()
        }

        // If shareUri is still null or no viewer exists, the resulting exception is only printed.
        savePreview.setOnClickListener {

            AppUtils.logEvent(this,"spiral_image_preview")
            try {
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.setDataAndType(shareUri, "image/*")
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
                this.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        saveShare.setOnClickListener {

            AppUtils.logEvent(this,"spiral_image_share")

            // Pass the image directly to the share action.
            shareImage()
        }

        // Segmentation runs on dispatcher, and its result comes back through the
        // segmentationResult observer. An invalid path ends the activity at once.
        if (AppUtils.isValidPath(imagePath)) {
            Log.e(logTag, imagePath!!)
            loadingDialog?.show()
            viewModel.segmentImage(imagePath!!, segmenter, dispatcher)
        } else {
            AppUtils.showToast(this, "2131820919")
            finish()
        }

        // Sets faceImage's Y rotation to 0 degrees.
        faceImage?.rotationY = 0f

    }

    /**
     * Only position 3 reveals all three ad areas. Ads load only when online: the banner, two
     * native ads and the three full-screen ad types. The banner load is posted to adLayout so
     * getAdSize can read a laid-out width.
     */
    override fun onPageSelected(position: Int) {
        if (position == 3) {
            adLayout?.visibility = View.VISIBLE
            adContainer2?.visibility = View.VISIBLE
            adContainer?.visibility = View.VISIBLE

            if (AppUtils.isInternetAvailable(this)) {
                adLayout?.post { invokeLoadAds() }
                invokeBindNativeAd1()
                invokeBindNativeAd2()
                val manager = InterstitialAdManager
                manager.loadRewardedAd()
                manager.loadRewardedInterstitialAd()
                manager.loadInterstitialAd()
            }
        }
    }

    private fun invokeBindNativeAd2() {
        bindNativeAd2()
    }

    private fun invokeBindNativeAd1() {
        bindNativeAd1()
    }

    private fun invokeLoadAds() {
        loadBannerAd()
    }

    /**
     * frontImage lives in the companion and is shared by every instance. It is cleared only when
     * its view belongs to this activity, so a newer instance's view is left alone. The bitmaps are
     * recycled last, after the ad and model resources are released.
     */
    override fun onDestroy() {
        super.onDestroy()

        scope.cancel()
        dispatcher.close()
        segmenter?.close()
        segmenter = null
        adView?.destroy()
        nativeAd1?.destroy()
        nativeAd1 = null
        nativeAd2?.destroy()
        nativeAd2 = null
        if (frontImage?.context == this) frontImage = null

        AppUtils.clearMemory()

        try {
            backBitmap?.recycle()
            backBitmap = null
            frontBitmap?.recycle()
            frontBitmap = null
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Rechecks the rating preference and the subscription on every return to the screen. A
     * subscription hides the ads, the watermark and the pro banner.
     */
    override fun onResume() {
        super.onResume()
        if (AppUtils.getPreference(this, "user_rating") == "no")
            rateUsText?.visibility = View.GONE

        val bp = billingProcessor
        if (bp!!.isInitialized()) {
            if (bp.isSubscribed(AdConfig.getSubscriptionId())) {
                hideAds()
            }
        }
    }

    override fun onAdImpression() {

    }

    /**
     * When subscribed, the ads are hidden. Otherwise, including when billing is not initialized,
     * all ad areas are shown and every ad type is reloaded if online.
     */
    override fun onAdDismissed() {
        val bp = billingProcessor
        if (bp!!.isInitialized()) {
            if (bp.isSubscribed(AdConfig.getSubscriptionId())) {
                hideAds()
            } else {
                adLayout?.visibility = View.VISIBLE
                adContainer?.visibility = View.VISIBLE
                adContainer2?.visibility = View.VISIBLE
                if (AppUtils.isInternetAvailable(this@NewSpiralsEffect)) {
                    adLayout?.post { invokeLoadAds() }
                    invokeBindNativeAd1()
                    invokeBindNativeAd2()
                    val manager = InterstitialAdManager
                    manager.loadRewardedAd()
                    manager.loadRewardedInterstitialAd()
                    manager.loadInterstitialAd()
                }
            }
        } else {
            adLayout?.visibility = View.VISIBLE
            adContainer?.visibility = View.VISIBLE
            adContainer2?.visibility = View.VISIBLE
            if (AppUtils.isInternetAvailable(this@NewSpiralsEffect)) {
                adLayout?.post { invokeLoadAds() }
                invokeBindNativeAd1()
                invokeBindNativeAd2()
                val manager = InterstitialAdManager
                manager.loadRewardedAd()
                manager.loadRewardedInterstitialAd()
                manager.loadInterstitialAd()
            }
        }
    }

    /**
     * A reward hides the watermark. startSaving reads that visibility, so later saves carry no
     * watermark.
     */
    override fun onRewardEarned(item: RewardItem) {
        waterMark.visibility = View.GONE
    }

    override fun onUserEarnedReward(rewardItem: RewardItem) {
        waterMark.visibility = View.GONE
    }

    /**
     * While the save panel is visible, back collapses it to the progress state. Otherwise back
     * opens the discard dialog. super is never called, so back never closes the activity directly.
     */
    override fun onBackPressed() {

        if (saveRootContainer.visibility == View.VISIBLE) {
            AppUtils.logEvent(this,"saving_dialog_BackPress")
            // if the save dialog is showing, close it
            TransitionManager.beginDelayedTransition(mainRoot, slideTransition)
            saveRootContainer.visibility = View.GONE
            saveRoot.visibility = View.GONE
            progressRoot.visibility = View.VISIBLE
        } else {
            AppUtils.logEvent(this,"spiral_back")
            backDialog!!.show()
        }
    }


    /**
     * Writes a JPEG_<millis>.jpg at quality 100 into <appDir>/saveData, creating the folder if
     * needed. The bitmap is recycled once it is written. Returns the file path, or null if the
     * stream cannot be opened. Errors from writing or closing propagate as IOException.
     */
    @Throws(IOException::class)
    fun saveToAppDirectory(bitmap: Bitmap): String? {
        val fileName = "JPEG_${System.currentTimeMillis()}.jpg"

        // Get the app's private storage directory
        val appDir = AppUtils.getAppDirectory(this)
        val appDirectoryPath: File = File(appDir, "saveData")
        if (appDirectoryPath.exists().not()) {
            appDirectoryPath.mkdirs()
        }
        val imageFile = File(appDirectoryPath, fileName)

        val outputStream: OutputStream? = try {
            FileOutputStream(imageFile)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        return outputStream?.let {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            outputStream.flush()
            outputStream.close()
            bitmap.recycle()
            Log.e("myFOS", "File is save : $imageFile")

            imageFile.toString()
        } ?: run {
            Log.e("myFOS", "FOS is null")
            null
        }

    }

    /**
     * On Q and later, a MediaStore row goes under a DCIM subfolder and the image is written to it.
     * A copy is then written through saveToAppDirectory, and that copy's path is returned, because
     * a File path is needed for the FileProvider URI. Before Q, the file goes straight into the
     * public DCIM subfolder and that path is returned. A failed MediaStore insert leaves fos null
     * and returns null.
     */
    fun saveToGallery(bitmap: Bitmap): String? {
        val filename = "JPEG_${System.currentTimeMillis()}.jpg"
        var fos: OutputStream? = null
        var returnFile: String? = null

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            applicationContext?.contentResolver?.also { resolver ->
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
                    put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")
                    put(
                        MediaStore.MediaColumns.RELATIVE_PATH,
                        File(Environment.DIRECTORY_DCIM, "Lomographic").toString()
                    )
                }
                val imageUri: Uri? = resolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    contentValues
                )
                fos = imageUri?.let { resolver.openOutputStream(it) }
            }
        } else {
            val imagesDir =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
            val storageDir = File(imagesDir, "Lomographic")
            if (storageDir.exists().not()) {
                storageDir.mkdirs()
            }

            val imageFile = File(storageDir, filename)

            Log.e("myFilePath", imageFile.toString())
            returnFile = imageFile.toString()
            fos = FileOutputStream(imageFile)
        }

        // The gallery write has to come first: saveToAppDirectory recycles the bitmap after
        // writing its copy.
        fos?.use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)

            // Flush and close the OutputStream
            it.flush()
            it.close()
            Log.e("myFileFos", "Saved to Photos")

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                returnFile = saveToAppDirectory(bitmap)
            } else {
                bitmap.recycle()
            }
        }
        return returnFile
    }

    /**
     * Runs on the main thread through mainHandler. It captures savingWindow into b, then hands the
     * write to backgroundExecutor. b holds the captured bitmap and p the saved path; both Refs are
     * shared by the nested tasks of one save.
     */
    private class CaptureSavingWindowTask(
        private val effect: NewSpiralsEffect,
        private val p: Ref.ObjectRef<String?>,
        private val b: Ref.ObjectRef<Bitmap?>
    ) :
        Runnable {
        override fun run() {

            // capture the savingWindow to a bitmap
            try {
                // drawToBitmap throws IllegalStateException for a view that is not laid out. That
                // exception, and OutOfMemoryError, both leave b null.
                b.element = captureView(effect.savingWindow)
            } catch (e: OutOfMemoryError) {
                b.element = null
                e.printStackTrace()
            } catch (e: Exception) {
                b.element = null
                e.printStackTrace()
            }

            // A failed capture shows a toast and finishes the whole activity.
            if (b.element != null) {
                effect.backgroundExecutor.execute(SaveBitmapTask())
            } else {
                AppUtils.clearMemory()
                AppUtils.showToast(effect, effect.getString(R.string.something_worng))
                effect.finish()
            }
        }

        private fun captureView(view: View): Bitmap {
            val bitmap = view.drawToBitmap(Bitmap.Config.ARGB_8888)
            return bitmap
        }

        /**
         * Runs on backgroundExecutor, so the file I/O stays off the main thread. Every UI change
         * is posted back through mainHandler.
         */
        private inner class SaveBitmapTask :
            Runnable {
            override fun run() {
                p.element = effect.saveToGallery(b.element!!)

                // A null path or a missing file only closes the loader and shows a toast. The
                // activity stays open, and shareUri keeps its previous value.
                if (p.element == null || !File(
                        p.element!!
                    ).exists()
                ) {
                    AppUtils.clearMemory()
                    effect.mainHandler.post {
                        if (!effect.isFinishing) effect.loadingDialog?.dismiss()
                        AppUtils.showToast(effect, effect.getString(R.string.something_worng))
                    }
                } else {
                    if (b.element != null) {
                        b.element!!.recycle()
                        b.element = null
                    }
                    val currentImageFile = File(p.element!!)
                    val uri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        FileProvider.getUriForFile(effect, AdConfig.getFileProviderAuthority(), currentImageFile)
                    } else {
                        Uri.fromFile(currentImageFile)
                    }
                    effect.setShareUri(uri)
                    // A zero delay just queues the task on the main thread.
                    effect.mainHandler.postDelayed(
                        ShowSavedResultTask(), 0.toLong()
                    )
                }
            }

            /**
             * On the main thread: closes the loader and slides the save panel in if it is hidden.
             * One second later it shows the saved-path toast and swaps the progress view for
             * saveRoot.
             */
            private inner class ShowSavedResultTask :
                Runnable {
                override fun run() {

                    if (!effect.isFinishing) {
                        if (null != effect.loadingDialog) {
                            if (effect.loadingDialog!!.isShowing)
                                effect.loadingDialog!!.dismiss()
                        }
                    }

                    // When the panel is already visible, no new toast is scheduled and the inner
                    // views keep their current state.
                    if (effect.saveRootContainer.visibility != View.VISIBLE) {
                        TransitionManager.beginDelayedTransition(
                            effect.mainRoot,
                            effect.slideTransition
                        )
                        effect.saveRootContainer.visibility = View.VISIBLE
                        effect.mainHandler.postDelayed(
                            ShowSavedToastTask(),
                            1000.toLong()
                        )
                    }

                    // Puts the cross icon back only if the watermark was visible at the start of
                    // the save.
                    if (effect.watermarkShown) {
                        try {
                            effect.waterMark.requestLayout()
                            Glide.with(effect).load(R.drawable.splash_icon_cross)
                                .into(effect.waterMark)

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    AppUtils.clearMemory()
                }

                private inner class ShowSavedToastTask :
                    Runnable {
                    override fun run() {
                        AppUtils.showToast(effect, effect.getString(R.string.file_saved_in) + " " + p.element)
                        effect.progressRoot.visibility = View.GONE
                        effect.saveRoot.visibility = View.VISIBLE
                    }

                }
            }
        }
    }


    /**
     * The watermark is switched to splash_icon so the captured image carries that artwork. The
     * one-second delay before capture gives the Glide load and requestLayout a chance to finish.
     */
    private fun startSaving() {
        AppUtils.clearMemory()

        watermarkShown = waterMark.visibility == View.VISIBLE
        if (watermarkShown) {
            try {
                Glide.with(this).load(R.drawable.splash_icon).into(waterMark)

                waterMark.requestLayout()

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        if (!isFinishing) {
            loadingDialog?.show()
        }
        // Fresh holders for each save, so each capture-and-write chain keeps its own bitmap and
        // path.
        val b = Ref.ObjectRef<Bitmap?>()
        val p = Ref.ObjectRef<String?>()
        mainHandler.postDelayed(CaptureSavingWindowTask(this, p, b), 1000.toLong())
    }


    /**
     * DST_IN keeps the face pixels only where the mask is opaque: mask alpha 0 gives transparent,
     * and alpha 255 keeps the face pixel. The output takes the mask's size, and the face is drawn
     * from the top-left corner, so any part of the face bitmap beyond the mask is cut off.
     */
    private fun applyResult(segmentationResult: SegmentationResult) {
        val face_bitmap = segmentationResult.faceBitmap
        val mask_bitmap = segmentationResult.maskBitmap
        val resulted = Bitmap.createBitmap(
            mask_bitmap.width,
            mask_bitmap.height, Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(resulted)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)

        canvas.drawBitmap(face_bitmap, 0f, 0f, null)
        canvas.drawBitmap(mask_bitmap, 0f, 0f, paint)
        paint.xfermode = null

        resultImage?.setImageBitmap(resulted)
        faceImage?.setImageBitmap(face_bitmap)
        // Sizing has to wait for layout, because resultImage has no size until the new bitmap is
        // laid out.
        observeLayoutSize()
    }

    /**
     * Builds a new AdView on every call and switches between two unit IDs through the flag in
     * AdConfig: one load uses unit 1, the next uses unit 2. removeAllViews drops the previously
     * shown banner from adLayout.
     */
    private fun loadBannerAd() {

        adView = AdView(this)

        // Alternate between two banner ad units on each load
        if (AdConfig.isFirstBanner()) {
            adView?.setAdUnitId("YOUR_BANNER_AD_UNIT_ID_1")
        } else {
            adView?.setAdUnitId("YOUR_BANNER_AD_UNIT_ID_2")
        }
        AdConfig.setFirstBanner(!AdConfig.isFirstBanner())

        val adSize = getAdSize()

        // Step 4 - Set the adaptive ad size on the ad view.
        adView!!.setAdSize(adSize)

        adLayout!!.removeAllViews()
        adLayout!!.addView(adView)

        // Step 5 - Start loading the ad in the background.
        val adRequest = AdRequest.Builder().build()
        try {
            adView!!.loadAd(adRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * For a 1080 px layout at density 3.0, the width is 360 dp. If adLayout has not been laid out
     * yet (width 0), the full screen width in pixels is used instead.
     */
    private fun getAdSize(): AdSize {
        // Step 2 - Determine the screen width (less decorations) to use for the ad width.
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val density = outMetrics.density

        var adWidthPixels = adLayout!!.width.toFloat()

        // If the ad hasn't been laid out, default to the full screen width
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }

        val adWidth = (adWidthPixels / density).toInt()

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }

    /**
     * Fills adContainer in the back dialog. Load failures are ignored by TopAdErrorListener, so
     * the container keeps whatever it held before.
     */
    private fun bindNativeAd1(): Unit {
        AdLoader.Builder(this, getNativeAdUnitId())
            .forNativeAd(NativeAd.OnNativeAdLoadedListener { nativeAd: NativeAd ->
                val adView = View.inflate(
                    this@NewSpiralsEffect,
                    R.layout.ad_unified, null
                ) as NativeAdView
                bindNativeAd1(nativeAd, adView)

                adContainer?.removeAllViews()
                adContainer?.addView(adView)
            })
            .withAdListener(TopAdErrorListener())
            .build()
            .loadAd(AdManagerAdRequest.Builder().build())
    }

    /**
     * Same flow as bindNativeAd1, but it fills adContainer2 in the main layout and reports
     * failures to BottomAdErrorListener.
     */
    private fun bindNativeAd2() {
        AdLoader.Builder(this, getNativeAdUnitId())
            .forNativeAd(NativeAd.OnNativeAdLoadedListener { nativeAd: NativeAd ->
                val adView = View.inflate(
                    this@NewSpiralsEffect,
                    R.layout.ad_unified, null
                ) as NativeAdView
                bindNativeAd2(nativeAd, adView)

                adContainer2?.removeAllViews()
                adContainer2?.addView(adView)
            })
            .withAdListener(BottomAdErrorListener())
            .build()
            .loadAd(AdManagerAdRequest.Builder().build())
    }

    /**
     * The previous ad is destroyed before the new one is kept. The media view is registered before
     * setNativeAd, so the SDK binds the media to it.
     */
    fun bindNativeAd1(nativeAd: NativeAd, nativeAdView: NativeAdView) {
        if (nativeAd1 != null) {
            nativeAd1!!.destroy()
        }
        nativeAd1 = nativeAd
        // Set the media view.
        nativeAdView.setMediaView(nativeAdView.findViewById(R.id.ad_media))
        nativeAdView.setNativeAd(nativeAd)
    }

    /**
     * Mirror of bindNativeAd1 for nativeAd2 and the second container.
     */
    fun bindNativeAd2(nativeAd: NativeAd, nativeAdView: NativeAdView) {
        if (nativeAd2 != null) {
            nativeAd2!!.destroy()
        }
        nativeAd2 = nativeAd
        // Set the media view.
        nativeAdView.setMediaView(nativeAdView.findViewById(R.id.ad_media))
        nativeAdView.setNativeAd(nativeAd)
    }

    /**
     * Failures are ignored, and the container is not hidden.
     */
    private class BottomAdErrorListener : AdListener() {
        override fun onAdFailedToLoad(adError: LoadAdError) {
        }
    }

    private class TopAdErrorListener : AdListener() {
        override fun onAdFailedToLoad(adError: LoadAdError) {
        }
    }

    private fun setShareUri(uri: Uri) {
        this.shareUri = uri
    }

    private fun setImageLayoutParams(params: FrameLayout.LayoutParams) {
        this.imageLayoutParams = params
    }

    /**
     * Only changes visibility. Loaded ads are neither destroyed nor stopped from reloading.
     */
    private fun hideAds() {
        proLayout!!.visibility = View.GONE
        adLayout?.visibility = View.GONE
        waterMark.visibility = View.GONE
        adContainer?.visibility = View.GONE
        adContainer2?.visibility = View.GONE
    }

    /**
     * Shares shareUri with a read grant through a chooser. With no saved file yet, it shows a
     * toast instead.
     */
    private fun shareImage() {
        if (shareUri != null) {
            try {
                val i = Intent(Intent.ACTION_SEND)
                i.type = "image/*"
                i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                i.putExtra(Intent.EXTRA_STREAM, this.shareUri)
                startActivity(Intent.createChooser(i, "Share File"))
            } catch (e: Exception) {
                e.printStackTrace()
                AppUtils.showToast(this, getString(R.string.something_went_wrong))
            }
        } else {
            AppUtils.showToast(this, this.getString(R.string.file_not_found))
        }
    }

    /**
     * A one-time layout listener that removes itself on first use, so later layouts do not run it
     * again. resultImage and faceImage are pinned to resultImage's measured pixel size, and
     * savingWindow is given the same size, so the capture covers the image area.
     */
    private fun observeLayoutSize() {
        val vto = resultImage?.viewTreeObserver
        if (vto!!.isAlive) {
            vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    resultImage?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    val width = resultImage!!.width
                    val height = resultImage!!.height
                    setImageLayoutParams(
                        FrameLayout.LayoutParams(width, height)
                    )
                    resultImage?.layoutParams = imageLayoutParams
                    faceImage?.layoutParams = imageLayoutParams

                    savingWindow.layoutParams = LinearLayout.LayoutParams(
                        resultImage!!.width,
                        resultImage!!.height
                    )
                }
            })
        }
    }

    private fun initBilling() {
        if (!billingProcessor!!.isInitialized()) {
            billingProcessor!!.initialize()
        }
    }

    /**
     * Closes any earlier model first. If construction fails, segmenter stays null and the error is
     * only logged.
     */
    private fun initSegmentationModel(useGpu: Boolean) {
        segmenter?.close()
        segmenter = null

        // Initialize the Image segmentation model executor
        try {
            segmenter = ImageSegmenter(this, useGpu)
            Log.e(logTag, "ImageSegmentationModelExecutor is loaded")
        } catch (ex: Exception) {
            Log.e(logTag, "Fail to create ImageSegmentationModelExecutor: ${ex.message}")
        }
    }

    /**
     * The same unit ID is used by both native loaders.
     */
    private fun getNativeAdUnitId(): String {
        return "YOUR_NATIVE_AD_UNIT_ID"
    }

    /**
     * Shared by every instance of the activity. initViews assigns it, and onDestroy clears it only
     * for the owning activity.
     */
    companion object {
        var frontImage: ImageView? = null
    }

    /**
     * Hides the ads only when the product is reported as purchased. Subscription status is checked
     * in onResume and onAdDismissed instead.
     */
    override fun onPurchaseCompleted(purchase: Purchase) {
        AppUtils.logEvent(this,"spiral_purchase")
        val bp = billingProcessor
        if (bp!!.isPurchased("lomographic_all")) {
            hideAds()
        }
    }

    /**
     * No action is taken for this ad event or for the other empty callbacks below.
     */
    override fun onAdLoaded() {

    }

    override fun onAdOpened(a: AdError) {

    }

    override fun onAdClicked() {

    }

    override fun onNativeAdCompleted(a: AdError) {

    }

    /**
     * Hides only the watermark. The ad areas and the pro banner stay as they are.
     */
    override fun onAdRemoved() {
        waterMark.visibility = View.GONE
    }

    override fun onAdStarted() {

    }

    override fun onAdFailed(a: AdError) {

    }

    override fun onAdClosed() {

    }

    override fun onNativeAdLoaded() {

    }
}
