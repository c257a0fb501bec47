/*
 * Runs the settings screen: date-stamp switches, rate, contact, share and social links, and a
 * banner ad that a purchase can hide. onCreate sets the layout, starts the billing connection and
 * calls bindViews, and only then creates the SharedPreferences editor. bindViews finds the views,
 * builds the four checked-change listeners and calls restoreSwitchStates, which sets the switches
 * from the stored "date" mode. Each switch handler stores a new mode and updates the other
 * switches with their listeners detached, so those updates do not run the other handlers. Billing
 * callbacks either hide the ad container or post loadAd, which picks one of two banner units in
 * turn.
 */
package com.example.filters

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.CompoundButton
import android.widget.DatePicker
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.android.billingclient.api.Purchase
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.material.switchmaterial.SwitchMaterial

import app.databinding.DateStampBinding
import app.databinding.SettingsBinding
import app.dispatch.CurrentSwitchListener
import app.dispatch.RandomSwitchListener
import app.dispatch.SettingsSwitchListener

import base.HostActivity

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import com.example.sadiarao.filters.Utility.GoogleBilling

import helpers.AdConfig
import app.feature.AppUtils
import utils.InAppReviewHelper
import app.feature.FeedbackMailer

import com.lomographic.vintage.camera.filters.R

/**
 * Implements GoogleBilling.GoogleBillingHandler, so the GoogleBilling built in onCreate reports
 * back through onBillingInitialized, onPurchased, onBillingError and onBillingServiceDisconnected.
 */
class SettingsScreen() : HostActivity(), GoogleBilling.GoogleBillingHandler {
    companion object {
        // Read by this screen's Java helpers in app.dispatch; nothing depends on their values.
        const val REQUEST_CODE = 0
        const val initMarker = 0

        /**
         * Loads the banner; posted by SettingsAdObserver and SettingsBannerObserver once the ad
         * checks pass.
         */
        @JvmStatic
        fun runPosted(screen: SettingsScreen) {
            screen.loadAd()
        }
    }

    // The views, listeners and picker date as this screen's Java helpers in app.dispatch reach
    // them.
    lateinit var mainBinding: SettingsBinding
    lateinit var dateBinding: DateStampBinding
    lateinit var dateSwitchChangeListener: SettingsSwitchListener
    lateinit var currentSwitchChangeListener: CurrentSwitchListener
    lateinit var randomSwitchChangeListener: RandomSwitchListener
    lateinit var customSwitchChangeListener: SettingsSwitchListener
    @JvmField
    var year: Int = 0
    @JvmField
    var month: Int = 0
    @JvmField
    var day: Int = 0

    /**
     * These stay null until bindViews fills them, and the !! uses below throw if the layout lacks
     * any of these ids.
     */
    var rateLayout: ConstraintLayout? = null
    var contactLayout: ConstraintLayout? = null
    var shareLayout: ConstraintLayout? = null
    var facebookIcon: ImageView? = null
    var twitterIcon: ImageView? = null
    var dateSwitch: SwitchMaterial? = null
    var randomSwitch: SwitchMaterial? = null
    var customSwitch: SwitchMaterial? = null
    var currentSwitch: SwitchMaterial? = null

    /**
     * These are kept as fields so each handler can reattach a listener after detaching it for a
     * setChecked call. bindViews must assign all four before restoreSwitchStates runs, or reading
     * one throws UninitializedPropertyAccessException.
     */
    lateinit var dateSwitchListener: CompoundButton.OnCheckedChangeListener
    lateinit var randomSwitchListener: CompoundButton.OnCheckedChangeListener
    lateinit var customSwitchListener: CompoundButton.OnCheckedChangeListener
    lateinit var currentSwitchListener: CompoundButton.OnCheckedChangeListener


    var randomLayout: ConstraintLayout? = null
    var customLayout: ConstraintLayout? = null
    var currentLayout: ConstraintLayout? = null
    /**
     * The date the picker starts on and the last date chosen. Months are zero-based as in
     * Calendar, so March is 2.
     */
    @JvmField
    var selectedYear: Int = 0
    @JvmField
    var selectedMonth: Int = 0
    @JvmField
    var selectedDay: Int = 0
    var selectedDateView: TextView? = null
    /**
     * Backed by the "lomography" preferences file and set only in onCreate, after bindViews. Code
     * that uses the editor therefore works only once onCreate has returned. The one shared editor
     * is reused for every write.
     */
    lateinit var preferences: SharedPreferences
    lateinit var preferencesEditor: SharedPreferences.Editor

