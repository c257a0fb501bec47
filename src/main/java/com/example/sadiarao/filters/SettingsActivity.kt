/*
 * Runs the settings screen of a filter camera app, including a banner ad, a date-stamp mode
 * picker, and rows for rating, contacting, sharing, privacy and social links. onCreate starts the
 * ad helper, then initViews builds the four switch listeners, restores the switches from stored
 * values and wires the rows. The date mode is stored through AppUtils under the key "date" as
 * "-1", "0", "1" or "2". Every listener changes its sibling switches only while their listeners
 * are detached, so one tap produces one stored value. The banner is rebuilt by loadAd whenever
 * AdHelper reports the ad as ready or sends event code 3.
 */
package com.example.sadiarao.filters

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.lomographic.vintage.camera.filters.R
import base.HostActivity as BaseActivity
import ads.AdHelper
import billing.Purchase
import helpers.AdConfig
import helpers.ContactHelper
import helpers.ReviewHelper
import app.feature.AppUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Receives purchase, ready, event and close callbacks from the AdHelper built in onCreate, which
 * is passed this activity as its listener.
 */
class SettingsActivity : BaseActivity(), AdHelper.AdListener {




    /**
     * The row and icon views are nullable and filled by initViews, and click handlers are attached
     * only when findViewById found them.
     */
    var rateLayout: ConstraintLayout? = null

    var contactLayout: ConstraintLayout? = null

    var shareLayout: ConstraintLayout? = null

    var facebookIcon: ImageView? = null
    var twitterIcon: ImageView? = null

    /**
     * Created and initialized in onCreate before initViews, so ad callbacks can arrive while the
     * rest of the screen is still being set up.
     */
    private lateinit var adManager: AdHelper

    /**
     * Opened in onCreate on the private "lomography" file; the shared editor is used later by the
     * date picker callbacks, which run only after onCreate has returned.
     */
    internal lateinit var preferences: SharedPreferences
    internal lateinit var preferencesEditor: SharedPreferences.Editor

    /**
     * Replaced by a new AdView on every loadAd call, and the previous one is destroyed first.
     */
    private lateinit var adView: AdView
    private lateinit var adContainer: FrameLayout

    /**
     * dateSwitch acts as the master switch, and current, random and custom behave as a
     * one-of-three group under it; together they map to the stored "date" modes "0", "1" and "2",
     * with "-1" meaning off.
     */
    var  dateSwitch:Switch ?=null
    var currentSwitch:Switch ?=null
    var randomSwitch:Switch ?=null
    var customSwitch:Switch ?=null

    var privacyLayout: ConstraintLayout? = null

    /**
     * Seeds the date picker. It is reset to today each time the custom switch is turned on, and it
     * is set to the picked values after a selection.
     */
    var selectedYear: Int = 0
    var selectedMonth: Int = 0
    var selectedDay: Int = 0

    var selectedDateView: TextView?=null

    /**
     * Kept in fields so code can detach a switch's listener, set isChecked programmatically and
     * reattach the same listener without triggering its side effects.
     */
    lateinit var randomSwitchListener:CompoundButton.OnCheckedChangeListener
    lateinit var customSwitchListener:CompoundButton.OnCheckedChangeListener
    lateinit var currentSwitchListener:CompoundButton.OnCheckedChangeListener
    lateinit var dateSwitchListener:CompoundButton.OnCheckedChangeListener

    private var closeButton:ImageView?=null


    /**
     * A purchase only hides the banner container; adView is left in place until onDestroy.
     */
    override fun onPurchase(purchase: Purchase) {
        adContainer.visibility = View.GONE
    }


    fun openTwitter() {
        var intent: Intent
        try {
            packageManager.getPackageInfo("com.twitter.android", 0)
            // The app URL and the fallback are the same; the new-task flag is added only when the
            // package lookup succeeds, and a missing package lands in the catch branch.
            intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/example_studio"))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        } catch (e: Exception) {
            intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/example_studio"))
        }

        startActivity(intent)
    }

