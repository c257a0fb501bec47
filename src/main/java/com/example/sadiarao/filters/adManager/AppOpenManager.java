package com.example.sadiarao.filters.adManager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.f_2;
import androidx.lifecycle.i_2;
import androidx.lifecycle.q_2;
import androidx.lifecycle.r_2;

import com.example.sadiarao.filters.MyApplication;

import java.util.Date;

import app.feature.AppUtils;
import q6.e_2;
import q6.j_2;

import s6.a_2;

/**
 * Holds at most one open ad, tracks the started or resumed activity to show it in, and shows the
 * ad straight after it loads.
 */
public class AppOpenManager implements i_2, Application.ActivityLifecycleCallbacks {
    /**
     * Static, so it is shared by every AppOpenManager instance.
     */
    public static boolean isShowingAd = false; // true while an open ad is on screen
    public final MyApplication myApplication;
    public a_2.a_3 loadCallback; // callback for open ads values
    public String adUnitId = "ca-app-pub-0000000000000000/0000000000";  // open ad unit id
    public a_2 appOpenAd = null;
    public long loadTime = 0;

    public Activity currentActivity; // current activity running

    public AppOpenManager(MyApplication myApplication) {
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);//register life cycle events of application
        r_2.j().b().a(this);// observe the lifecycle of the whole process
    }
    public void loadAd() {
        // A fresh ad already held stops a second load.
        if (isAdAvailable()) {
            return;
        }

        loadCallback = new a_2.a_3() {
            @Override
            public void a(j_2 loadAdError) {
            }


            @Override
            public void b(a_2 ad) {
                appOpenAd = ad;

                // This must be set before showAdIfAvailable(). While loadTime is still 0 the
                // freshness check fails and the ad would not show.
                loadTime = (new Date()).getTime();
                showAdIfAvailable();
            }
        };
        e_2 request = createAdRequest();
        a_2.a(this.myApplication, getAdUnitId(), request,
                1, loadCallback);

    }
    public final String getAdUnitId() {
        return adUnitId;
    }

    public final e_2 createAdRequest() {
        return new e_2.a_2().c();

    }
    /** Check if ad exists and can be shown. */
    public boolean isAdAvailable() {
        return appOpenAd != null && isAdFresh();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Both started and resumed record the activity the next ad is shown on.
        currentActivity = activity; // holding current activity
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity; // holding current activity

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null; // releasing current activity
        }

    }

    public void showAdIfAvailable() {
        // Only show ad if there is not already an app open ad currently showing
        // and an ad is available.
        if (!isShowingAd && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");
            q6.i_2 fullScreenContentCallback =
                    new q6.i_2() {
                        @Override
                        public void b() {
                            // Set the reference to null so isAdAvailable() returns false.
                            appOpenAd = null;
                            isShowingAd = false;  //indicate that no ad is visible
                            AppUtils.logEvent(myApplication, "close_open_ad");
                        }

                        @Override
                        public void c(q6.a_2 adError) {


                        }

                        @Override
                        public void e() {
                            // Set when the ad appears and cleared by the dismiss callback above;
                            // while it is true no second ad is shown.
                            isShowingAd = true;
                        }
                    };
            if(appOpenAd!=null) {
                appOpenAd.b(fullScreenContentCallback);
                appOpenAd.c(currentActivity);
            }

        } else {
            Log.d("AppOpenManager", "Can not show ad.");

        }
    }
    /**
     * Checks whether the ad was loaded less than four hours ago.
     */
    public final boolean isAdFresh() {
        // 1000 * 3600 * 4 = 14,400,000 ms (four hours), which fits in an int. Before any load,
        // loadTime is 0, so this returns false.
        return (new Date()).getTime() - this.loadTime < (1000 * 3600 * 4);
    }

    @q_2(f_2.b_2.ON_START)
    public void onStart() {
        Log.d("AppOpenManager", "onStart");
    }

}
