/*
 * Loads and shows a Google Mobile Ads app-open ad and keeps track of the activity to show it on.
 * The constructor registers the manager for activity lifecycle callbacks and as a process
 * lifecycle observer. Activity start and resume store the activity in currentActivity, which
 * showAdIfAvailable then uses. loadAd keeps the loaded ad and its load time, and isAdAvailable
 * accepts that ad for four hours. Dismissal drops the ad, so loadAd must run again before the next
 * show, and the static isShowingAd flag prevents a second ad from showing while one is on screen.
 */
package com.example.filters.adManager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.example.filters.MyApplication;

import ads.OpenAdCallback;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import app.feature.AppUtils;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    public String adUnitId;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public AppOpenAd appOpenAd;
    public Activity currentActivity;
    /**
     * Static, so every instance shares it; onAdShowedFullScreenContent() sets it and
     * onAdDismissedFullScreenContent() clears it.
     */
    public static boolean isShowingAd;

    /**
     * Epoch milliseconds of the last successful load; it stays 0 until onAdLoaded runs.
     */
    public long loadTime;
    public final MyApplication application;

    /**
     * Constructor.
     */
    public AppOpenManager(MyApplication myApplication) {
        this.adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
        this.appOpenAd = null;
        this.loadTime = 0;
        this.application = myApplication;
        // Both registrations happen here, so activity tracking only starts once an instance
        // exists.
        myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }


    public final String getAdUnitId() {
        return adUnitId;
    }
    public void loadAd() {
        // Do not load an ad if a fresh one is already available.
        if (isAdAvailable()) {
            return;
        }

        // Loading is asynchronous: isAdAvailable stays false until onAdLoaded runs. Each call
        // replaces this field with a new callback.
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        Log.d("AppOpenManager", "onAdLoaded");
                        AppOpenManager.this.appOpenAd = ad;
                        // Stamping the time here starts the four-hour window that isAdAvailable
                        // checks.
                        AppOpenManager.this.loadTime = (new Date()).getTime();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failure leaves appOpenAd and loadTime as they were, and nothing here
                        // retries the load.
                        Log.d("AppOpenManager", "onAdFailedToLoad");
                    }
                };
        AdRequest request = buildAdRequest();

        // The load uses the application context rather than an activity. The integer is the
        // orientation parameter of this AppOpenAd.load overload.
        AppOpenAd.load(this.application, this.getAdUnitId(), request, 1, this.loadCallback);
    }

    /** Check if ad was loaded less than four hours ago. */
    public final boolean wasLoadTimeLessThanNHoursAgo() {
        // The constant is 4 × 60 × 60 × 1000 ms. For example, an ad loaded 14,399,999 ms ago still
        // counts as fresh, but one loaded 14,400,000 ms ago does not.
        return (new Date()).getTime() - this.loadTime < 14400000L;
    }

    /** Check if ad exists and can be shown. */
    public boolean isAdAvailable() {
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo();
    }
    public final AdRequest buildAdRequest() {
        return new AdRequest.Builder().build();
    }
    public void showAdIfAvailable(final OpenAdCallback callback) {

        // If either check fails, nothing is shown and the callback is never invoked.
        if (!isShowingAd && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");

            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Set the reference to null so isAdAvailable() returns false.
                            appOpenAd = null;
                            // Clearing the flag and the ad together lets a later load and show
                            // proceed. The analytics event is logged before the caller is told.
                            isShowingAd = false;
                            AppUtils.logAnalyticsEvent(AppOpenManager.this.application, "close_open_ad");
                            callback.onAdDismissed();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError error) {
                            // Neither the ad nor isShowingAd is changed on failure, so the same ad
                            // can be tried again while it is still fresh.
                            callback.onAdFailedToShow();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            isShowingAd = true;
                            callback.onAdShown();
                        }
                    };
            if (appOpenAd != null) {
                // The callback is attached before show so that every show event reaches it.
                appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                appOpenAd.show(currentActivity);
            }

        } else {
            Log.d("AppOpenManager", "Can not show ad.");
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // The process start event only logs; it neither loads nor shows an ad.
        Log.d("AppOpenManager", "onStart");
    }

    /** ActivityLifecycleCallback methods. */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {
        // The most recently started or resumed activity becomes the show target.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The reference is cleared only if it matches, so destroying a background activity keeps
        // the foreground one.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

}
