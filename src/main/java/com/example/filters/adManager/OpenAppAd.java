/*
 * Loads a full-screen app open ad through the Google Mobile Ads SDK and shows it on whichever
 * activity is currently tracked. The constructor subscribes the object to per-activity callbacks,
 * which keep currentActivity up to date, and to process lifecycle events, whose ON_START runs
 * onMoveToForeground. loadAd requests an ad unless one is loading or already held; a loaded ad
 * goes straight to showAd, and a failed load retries once after moving adIdIndex from 0 to 1.
 * Dismissing a shown ad clears it and starts a new load, while isLoadingAd and isShowingAd keep
 * loads and shows from overlapping.
 */
package com.example.filters.adManager;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

import com.example.filters.App;
import com.example.filters.activities.StartingScreen;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.feature.AppConfig;
import app.feature.AppUtils;

import ads.AppOpenLoadCallback;

import ads.OpenAdCallback;

public final class OpenAppAd implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    public final String logTag = "AppOpenAdManager";

    /**
     * Holds the loaded ad until it is dismissed or fails to show; while it is non-null,
     * isAdAvailable returns true and loadAd does nothing.
     */
    public AppOpenAd appOpenAd = null;
    /**
     * 0 selects the first ad unit; a failed load while it is 0 moves it to 1, and nothing in this
     * class sets it back.
     */
    public int adIdIndex = 0;

    /**
     * True from the moment a request is sent until one of its load callbacks fires, which keeps a
     * second request from being sent meanwhile.
     */
    public boolean isLoadingAd = false;
    /**
     * Set just before show and cleared on dismissal or show failure, so showAd and
     * onMoveToForeground both skip while an ad is on screen.
     */
    public boolean isShowingAd = false;
    public OpenAdCallback listener;

    /**
     * Null after the tracked activity stops or is destroyed; showAd then keeps the ad loaded
     * without showing it.
     */
    public Activity currentActivity;


    public OpenAppAd(final App app) {
        Intrinsics.checkNotNullParameter(app, "app");
        app.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public final void loadAd() {

        // Returning here limits the object to one request in flight and keeps a held ad from being
        // replaced.
        if (isLoadingAd || isAdAvailable()) {
            return;
        }

        Log.d(logTag, "Send laod Request");
        isLoadingAd = true;
        AdRequest request = new AdRequest.Builder().build();
        Intrinsics.checkNotNullExpressionValue(request, "Builder().build()");

        String loadedAdUnitId;
        // Both branches choose by App.openAppAd.adIdIndex: 0 gives the first unit string and any
        // other value gives the second.
        if (adIdIndex == 0) {
            if (App.openAppAd.adIdIndex == 0) {
                loadedAdUnitId = "YOUR_AD_UNIT_ID_PRIMARY";
            } else {
                loadedAdUnitId = "YOUR_AD_UNIT_ID_SECONDARY";
            }
        } else {
            if (App.openAppAd.adIdIndex == 0) {
                loadedAdUnitId = "YOUR_AD_UNIT_ID_PRIMARY";
            } else {
                loadedAdUnitId = "YOUR_AD_UNIT_ID_SECONDARY";
            }
        }

        // The load runs asynchronously, and only the callbacks below clear isLoadingAd.
        AppOpenAd.load(
                App.instance, loadedAdUnitId,request,
                new AppOpenAd.AppOpenAdLoadCallback() {
                    public void onAdLoaded(AppOpenAd ad) {
                        Intrinsics.checkNotNullParameter(ad, "ad");
                        Log.d(logTag, "ads is loaded = " + loadedAdUnitId);
                        OpenAppAd.this.appOpenAd = ad;
                        OpenAppAd.this.isLoadingAd = false;
                        // Showing as soon as the ad loads means that, if no activity is tracked,
                        // the ad stays stored for a later showAd call.
                        OpenAppAd.this.showAd();
                    }

                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
                        Log.d(logTag, loadAdError.getMessage());

                        Log.d(logTag, "Fail is calling");
                        OpenAppAd.this.isLoadingAd = false;
                        if (listener != null){
                            listener.onAdFailedToLoad();
                        }
                        // Retries only once: the first failure sets the index to 1 and reloads; if
                        // that also fails, the index is already 1, so the listener is told again
                        // and loading stops.
                        if(adIdIndex == 0){
                            adIdIndex = 1;
                            loadAd();
                        }
                    }
                });
    }

    public final boolean isAdAvailable() {
        return appOpenAd != null ;
    }


    public final void showAd() {
        // If the app open ad is already showing, do not show the ad again.
        if (isShowingAd) {
            Log.d(logTag, "The app open ad is already showing.");
            return;
        }
        // If the app open ad is not available yet, there is nothing to show.
        if (!isAdAvailable()) {
            Log.d(logTag, "The app open ad is not ready yet.");
            return;
        }


        // The callback is attached before show so that dismissal and failure events reach this
        // object.
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            public void onAdDismissedFullScreenContent() {
                if (listener != null){
                    listener.onAdDismissed();
                }
                Log.d(logTag, "Ad dismissed fullscreen content.");
                // Clearing the ad first makes isAdAvailable false, so the reload below runs unless
                // another load is already pending.
                OpenAppAd.this.appOpenAd = null;
                isShowingAd = false;
                if (!OpenAppAd.this.isLoadingAd && !OpenAppAd.this.isAdAvailable()) {


                    Log.d(logTag, "Send laod Request laodAd2");
                    OpenAppAd.this.isLoadingAd = true;
                    AdRequest request = new AdRequest.Builder().build();
                    Intrinsics.checkNotNullExpressionValue(request, "Builder().build()");
                    String loadedAdUnitId;
                    if (App.openAppAd.adIdIndex == 0) {
                        loadedAdUnitId = "YOUR_AD_UNIT_ID_PRIMARY";
                    } else {
                        loadedAdUnitId = "YOUR_AD_UNIT_ID_SECONDARY";
                    }
                    // The unit is chosen as in loadAd, but the result goes to an
                    // AppOpenLoadCallback that receives this object, not to the inline callback
                    // used by loadAd.
                    AppOpenAd.load(
                            App.instance, loadedAdUnitId, request,
                            new AppOpenLoadCallback(OpenAppAd.this));



                }

            }

            public void onAdFailedToShowFullScreenContent(AdError adError) {
                Intrinsics.checkNotNullParameter(adError, "adError");
                if (listener != null){
                    listener.onAdFailedToShow();
                }
                Log.d(logTag, adError.getMessage());
                // Dropping the failed ad lets the next loadAd call request a new one; no reload
                // starts from here.
                OpenAppAd.this.appOpenAd = null;
                OpenAppAd.this.isShowingAd = false;
            }

            public void onAdShowedFullScreenContent() {
                if (listener != null){
                    listener.onAdShown();
                }
                Log.d(logTag, "Ad showed fullscreen content.");
            }
        });



        // With no tracked activity nothing is shown and isShowingAd stays false, so a later call
        // can try again with the same ad.
        if(currentActivity != null) {
            isShowingAd = true;
            Log.d("abccc","jsdkdmfkdmfkdmfkdmfkmdkfmdkfm: " );
            AppOpenAd ad = appOpenAd;
            if (ad != null) {
                Activity activity = currentActivity;
                Intrinsics.checkNotNull(activity);
                ad.show(activity);
            }
        }
    }


    /** ActivityLifecycleCallback methods. */


    public void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Every activity event except saving state and stopping records its activity, so this holds
        // whichever activity reported last; a stop only clears it when that activity is tracked.
        currentActivity = activity;
        Log.d("OpenAppAd", "onActivityCreated");
    }

    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        currentActivity = activity;
        Log.d("OpenAppAd", "onActivityStarted");
    }

    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        currentActivity = activity;
        Log.d("OpenAppAd", "onActivityResumed");
    }
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        currentActivity = activity;
        Log.d("OpenAppAd", "onActivityPaused");
    }

    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (currentActivity == activity) {
            currentActivity = null;
        }
        Log.d("OpenAppAd", "onActivityStopped");
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
        Log.d("OpenAppAd", "onActivitySaveInstanceState");
    }

    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The identity check means a stop or destroy of an older activity that arrives after a
        // newer one resumed leaves the newer one tracked.
        if (currentActivity == activity) {
            currentActivity = null;
        }
        Log.d("OpenAppAd", "onActivityDestroyed");
    }

    /**
     * Runs on every process ON_START, including the first launch.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onMoveToForeground() {

        Log.d("onMoveToForeground", "onMoveToForeground");


        // Any stored value other than "0" counts as a pro user and skips the ad logic.
        if(!Intrinsics.areEqual(AppUtils.getStringPref("proUser"), "0")){
            Log.d("onMoveToForeground","User is Pro");

        }else {
            Log.d("onMoveToForeground","User is not Pro");


            // Show the ad (if available)

            if (appOpenAd != null) {
                // Here the ad is not shown directly: the code opens StartingScreen with the
                // showOpenAds extra, and only when an ad is held, none is showing and an activity
                // is tracked.
                if(App.openAppAd.isAdAvailable() && !App.openAppAd.isShowingAd && App.openAppAd.currentActivity !=null){
                    if(App.openAppAd.currentActivity instanceof StartingScreen){
                        // The starting screen shows the ad itself
                    }else {
                        // If s3Enabled starts false, the first foreground with a loaded ad
                        // launches nothing and the assignment at the end of this block sets it, so
                        // a later foreground can launch while proUnlocked is false.
                        if (AppConfig.s3Enabled && !AppConfig.proUnlocked) {
                            Log.d("onStartLife", "show Ads lifecle ");


                            if (App.openAppAd.currentActivity != null) {

                                // Starting from the tracked activity's context avoids needing a
                                // new-task flag.
                                Intent i = new Intent(App.openAppAd.currentActivity, StartingScreen.class);
                                i.putExtra("showOpenAds", "showOpenAds");
                                App.openAppAd.currentActivity.startActivity(i);


                            }


                        }
                    }
                }


                AppConfig.s3Enabled = true;
            }


        }

    }
}
