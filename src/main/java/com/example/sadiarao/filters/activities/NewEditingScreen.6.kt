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
    private var contrastLevel = -1
    private lateinit var imageUri: Uri

    private var pendingIndex: Int = -1


    //Filters & Effects
    private lateinit var effectDataModels: ArrayList<NewFilterDataModel>
    private lateinit var filterDataList: ArrayList<NewFilterDataModel>


    private var downloadDialog: Dialog? = null
    private lateinit var duotoneList: ArrayList<NewDuotone>
    private lateinit var filterModels: ArrayList<NewFilterModel>
    private lateinit var mainRoot: ConstraintLayout
    private lateinit var brightnessIcon: ImageView
    private lateinit var vignetteImage: ImageView
    private lateinit var stickerOpacityRoot: View
    private lateinit var previewIcon: ImageView
    private lateinit var noneFilter: ImageView
    private lateinit var firstFilterRoot: ConstraintLayout
    private lateinit var saveHomeButton: ImageView
    private lateinit var savePreviewButton: ConstraintLayout
    private var adLayout: FrameLayout? = null
    private var adLayout2: FrameLayout? = null
    private var adViewContainer2: FrameLayout? = null

    private lateinit var brightnessRoot: ConstraintLayout
    private lateinit var warmRoot: ConstraintLayout
    private lateinit var vignetteRoot: ConstraintLayout
    private lateinit var contrastRoot: ConstraintLayout
    private lateinit var blurRoot: ConstraintLayout
    private lateinit var effectRoot2: ConstraintLayout
    private lateinit var brightnessLabel: TextView

    private lateinit var onActivityResultListener: CropListener
    private lateinit var onPermissionDeniedListener: ImageEditCallback
    private lateinit var blurFilterSetter: OnPermissionPermanentlyDeniedListener
    private lateinit var onPermissionGrantedListener: OnPermissionGrantedListener
    private lateinit var adManager: LoadingDialog


    override fun showEditor() {
        // The purchase check runs only once the helper reports it is initialized. Before that, a
        // buyer falls through to the ad path below.
        if (bp.isInitialized) {
            if (bp.hasPurchased(AdConfig.productId())) {
                // A purchase ends the screen here, so none of the ad containers are made visible
                // or loaded.
                finishWithResult()
                return
            }
        }
        // With no network, the ad containers keep their current visibility and no ad or
        // interstitial is requested.
        if (AppUtils.isNetworkAvailable(this)) {

            if(adLayout != null) {
                adLayout!!.visibility = View.VISIBLE
                // Posting queues loadAds on the UI thread behind the visibility change, so it runs
                // after the container has been laid out as visible.
                adLayout!!.post {
                    loadAds()
                }
            }

            if(adLayout2 != null) {
                adLayout2!!.visibility = View.VISIBLE
            }

            if(adViewContainer2 != null) {
                adViewContainer2!!.visibility = View.VISIBLE
            }
            loadBottomAd1()
            loadTopAd1()
            InterstitialAdManager.load()
            InterstitialAdManager.prepare()
            InterstitialAdManager.show()
        }
    }

    override fun onResultReceived(result: ResultInfo) {
    }

    override fun onStickerRemoved() {
        // The hide is animated only when the opacity panel is actually showing. Removing a sticker
        // with the panel already gone does nothing.
        if (stickerOpacityRoot.visibility == View.VISIBLE) {
            // The animated transition runs only on API 23 and above. On older versions the panel
            // simply disappears.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                TransitionManager.beginDelayedTransition(mainRoot)
            }
            stickerOpacityRoot.visibility = View.GONE
        }
    }


    /**
     * This declares the checked exception for Java callers. Kotlin itself does not force callers
     * to handle it.
     */
    @Throws(JSONException::class)
    fun downloadAndApplyFilter(filterName: String, filterUrl: String) {
        if (AppUtils.isNetworkAvailable(this@NewEditingScreen)) {
            // Showing a dialog on a finishing activity fails, so the spinner is shown only while
            // the screen is alive.
            if (!isFinishing) {
                downloadDialog?.show()
            }
            // The callback may arrive after the screen starts finishing. Every dismiss below
            // therefore rechecks isFinishing and swallows dialog errors.
            AdsInitializer.download(this@NewEditingScreen, filterName, filterUrl, object : AdsInitializer.DownloadCallback {
                override fun onDownloadComplete(e: Exception?) {
                    if(e != null){
                        Log.e("downloadException", e.message.toString())
                        try {
                            if (!isFinishing) {
                                if (downloadDialog != null) {
                                    if (downloadDialog!!.isShowing) {
                                        downloadDialog!!.dismiss()
                                    }
                                }
                            }
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                        // The error toast is shown even if dismissing failed, because the dismiss
                        // has its own try block.
                        AppUtils.showToast(this@NewEditingScreen, getString(R.string.something_worng))
                    }else{
                        try {
                            if (!isFinishing) {
                                if (downloadDialog != null) {
                                    if (downloadDialog!!.isShowing) {
                                        downloadDialog!!.dismiss()
                                    }
                                }
                            }
                            // The applied filter is looked up through getFirstEffectName(), not
                            // through filterName. A failure while applying is only printed, and
                            // the user sees no toast.
                            applyDownloadedFilter(getFirstEffectName())
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }

                }

            })
        } else {
            AppUtils.showToast(this@NewEditingScreen, getString(R.string.internet_not_connected))
        }
    }

    @Throws(JSONException::class)
    fun downloadAndApplySecondaryFilter(filterName: String, filterUrl: String) {
        if (AppUtils.isNetworkAvailable(this@NewEditingScreen)) {
            // Unlike the first and third variants, the dialog is shown here without an isFinishing
            // check.
            downloadDialog?.show()
            AdsInitializer.download(this@NewEditingScreen, filterName, filterUrl, object : AdsInitializer.DownloadCallback {
                override fun onDownloadComplete(e: Exception?) {
                    if(e != null){
                        Log.e("downloadException", e.message.toString())
                        try {
                            if (!isFinishing) {
                                if (downloadDialog != null) {
                                    if (downloadDialog!!.isShowing) {
                                        downloadDialog!!.dismiss()
                                    }
                                }
                            }
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                        AppUtils.showToast(this@NewEditingScreen, getString(R.string.something_worng))
                    }else{
                        try {
                            if (!isFinishing) {
                                if (downloadDialog != null) {
                                    if (downloadDialog!!.isShowing) {
                                        downloadDialog!!.dismiss()
                                    }
                                }
                            }
                            // This path applies through applySecondaryFilter with the second
                            // effect name. A failure here is also only printed.
                            applySecondaryFilter(getSecondEffectName())
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                }
            })
        } else {
            AppUtils.showToast(this@NewEditingScreen, getString(R.string.internet_not_connected))
        }
    }

    @Throws(JSONException::class)
    fun downloadAndApplyThirdFilter(filterName: String, filterUrl: String) {
        if (AppUtils.isNetworkAvailable(this@NewEditingScreen)) {
            if (!isFinishing) {
                downloadDialog?.show()
            }
            AdsInitializer.download(this@NewEditingScreen, filterName, filterUrl, object : AdsInitializer.DownloadCallback {
                override fun onDownloadComplete(e: Exception?) {
                    if(e != null) {
                        Log.e("downloadException", e.message.toString())
                        try {
                            if (!isFinishing) {
                                if (downloadDialog != null) {
                                    if (downloadDialog!!.isShowing) {
                                        downloadDialog!!.dismiss()
                                    }
                                }
                            }
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                        AppUtils.showToast(this@NewEditingScreen, getString(R.string.something_worng))
                    }else{
                        try {
                            if (!isFinishing) {
                                if (downloadDialog != null) {
                                    if (downloadDialog!!.isShowing) {
                                        downloadDialog!!.dismiss()
                                    }
                                }
                            }
                            // This shares applyDownloadedFilter with the first variant but passes
                            // the third effect name.
                            applyDownloadedFilter(getThirdEffectName())
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                }
            })
        } else {
            AppUtils.showToast(this@NewEditingScreen, getString(R.string.internet_not_connected))
        }
    }




    fun setBrightnessLevel(progress: Int) {
        // The raw slider progress is stored without range checks. Any conversion, such as
        // progressToAdjustment, happens elsewhere.
        brightnessLevel = progress
    }

    fun getNoneFilter(): ImageView {
        return noneFilter
    }

    fun setContrastLevel(progress: Int) {
        contrastLevel = progress
    }


    /**
     * All three listener getters read lateinit fields. They throw if called before those fields
     * are assigned.
     */
    fun getOnActivityResultListener(): CropListener {
        return onActivityResultListener
    }

    fun getOnPermissionDeniedListener(): ImageEditCallback {
        return onPermissionDeniedListener
    }

    fun getOnPermissionGrantedListener(): OnPermissionGrantedListener {
        return onPermissionGrantedListener
    }

    // Maps a 0..100 slider progress to a -255..255 adjustment value
    fun progressToAdjustment(progress: Int): Int {
        return if (progress >= 50) {
            (progress - 50) * 255 / 50
        } else {
            (progress - 50) * 255 / 50
        }
    }

    /**
     * Only these five adjustment roots are re-enabled. effectRoot2 and the filter roots keep their
     * current clickable state.
     */
    fun enableAdjustmentRoots() {
        brightnessRoot.isClickable = true
        contrastRoot.isClickable = true
        warmRoot.isClickable = true
        vignetteRoot.isClickable = true
        blurRoot.isClickable = true
    }

    fun setImageUri(uri: Uri) {
        // Reading imageUri before this setter has run throws, because the field is lateinit.
        imageUri = uri
    }
}
