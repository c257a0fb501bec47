/*
 * Runs a live filtered camera screen: the preview surface is given a filter config string built
 * from the chosen filter plus optional vignette, light-leak and dust effects, and the volume keys
 * reach captureOrRecord, which either takes a photo with that config or starts and stops a video
 * recording. Horizontal snapping lists drive most of the state: when the filters list settles,
 * applyFilter rebuilds the config and stores the index in AdCounters, and when the mode list
 * settles, AdCounters.cameraMode picks photo or video. Gallery access may pass through an
 * interstitial, then a permission launcher, a pick intent and a temp-file copy that opens
 * NewEditingScreen. Billing callbacks decide whether banner and interstitial ads load or whether
 * the ad-removal button is hidden.
 */
package com.example.sadiarao.filters

import android.Manifest
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.hardware.Camera
import android.media.MediaScannerConnection
import android.net.Uri
import android.opengl.GLSurfaceView
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Chronometer
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.k_2

import com.example.sadiarao.filters.Utility.SpeedyLinearLayoutManager
import com.example.sadiarao.filters.activities.NewEditingScreen
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.lomographic.vintage.camera.filters.R

import de.hdodenhof.circleimageview.CircleImageView

import listeners.CropListener
import listeners.ImageEditCallback
import listeners.OnPermissionGrantedListener
import listeners.OnPermissionPermanentlyDeniedListener

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import org.wysaid.view.CameraGLSurfaceView
import org.wysaid.view.CameraRecordGLSurfaceView

import adapters.CameraModeAdapter
import adapters.FiltersAdapter
import adapters.LightLeakAdapter
import ads.InterstitialAdManager
import billing.AdHelper
import app.camera.CameraState as AdCounters
import app.feature.AppUtils
import helpers.AdConfig
import utils.BitmapUtils
import utils.ImageSaver
import app.feature.AppUtils as StoragePaths

/**
 * The activity registers itself as every listener it implements, so the billing, ad, permission
 * and activity-result callbacks all land in methods of this same class and share its fields.
 */