    /**
     * Loading the advertisement
     */
    private fun loadAd() {
        // Destroys the previous banner before replacing it, so repeated ready or event callbacks
        // do not pile up live AdViews.
        if (::adView.isInitialized) {
            adView.destroy()
        }
        adView = AdView(this)
        // The ad unit is chosen from AdConfig's current test-mode flag at the moment of loading.
        if (AdConfig.isTestMode()) {
            adView.adUnitId = "ca-app-pub-0000000000000000/0000000001"
        } else {
            adView.adUnitId = "ca-app-pub-0000000000000000/0000000002"
        }
        AdConfig.setTestMode(!AdConfig.isTestMode())
        // Clears the container so it holds only the newly created banner.
        adContainer.removeAllViews()
        adContainer.addView(adView)


        // The size must be set on the AdView before loadAd is called; it is computed from the
        // container after the banner has been added to it.
        val adSize = getAdSize()
        adView.adSize = adSize

        // Create an ad request.
        val adRequest = AdRequest.Builder().build()


        // Load errors are caught and printed, so a failed request leaves the screen running
        // without a banner.
        try {
            adView.loadAd(adRequest)
        } catch (x: Exception) {
            x.printStackTrace()
        }
    }

    override fun onAdClosed() {

    }

    override fun onAdEvent(eventCode: Int) {
        // Event code 3: show and reload the banner while online
        if (eventCode == 3) {
            // Posting defers loadAd to a later pass of the UI thread, when adContainer may already
            // have a measured width that getAdSize can use.
            if (AppUtils.isOnline(this)) {
                adContainer.visibility = View.VISIBLE
                adContainer.post {
                    loadAd()
                }
            }
        }
    }

    override fun onAdReady() {
        // If the helper has an ad loaded and blocks the current placement, the container is hidden
        // and no banner is requested; otherwise a banner is loaded only while online.
        if (adManager.isAdLoaded()) {
            if (adManager.shouldBlock(AdConfig.getAdPlacement())) {
                adContainer.visibility = View.GONE
                return
            }
        }
        if (AppUtils.isOnline(this)) {
            adContainer.visibility = View.VISIBLE
            adContainer.post {
                loadAd()
            }
        }
    }

    /**
     * Finishes directly without calling super.
     */
    override fun onBackPressed() {
        this.finish()
    }

