/*
 * Holds a single app open ad for the process and, each time the app comes to the foreground,
 * decides whether to send the front activity to StartingScreen. The init block wires this instance
 * into two lifecycles: process lifecycle events drive onStart, and activity callbacks keep
 * currentActivity pointing at the latest started activity. loadAd, the failure retry inside it and
 * onStart all do nothing when either boolean flag in the "lomo_db" preferences is true. The ad and
 * isLoading fields keep at most one load request and one held ad at a time.
 */
package com.example.filters.newAds

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import com.example.filters.activities.StartingScreen
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

import java.util.Date

import ads.AdDialogState
import ads.AdOverlayState
import ads.AdScreenState
import ads.AdsConfig
import ads.FallbackAdLoadCallback

/**
 * Keeps at most one app open ad. When onStart is called, it opens StartingScreen with "key_back" rather
 * than showing the ad from here. It registers for activity callbacks to track which activity is in
 * front.
 */
class LomoAppOpenManager(val application: Application) :
    Application.ActivityLifecycleCallbacks,
    DefaultLifecycleObserver {

    /**
     * Null until a load succeeds; onStart resets it to null once it is four hours old, which is
     * what lets loadAd request again.
     */
    var ad: AppOpenAd? = null

    /**
     * True from the moment a request is issued until its callback reports success or failure.
     */
    var isLoading = false
    private var currentActivity: Activity? = null
    /**
     * Read here only as a gate: while true, currentActivity stops following started activities and
     * onStart launches nothing.
     */
    var adShowing = false
    /**
     * Epoch milliseconds of the last successful load; stays 0 until then.
     */
    var loadTime: Long = 0
    private var adsEnabled = true

    init {
        // Registering with ProcessLifecycleOwner makes onStart fire when the whole app enters the
        // foreground, not when each activity starts.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        application.registerActivityLifecycleCallbacks(this)
    }

    fun loadAd() {
        // Either flag being true means no ad is ever requested.
        if (
            this.application.getSharedPreferences("lomo_db", Context.MODE_PRIVATE).getBoolean(
                "key",
                false
            ) || this.application.getSharedPreferences(
                "lomo_db", Context.MODE_PRIVATE
            ).getBoolean("life", false)
        ) {
            return
        } else {
            // Returning while a request is in flight or an ad is held prevents duplicate requests.
            if (isLoading) {
                return
            } else {
                if (ad != null) {
                    return
                } else {
                    Log.d("LomoAppOpenManager", "loadAd: ad loading")
                    // Set before the asynchronous load so a second call during the wait returns at
                    // the isLoading check.
                    isLoading = true
                    val adRequest =
                        AdRequest.Builder().build()

                    AppOpenAd.load(
                        this.application,
                        "ca-app-pub-0000000000000000/0000000000",
                        adRequest,
                        object : AppOpenAd.AppOpenAdLoadCallback() {
                            override fun onAdLoaded(appOpenAd: AppOpenAd) {
                                super.onAdLoaded(appOpenAd)
                                Log.d("LomoAppOpenManager", "onAdLoaded: ")
                                ad = appOpenAd
                                isLoading = false
                                // onStart measures the four-hour freshness window from this timestamp.
                                loadTime = Date().time
                            }

                            override fun onAdFailedToLoad(e: LoadAdError) {
                                super.onAdFailedToLoad(e)
                                Log.d("LomoAppOpenManager", "onAdFailedToLoad: " + e.message)
                                isLoading = false
                                // The flags are read again here, so a flag that became true while
                                // the first request was pending suppresses the retry.
                                if (
                                    !this@LomoAppOpenManager.application.getSharedPreferences(
                                        "lomo_db",
                                        Context.MODE_PRIVATE
                                    ).getBoolean("key", false)
                                    && !this@LomoAppOpenManager.application.getSharedPreferences(
                                        "lomo_db",
                                        Context.MODE_PRIVATE
                                    ).getBoolean("life", false)
                                ) {
                                    // These checks make the retry skip when another request has
                                    // started or an ad arrived in the meantime.
                                    if (!isLoading) {
                                        if (ad == null) {
                                            // Retry once with the fallback ad unit
                                            Log.d("LomoAppOpenManager", "loadAd: ad loading")
                                            // Marked loading again before the second request;
                                            // FallbackAdLoadCallback receives this manager.
                                            isLoading = true
                                            val adRequest =
                                                AdRequest.Builder().build()

                                            AppOpenAd.load(
                                                this@LomoAppOpenManager.application,
                                                "ca-app-pub-0000000000000000/1111111111",
                                                adRequest,
                                                FallbackAdLoadCallback(this@LomoAppOpenManager)
                                            )
                                        } else {
                                            return
                                        }
                                    } else {
                                        return
                                    }
                                }
                            }
                        })
                }
            }
        }
    }

    interface DismissListener {
        fun onDismiss()
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}
    override fun onActivityDestroyed(activity: Activity) {
        // Identity comparison clears the reference only for the tracked activity, so destroying an
        // older activity leaves a newer one in place.
        if (currentActivity === activity) {
            currentActivity = null
        }
    }
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityStarted(activity: Activity) {
        // While an ad shows, the activity started on top of the app is not recorded, leaving the
        // app's own activity as the target.
        if (!adShowing) {
            currentActivity = activity
        }
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onCreate(owner: LifecycleOwner) {}

    override fun onResume(owner: LifecycleOwner) {}
    override fun onPause(owner: LifecycleOwner) {}
    override fun onStop(owner: LifecycleOwner) {}
    override fun onDestroy(owner: LifecycleOwner) {}

    /**
     * Runs on each return to the foreground; both AdsConfig switches must be true before anything
     * happens.
     */
    override fun onStart(owner: LifecycleOwner) {
        if (this.application.getSharedPreferences(
                "lomo_db",
                Context.MODE_PRIVATE
            ).getBoolean("key", false) ||
            this.application.getSharedPreferences(
                "lomo_db", Context.MODE_PRIVATE
            ).getBoolean("life", false)
        ) {
        } else {
            Log.d("LomoAppOpenManager", "showAd: 0")
            if (AdsConfig.appOpenEnabled) {
                Log.d("LomoAppOpenManager", "showAd: 1")
                if (AdsConfig.appOpenAllowed) {
                    Log.d("LomoAppOpenManager", "showAd: 2")
                    // With no ad held, this start only triggers a load; nothing is launched until
                    // a later return.
                    if (ad == null) {
                        loadAd()
                    } else {
                        val wasLoadTimeLessThanNHoursAgo =
                            Date().time - loadTime < 4 * 3600000L
                        if (!wasLoadTimeLessThanNHoursAgo) {
                            // Drop the expired ad so a fresh one can be loaded
                            ad = null
                            loadAd()
                        } else {
                            // Launching needs no ad on screen, a known front activity and ads
                            // enabled.
                            if (!adShowing && currentActivity != null && adsEnabled) {
                                // Any of the three shared ad states showing blocks the launch, so
                                // it does not stack over another ad UI.
                                if (!AdScreenState.isShowing && !AdDialogState.isShowing && !AdOverlayState.isShowing) {
                                    // Skipping when StartingScreen is already in front avoids
                                    // opening it over itself.
                                    if (currentActivity !is StartingScreen) {
                                        val intent = Intent(
                                            currentActivity,
                                            StartingScreen::class.java
                                        )
                                        intent.putExtra("key_back", true)
                                        // The !! is needed because currentActivity is a mutable
                                        // property, so the null check above does not smart-cast
                                        // it.
                                        ContextCompat.startActivity(
                                            currentActivity!!,
                                            intent,
                                            null
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