    /**
     * Throws UninitializedPropertyAccessException if called before onCreate has created the
     * editor.
     */
    fun getEditor(): SharedPreferences.Editor = preferencesEditor
    var privacyLayout: ConstraintLayout? = null
    var termsLayout: ConstraintLayout? = null
    var billingManager: GoogleBilling? = null
    var adsVisible: Boolean = true
    lateinit var adLayout: FrameLayout
    /**
     * Holds the current banner. loadAd destroys it and replaces it, and onDestroy destroys it and
     * sets it to null.
     */
    var adView: AdView? = null
    var backButton: ImageView? = null


    /**
     * Must run after setContentView, since every lookup searches the inflated layout. The order
     * matters: the checked-change listeners are built before restoreSwitchStates, which reattaches
     * them.
     */
    fun bindViews() {
        rateLayout = findViewById(R.id.constraintLayout11)
        contactLayout = findViewById(R.id.constraintLayout12)
        shareLayout = findViewById(R.id.shareApp)
        facebookIcon = findViewById(R.id.facebook)
        privacyLayout = findViewById(R.id.privacyLayout)
        termsLayout = findViewById(R.id.trem_condition)
        twitterIcon = findViewById(R.id.twitter)
        customSwitch = findViewById(R.id.custom_switch)
        dateSwitch = findViewById(R.id.date_switch)
        randomSwitch = findViewById(R.id.random_switch)
        randomLayout = findViewById(R.id.random_layout)
        currentSwitch = findViewById(R.id.current_switch)
        currentLayout = findViewById(R.id.current_layout)
        customLayout = findViewById(R.id.custom_layout)
        backButton = findViewById(R.id.imageView49)
        // The cast throws ClassCastException if the view with this id is not a TextView.
        selectedDateView = findViewById<View>(R.id.selected_date) as TextView
        // The same views and the date-stamp switch listeners, as the Java helpers in app.dispatch
        // reach them.
        mainBinding = SettingsBinding.bind(findViewById(android.R.id.content))
        dateBinding = DateStampBinding.bindDateStamp(findViewById(R.id.date_stamp_layout))
        dateSwitchChangeListener = SettingsSwitchListener(this, 0)
        currentSwitchChangeListener = CurrentSwitchListener(this, 0)
        randomSwitchChangeListener = RandomSwitchListener(this, 0)
        customSwitchChangeListener = SettingsSwitchListener(this, 1)

        backButton?.setOnClickListener { onBackClicked(it) }
        privacyLayout?.setOnClickListener { openPrivacyPolicy(it) }
        termsLayout?.setOnClickListener { openTermsOfUse(it) }

        dateSwitchListener = CompoundButton.OnCheckedChangeListener { compoundButton, checked ->
            onDateSwitchChanged(compoundButton, checked)
        }

        currentSwitchListener = CompoundButton.OnCheckedChangeListener { compoundButton, checked ->
            onCurrentSwitchChanged(compoundButton, checked)
        }

        randomSwitchListener = CompoundButton.OnCheckedChangeListener { compoundButton, checked ->
            onRandomSwitchChanged(compoundButton, checked)
        }

        customSwitchListener = CompoundButton.OnCheckedChangeListener { compoundButton, checked ->
            onCustomSwitchChanged(compoundButton, checked)
        }

        // No handler runs while the state is restored, because each branch detaches the listeners
        // of the switches it changes before calling setChecked.
        restoreSwitchStates()

        // CompoundButton toggles before it calls its click listener. onCustomSwitchChanged
        // therefore runs first and stores mode "2", and onCustomDateClicked then sees the new
        // checked state.
        customSwitch!!.setOnClickListener {
            onCustomDateClicked(it)
        }
        rateLayout?.setOnClickListener { onRateClicked(it) }
        contactLayout?.setOnClickListener { onContactClicked(it) }
        shareLayout?.setOnClickListener { shareApp(it) }
        facebookIcon?.setOnClickListener { onFacebookClicked(it) }
        twitterIcon?.setOnClickListener { onTwitterClicked(it) }
    }