    /**
     * Initializing the settings screen, its click events and the preferences
     */
    @SuppressLint("CommitPrefEdits")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.settings_activity)
        adContainer = findViewById<FrameLayout>(R.id.adLayout)
        // The container starts visible, and later ad callbacks decide whether it stays shown.
        adContainer.visibility = View.VISIBLE
        /*AD*/adManager = AdHelper(this, this, this)
        adManager.initialize()

        // initViews runs before the preferences fields are assigned; this works because those
        // fields are touched only inside date picker callbacks, which fire after onCreate
        // completes.
        initViews()

        preferences = getSharedPreferences("lomography", Context.MODE_PRIVATE)
        preferencesEditor = preferences.edit()
        // Resets "rescode" to 0 each time the screen opens; commit writes it synchronously.
        preferencesEditor.putInt("rescode", 0)
        preferencesEditor.commit()

        AppUtils.logEvent(this, "open_setting_screen")
    }



    override fun onDestroy() {
        // Destroys the banner before the activity is torn down, then AppUtils.release runs after
        // super.onDestroy.
        if (::adView.isInitialized) {
            adView.destroy()
        }
        super.onDestroy()
        AppUtils.release()
    }

    /**
     * Re-applies the stored "date" mode to the switches while their listeners are detached, so
     * restoring does not write the mode again or toggle the other switches. For any value other
     * than the four handled ones, the switches keep their layout defaults.
     */
    fun restoreSwitchStates(){
        if (AppUtils.getStoredValue(this, "date")=="-1"){
            dateSwitch?.setOnCheckedChangeListener(null)
            currentSwitch?.setOnCheckedChangeListener(null)
            randomSwitch?.setOnCheckedChangeListener(null)
            customSwitch?.setOnCheckedChangeListener(null)

            dateSwitch?.isChecked =false
            currentSwitch?.isChecked =false
            randomSwitch?.isChecked =false
            customSwitch?.isChecked =false

            dateSwitch?.setOnCheckedChangeListener(dateSwitchListener)
            currentSwitch?.setOnCheckedChangeListener(currentSwitchListener)
            randomSwitch?.setOnCheckedChangeListener(randomSwitchListener)
            customSwitch?.setOnCheckedChangeListener(customSwitchListener)

        }else if (AppUtils.getStoredValue(this, "date")=="0"){
            // Mode "0" turns on date and current. Only those two are detached, but all four
            // listeners are reattached, which reinstalls the same objects.
            dateSwitch?.setOnCheckedChangeListener(null)
            currentSwitch?.setOnCheckedChangeListener(null)

            dateSwitch?.isChecked =true
            currentSwitch?.isChecked =true

            dateSwitch?.setOnCheckedChangeListener(dateSwitchListener)
            currentSwitch?.setOnCheckedChangeListener(currentSwitchListener)
            randomSwitch?.setOnCheckedChangeListener(randomSwitchListener)
            customSwitch?.setOnCheckedChangeListener(customSwitchListener)

        }else if (AppUtils.getStoredValue(this, "date")=="1"){
            dateSwitch?.setOnCheckedChangeListener(null)
            randomSwitch?.setOnCheckedChangeListener(null)

            dateSwitch?.isChecked =true
            randomSwitch?.isChecked =true

            dateSwitch?.setOnCheckedChangeListener(dateSwitchListener)
            currentSwitch?.setOnCheckedChangeListener(currentSwitchListener)
            randomSwitch?.setOnCheckedChangeListener(randomSwitchListener)
            customSwitch?.setOnCheckedChangeListener(customSwitchListener)

        }else if (AppUtils.getStoredValue(this, "date")=="2"){
            dateSwitch?.setOnCheckedChangeListener(null)
            customSwitch?.setOnCheckedChangeListener(null)

            dateSwitch?.isChecked =true
            customSwitch?.isChecked =true
            // Mode "2" also restores the formatted custom date text saved by the picker under
            // "customdate".
            selectedDateView?.text =AppUtils.getStoredValue(this, "customdate")

            dateSwitch?.setOnCheckedChangeListener(dateSwitchListener)
            currentSwitch?.setOnCheckedChangeListener(currentSwitchListener)
            randomSwitch?.setOnCheckedChangeListener(randomSwitchListener)
            customSwitch?.setOnCheckedChangeListener(customSwitchListener)
        }
    }

    /*Unchecking the date option switches and storing "-1" as the date mode*/
    private fun resetSelection() {
        // dateSwitch is left alone because this runs from dateSwitch's own unchecked callback;
        // only the three mode switches are cleared, and then "-1" is stored.
        currentSwitch?.setOnCheckedChangeListener(null)
        randomSwitch?.setOnCheckedChangeListener(null)
        customSwitch?.setOnCheckedChangeListener(null)

        currentSwitch?.isChecked =false
        randomSwitch?.isChecked =false
        customSwitch?.isChecked =false

        currentSwitch?.setOnCheckedChangeListener(currentSwitchListener)
        randomSwitch?.setOnCheckedChangeListener(randomSwitchListener)
        customSwitch?.setOnCheckedChangeListener(customSwitchListener)

        AppUtils.storeValue(
            this, "date", "-1")

    }

    fun openFacebook() {
        // Tries the fb: page URI first and falls back to the web page when no installed activity
        // can handle it.
        var intent = Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/000000000000000"))
        if (intent.resolveActivity(packageManager) == null) {
            intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/example_studio"))
        }
        startActivity(intent)
    }


    fun initViews() {
        rateLayout = findViewById(R.id.constraintLayout11)
        contactLayout = findViewById(R.id.constraintLayout12)
        shareLayout = findViewById(R.id.shareApp)
        facebookIcon = findViewById(R.id.facebook)
        privacyLayout =findViewById(R.id.privacyLayout)
        twitterIcon = findViewById(R.id.twitter)

        customSwitch = findViewById(R.id.custom_switch)

        dateSwitch= findViewById(R.id.date_switch)
        randomSwitch= findViewById(R.id.random_switch)
        val randomLayout: ConstraintLayout? = findViewById(R.id.random_layout)
        /*current_switch*/
        currentSwitch= findViewById(R.id.current_switch)
        val currentLayout: ConstraintLayout? = findViewById(R.id.current_layout)
        val customLayout =findViewById<ConstraintLayout?>(R.id.custom_layout)

        // The close icon finishes the activity, just as the back button does.
        closeButton = findViewById(R.id.imageView49)

        selectedDateView =findViewById<TextView?>(R.id.selected_date)


        closeButton?.setOnClickListener {
           finish()
        }


        // Opens the privacy page in whatever app handles ACTION_VIEW for that URL.
        privacyLayout?.setOnClickListener {
            val i = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.studio.example/privacy"))
            startActivity(i)
        }

        /*Date Selection*/
        dateSwitchListener= object:CompoundButton.OnCheckedChangeListener{
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                // Turning the master off clears all three modes. Turning it on stores mode "0" and
                // checks current quietly, so current's listener does not repeat the store or touch
                // random and custom.
                if (!isChecked)
                {
                    resetSelection()
                }else{
                    AppUtils.storeValue(
                        this@SettingsActivity, "date", "0")

                    currentSwitch?.setOnCheckedChangeListener(null)
                    currentSwitch?.isChecked =true
                    currentSwitch?.setOnCheckedChangeListener(currentSwitchListener)

                }
            }
        }


        /*Current Date Selection*/
        currentSwitchListener= object:CompoundButton.OnCheckedChangeListener{
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {

                // Checking current stores "0" and quietly forces date on and the other two modes
                // off. Unchecking stores "-1" and turns date off without calling resetSelection;
                // the other modes are expected to be off already, because only one of them is on
                // at a time.
                if (isChecked) {
                    AppUtils.storeValue(
                        this@SettingsActivity, "date", "0"
                    )

                    dateSwitch?.setOnCheckedChangeListener(null)
                    dateSwitch?.isChecked =true
                    dateSwitch?.setOnCheckedChangeListener(dateSwitchListener)

                    randomSwitch?.setOnCheckedChangeListener(null)
                    randomSwitch?.isChecked =false
                    randomSwitch?.setOnCheckedChangeListener(randomSwitchListener)

                    customSwitch?.setOnCheckedChangeListener(null)
                    customSwitch?.isChecked =false
                    customSwitch?.setOnCheckedChangeListener(customSwitchListener)


                } else {
                    AppUtils.storeValue(
                        this@SettingsActivity, "date", "-1")
                    dateSwitch?.setOnCheckedChangeListener(null)

                    dateSwitch?.isChecked =false
                    dateSwitch?.setOnCheckedChangeListener(dateSwitchListener)
                }
            }

        }


        /*Random Date Selection*/
        randomSwitchListener= object:CompoundButton.OnCheckedChangeListener{
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                // Same pattern as current, but stores mode "1".
                if (isChecked) {

                    AppUtils.storeValue(
                        this@SettingsActivity, "date", "1")

                    dateSwitch?.setOnCheckedChangeListener(null)
                    dateSwitch?.isChecked =true
                    dateSwitch?.setOnCheckedChangeListener(dateSwitchListener)

                    currentSwitch?.setOnCheckedChangeListener(null)
                    currentSwitch?.isChecked =false
                    currentSwitch?.setOnCheckedChangeListener(currentSwitchListener)

                    customSwitch?.setOnCheckedChangeListener(null)
                    customSwitch?.isChecked =false
                    customSwitch?.setOnCheckedChangeListener(customSwitchListener)



                } else {
                    AppUtils.storeValue(
                        this@SettingsActivity, "date", "-1"
                    )

                    dateSwitch?.setOnCheckedChangeListener(null)
                    dateSwitch?.isChecked =false
                    dateSwitch?.setOnCheckedChangeListener(dateSwitchListener)
                }
            }

        }

        /*Custom Date Selection*/
        customSwitchListener= object:CompoundButton.OnCheckedChangeListener{
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                // Same pattern, storing mode "2". Unchecking also blanks the date text, although
                // "customdate" stays stored.
                if (isChecked) {
                    AppUtils.storeValue(
                        this@SettingsActivity, "date", "2")

                    dateSwitch?.setOnCheckedChangeListener(null)
                    dateSwitch?.isChecked =true
                    dateSwitch?.setOnCheckedChangeListener(dateSwitchListener)

                    currentSwitch?.setOnCheckedChangeListener(null)
                    currentSwitch?.isChecked =false
                    currentSwitch?.setOnCheckedChangeListener(currentSwitchListener)

                    randomSwitch?.setOnCheckedChangeListener(null)
                    randomSwitch?.isChecked =false
                    randomSwitch?.setOnCheckedChangeListener(randomSwitchListener)

                } else {
                    AppUtils.storeValue(
                        this@SettingsActivity, "date", "-1"
                    )

                    dateSwitch?.setOnCheckedChangeListener(null)
                    dateSwitch?.isChecked =false
                    dateSwitch?.setOnCheckedChangeListener(dateSwitchListener)

                    selectedDateView?.text=""
                }
            }

        }
        /*Restoring the Switches for reconfiguration according to the Keys selected already*/
        restoreSwitchStates()

        /*Custom List Date Selection*/
        customSwitch?.setOnClickListener {

            // CompoundButton toggles and runs its change listener before the click listener, so
            // isChecked here is already the new state. The picker therefore opens only when custom
            // has just been turned on, with its state already stored as "2".
            if (customSwitch!!.isChecked) {
                val cal = Calendar.getInstance()
                // Seeds the picker with today's date each time it opens.
                selectedYear = cal.get(Calendar.YEAR)
                selectedMonth = cal.get(Calendar.MONTH)
                selectedDay = cal.get(Calendar.DAY_OF_MONTH)

                val dialog = DatePickerDialog(
                    this,
                    DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                        val calendar = Calendar.getInstance()
                        // The picker's monthOfYear is zero-based, as is Calendar.MONTH, so it is
                        // set without adjustment.
                        calendar.set(Calendar.YEAR, year)
                        calendar.set(Calendar.MONTH,monthOfYear)
                        calendar.set(Calendar.DAY_OF_MONTH,dayOfMonth)

                        val strDateFormat="dd/MM/yyyy"
                        // The French locale fixes the digits and order. Day 5 with month index 0
                        // formats as "05/01/" followed by the four-digit year.
                        val dateFormat=SimpleDateFormat(strDateFormat, Locale.FRANCE)

                        val strDate = dateFormat.format(calendar.time)


                        selectedDateView?.text = strDate

                        // "customdate" is the value restoreSwitchStates shows in mode "2"; the
                        // keys after it go to the "lomography" preferences file instead.
                        AppUtils.storeValue(
                            this@SettingsActivity, "customdate", strDate.toString()
                        )


                        preferencesEditor.putString("custonDate", strDate)
                        preferencesEditor.commit()
                        selectedDay = dayOfMonth
                        selectedMonth = monthOfYear
                        selectedYear = year
                        preferencesEditor.putBoolean("custom", true)
                        preferencesEditor.commit()
                        preferencesEditor.putString("textvalue", selectedDateView?.text.toString())
                        preferencesEditor.apply()
                    }, selectedYear, selectedMonth, selectedDay
                )
                // Cancelling sets current checked while its listener is attached. That listener
                // stores "0", forces date on and quietly unchecks custom, so the following
                // customSwitch change is already a no-op and the mode ends as "0".
                dialog.setOnCancelListener { dialogInterface ->
                    currentSwitch?.isChecked =true
                    preferencesEditor.putBoolean("current", true)
                    preferencesEditor.commit()
                    customSwitch!!.isChecked = false
                    preferencesEditor.putBoolean("custom", false)
                    preferencesEditor.commit()
                }
                // With outside touches ignored, the dialog can only be dismissed by picking a date
                // or by an explicit cancel.
                dialog.setCanceledOnTouchOutside(false)


                dialog.show()
            }
        }


        /*Showing the in-app review dialog when not yet shown, otherwise redirecting to the PlayStore For Rating*/
        if (rateLayout != null) {
            rateLayout!!.setOnClickListener {
                // The first tap, while the stored value is "0", marks it "true" and asks
                // ReviewHelper to show the in-app review. Every later tap opens the store page for
                // this package and logs an event.
                if (AppUtils.getStoredValue(this, "inAppReview") == "0")
                {
                    Log.e("myInAppReView","Dialog Show")
                    AppUtils.storeValue(this, "inAppReview", "true")
                    if (ReviewHelper.showReviewDialog(this))
                        Log.e("myInAppReView","Dialog Show")

                }
                else
                {
                    AppUtils.logEvent(this, "rate_from_setng")
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=$packageName")
                        )
                    )
                }
            }
        }

        /*Opening the contact option for sending a message*/
        if (contactLayout != null) {
            // Logs the tap, then hands off to ContactHelper with this activity.
            contactLayout!!.setOnClickListener {
                AppUtils.logEvent(this, "contct_from_setng")
                ContactHelper.openContact(this)
            }
        }

        /*Sharing App With Friends*/
        if (shareLayout != null) {
            shareLayout!!.setOnClickListener {
                // Sends a plain-text subject and a message through the system chooser, so the user
                // picks the target app.
                val sharingIntent = Intent(Intent.ACTION_SEND)
                sharingIntent.type = "text/plain"
                val shareSub = "Lomograph"
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub)
                val shareMessage = "\nLet me recommend you this application\n\n"
                val shareBody =
                    "https://play.google.com/store/apps/details?id=com.lomographic.vintage.camera.filters"
                // trimIndent drops the template's blank first and last lines, so the text sent
                // begins with the recommendation line.
                sharingIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    "\n                $shareMessage$shareBody\n                "
                        .trimIndent()
                )
                startActivity(
                    Intent.createChooser(
                        sharingIntent,
                        resources.getString(R.string.choose_one)
                    )
                )
            }
        }

        /*Attaching the OnClick Listeners with Social Media Logos for Linking to Respective Social Media*/
        if (facebookIcon != null) {
            // Both icons are wired only if their views exist in the layout.
            facebookIcon!!.setOnClickListener { openFacebook() }
        }

        if (twitterIcon != null) {
            twitterIcon!!.setOnClickListener { openTwitter() }
        }

    }

    //Calculates the Ad dimensions to make the AdView Focus Banner Width to Fit the View
    fun getAdSize():AdSize  {
        // Converts the available width to dp for an anchored adaptive banner. If the container has
        // not been laid out yet, its width is 0 and the screen width is used instead. For example,
        // 1080 px at density 2.75 gives 1080 / 2.75 = 392.7, which truncates to 392 dp.
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val density = outMetrics.density

        var adWidthPixels = adContainer.width.toFloat()

        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }

        val adWidth = (adWidthPixels / density).toInt()
        // The returned height comes from the ads library for the current orientation and the given
        // width in dp.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }


}