class CameraDemoActivity : AppCompatActivity(), AdHelper.AdListener, ImageEditCallback,
    OnPermissionPermanentlyDeniedListener,
    OnPermissionGrantedListener, CropListener,
    InterstitialAdManager.ImpressionListener {
    /**
     * Last config string that applyFilter set on the preview; takePhoto passes it with the seek
     * bar intensity, so a captured photo is processed with the same config the user is looking at.
     */
    private var currentFilter: String? = null
    var glSurfaceView: CameraRecordGLSurfaceView? = null

    /**
     * Both adapters are given this activity and are refreshed with notifyDataSetChanged whenever
     * AdCounters.currentFilterIndex or AdCounters.cameraMode changes, so they can redraw the
     * selected item.
     */
    var filtersAdapter: FiltersAdapter? = null
    var filtersLayoutManager: SpeedyLinearLayoutManager? = null
    var shutterButton: ImageView? = null
    var dustButton: ImageView? = null
    var vignetteButton: ImageView? = null
    var calendarButton: ImageView? = null
    var gridButton: ImageView? = null
    private var galleryButton: ImageView? = null
    /**
     * Used by the filters scroll listener to find the centred filter, and also queried by the mode
     * scroll listener with the mode list's layout manager.
     */
    var filtersSnapHelper: k_2? = null
    private var modeSnapHelper: k_2? = null
    var filterNameView: TextView? = null
    var gestureView: ImageView? = null
    var intensitySeekBar: SeekBar? = null

    /**
     * Horizontal touch positions recorded on gestureView at ACTION_DOWN and ACTION_UP; their
     * difference decides a swipe to the next or previous filter.
     */
    private var touchStartX: Float = 0f
    private var touchEndX: Float = 0f
    var otherControls: ConstraintLayout? = null
    private var preferences: SharedPreferences? = null
    var preferencesEditor: SharedPreferences.Editor? = null
    private var videoRecordingTag: RelativeLayout? = null
    private var videoRecordTimer: Chronometer? = null
    private var adLayout: FrameLayout? = null
    private var adView: AdView? = null
    var lightButton: ImageView? = null
    var billingProcessor: AdHelper? = null
    private var settingsButton: ImageView? = null
    var lastImageButton: CircleImageView? = null
    /**
     * Reset to null at the start of applyFilter and then set either to the asset path for filter 3
     * or to the built config string.
     */
    private var filterPath: String? = null
    /**
     * The Enabled flags are what buildFilterConfig reads; the Off flags track where each button is
     * in its tap cycle, and the two do not always match, for example lightLeakEnabled stays true
     * after the light-leak picker is closed.
     */
    var lightLeakEnabled = false
    var vignetteEnabled = false
    var dustEnabled = false
    var dateStampEnabled = false
    /**
     * Text that takePhoto stamps on the bitmap while dateStampEnabled is true; filled by
     * computeDateText when the stamp is turned on and set to an empty string when it is turned
     * off.
     */
    var dateText: String? = null
    /**
     * Set by the vignette button just before applyFilter runs, so it names the variant
     * buildFilterConfig appends: after the first tap it is 1 and the config gets the 0.1 0.9
     * vignette, after the second tap it is 0 and the config gets the 0 0.6 vignette.
     */
    var vignetteMode = 0
    /**
     * Ranges over 0 to 9 and selects one of ten dust textures in buildFilterConfig; the dust
     * button advances it by one on each tap before reapplying the filter.
     */
    var dustMode = 0
    var modeAdapter: CameraModeAdapter? = null
    /**
     * Starts as "uk" and is replaced by the network country code in onCreate when the telephony
     * lookup succeeds.
     */
    private var countryCode: String = "uk"
    private var adRemoveLayout: ConstraintLayout? = null
    /**
     * These four are assigned to this activity in onCreate; the launchers call through them, so a
     * result or permission callback arriving before that assignment would hit an uninitialized
     * lateinit property.
     */
    lateinit var onActivityResultListener: CropListener
    lateinit var onPermissionDeniedListener: ImageEditCallback
    lateinit var onPermissionPermanentlyDeniedListener: OnPermissionPermanentlyDeniedListener
    lateinit var onPermissionGrantedListener: OnPermissionGrantedListener
    /**
     * Written by launchPickIntent just before launching and read back when the result arrives, so
     * only the most recent launch's code is passed to handleActivityResult.
     */
    var requestCode = 0

    /**
     * Compared with the snapped adapter position in both scroll listeners before any mode or
     * filter change is applied.
     */
    private val lastSnapPosition = -1

    /**
     * Used only by showFilterName, so clearing all its callbacks cancels just the pending hide of
     * the filter name label.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    // RecyclerView for light leaks
    private val lightLeakAdapter: LightLeakAdapter = LightLeakAdapter()

    /**
     * Each starts true; a button tap reads its flag to pick the on or off branch and flips it when
     * the cycle ends.
     */
    var lightLeakOff = true
    var dustOff = true
    var gridOff = true
    var dateOff = true
    var vignetteOff = true
    private lateinit var toolBar: ConstraintLayout
    /**
     * Elapsed-realtime of the last volume key press that triggered a capture; onKeyDown ignores
     * presses less than 1000 ms after it.
     */
    private var lastKeyPressTime: Long = 0
    /**
     * Set by createTempImageFile and reset to an empty string in handleActivityResult, so an empty
     * value means no temp copy was written for the current pick.
     */
    private var lastImagePath = ""
    /**
     * Path of the video being recorded; written when recording starts and read by stopRecording's
     * scan, by writeTextToFile and by showMessage.
     */
    var recordFilename = ""
    /**
     * Gate against overlapping record starts: set false as a start begins and set back to true by
     * the start callback or by the stop callback.
     */
    var canStartRecording = true
    /**
     * Background pool that runs the gallery save on Android Q and above, so JPEG compression and
     * file writes stay off the main thread.
     */
    val ioExecutor: ExecutorService = Executors.newCachedThreadPool()
    /**
     * Posts work back to the main thread, used for the picture size setup and for updating the
     * last-image button after a background save.
     */
    val uiHandler = Handler(Looper.getMainLooper())

    /**
     * Registered as a property initializer so it exists before the activity starts, which the
     * Activity Result API requires; only RESULT_OK results are forwarded, together with the
     * requestCode stored at launch time.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                onActivityResultListener.handleActivityResult(result, requestCode)
            }
        }
    /**
     * Turns the per-permission grant map into one of three outcomes and calls the matching
     * listener assigned in onCreate.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { map ->
            // 2 = all granted, 1 = denied, 0 = permanently denied
            var action = 2
            // Each refused permission overwrites action, so the last refused entry in map order
            // decides: if READ_EXTERNAL_STORAGE is refused with a rationale available (1) and
            // ACCESS_MEDIA_LOCATION is then refused without one (0), the result is 0 and the
            // settings dialog is shown.
            for (permission in map) {
                if (!permission.value) {
                    action = if (shouldShowRequestPermissionRationale(permission.key)) {
                        1
                    } else {
                        0
                    }
                }
                Log.e("DEBUG", permission.key + " = " + permission.value)
            }

            // With no refused permissions action stays 2 and the granted path runs, which opens
            // the image picker.
            when (action) {
                0 -> {
                    onPermissionPermanentlyDeniedListener.onPermissionPermanentlyDenied()
                }
                1 -> {
                    onPermissionDeniedListener.onPermissionDenied()
                }
                else -> {
                    onPermissionGrantedListener.onPermissionGranted()
                }
            }
        }

    /**
     * Builds the whole screen: reads country and billing state, wires the preview surface, the
     * three horizontal lists with their padding and snap helpers, the effect toggles, the flash
     * and camera switch, focus and swipe gestures, and the gallery buttons with their ad gating.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camera_demo)

        AppUtils.logEvent(this, "open_analog_camera")

        // get country name
        try {
            // Any failure reading the network country is only printed, leaving countryCode at its
            // previous value.
            val tm = getSystemService(TELEPHONY_SERVICE) as TelephonyManager
            countryCode = tm.networkCountryIso
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        val currentLocale = Locale.getDefault()
        val countryData = currentLocale.displayLanguage
        // An empty network code is replaced by a value chosen from the locale's display language,
        // falling back to "uk".
        if (countryCode == "") {
            countryCode = when (countryData) {
                "kp" -> "prk"
                "ira" -> "irn"
                else -> "uk"
            }
        }

        Log.e("countryy", countryCode + countryData)
        val rootLayout: ConstraintLayout = findViewById(R.id.root_layout)
        toolBar = findViewById(R.id.inside)
        settingsButton = findViewById<ImageView>(R.id.newSettings)
        modeSelectionRecycler = findViewById<RecyclerView>(R.id.CameraModeSelection)
        videoRecordingTag = findViewById<RelativeLayout>(R.id.VideoRecordingTag)
        lightButton = findViewById<ImageView>(R.id.LightBtn)
        filtersRecycler = findViewById<RecyclerView>(R.id.FiltersRecycler)

        // Adapters are created before the lists get their layout managers below; the lists only
        // receive them after padding and snap helpers are set.
        filtersAdapter = FiltersAdapter(this)
        modeAdapter = CameraModeAdapter(this)

        lastImageButton = findViewById<CircleImageView>(R.id.LastImageBtn)
        intensitySeekBar = findViewById<SeekBar>(R.id.globalRestoreSeekBar)
        // 65 matches the 0.65 intensity applyFilter sets, since the seek bar maps progress to
        // progress / 100.
        intensitySeekBar?.progress = 65

        val myDrawable = intensitySeekBar?.progressDrawable
        if (myDrawable != null) {
            // SRC_IN keeps the drawable's shape and replaces its colour with white.
            val whiteFilter = PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
            myDrawable.colorFilter = whiteFilter
        }

        // Hidden until the user touches gestureView, and hidden again when a seek bar drag ends.
        intensitySeekBar?.visibility = View.GONE

        videoRecordTimer = findViewById<Chronometer>(R.id.VideoRecordTimer)
        // A plain "%s" format shows only the elapsed time; the base is reset again each time a
        // recording starts.
        videoRecordTimer?.format = "%s"
        videoRecordTimer?.base = SystemClock.elapsedRealtime()
        adLayout = findViewById<FrameLayout>(R.id.adLayout)
        adLayout?.visibility = View.VISIBLE

        // The helper receives this activity as context and as listener; initialize starts the
        // billing connection whose result arrives in onBillingInitialized or onBillingError.
        billingProcessor = AdHelper(this, this, this)
        billingProcessor!!.initialize()

        // this activity handles its own result and permission callbacks
        onActivityResultListener = this
        onPermissionDeniedListener = this
        onPermissionPermanentlyDeniedListener = this
        onPermissionGrantedListener = this

        try {
            toolBar.setBackgroundColor(ContextCompat.getColor(this, R.color.gradBg))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        adRemoveLayout = findViewById(R.id.btnAdsRemov)
        // Tapping the ad-removal layout starts the purchase of the in-app product id held in
        // resources.
        adRemoveLayout?.setOnClickListener {
            billingProcessor!!.purchase(resources.getString(R.string.inapp_id))
            AppUtils.logEvent(this, "analog_camera_ad_free")
        }

        // The helper may not be ready yet this early, in which case the layout stays visible until
        // onBillingInitialized, onResume or onPause repeat the same check.
        if (billingProcessor!!.isReady() && billingProcessor!!.isPurchased(
                AdConfig.productId
            )
        ) adRemoveLayout!!.visibility = View.GONE

        // A RuntimeException while looking up the surface shows a toast and finishes the activity.
        try {
            glSurfaceView = findViewById<CameraRecordGLSurfaceView>(R.id.myGLSurfaceView)
        } catch (e: RuntimeException) {
            AppUtils.showToast(this, "2131820919")
            finish()
        }

        val switchCamButton = findViewById<ImageView>(R.id.switchCameraBtn)
        val flashButton = findViewById<ImageView>(R.id.flashBtn)
        shutterButton = findViewById<ImageView>(R.id.cameraShutter)
        galleryButton = findViewById<ImageView>(R.id.GalleryBtn)
        gridButton = findViewById<ImageView>(R.id.GridBtn)
        otherControls = findViewById<ConstraintLayout>(R.id.OtherControls)
        calendarButton = findViewById<ImageView>(R.id.CalenderBtn)
        vignetteButton = findViewById<ImageView>(R.id.VignetteBtn)
        dustButton = findViewById<ImageView>(R.id.DustBtn)
        filterNameView = findViewById<TextView>(R.id.filterName)
        filterNameView?.visibility = View.GONE
        gestureView = findViewById<ImageView>(R.id.gestureView)
        glSurfaceView?.e(true)
        glSurfaceView?.setFitFullView(true)

        try {
            // The same "off" value is sent again after each camera switch, keeping the starting
            // state in line with the flash_off icon.
            glSurfaceView?.h("off")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // side padding so that the first and last items can be centred
        val firstItemOffset: Float = if (AdCounters.imageSize == 55) {
            27 * resources.displayMetrics.density
        } else {
            55 * resources.displayMetrics.density
        }
        val firstModeOffset = (if (AdCounters.imageSize == 55) {
            37
        } else {
            50
        }) * resources.displayMetrics.density
        // Padding of half the screen width minus half an item lets the first and last items reach
        // the centre: on a 1080 px wide screen at density 3 with imageSize 55, 540 - 27 * 3 = 459
        // px of padding on each side.
        val offsetX: Int = Resources.getSystem().displayMetrics.widthPixels / 2 - firstItemOffset.toInt()
        filtersRecycler?.setPadding(offsetX, 0, offsetX, 0)
        // Same centring for the mode list: with imageSize 55 at density 3 the offset is 37 * 3 =
        // 111 px, giving 540 - 111 = 429 px of padding.
        val offsetX2: Int = Resources.getSystem().displayMetrics.widthPixels / 2 - firstModeOffset.toInt()
        modeSelectionRecycler?.setPadding(offsetX2, 0, offsetX2, 0)
        filtersLayoutManager = SpeedyLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        filtersRecycler?.layoutManager = filtersLayoutManager
        filtersSnapHelper = k_2()
        // Attaching the snap helper makes a fling settle with one filter centred, and the IDLE
        // state then triggers applyFilter in the scroll listener below.
        filtersSnapHelper!!.attachToRecyclerView(filtersRecycler)
        filtersRecycler?.adapter = filtersAdapter

        modeSnapHelper = k_2()
        // The mode list gets its own snap helper but receives its layout manager further down,
        // after the effect buttons are wired.
        modeSnapHelper!!.attachToRecyclerView(modeSelectionRecycler)
        modeSelectionRecycler?.adapter = modeAdapter

        lightLeakRecycler = findViewById<RecyclerView>(R.id.LightLeakRecycler)
        // The light-leak list starts hidden behind otherControls and becomes visible only while
        // the light button is in its on state.
        lightLeakRecycler?.setHasFixedSize(true)

        // Set layout manager and adapter
        val linearLayoutManager =
            LinearLayoutManager(
                this,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        lightLeakRecycler?.layoutManager = linearLayoutManager
        lightLeakRecycler?.adapter = lightLeakAdapter
        lightLeakRecycler?.scrollToPosition(0)

        preferences =
            getSharedPreferences("lomography", MODE_PRIVATE)
        // One editor is created here and reused by the calendar button and computeDateText, each
        // of which commits its change right away.
        preferencesEditor = preferences?.edit()
        preferencesEditor?.apply()
        preferencesEditor?.commit()

        com.bumptech.glide.c_2.v(this)
            .r(R.mipmap.ic_launcher_round)
            .h(i3.j_2.b)
            .i0(true)
            .C0(shutterButton!!)

        // Opens the in-app gallery; localGallerySelected is cleared first so that onAdDismissed
        // knows which screen to open if an interstitial is shown instead.
        lastImageButton?.setOnClickListener {
            AdConfig.localGallerySelected = false
            AppUtils.logEvent(this, "analog_camera_lomo_gallery")
            if (billingProcessor!!.isReady() && billingProcessor!!.isPurchased(
                    AdConfig.productId
                )
            ) {
                startActivity(Intent(this, LomographGalleryFolder::class.java))
            } else {
                // Without the purchase, a ready interstitial is shown and navigation waits for
                // onAdDismissed; if none is ready, the gallery opens at once.
                InterstitialAdManager.apply {
                    if (isAdReady())
                        showAd(this@CameraDemoActivity, this@CameraDemoActivity)
                    else
                        startActivity(Intent(this@CameraDemoActivity, LomographGalleryFolder::class.java))
                }
            }
        }

        AnimationUtils.loadAnimation(this, R.anim.zoomin)
        AnimationUtils.loadAnimation(this, R.anim.zoomout)
        AnimationUtils.loadAnimation(this, R.anim.anim_in)
        // Opens the device gallery; localGallerySelected is set true so onAdDismissed continues
        // down this branch after an interstitial.
        galleryButton?.setOnClickListener {
            AdConfig.localGallerySelected = true
            AppUtils.logEvent(this, "analog_camera_local_galry")
            if (billingProcessor!!.isReady() && billingProcessor!!.isPurchased(
                    AdConfig.productId
                )
            ) {
                // On Android Q and above the picker is reached through the permission request,
                // which leads to onPermissionGranted and then pickImage; older versions open
                // OpenGalleryactivity directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                    requestMediaAccess()
                else
                    startActivity(Intent(this, OpenGalleryactivity::class.java))
            } else {
                InterstitialAdManager.apply {
                    if (isAdReady()) showAd(
                        this@CameraDemoActivity,
                        this@CameraDemoActivity
                    )
                    else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                        requestMediaAccess()
                    else
                        startActivity(Intent(this@CameraDemoActivity, OpenGalleryactivity::class.java))

                }
            }
        }

        intensitySeekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Progress 0 to 100 maps linearly to intensity 0.0 to 1.0; for example progress 65
                // gives 0.65.
                val intensity = progress / 100.0f
                glSurfaceView?.setFilterIntensity(intensity)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            // The seek bar hides itself as soon as the user lifts the finger, and reappears on the
            // next touch of gestureView.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                seekBar.visibility = View.GONE
            }
        })

        // After switching cameras the "off" value is sent again and the icon reset; the flash
        // handler's own indices are not reset, so the next flash tap continues its cycle from
        // where it left off.
        switchCamButton.setOnClickListener {
            AppUtils.logEvent(this@CameraDemoActivity, "analog_camera_switch")
            try {
                glSurfaceView?.i()
                glSurfaceView?.h("off")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            flashButton.setImageResource(R.drawable.flash_off)
        }

        // The cycle indices live in this anonymous listener, so each press sends the current mode
        // and then advances to the next one.
        flashButton.setOnClickListener(object : View.OnClickListener {
            var flashModeIndex = 0
            var torchIndex = 0
            var flashModes: Array<String> = arrayOf("auto", "on", "off")
            var torchModes: Array<String> = arrayOf("torch", "off")
            override fun onClick(v: View) {
                AppUtils.logEvent(this@CameraDemoActivity, "analog_camera_flash")
                // In camera mode 1 the button alternates between torch and off; in other modes it
                // cycles auto, on, off.
                if (AdCounters.cameraMode == 1) {
                    try {
                        glSurfaceView?.h(torchModes[torchIndex])
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    if (torchModes[torchIndex] == "torch") {
                        flashButton.setImageResource(R.drawable.flash_on)
                    } else {
                        flashButton.setImageResource(R.drawable.flash_off)
                    }
                    // torchIndex goes 0, 1, 0, so taps alternate "torch" and "off".
                    torchIndex = ++torchIndex % torchModes.size
                } else {
                    try {
                        glSurfaceView?.h(flashModes[flashModeIndex])
                        if (flashModes[flashModeIndex] == "on") {
                            flashButton.setImageResource(R.drawable.flash_on)
                        } else if (flashModes[flashModeIndex] == "off") {
                            flashButton.setImageResource(R.drawable.flash_off)
                        } else {
                            flashButton.setImageResource(R.drawable.auto)
                        }
                        // The advance sits inside the try, so if sending the mode throws, the
                        // index does not move and the same mode is tried again on the next tap; in
                        // order, taps send "auto", "on", "off" and then "auto" again.
                        flashModeIndex = ++flashModeIndex % flashModes.size
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })

        glSurfaceView?.f(720, 1280)
        // Posted to run after onCreate returns; a non-positive AdConfig.pictureWidth falls back to
        // a 1080 by 1080 picture size.
        uiHandler.post {
            if (AdConfig.pictureWidth > 0) {
                glSurfaceView?.setPictureSize(
                    AdConfig.pictureWidth,
                    AdConfig.pictureHeight,
                    true
                )
            } else {
                glSurfaceView?.setPictureSize(
                    1080,
                    1080,
                    true
                )
            }
        }

        // The camera surface is kept behind the window's own views, so the controls and overlays
        // laid out above it remain visible.
        glSurfaceView?.setZOrderOnTop(false)
        glSurfaceView?.setZOrderMediaOverlay(true)
        glSurfaceView?.setOnCreateCallback { }

        settingsButton?.setOnClickListener {
            AppUtils.logEvent(this, "analog_camera_setting")
            val i = Intent(this@CameraDemoActivity, SettingsActivity::class.java)
            startActivity(i)
        }

        // Turning on shows the light-leak list in place of the other controls and reapplies the
        // filter with the currently selected leak.
        lightButton?.setOnClickListener {
            AppUtils.logEvent(this, "analog_camera_light_leak")
            if (lightLeakOff) {
                showFilterName(resources.getString(R.string.light_leak) + ":" + resources.getString(R.string.on))
                lightButton?.let { it ->
                    com.bumptech.glide.c_2.v(this)
                        .r(R.drawable.light_on)
                        .i().h(i3.j_2.b).i0(true).C0(it)
                }
                // lightLeakEnabled is set only here; the off branch hides the list but leaves it
                // true, so the chosen leak keeps being appended.
                lightLeakRecycler?.visibility = View.VISIBLE
                otherControls?.visibility = View.GONE
                lightLeakEnabled = true
                lightLeakOff = false
                applyFilter(AdCounters.currentFilterIndex)
            } else {
                // The off icon and off label are shown only when leak index 0 is selected; with
                // any other index the button keeps its on icon after the list closes.
                if (AdCounters.lightLeakIndex == 0) {
                    showFilterName(resources.getString(R.string.light_leak) + ":" + resources.getString(R.string.off))
                    lightButton?.let { it ->
                        com.bumptech.glide.c_2.v(this)
                            .r(R.drawable.light_off).i().h(i3.j_2.b).i0(true).C0(it)
                    }
                }
                lightLeakRecycler?.visibility = View.GONE
                otherControls?.visibility = View.VISIBLE
                lightLeakOff = true
                applyFilter(AdCounters.currentFilterIndex)
            }
        }

        // Toggles the date stamp that takePhoto draws; the state is stored under "date_switch" so
        // computeDateText can see it the next time the stamp is enabled.
        calendarButton?.setOnClickListener {
            AppUtils.logEvent(this, "analog_camera_calender")
            when (dateOff) {
                true -> {
                    // computeDateText runs before date_switch is written below, so it reads the
                    // value saved by the previous toggle: after an off toggle it finds false and
                    // falls back to today's date.
                    dateText = computeDateText()

                    dateStampEnabled = true
                    showFilterName(
                        resources.getString(R.string.stemp_date)
                            .plus(":" + resources.getString(R.string.on))
                    )
                    calendarButton?.let { it ->
                        com.bumptech.glide.c_2.v(this)
                            .r(R.drawable.date_on)
                            .h(i3.j_2.b).C0(it)
                    }
                    dateOff = false
                    // commit writes synchronously, so the saved switch is already updated when the
                    // next tap calls computeDateText.
                    preferencesEditor?.putBoolean("date_switch", true)
                    preferencesEditor?.commit()
                }

                false -> {
                    dateText = ""
                    dateStampEnabled = false
                    showFilterName(
                        resources.getString(R.string.stemp_date)
                            .plus(":" + resources.getString(R.string.off))
                    )

                    calendarButton?.let { it ->
                        com.bumptech.glide.c_2.v(this)
                            .r(R.drawable.date_off)
                            .h(i3.j_2.b).C0(it)
                    }
                    dateOff = true
                    preferencesEditor?.putBoolean("date_switch", false)
                    preferencesEditor?.commit()
                }
            }
        }

        // Three-tap cycle: the first tap shows mode 01 and sets vignetteMode to 1, the second
        // shows mode 02, sets it to 0 and clears vignetteOff, and the third turns the vignette
        // off.
        vignetteButton?.setOnClickListener {
            AppUtils.logEvent(this, "analog_camera_vignette")
            if (vignetteOff) {
                vignetteEnabled = true
                when (vignetteMode) {
                    0 -> {
                        showFilterName(
                            """
    ${resources.getString(R.string.vignette)}:${resources.getString(R.string.on)}
    ${resources.getString(R.string.mode)}: 01
    """.trimIndent()
                        )
                        // vignetteOff stays true here, so the next tap comes back through the on
                        // branch and moves to mode 02.
                        vignetteMode = 1

                        vignetteButton?.let { it ->
                            com.bumptech.glide.c_2.v(this)
                                .r(R.drawable.vignate)
                                .h(i3.j_2.b).C0(it)

                        }
                    }

                    1 -> {
                        showFilterName(
                            """
    ${resources.getString(R.string.vignette)}:${resources.getString(R.string.on)}
    ${resources.getString(R.string.mode)}: 02
    """.trimIndent()
                        )
                        vignetteMode = 0
                        vignetteButton?.let { it ->
                            com.bumptech.glide.c_2.v(this)
                                .r(R.drawable.vignette_on)
                                .h(i3.j_2.b).C0(it)

                        }
                        vignetteOff = false

                    }
                }
                // Reapplying runs buildFilterConfig again so the preview picks up the vignette
                // mode just set.
                applyFilter(AdCounters.currentFilterIndex)
            } else {
                showFilterName(
                    resources.getString(R.string.vignette)
                        .plus(":" + resources.getString(R.string.off))
                )
                vignetteEnabled = false
                vignetteButton?.let { it ->
                    com.bumptech.glide.c_2.v(this)
                        .r(R.drawable.vignette_off)
                        .h(i3.j_2.b).C0(it)
                }
                vignetteOff = true
                applyFilter(AdCounters.currentFilterIndex)
            }

        }

        // Eleven-tap cycle: taps one to ten show modes 01 to 10 while dustMode moves 1, 2, ..., 9,
        // 0, and the eleventh tap turns dust off.
        dustButton?.setOnClickListener {
            AppUtils.logEvent(this, "analog_camera_dust")
            if (dustOff) {
                dustEnabled = true
                dustButton?.let { it ->
                    com.bumptech.glide.c_2.v(this)
                        .r(R.drawable.dust_on)
                        .h(i3.j_2.b).C0(it)
                }
                // The label number is one more than the dustMode value on entry, while
                // buildFilterConfig reads the value left after the case: showing mode 01 leaves
                // dustMode 1, which appends the d6 texture.
                when (dustMode) {
                    0 -> {
                        showFilterName(
                            """
                ${resources.getString(R.string.dust)}:${resources.getString(R.string.on)}
                ${resources.getString(R.string.mode)}: 01
                """.trimIndent()
                        )
                        dustMode = 1
                    }

                    1 -> {
                        showFilterName(
                            """
                ${resources.getString(R.string.dust)}:${resources.getString(R.string.on)}
                ${resources.getString(R.string.mode)}: 02
                """.trimIndent()
                        )
                        dustMode = 2
                    }

                    2 -> {
                        showFilterName(
                            """
                ${resources.getString(R.string.dust)}:${resources.getString(R.string.on)}
                ${resources.getString(R.string.mode)}: 03
                """.trimIndent()
                        )
                        dustMode = 3
                    }

                    3 -> {
                        showFilterName(
                            """
                ${resources.getString(R.string.dust)}:${resources.getString(R.string.on)}
                ${resources.getString(R.string.mode)}: 04
                """.trimIndent()
                        )
                        dustMode = 4
                    }

                    4 -> {
                        showFilterName(
                            """
                ${resources.getString(R.string.dust)}:${resources.getString(R.string.on)}
                ${resources.getString(R.string.mode)}: 05
                """.trimIndent()
                        )
                        dustMode = 5
                    }

                    5 -> {
                        showFilterName(
                            """
                ${resources.getString(R.string.dust)}:${resources.getString(R.string.on)}
                ${resources.getString(R.string.mode)}: 06
                """.trimIndent()
                        )
                        dustMode = 6
                    }

                    6 -> {
                        showFilterName(
                            """
                ${resources.getString(R.string.dust)}:${resources.getString(R.string.on)}
                ${resources.getString(R.string.mode)}: 07
                """.trimIndent()
                        )
                        dustMode = 7
                    }

                    7 -> {
                        showFilterName(
                            """
                ${resources.getString(R.string.dust)}:${resources.getString(R.string.on)}
                ${resources.getString(R.string.mode)}: 08
                """.trimIndent()
                        )
                        dustMode = 8
                    }

                    8 -> {
                        showFilterName(
                            """
                ${resources.getString(R.string.dust)}:${resources.getString(R.string.on)}
                ${resources.getString(R.string.mode)}: 09
                """.trimIndent()
                        )
                        dustMode = 9
                    }

                    9 -> {
                        showFilterName(
                            """
                ${resources.getString(R.string.dust)}:${resources.getString(R.string.on)}
                ${resources.getString(R.string.mode)}: 10
                """.trimIndent()
                        )
                        // Only the tenth mode clears dustOff, so the next tap goes to the off
                        // branch; dustMode is already back at 0 for the next cycle.
                        dustMode = 0
                        dustOff = false
                    }
                }
                // The filter is rebuilt after every tap so the new dust texture appears in the
                // preview.
                applyFilter(AdCounters.currentFilterIndex)
            } else {
                showFilterName(
                    resources.getString(R.string.dust)
                        .plus(":" + resources.getString(R.string.off))
                )
                dustEnabled = false
                dustButton?.let { it ->
                    com.bumptech.glide.c_2.v(this)
                        .r(R.drawable.dust_off)
                        .h(i3.j_2.b).C0(it)
                }
                dustOff = true
                applyFilter(AdCounters.currentFilterIndex)
            }
        }

        // The if expression returns the new value for gridOff: turning on shows the grid image on
        // gestureView and yields false, turning off clears the image with resource 0 and yields
        // true.
        gridButton?.setOnClickListener {
            AppUtils.logEvent(this, "analog_camera_grid")
            gridOff = if (gridOff) {
                showFilterName(
                    resources.getString(R.string.grid_lines)
                        .plus(":" + resources.getString(R.string.on))
                )
                gridButton?.let { it ->
                    com.bumptech.glide.c_2.v(this)
                        .r(R.drawable.grid_on)
                        .h(i3.j_2.b).C0(it)
                }
                gestureView?.let {
                    com.bumptech.glide.c_2.v(this)
                        .r(R.drawable.grid)
                        .h(i3.j_2.b).C0(it)
                }
                false
            } else {
                showFilterName(
                    resources.getString(R.string.grid_lines)
                        .plus(":" + resources.getString(R.string.off))
                )
                gridButton?.let { it ->
                    com.bumptech.glide.c_2.v(this)
                        .r(R.drawable.grid_off)
                        .h(i3.j_2.b).C0(it)
                }
                gestureView?.setImageResource(0)
                true
            }
        }
        // A separate layout manager for the mode list; its scroll listener reads positions from
        // this instance.
        val layoutManagerController = SpeedyLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        modeSelectionRecycler?.layoutManager = layoutManagerController
        // When the mode list comes to rest, the snapped position becomes the camera mode, which
        // captureOrRecord and the flash button read.
        modeSelectionRecycler?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        try {
                            val snapView = filtersSnapHelper!!.findSnapView(layoutManagerController)!!
                            val position = layoutManagerController.getPosition(snapView)
                            if (position != lastSnapPosition) {
                                AdCounters.cameraMode = position
                                // Both adapters are refreshed because the selection look of each
                                // depends on the current camera mode.
                                modeAdapter!!.notifyDataSetChanged()
                                filtersAdapter!!.notifyDataSetChanged()
                                when (position) {
                                    0 -> {
                                        AppUtils.logEvent(this@CameraDemoActivity, "analog_camera_photo")
                                        // The calendar button is shown only in photo mode, because
                                        // only takePhoto draws the date stamp.
                                        calendarButton?.visibility = View.VISIBLE
                                    }
                                    else -> {
                                        AppUtils.logEvent(this@CameraDemoActivity, "analog_camera_video")
                                        calendarButton?.visibility = View.GONE
                                    }
                                }
                            }
                        } catch (ex: Exception) {
                            // A missing snap view makes the !! throw, which is caught and logged,
                            // leaving the camera mode unchanged.
                            Log.d("Scrollexception", ex.toString())
                        }
                    }
                }
            }
        })

        modeSelectionRecycler?.setHasFixedSize(true)

        // A tap on the preview surface asks for focus at the touched point; the listener consumes
        // every event.
        glSurfaceView?.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View?, event: MotionEvent): Boolean {
                if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                    // Coordinates are normalised to the surface size: a tap at x 540 on a 1080 px
                    // wide surface gives 0.5.
                    val focousX = event.x / glSurfaceView!!.width
                    val focousY = event.y / glSurfaceView!!.height
                    glSurfaceView?.c(
                        focousX,
                        focousY,
                        object : Camera.AutoFocusCallback {
                            override fun onAutoFocus(success: Boolean, camera: Camera?) {
                                // When autofocus reports failure, FOCUS_MODE_CONTINUOUS_VIDEO is
                                // handed to l on the result of b(); any exception there is only
                                // logged.
                                if (!success) {
                                    try {
                                        glSurfaceView?.b()?.let { params ->
                                            params.l(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)
                                        }
                                    } catch (ex: Exception) {
                                        Log.d("CameraDemo", ex.toString())
                                    }
                                }
                            }
                        })
                }
                return true
            }
        })

        filtersRecycler?.setHasFixedSize(true)
        // When the filters list comes to rest, the centred position is shown as a name and
        // applied; this also runs after swipes on gestureView, which scroll this list.
        filtersRecycler?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        try {
                            val snapView = filtersSnapHelper!!.findSnapView(filtersLayoutManager)
                            val position = filtersLayoutManager!!.getPosition(snapView!!)
                            if (position != lastSnapPosition) {
                                filterNameView?.visibility = View.GONE
                                // filterNames is indexed by the snapped adapter position, so it
                                // must cover every position the filters adapter can show or the
                                // catch below swallows the error.
                                showFilterName(AdCounters.filterNames[position])
                                Log.d("positionSnap", " %s , $position")
                                applyFilter(position)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        })
        // Starting at position 0 matches the start value the swipe handler expects for
        // AdCounters.currentFilterIndex.
        filtersRecycler?.scrollToPosition(0)

        // gestureView sits over the preview, so it handles both tap-to-focus and horizontal swipes
        // between filters.
        gestureView?.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View?, event: MotionEvent): Boolean {
                // Any touch, including the start of a swipe, reveals the intensity seek bar.
                intensitySeekBar?.visibility = View.VISIBLE
                if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                    val focousX = event.x / glSurfaceView!!.width
                    val focousY = event.y / glSurfaceView!!.height
                    try {
                        glSurfaceView?.c(
                            focousX,
                            focousY,
                            object : Camera.AutoFocusCallback {
                                override fun onAutoFocus(success: Boolean, camera: Camera?) {
                                    if (success == false) {
                                        try {
                                            glSurfaceView?.b()
                                                ?.let { params ->

                                                    params.l(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)
                                                }
                                        } catch (ex: Exception) {
                                            Log.d("CameraDemo", ex.toString())
                                        }
                                    }
                                }
                            })
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }

                // event.action is compared here rather than actionMasked, so only single-pointer
                // down and up events are matched.
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Start tracking the touch event
                        touchStartX = event.x
                    }

                    MotionEvent.ACTION_UP -> {
                        // End tracking the touch event
                        touchEndX = event.x

                        // Determine swipe direction
                        val deltaX = touchEndX - touchStartX
                        // A difference beyond 10 px counts as a swipe: start at x 300 and lift at
                        // x 250 gives -50, so the list scrolls to the next filter while the index
                        // is below 90; a positive swipe goes back while the index is above 0.
                        if (deltaX < -10) {
                            // Swiped left - next filter
                            if (AdCounters.currentFilterIndex < 90) {
                                filtersRecycler?.smoothScrollToPosition(AdCounters.currentFilterIndex + 1)
                            }
                        } else if (deltaX > 10 && AdCounters.currentFilterIndex > 0) {
                            // Swiped right - previous filter
                            filtersRecycler?.smoothScrollToPosition(AdCounters.currentFilterIndex - 1)
                        }
                    }
                }

                // Returning true keeps the down event so the matching up event is delivered and
                // the swipe can be measured.
                return true
            }
        })
    }

    /**
     * Asks the user to allow media access; with showSettings true the Yes button opens the app's
     * settings page, otherwise it asks for the permissions again.
     */
    fun showPermissionDialog(showSettings: Boolean) {
        val alert = AlertDialog.Builder(this)
        alert.setCancelable(true)
        alert.setTitle("Permission necessary")
        alert.setMessage("Allow this app to access Photos and videos?")
        alert.setPositiveButton(getString(R.string.yes),
            DialogInterface.OnClickListener { dialog, which ->
                if (showSettings) {
                    openAppSettings()
                } else {
                    requestMediaPermissions()
                }
            })
        val dialog = alert.create()
        dialog.show()
    }

    /**
     * The "package" URI built from packageName makes the settings screen open this app's details
     * page, where permissions can be changed by hand.
     */
    fun openAppSettings() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.data = Uri.fromParts("package", packageName, null)
        startActivity(intent)
    }

    /**
     * ACCESS_MEDIA_LOCATION exists only from Android Q, hence the lint suppression; the result is
     * handled by permissionLauncher.
     */
    @SuppressLint("InlinedApi")
    fun requestMediaPermissions() {
        permissionLauncher.launch(
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_MEDIA_LOCATION
            )
        )
    }

    fun requestMediaAccess() {
        requestMediaPermissions()
    }

    /**
     * Continues the navigation that a shown interstitial postponed, choosing the screen from the
     * localGallerySelected flag set by the button that was tapped.
     */
    override fun onAdDismissed() {
        if (AdConfig.localGallerySelected) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                requestMediaAccess()
            else
                startActivity(Intent(this, OpenGalleryactivity::class.java))
        } else {
            startActivity(Intent(this, LomographGalleryFolder::class.java))
        }
    }

    /**
     * 20202 must match the request code checked in handleActivityResult, or the picked image would
     * be ignored.
     */
    override fun onPermissionGranted() {
        pickImage(20202)
        Log.d("permissionWorking", "Permission is Granted")
    }

    override fun onPermissionDenied() {
        Log.d("permissionWorking", "permission is Denied")
    }

    /**
     * A permanently refused permission can only be changed from settings, so the dialog is opened
     * in its settings mode.
     */
    override fun onPermissionPermanentlyDenied() {
        showPermissionDialog(true)
        Log.d("permissionWorking", "OnPermissionPermanentlyDenied Go to Setting")
    }

    /**
     * Builds an ACTION_PICK intent with an image MIME type and starts it through the
     * activity-result launcher; on Android Q and above the content URI names the external volume
     * explicitly.
     */
    @SuppressLint("NewApi")
    fun pickImage(requestCode: Int) {

        val uri = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ->
                MediaStore.Video.Media.getContentUri(
                    MediaStore.VOLUME_EXTERNAL
                )
            else -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        }

        try {
            val intent = Intent(Intent.ACTION_PICK, uri).apply {
                type = "image/*"
            }
            // If no app can handle the pick intent, nothing is launched and no message is shown;
            // the catch handles an activity that disappears between this check and the launch.
            if (intent.resolveActivity(packageManager) != null) {
                launchPickIntent(intent, requestCode)
            }
        } catch (e: ActivityNotFoundException) {
            AppUtils.showToast(this, e.message.toString())
        }
    }

    /**
     * The request code is stored in a field because the activity-result launcher callback does not
     * carry it.
     */
    fun launchPickIntent(intent: Intent, requestCode: Int) {
        this.requestCode = requestCode
        activityResultLauncher.launch(intent)
    }

    /**
     * Sets the preview filter for a list position, resets intensity to 0.65 and the seek bar to
     * 65, and records the position in AdCounters; any failure, such as an index outside
     * filterConfigs, is logged and leaves the stored index unchanged.
     */
    fun applyFilter(position: Int) {
        filterPath = null
        try {
            // Position 3 uses an asset image path directly, so the vignette, light-leak and dust
            // additions from buildFilterConfig are not applied to it.
            if (position == 3) {
                filterPath = "file:///android_asset/camera_lomo/" + position + ".webp"
                Log.e("myLightAdapter", " if " + filterPath)
            } else {
                filterPath = buildFilterConfig(AdCounters.filterConfigs[position])
                Log.e("myLightAdapter", " else " + filterPath)
            }

            glSurfaceView?.let {
                // Intensity is reset together with the new filter, so a value chosen on the seek
                // bar lasts only until the next filter change or effect toggle.
                it.setFilterWithConfig(filterPath)
                it.setFilterIntensity(0.65f)
            }

            intensitySeekBar?.let {
                it.progress = 65
            }

            currentFilter = filterPath

            AdCounters.currentFilterIndex = position
            // notifyDataSetChanged is skipped while the list is computing layout, since
            // RecyclerView throws if its data is changed at that moment.
            if (filtersRecycler != null && !filtersRecycler!!.isComputingLayout) {
                filtersAdapter?.notifyDataSetChanged()
            }
        } catch (e: Exception) {
            Log.d("FilterSwitch", e.toString())
        }
    }

    // Appends the enabled vignette, light leak and dust effects to the filter config
    fun buildFilterConfig(marker: String?): String? {
        // Effects are appended in a fixed order of vignette, light leak, then dust: with
        // vignetteMode 1, the light leak off and dustMode 0, the base config gets "@vignette  0.1
        // 0.9 " followed by "#unpack @krblend sr d1.webp 50".
        var config: String? = marker
        if (vignetteEnabled) {
            // The two vignette variants differ only in their two numbers; no case exists beyond 0
            // and 1, matching the values the vignette button sets.
            when (vignetteMode) {
                0 -> {
                    config += "@vignette 0 0.6"
                }

                1 -> {
                    config += "@vignette  0.1 0.9 "
                }
            }
        }

        if (lightLeakEnabled) {
            // The appended text comes from the shared lightLeakConfigs table at the index selected
            // in the light-leak list.
            config += AdCounters.lightLeakConfigs[AdCounters.lightLeakIndex]
        }

        if (dustEnabled) {
            // Each dust mode blends one texture file with a strength of 30, except mode 0 with 50
            // and mode 8 with 20; a dustMode outside 0 to 9 appends nothing.
            when (dustMode) {
                0 -> {
                    config += "#unpack @krblend sr d1.webp 50"
                }

                1 -> {
                    config += "#unpack @krblend sr d6.webp 30"
                }

                2 -> {
                    config += "#unpack @krblend sr d7.webp 30"
                }

                3 -> {
                    config += "#unpack @krblend sr d8.webp 30"
                }

                4 -> {
                    config += "#unpack @krblend sr d9.webp 30"
                }

                5 -> {
                    config += "#unpack @krblend sr d10.webp 30"
                }

                6 -> {
                    config += "#unpack @krblend sr d2.webp 30"
                }

                7 -> {
                    config += "#unpack @krblend sr d3.webp 30"
                }

                8 -> {
                    config += "#unpack @krblend sr d4.webp 20"
                }

                9 -> {
                    config += "#unpack @krblend sr d5.webp 30"
                }
            }

        }
        return config
    }

    /**
     * Starts or stops video depending on the result of t(); on Android Q and above it defers to
     * startRecording after checking permissions, and below Q it runs the same steps inline with a
     * different output folder.
     */
    fun startVideoRecording() {
        AppUtils.logEvent(this, "analog_camera_start_record")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (hasAllPermissionsWithMediaLocation()) {
                Log.e("myPermission", "Permission is allow")
                startRecording()
            } else {
                Log.e("myPermission", "Permission is not allow")
                requestCameraPermissionsWithMediaLocation()
            }
        } else {
            if (hasAllPermissions()) {
                try {
                    // If a start is still waiting for its callback, the press is rejected with a
                    // message instead of starting a second recording.
                    if (!canStartRecording) {
                        showMessage("Start recording failed")
                        Log.e("libCGE_java", "Please wait for the call...")
                        return
                    }

                    // Cleared before calling v; the callback passed to v or the stop callback sets
                    // it back to true.
                    canStartRecording = false
                    glSurfaceView?.let {
                        if (!it.t()) {
                            it.setKeepScreenOn(true)
                            Log.e("libCGE_java", "Start recording...")

                            // The output name carries the current time in milliseconds, for
                            // example rec_1700000000000.mp4 inside videoDirectory().
                            recordFilename = StoragePaths.videoDirectory() + "/rec_${System.currentTimeMillis()}.mp4"
                            videoRecordingTag?.visibility = View.VISIBLE
                            videoRecordTimer?.base = SystemClock.elapsedRealtime()
                            videoRecordTimer?.start()
                            // Buttons that leave the screen are disabled while recording;
                            // stopRecording and the catch below enable them again.
                            galleryButton?.isEnabled = false
                            lastImageButton?.isEnabled = false
                            settingsButton?.isEnabled = false
                            it.v(
                                recordFilename,
                                object : CameraRecordGLSurfaceView.e_2 {
                                    override fun a(resultInfo: Boolean) {
                                        if (resultInfo == true) {
                                            // A successful start writes the recording's path into
                                            // the file at lastVideoPath.
                                            writeTextToFile(recordFilename, lastVideoPath)
                                        } else {
                                            showMessage("Start recording failed")
                                        }
                                        canStartRecording = true
                                    }
                                })
                        } else {
                            stopRecording()
                        }
                    }
                } catch (ex: Exception) {
                    // On an exception the recording tag, timer and buttons are put back to their
                    // idle state.
                    Log.d("eHello", ex.toString())
                    videoRecordingTag?.visibility = View.GONE
                    videoRecordTimer?.base = SystemClock.elapsedRealtime()
                    videoRecordTimer?.stop()
                    galleryButton?.isEnabled = true
                    lastImageButton?.isEnabled = true
                    settingsButton?.isEnabled = true
                }
            } else {
                requestCameraPermissions()
            }
        }
    }

    /**
     * Uses request code 1, which onRequestPermissionsResult checks to show a message when the
     * first permission, CAMERA, is refused.
     */
    fun requestCameraPermissions() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ),
            1
        )
    }

    /**
     * Returns true only when all four permissions are granted; otherwise it shows a toast as a
     * side effect before returning false.
     */
    fun hasAllPermissions(): Boolean {
        if (ContextCompat.checkSelfPermission(this@CameraDemoActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(
                this@CameraDemoActivity,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(
                this@CameraDemoActivity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(
                this@CameraDemoActivity,
                Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            return true
        }
        Toast.makeText(
            this,
            "" + resources.getString(R.string.permission_not_granted),
            Toast.LENGTH_SHORT
        ).show()
        return false
    }

    /**
     * The Android Q variant asks for ACCESS_MEDIA_LOCATION in place of WRITE_EXTERNAL_STORAGE,
     * under the same request code 1.
     */
    @SuppressLint("InlinedApi")
    fun requestCameraPermissionsWithMediaLocation() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_MEDIA_LOCATION
            ),
            1
        )
    }

    /**
     * Same check as hasAllPermissions with ACCESS_MEDIA_LOCATION in place of
     * WRITE_EXTERNAL_STORAGE; a toast is shown whenever it returns false.
     */
    fun hasAllPermissionsWithMediaLocation(): Boolean {
        if (ContextCompat.checkSelfPermission(this@CameraDemoActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(
                this@CameraDemoActivity,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(
                this@CameraDemoActivity,
                Manifest.permission.ACCESS_MEDIA_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(
                this@CameraDemoActivity,
                Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            return true
        }
        Toast.makeText(
            this,
            "" + resources.getString(R.string.permission_not_granted),
            Toast.LENGTH_SHORT
        ).show()
        return false
    }

    /**
     * Used by takePhoto below Android Q; it does not check RECORD_AUDIO, since photos need no
     * audio.
     */
    fun hasCameraAndStoragePermissions(): Boolean {
        if (ContextCompat.checkSelfPermission(
                this@CameraDemoActivity,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(
                this@CameraDemoActivity,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(
                this@CameraDemoActivity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            return true
        } else {
            val permissionNotGranted = resources.getString(R.string.permission_not_granted)
            AppUtils.showToast(this, permissionNotGranted)
        }
        return false
    }

    /**
     * Chooses the stamp text from saved preferences and also stores it in dateText; when
     * date_switch is false it falls back to today's date and saves date_switch and current as
     * true.
     */
    fun computeDateText(): String? {
        // date_switch and current default to true, so with no saved preferences the stamp is
        // today's date as two-digit day, two-digit month and four-digit year separated by colons.
        if (preferences!!.getBoolean("date_switch", true)) {
            dateText = if (preferences!!.getBoolean("current", true)) {
                val presentTime = Calendar.getInstance()
                val dateFormat = SimpleDateFormat("dd:MM:yyyy")
                dateFormat.format(presentTime.time).toString()
            } else if (preferences!!.getBoolean("random_date", false)) {
                // random_date is only consulted when current is false; the random date is drawn
                // from the range passed to AppUtils.
                AppUtils.randomDate(1900, 2018)
            } else if (preferences!!.getBoolean("custom", false)) {
                // A custom stamp uses the saved "textvalue" string, or an empty string if none was
                // saved.
                preferences!!.getString("textvalue", "")
            } else {
                ""
            }
        } else {
            // This branch is reached after the calendar button saved false, so turning the stamp
            // back on always starts from the current date and resets the current preference.
            val presentTime = Calendar.getInstance()
            val dateFormat = SimpleDateFormat("dd:MM:yyyy")
            dateText = dateFormat.format(presentTime.time)
            preferencesEditor!!.putBoolean("date_switch", true)
            preferencesEditor!!.putBoolean("current", true)
            preferencesEditor!!.commit()
        }
        return dateText
    }

    /**
     * Hides the ad areas when the purchase is confirmed, resumes the preview and reapplies the
     * current filter.
     */
    override fun onResume() {
        super.onResume()
        if (billingProcessor?.isReady() == true && billingProcessor?.isPurchased(AdConfig.productId) == true) {
            Log.e("myBilling", "bp is buy")
            adLayout?.visibility = View.GONE
            adRemoveLayout?.visibility = View.GONE
        }
        if (billingProcessor!!.isReady() && billingProcessor!!.isPurchased(
                AdConfig.productId
            )
        ) {
            if (adRemoveLayout != null && adRemoveLayout!!.visibility == View.VISIBLE)
                adRemoveLayout?.visibility = View.GONE
        }
        try {
            glSurfaceView?.onResume()
            val handler = Handler(Looper.getMainLooper())
            // The filter is reapplied 50 ms after the surface resumes rather than in the same
            // call.
            handler.postDelayed({ applyFilter(AdCounters.currentFilterIndex) }, 50)
            if (billingProcessor!!.isReady() && billingProcessor!!.isPurchased(AdConfig.productId)
            ) adRemoveLayout?.visibility = View.GONE
        } catch (Ex: Exception) {
            Log.d("OnResumeException", Ex.toString())
        }
    }

    override fun onPurchaseHistoryRestored() {

    }

    /**
     * Only error code 3 is handled: when online, interstitial and banner ads are loaded, and the
     * ad-removal button is shown whether online or not.
     */
    override fun onBillingError(errorCode: Int) {
        if (errorCode == 3) {
            if (AppUtils.isOnline(this)) {
                InterstitialAdManager.apply {
                    initialize()
                    loadAd()
                }
                adLayout?.visibility = View.VISIBLE
                // Posting to adLayout delays setupAds until after the layout pass, so
                // computeScreenAdSize can read the real layout width.
                adLayout?.post { setupAds() }
            }
            adRemoveLayout?.visibility = View.VISIBLE

        }
    }

    /**
     * A confirmed purchase hides both ad areas and returns; otherwise ads load when online, and
     * the ad-removal button is shown either way.
     */
    override fun onBillingInitialized() {
        if (billingProcessor!!.isReady() && billingProcessor!!.isPurchased(
                AdConfig.productId
            )
        ) {
            Log.e("myBilling", "bp is buy")
            adLayout?.visibility = View.GONE
            adRemoveLayout?.visibility = View.GONE
            return
        }

        Log.e("myBilling", "bp is not buy")
        if (AppUtils.isOnline(this)) {
            InterstitialAdManager.apply {
                initialize()
                loadAd()
            }
            adLayout?.visibility = View.VISIBLE
            adLayout?.post { setupAds() }
        }
        adRemoveLayout?.visibility = View.VISIBLE

    }

    /**
     * Any completed purchase hides the banner area and the ad-removal button right away, without
     * checking the product.
     */
    override fun onProductPurchased(purchase: a3.h_2) {
        adLayout?.visibility = View.GONE
        adRemoveLayout?.visibility = View.GONE
    }

    override fun onAdFailedToShow(error: q6.a_2) {

    }

    /**
     * Builds a fresh banner, alternating between two unit ids through the shared
     * AdConfig.useFirstBanner flag, sizes it to the layout width and starts loading it.
     */
    private fun setupAds() {
        adView = AdView(this).apply {
            adUnitId = if (AdConfig.useFirstBanner)
                "YOUR_BANNER_AD_UNIT_ID_1"
            else
                "YOUR_BANNER_AD_UNIT_ID_2"
        }

        // alternate between the two banner units
        AdConfig.useFirstBanner = !AdConfig.useFirstBanner

        // The adaptive size must be known before the view is added and loaded.
        val adSize = computeScreenAdSize()
        adView!!.setAdSize(adSize)
        // Removing earlier children keeps a single banner when setupAds runs more than once.
        adLayout!!.removeAllViews()
        adLayout!!.addView(adView)

        // Create an ad request.
        val adRequest: AdRequest = AdRequest.Builder().build()

        try {
            // Start loading the ad in the background.
            adView!!.loadAd(adRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Converts the banner layout width to dp for an anchored adaptive banner: a 1080 px layout at
     * density 2.75 gives 392 dp.
     */
    fun computeScreenAdSize(): AdSize {
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        var adWidthPixels = adLayout!!.width.toFloat()
        // A width of 0 means the layout has not been measured, so the full screen width is used
        // instead.
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }

    override fun onAdShowed() {}

    /**
     * Android Q path for starting or stopping a recording; it mirrors the branch in
     * startVideoRecording but writes into the folder from AppUtils.createFolder and reports a
     * failed start with a toast.
     */
    fun startRecording() {
        try {
            if (!canStartRecording) {
                showMessage("Start recording failed")
                Log.e("libCGE_java", "Please wait for the call...")
                return
            }

            canStartRecording = false
            glSurfaceView?.let {
                if (!it.t()) {
                    it.setKeepScreenOn(true)
                    Log.e("libCGE_java", "Start recording...")
                    // The file name uses the current time in milliseconds, so each start gets a
                    // new file.
                    recordFilename =
                        AppUtils.createFolder(this, ".lomograph", "saveData") + "/rec_${System.currentTimeMillis()}.mp4"
                    videoRecordingTag?.visibility = View.VISIBLE
                    videoRecordTimer?.base = SystemClock.elapsedRealtime()
                    videoRecordTimer?.start()
                    galleryButton?.isEnabled = false
                    lastImageButton?.isEnabled = false
                    settingsButton?.isEnabled = false

                    it.v(
                        recordFilename,
                        object : CameraRecordGLSurfaceView.e_2 {
                            override fun a(resultInfo: Boolean) {
                                if (resultInfo == true) {
                                    writeTextToFile(recordFilename, lastVideoPath)
                                } else {
                                    AppUtils.showToast(this@CameraDemoActivity, "recording not start")
                                }
                                // Reopens the gate whether the start succeeded or failed.
                                canStartRecording = true
                            }
                        })
                } else {
                    stopRecording()
                }
            }
        } catch (ex: Exception) {
            Log.d("eHello", ex.toString())
            videoRecordingTag?.visibility = View.GONE
            videoRecordTimer?.base = SystemClock.elapsedRealtime()
            videoRecordTimer?.stop()
            galleryButton?.isEnabled = true
            lastImageButton?.isEnabled = true
            settingsButton?.isEnabled = true
        }
    }

    /**
     * Resets the recording UI immediately, then calls r with a callback that, once it runs, scans
     * the file into the media store, shows the saved message and reopens the start gate.
     */
    fun stopRecording() {
        // These views are dereferenced with !!, so stopRecording must only run after onCreate has
        // looked them up.
        videoRecordingTag!!.visibility = View.GONE
        videoRecordTimer!!.base = SystemClock.elapsedRealtime()
        videoRecordTimer!!.stop()
        galleryButton!!.isEnabled = true
        lastImageButton!!.isEnabled = true
        settingsButton!!.isEnabled = true
        Log.e("libCGE_java", "End recording...")
        // Both branches inside the callback run the same scan and reset; the split on Android
        // version does not change behaviour.
        glSurfaceView?.r(object : CameraRecordGLSurfaceView.d_2 {
            override fun a() {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).apply {
                        val f = File(Uri.parse("file://" + recordFilename).path)
                        data = Uri.fromFile(f)
                    }.also {
                        // Scanning the finished file adds it to the media store so gallery apps
                        // can list it.
                        MediaScannerConnection.scanFile(
                            this@CameraDemoActivity,
                            arrayOf(File(Uri.parse("file://" + recordFilename).path).toString()),
                            null,
                            object : MediaScannerConnection.OnScanCompletedListener {
                                override fun onScanCompleted(
                                    s: String?,
                                    uri: Uri?
                                ) {
                                    val TAG1 = "appname"

                                    Log.d(TAG1, "image is saved in gallery and gallery is refreshed.")
                                    showMessage("" + resources.getString(R.string.video_saved))
                                }
                            })
                    }
                    Log.i("libCGE_java", "End recording OK")
                    // Reopening the gate here lets a new recording start only after the stop has
                    // completed.
                    canStartRecording = true
                } else {
                    Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).apply {
                        val f = File(Uri.parse("file://" + recordFilename).path)
                        data = Uri.fromFile(f)
                    }.also {
                        MediaScannerConnection.scanFile(
                            this@CameraDemoActivity,
                            arrayOf(File(Uri.parse("file://" + recordFilename).path).toString()),
                            null, object : MediaScannerConnection.OnScanCompletedListener {
                                override fun onScanCompleted(
                                    path: String?,
                                    uri: Uri?
                                ) {
                                    val TAG = "appname"

                                    Log.d(TAG, "image is saved in gallery and gallery is refreshed.")
                                    showMessage("" + resources.getString(R.string.video_saved))
                                }
                            })
                    }
                    Log.i("libCGE_java", "End recording OK")
                    canStartRecording = true
                }
            }
        })
    }

    /**
     * Handles request code 1 from both camera permission requests; only the first result, CAMERA,
     * is checked.
     */
    override fun onRequestPermissionsResult(
        i: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(i, permissions, grantResults)
        // An empty result array occurs when the request is interrupted, and it is treated like a
        // refusal.
        if (i == 1 && (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            Toast.makeText(
                this,
                "" + resources.getString(R.string.all_permissin_required),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Shows the message from the main thread by posting through the preview surface; only when the
     * text equals "Video Saved" exactly is recordFilename passed to Glide for lastImageButton.
     */
    private fun showMessage(msg: String) {
        glSurfaceView?.post {
            mf.b_2.a(
                this@CameraDemoActivity,
                msg
            )
            if (msg == "Video Saved") {
                com.bumptech.glide.c_2.v(this@CameraDemoActivity).s(recordFilename)
                    .C0(lastImageButton!!)
            }
        }
    }

    /**
     * Shows a label for 300 ms and then hides it and logs an event; a new call cancels the pending
     * hide, so rapid filter changes log only the last name shown.
     */
    fun showFilterName(filterName: String?) {
        // Remove any pending callbacks
        mainHandler.removeCallbacksAndMessages(null)
        // Set text and make it visible
        filterNameView!!.text = filterName
        filterNameView!!.visibility = View.VISIBLE
        // The logged name has all whitespace removed before normalising, so "Light Leak:On"
        // becomes "LightLeak:On" before BitmapUtils.normalizeName is applied.
        mainHandler.postDelayed(
            {
                // Hide the view
                filterNameView!!.visibility = View.GONE
                Log.e(
                    "analog_camera_filter_",
                    BitmapUtils.normalizeName(filterName?.replace("\\s".toRegex(), "")).toString()
                )
                AppUtils.logEvent(
                    this@CameraDemoActivity,
                    "analog_camera_filter_" + BitmapUtils.normalizeName(filterName?.replace("\\s".toRegex(), ""))
                )
            },
            300
        )
    }

    /**
     * Passes the file path of the picked image to NewEditingScreen under the "imageUri" extra.
     */
    fun openEditingScreen(imageUri: String) {
        val intent = Intent(this, NewEditingScreen::class.java)
        intent.putExtra("imageUri", imageUri)
        startActivity(intent)
    }

    /**
     * Pauses the preview surface through the first matching type branch before calling super;
     * failures are printed and do not stop the pause.
     */
    override fun onPause() {
        try {
            glSurfaceView?.let {
                if (it is GLSurfaceView) {
                    (it as GLSurfaceView).onPause()
                } else if (it is CameraRecordGLSurfaceView) {
                    (it as CameraRecordGLSurfaceView).onPause()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onPause()
        // The ad-removal button is hidden again when the purchase is confirmed.
        if (billingProcessor!!.isReady() && billingProcessor!!.isPurchased(
                AdConfig.productId
            )
        ) {
            adRemoveLayout?.visibility = View.GONE
        }
    }

    /**
     * The three list references live in the companion object, so they are cleared here; otherwise
     * the static fields would keep the destroyed activity's views alive.
     */
    override fun onDestroy() {
        super.onDestroy()
        filtersRecycler = null
        lightLeakRecycler = null
        modeSelectionRecycler = null
        AppUtils.cleanUp()
    }

    /**
     * Back simply finishes the activity.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * text is the content and filename the target: it is called as writeTextToFile(recordFilename,
     * lastVideoPath), which stores the video path in the lastVideoPath file and overwrites any
     * earlier content; write errors are only logged.
     */
    fun writeTextToFile(text: String, filename: String?) {
        Log.i("libCGE_java", "Saving text : %s, " + filename)
        try {
            val fout = FileOutputStream(filename)
            val bytes = text.toByteArray(charset("UTF-8"))
            fout.write(bytes)
            fout.flush()
            fout.close()
        } catch (e: Exception) {
            Log.e("libCGE_java", "Error: %s " + e.message)
        }
    }

    /**
     * Volume keys act as a shutter; power, back, app switch and home stop a running recording;
     * back also finishes the activity.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            try {
                // ignore presses less than a second apart
                val timeInterval = SystemClock.elapsedRealtime() - lastKeyPressTime
                val diff = timeInterval
                // Presses less than 1000 ms apart return false, so the system handles them as
                // normal volume presses: presses at 5000 ms and 5600 ms give a difference of 600
                // and the second one is ignored.
                if (diff < 1000) return false
                lastKeyPressTime = SystemClock.elapsedRealtime()
                captureOrRecord()
                return true
            } catch (ex: Exception) {
                Log.d("KeyPress Error", ex.toString())
                return super.onKeyDown(keyCode, event)
            }
        } else if (keyCode == KeyEvent.KEYCODE_POWER || keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_APP_SWITCH && event.repeatCount == 0 || keyCode == KeyEvent.KEYCODE_HOME && event.repeatCount == 0) {
            // Because && binds tighter than ||, power and back reach this branch at any repeat
            // count, while app switch and home reach it only on their first event.
            Log.d("POWER OFF", "POWER OFF")
            if (glSurfaceView != null && glSurfaceView!!.t()) {
                stopRecording()
            }
        }
        // Back finishes the activity after any recording has been stopped above.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Camera mode 0 takes a photo and 1 records video; any other mode does nothing, and exceptions
     * are only logged.
     */
    fun captureOrRecord() {
        try {
            when (AdCounters.cameraMode) {
                0 -> {
                    takePhoto()
                }
                1 -> {
                    startVideoRecording()
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            Log.d("TakePicException", ex.toString())
        }
    }

    /**
     * Captures a filtered photo with the current config and seek bar intensity, optionally stamps
     * the date, saves it and shows it on the last-image button; shutterButton is made visible
     * while the capture is pending and hidden when its callback finishes.
     */
    fun takePhoto() {
        AppUtils.logEvent(
            this,
            "analog_camera_take_photo"
        )

        if (lastImageButton != null && lastImageButton!!.visibility == View.GONE) {
            lastImageButton?.visibility = View.VISIBLE
        }

        // On Android Q and above the capture needs no storage permission check, because the
        // gallery copy is written through MediaStore.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            shutterButton?.visibility = View.VISIBLE
            glSurfaceView?.j(
                object : CameraGLSurfaceView.c_2 {
                    override fun a(bitmap: Bitmap?) {
                        var bmp = bitmap
                        if (bmp != null) {

                            // The date stamp is drawn on the captured bitmap before saving, using
                            // the text computeDateText prepared.
                            if (dateStampEnabled) {
                                Log.e("myDate", bmp.height.toString())
                                bmp = BitmapUtils.drawDateStamp(this@CameraDemoActivity, bmp, dateText)
                            }

                            // Saving runs on ioExecutor, and the button update is posted back to
                            // the main thread because views may only be changed there.
                            ioExecutor.execute {
                                // The returned path is the private app-storage copy;
                                // saveBitmapToGallery returns null if the MediaStore insert or
                                // stream fails.
                                val pathString = saveBitmapToGallery(bmp!!)
                                Log.e("myTag", pathString.toString())
                                uiHandler.post {
                                    lastImageButton?.let {
                                        com.bumptech.glide.c_2.v(this@CameraDemoActivity)
                                            .s(pathString).i()
                                            .h(i3.j_2.b).i0(true).C0(it)

                                    }
                                    shutterButton?.visibility = View.GONE
                                }
                            }

                        } else {
                            shutterButton?.visibility = View.GONE
                            showMessage("Capture failed!")
                        }
                    }
                },
                null,
                currentFilter,
                intensitySeekBar!!.progress / 100.0f,
                true
            )
        } else {
            // Below Android Q the capture is only started when camera and storage permissions are
            // granted; otherwise they are requested and no photo is taken.
            if (hasCameraAndStoragePermissions()) {
                shutterButton?.visibility = View.VISIBLE
                glSurfaceView?.j(
                    object : CameraGLSurfaceView.c_2 {
                        override fun a(bitmap: Bitmap?) {

                            var bmp = bitmap
                            if (bmp != null) {
                                if (dateStampEnabled) {
                                    Log.e("myDate", bmp.height.toString())
                                    bmp = BitmapUtils.drawDateStamp(this@CameraDemoActivity, bmp, dateText)
                                }
                                // Below Android Q the save runs synchronously inside the capture
                                // callback.
                                val pathString = ImageSaver.save(bmp)
                                lastImageButton?.let {

                                    com.bumptech.glide.c_2.v(this@CameraDemoActivity).s(pathString)
                                        .i().h(i3.j_2.b).i0(true).C0(it)

                                }
                                val f = File(Uri.parse("file://" + pathString).path)
                                Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).data = Uri.fromFile(f)
                                // The saved file's URI is kept in AdCounters.lastImageUri, and the
                                // scan adds the file to the media store.
                                AdCounters.lastImageUri = Uri.fromFile(f)
                                MediaScannerConnection.scanFile(
                                    this@CameraDemoActivity,
                                    arrayOf(f.toString()),
                                    null
                                ) { _, _ -> }
                                shutterButton?.visibility = View.GONE
                            } else {
                                shutterButton?.visibility = View.GONE
                                showMessage("Capture failed!")
                            }
                        }
                    },
                    null,
                    currentFilter,
                    intensitySeekBar!!.progress / 100.0f,
                    true
                )
            } else {

                requestCameraPermissions()
            }
        }
        AppUtils.cleanUp()
    }

    /**
     * Only results for request code 20202 are handled: the picked image is copied to a temp file
     * and, if the copy exists, opened in the editor.
     */
    override fun handleActivityResult(result: ActivityResult, requestCode: Int) {
        if (requestCode == 20202) {
            result.data?.data?.let { uri ->
                lastImagePath = ""
                handlePickedUri(uri)
                // lastImagePath was reset to an empty string, so a failed decode leaves File("")
                // which does not exist, and the toast is shown instead of opening the editor.
                if (File(lastImagePath).exists()) {
                    Log.e("myFilePath", lastImagePath)
                    openEditingScreen(lastImagePath)
                } else {
                    AppUtils.showToast(this, "Image is not Find")
                }
            }
        }
    }

    /**
     * Opens the content URI read-only and decodes it in one pass; use closes the descriptor, and
     * any failure, including a null descriptor, returns null.
     */
    fun decodeBitmapFromUri(shareUri: Uri): Bitmap? {
        return try {
            contentResolver.openFileDescriptor(shareUri, "r")!!.use { parcelFileDescriptor ->
                val fileDescriptor = parcelFileDescriptor.fileDescriptor
                BitmapFactory.decodeFileDescriptor(fileDescriptor)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Writes the bitmap as a quality-100 JPEG under the storage directory's saveData folder and
     * returns its path, or null if the stream could not be opened.
     */
    @Throws(IOException::class)
    fun saveBitmapToAppStorage(bitmap: Bitmap): String? {
        val filename = "JPEG_" + System.currentTimeMillis() + ".jpg"
        var pathString: String? = null
        val folder = AppUtils.getStorageDir(this@CameraDemoActivity)
        val imagesDir = File(folder, "saveData")
        // mkdirs also creates missing parent folders; its result is not checked.
        if (!imagesDir.exists()) {
            imagesDir.mkdirs()
        }
        val imageFile = File(imagesDir, filename)
        var fos: OutputStream? = null
        try {
            fos = FileOutputStream(imageFile)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (fos != null) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            fos.close()
            Log.e("myFOS", "File is save : " + imageFile)
            // The bitmap is recycled here, so callers must not use it after this call.
            bitmap.recycle()
            pathString = imageFile.toString()
        } else {
            Log.e("myFOS", "FOS is null")
        }
        return pathString
    }

    /**
     * Saves a quality-100 JPEG into DCIM/Lomographic and returns a file path: below Android Q the
     * path of that public file, on Q and above the path of a second copy in app storage, since the
     * MediaStore entry has no plain file path.
     */
    fun saveBitmapToGallery(bitmap: Bitmap): String? {
        val fileName = "JPEG_" + System.currentTimeMillis() + ".jpg"

        var pathString: String? = null
        var fos: OutputStream?

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentResolver = applicationContext?.contentResolver
            // Only a relative path is built here; on Android Q and above MediaStore places the
            // file under it.
            val picturesDir =
                File(Environment.DIRECTORY_DCIM, "Lomographic")
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")
                put(MediaStore.MediaColumns.RELATIVE_PATH, picturesDir.toString())
            }

            // A null URI from insert leaves fos null, so nothing is written and the method returns
            // null.
            val imageUri = contentResolver?.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues
            )

            fos = imageUri?.let {
                contentResolver.openOutputStream(it)
            }
        } else {
            val picturesDir =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
            val imagesDir = File(picturesDir, "Lomographic")
            if (!imagesDir.exists()) {
                imagesDir.mkdirs()
            }

            val imageFile = File(imagesDir, fileName)
            Log.e("myFilePath", imageFile.toString())
            pathString = imageFile.toString()
            fos = FileOutputStream(imageFile)
        }
        // use closes the stream again after the explicit close; closing twice has no further
        // effect.
        fos?.use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            it.flush()
            it.close()
            Log.e("myFileFos", "Saved to Photos")
            // on Android Q+ a private copy is kept as well and its path is returned
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // The private copy is written last because saveBitmapToAppStorage recycles the
                // bitmap, which is why recycle is only called directly below Android Q.
                pathString = saveBitmapToAppStorage(bitmap)
            } else {
                bitmap.recycle()
            }
        }
        return pathString
    }

    /**
     * Creates a uniquely named JPEG in the external cache folder and records its absolute path in
     * lastImagePath for handleActivityResult to open.
     */
    fun createTempImageFile(): File {
        val timeStamp = System.currentTimeMillis().toString()
        val fileDir = File(
            externalCacheDir.toString()
        )
        // createTempFile adds its own random digits between prefix and suffix, so names look like
        // JPEG_<millis>_<digits>.jpg and do not collide.
        val image = File.createTempFile("JPEG_" + timeStamp + "_", ".jpg", fileDir)
        lastImagePath = image.absolutePath
        return image
    }

    /**
     * Compresses at quality 80 into the temp file and recycles the bitmap; only a missing file is
     * caught, so other I/O errors reach the caller.
     */
    fun saveBitmapToTempFile(bitmap: Bitmap) {
        try {
            val imageFile = createTempImageFile()
            val bos = BufferedOutputStream(FileOutputStream(imageFile))
            bos.use {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it)
            }
            bitmap.recycle()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
    }

    fun handlePickedUri(imageUri: Uri) {
        saveImageFromUri(imageUri)
    }

    /**
     * A bitmap that cannot be decoded produces a toast and no temp file, which leaves
     * lastImagePath empty.
     */
    fun saveImageFromUri(imageUri: Uri) {
        val bitmap = decodeBitmapFromUri(imageUri)
        bitmap?.let { saveBitmapToTempFile(it) } ?: run {
            AppUtils.showToast(this, "2131820919")
        }
    }

    /**
     * Static list references are shared so code outside this activity can reach the current lists;
     * onDestroy clears them.
     */
    companion object {
        var filtersRecycler: RecyclerView? = null
        var lightLeakRecycler: RecyclerView? = null
        var modeSelectionRecycler: RecyclerView? = null
        /**
         * Computed once when the companion object is initialised and then reused for every
         * recording.
         */
        val lastVideoPath = mf.a_2.a() + "/lastVideoPath.txt"
    }

}