    /**
     * Runs when the date picker is dismissed without a date. Setting currentSwitch with its
     * listener attached runs onCurrentSwitchChanged, which stores mode "0" and unchecks
     * customSwitch silently. The later setChecked(false) then finds no change and fires nothing.
     * Each commit writes the pending "current" and "custom" booleans at once.
     */
    private fun onDatePickerCancelled(di: DialogInterface?) {
        currentSwitch!!.isChecked = true
        preferencesEditor.putBoolean("current", true)
        preferencesEditor.commit()
        customSwitch!!.isChecked = false
        preferencesEditor.putBoolean("custom", false)
        preferencesEditor.commit()
    }

    // The "date" preference holds the mode: "-1" off, "0" current, "1" random, "2" custom date
    fun restoreSwitchStates() {
        // Mode "-1" detaches all four listeners, unchecks all four switches, then reattaches every
        // listener.
        if (AppUtils.getStringPref("date") == "-1") {
            dateSwitch!!.setOnCheckedChangeListener (null)
            currentSwitch!!.setOnCheckedChangeListener (null)
            randomSwitch!!.setOnCheckedChangeListener (null)
            customSwitch!!.setOnCheckedChangeListener (null)

            dateSwitch!!.setChecked(false)
            currentSwitch!!.setChecked(false)
            randomSwitch!!.setChecked(false)
            customSwitch!!.setChecked(false)

            dateSwitch!!.setOnCheckedChangeListener (dateSwitchListener)
            currentSwitch!!.setOnCheckedChangeListener (currentSwitchListener)
            randomSwitch!!.setOnCheckedChangeListener (randomSwitchListener)
            customSwitch!!.setOnCheckedChangeListener (customSwitchListener)


        } else if (AppUtils.getStringPref("date") == "0") {
            dateSwitch!!.setOnCheckedChangeListener (null)
            currentSwitch!!.setOnCheckedChangeListener (null)

            dateSwitch!!.setChecked(true)
            currentSwitch!!.setChecked(true)

            dateSwitch!!.setOnCheckedChangeListener (dateSwitchListener)
            currentSwitch!!.setOnCheckedChangeListener (currentSwitchListener)
            randomSwitch!!.setOnCheckedChangeListener (randomSwitchListener)
            customSwitch!!.setOnCheckedChangeListener (customSwitchListener)
        } else if (AppUtils.getStringPref("date") == "1") {
            dateSwitch!!.setOnCheckedChangeListener (null)
            randomSwitch!!.setOnCheckedChangeListener (null)

            dateSwitch!!.setChecked(true)
            randomSwitch!!.setChecked(true)

            dateSwitch!!.setOnCheckedChangeListener (dateSwitchListener)
            currentSwitch!!.setOnCheckedChangeListener (currentSwitchListener)
            randomSwitch!!.setOnCheckedChangeListener (randomSwitchListener)
            customSwitch!!.setOnCheckedChangeListener (customSwitchListener)
        } else if (AppUtils.getStringPref("date") == "2") {
            dateSwitch!!.setOnCheckedChangeListener (null)
            customSwitch!!.setOnCheckedChangeListener (null)

            dateSwitch!!.setChecked(true)
            customSwitch!!.setChecked(true)
            // Shows the "dd/MM/yyyy" string that onCustomDateSet saved under "customdate".
            selectedDateView!!.text = AppUtils.getStringPref("customdate")

            dateSwitch!!.setOnCheckedChangeListener (dateSwitchListener)
            currentSwitch!!.setOnCheckedChangeListener (currentSwitchListener)
            randomSwitch!!.setOnCheckedChangeListener (randomSwitchListener)
            customSwitch!!.setOnCheckedChangeListener (customSwitchListener)
        }
    }

    /**
     * The master switch. Turning it on selects current mode "0" and checks the current switch
     * without firing its handler. Turning it off goes to resetSwitches, which unchecks the other
     * three switches and stores "-1".
     */
    fun onDateSwitchChanged(
        compoundButton: CompoundButton,
        checked: Boolean
    ) {
        if (checked) {
            AppUtils.saveStringPref("date", "0")
            currentSwitch!!.setOnCheckedChangeListener (null)
            currentSwitch!!.setChecked(true)
            currentSwitch!!.setOnCheckedChangeListener (currentSwitchListener)
        } else {
            resetSwitches()
        }
    }

