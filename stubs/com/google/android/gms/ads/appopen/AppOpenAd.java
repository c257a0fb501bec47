package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

import standin.NoFill;

/**
 * Stand-in for Google Mobile Ads' AppOpenAd. No app-open ad is ever served: load ends in the
 * callback's onAdFailedToLoad with a no-fill error, so no instance ever reaches the app.
 */
public abstract class AppOpenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;
    public static final int APP_OPEN_AD_ORIENTATION_LANDSCAPE = 2;

    public static void load(Context context, String adUnitId, AdRequest adRequest, AppOpenAdLoadCallback loadCallback) {
        NoFill.post(() -> loadCallback.onAdFailedToLoad(NoFill.error()));
    }

    /** The older SDK's form, with the screen orientation. */
    @Deprecated
    public static void load(Context context, String adUnitId, AdRequest adRequest, int orientation, AppOpenAdLoadCallback loadCallback) {
        load(context, adUnitId, adRequest, loadCallback);
    }

    public abstract FullScreenContentCallback getFullScreenContentCallback();

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);

    /** Only onAdFailedToLoad is ever called (see AdLoadCallback). */
    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
        public void onAdLoaded(AppOpenAd appOpenAd) {
        }
    }
}