    /**
     * The current, random and custom handlers share one pattern. When checked, a handler stores
     * its mode, checks the master switch and unchecks the other two, each change made with that
     * switch's listener detached. When unchecked, it stores "-1" and silently unchecks the master
     * switch.
     */
    fun onCurrentSwitchChanged(
        compoundButton: CompoundButton,
        checked: Boolean
    ) {
        if (checked) {
            AppUtils.saveStringPref("date", "0")
            dateSwitch!!.setOnCheckedChangeListener (null)
            dateSwitch!!.setChecked(true)
            dateSwitch!!.setOnCheckedChangeListener (dateSwitchListener)

            randomSwitch!!.setOnCheckedChangeListener (null)
            randomSwitch!!.setChecked(false)
            randomSwitch!!.setOnCheckedChangeListener (randomSwitchListener)

            customSwitch!!.setOnCheckedChangeListener (null)
            customSwitch!!.setChecked(false)
            customSwitch!!.setOnCheckedChangeListener (customSwitchListener)
        } else {
            AppUtils.saveStringPref("date", "-1")
            dateSwitch!!.setOnCheckedChangeListener (null)
            dateSwitch!!.setChecked(false)
            dateSwitch!!.setOnCheckedChangeListener (dateSwitchListener)
        }
    }

    fun onRandomSwitchChanged(
        compoundButton: CompoundButton,
        checked: Boolean
    ) {
        // Random mode stores "1". For example, checking random while current is on stores "1",
        // keeps date checked and unchecks current without running onCurrentSwitchChanged.
        if (checked) {
            AppUtils.saveStringPref("date", "1")
            dateSwitch!!.setOnCheckedChangeListener (null)
            dateSwitch!!.setChecked(true)
            dateSwitch!!.setOnCheckedChangeListener (dateSwitchListener)

            currentSwitch!!.setOnCheckedChangeListener (null)
            currentSwitch!!.setChecked(false)
            currentSwitch!!.setOnCheckedChangeListener (currentSwitchListener)

            customSwitch!!.setOnCheckedChangeListener (null)
            customSwitch!!.setChecked(false)
            customSwitch!!.setOnCheckedChangeListener (customSwitchListener)
        } else {
            AppUtils.saveStringPref("date", "-1")
            dateSwitch!!.setOnCheckedChangeListener (null)
            dateSwitch!!.setChecked(false)
            dateSwitch!!.setOnCheckedChangeListener (dateSwitchListener)
        }
    }

    fun onCustomSwitchChanged(
        compoundButton: CompoundButton,
        checked: Boolean
    ) {
        // Custom mode stores "2". This runs before the click listener opens the picker.
        if (checked) {
            AppUtils.saveStringPref("date", "2")
            dateSwitch!!.setOnCheckedChangeListener (null)
            dateSwitch!!.setChecked(true)
            dateSwitch!!.setOnCheckedChangeListener (dateSwitchListener)

            currentSwitch!!.setOnCheckedChangeListener (null)
            currentSwitch!!.setChecked(false)
            currentSwitch!!.setOnCheckedChangeListener (currentSwitchListener)

            randomSwitch!!.setOnCheckedChangeListener (null)
            randomSwitch!!.setChecked(false)
            randomSwitch!!.setOnCheckedChangeListener (randomSwitchListener)
        } else {
            AppUtils.saveStringPref("date", "-1")
            dateSwitch!!.setOnCheckedChangeListener (null)
            dateSwitch!!.setChecked(false)
            dateSwitch!!.setOnCheckedChangeListener (dateSwitchListener)
            // Unchecking clears the shown date. The "customdate" preference keeps its value, so a
            // later restore in mode "2" shows it again.
            selectedDateView!!.text = ""

        }
    }


    fun onRateClicked(view: View?) {
        // While "inAppReview" reads "0", the in-app review flow is shown and the value becomes
        // "true". Every later tap then takes the else branch, which opens the store details page
        // for this package.
        if (AppUtils.getStringPref("inAppReview") == "0") {
            Log.e("myInAppReView", "Dialog Show")
            AppUtils.saveStringPref("inAppReview", "true")
            if (InAppReviewHelper.showReview(this)) {
                Log.e("myInAppReView", "Dialog Show")
            }
        } else {
            AppUtils.logAnalyticsEvent(this, "rate_from_setng")
            val intent = Intent("android.intent.action.VIEW", Uri.parse("market://details?id=$packageName"))
            try {
                startActivity(intent)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    fun onContactClicked(view: View?) {
        AppUtils.logAnalyticsEvent(this, "contct_from_setng")
        FeedbackMailer.sendFeedbackEmail(this)
    }

    /**
     * Sends a plain-text share intent. trimIndent runs on the text after interpolation, so the
     * blank first and last lines of the raw string are dropped.
     */
    fun shareApp(view: View?) {
        val shareIntent = Intent("android.intent.action.SEND")
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Lomograph")
        shareIntent.putExtra(
            Intent.EXTRA_TEXT,
            """
                ${StringBuilder()
                .append("\nLet me recommend you this application\n\n")
                .append("https://play.google.com/store/apps/details?id=com.lomographic.vintage.camera.filters\n                ")
                .toString()}""".trimIndent()
        )
        // createChooser always shows the app picker, titled with the choose_one string resource.
        startActivity(Intent.createChooser(shareIntent, resources.getString(R.string.choose_one)))
    }

    open fun onFacebookClicked(view: View) {
        openFacebookPage()
    }

    fun onTwitterClicked(view: View) {
        openTwitter()
    }

    open fun onBackClicked(view: View) {
        finish()
    }

    open fun openPrivacyPolicy(view: View) {
        try {
            startActivity(
                Intent(
                    "android.intent.action.VIEW",
                    Uri.parse("http://www.studio.example/privacy")
                )
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun openTermsOfUse(view: View) {
        try {
            startActivity(
                Intent(
                    "android.intent.action.VIEW",
                    Uri.parse("https://www.studio.example/usageterms")
                )
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    open fun onCustomDateClicked(view: View) {
        // The picker opens only when the click has just turned the custom switch on. It starts at
        // today's date, not at the last date chosen.
        if (customSwitch!!.isChecked()) {
            val instance = Calendar.getInstance()
            selectedYear = instance[Calendar.YEAR]
            selectedMonth = instance[Calendar.MONTH]
            selectedDay = instance[Calendar.DAY_OF_MONTH]
            var dialog = DatePickerDialog(
                this, { datePicker, year, month, dayOfMonth -> onCustomDateSet(datePicker, year, month, dayOfMonth) },
                    selectedYear, selectedMonth, selectedDay
            )
            // Dismissing the dialog with back reverts to current mode through
            // onDatePickerCancelled. setCanceledOnTouchOutside(false) stops a tap outside the
            // dialog from doing the same.
            dialog.setOnCancelListener { di -> onDatePickerCancelled(di) }
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
        }
    }

    /**
     * Builds a Calendar from the picked fields and formats it with the French locale. For example,
     * month index 2 and day 5 give text starting "05/03/". The text goes to AppUtils under
     * "customdate", which restoreSwitchStates reads, and to the screen's file under "custonDate"
     * and "textvalue". The "custom" flag is written there too, and the final apply saves
     * asynchronously.
     */
    fun onCustomDateSet(
        datePicker: DatePicker?,
        year: Int,
        month: Int,
        dayOfMonth: Int
    ) {
        var instance = Calendar.getInstance()
        instance[Calendar.YEAR] = year
        instance[Calendar.MONTH] = month
        instance[Calendar.DAY_OF_MONTH] = dayOfMonth
        val str = SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE).format(instance.time)
        selectedDateView!!.text = str
        AppUtils.saveStringPref("customdate", str)
        preferencesEditor.putString("custonDate", str)
        preferencesEditor.commit()
        selectedDay = dayOfMonth
        selectedMonth = month
        selectedYear = year
        preferencesEditor.putBoolean("custom", true)
        preferencesEditor.commit()
        preferencesEditor.putString("textvalue", selectedDateView!!.text.toString())
        preferencesEditor.apply()
    }


    @SuppressLint("CommitPrefEdits")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ad container is shown before billing reports, and stays visible with nothing in it
        // if no later callback loads an ad.
        setContentView(R.layout.settings_activity)

        adLayout = findViewById<FrameLayout>(R.id.adLayout)
        adLayout.visibility = View.VISIBLE

        billingManager = GoogleBilling(this, this, this)
        // startConnection returns before the billing callbacks below can arrive. Those callbacks
        // use adLayout, which is assigned just above.
        billingManager!!.startConnection()

        bindViews()

        // Created after bindViews, so no code path inside bindViews may touch preferencesEditor.
        preferences = getSharedPreferences("lomography", Context.MODE_PRIVATE)
        preferencesEditor = preferences.edit()
        preferencesEditor.putInt("rescode", 0)
        preferencesEditor.commit()

        AppUtils.logAnalyticsEvent(this, "open_setting_screen")

    }

    override fun onBackPressed() {
        finish()
    }

    override fun onDestroy() {
        // The banner is destroyed before super.onDestroy, and AppUtils.collectGarbage runs after
        // it.
        adView?.destroy()
        adView = null
        super.onDestroy()
        AppUtils.collectGarbage()
    }

    override fun onBillingInitialized() {
        // A confirmed purchase hides the ads and stops here. If billing is not connected, the
        // method falls through to the network check.
        if (billingManager!!.isConnected()) {
            if (AppUtils.isPurchased(billingManager!!)) {
                adLayout.visibility = View.GONE
                return
            }
        }
        if (AppUtils.isNetworkAvailable(this)) {
            adLayout.visibility = View.VISIBLE
            // Posting defers loading until adLayout is laid out, so getAdSize can read its real
            // width.
            adLayout.post {
                loadAdAfterResume()
            }
        }
    }

    private fun loadAdAfterResume() {
        loadAd()
    }

    private fun loadAdAfterLayout() {
        loadAd()
    }

    override fun onPurchased(purchase: Purchase) {
        // A new purchase hides the container. A banner already loaded inside it is not destroyed
        // here.
        adLayout.visibility = View.GONE
    }

    override fun onBillingError(adState: Int) {
        // Only an adState of 3 leads to an ad load, and only when the network is available.
        if (adState == 3) {
            if (AppUtils.isNetworkAvailable(this)) {
                adLayout.visibility = View.VISIBLE
                adLayout.post {
                    loadAdAfterLayout()
                }

            }
        }
    }

    /**
     * A disconnect leaves the ad container as it is.
     */
    override fun onBillingServiceDisconnected() {
    }

    fun loadAd() {
        // The old banner is destroyed before a new one is made, and removeAllViews keeps exactly
        // one banner in the container.
        adView?.destroy()
        adView = AdView(this)
        if (AdConfig.isFirstBannerUnit()) {
            adView!!.setAdUnitId("YOUR_BANNER_AD_UNIT_ID_1")
        } else {
            adView!!.setAdUnitId("YOUR_BANNER_AD_UNIT_ID_2")
        }
        // The flag flips after each choice, so consecutive calls alternate between the two units.
        AdConfig.setFirstBannerUnit(!AdConfig.isFirstBannerUnit())
        adLayout.removeAllViews()
        adLayout.addView(adView)
        val adSize = getAdSize()
        // The size must be set before loadAd. Load exceptions are printed and do not stop the
        // screen.
        adView!!.setAdSize(adSize)
        val adRequest = AdRequest.Builder()
            .build()
        try {
            adView!!.loadAd(adRequest)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Converts the container width from pixels to dp and asks for an anchored adaptive banner for
     * the current orientation. For example, 1080 px at density 2.75 gives 392.7, truncated to 392
     * dp. Before layout the container width is 0, so the full screen width is used instead.
     */
    fun getAdSize(): AdSize {
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val density = outMetrics.density
        var adWidthPixels = adLayout.width.toFloat()

        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }

    fun openFacebookPage() {
        // Tries the app's own page URI first. If no activity resolves it, the web page opens
        // instead.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/000000000000000"))
        try {
            startActivity(
                if (intent.resolveActivity(packageManager) == null) {
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/exampleapp"))
                } else {
                    intent
                }
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun openTwitter() {
        val intent: Intent
        // getPackageInfo throws NameNotFoundException when the package is absent, which selects
        // the catch branch. Both branches open the same web page, and only the installed case adds
        // FLAG_ACTIVITY_NEW_TASK.
        intent = try {
            packageManager.getPackageInfo("com.twitter.android", 0)
            Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/exampleapp"))
                .apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
        } catch (e: java.lang.Exception) {
            Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/exampleapp"))
        }
        startActivity(intent)
    }

    /**
     * Unchecks the current, random and custom switches with their listeners detached so their
     * handlers do not run, then stores mode "-1".
     */
    fun resetSwitches() {
        currentSwitch!!.setOnCheckedChangeListener (null)
        randomSwitch!!.setOnCheckedChangeListener (null)
        customSwitch!!.setOnCheckedChangeListener (null)

        currentSwitch!!.setChecked(false)
        randomSwitch!!.setChecked(false)
        customSwitch!!.setChecked(false)

        currentSwitch!!.setOnCheckedChangeListener (currentSwitchListener)
        randomSwitch!!.setOnCheckedChangeListener (randomSwitchListener)
        customSwitch!!.setOnCheckedChangeListener (customSwitchListener)
        AppUtils.saveStringPref("date", "-1")
    }

}
