package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import standin.NoFill;

/**
 * Stand-in for Google Mobile Ads' RewardedAd. No rewarded ad is ever served: the static load ends
 * in onAdFailedToLoad, and the older SDK's instance form (constructor, loadAd, isLoaded) in
 * onRewardedAdFailedToLoad, both with a no-fill error. Nothing is ever shown or rewarded.
 */
public class RewardedAd {
    private FullScreenContentCallback fullScreenContentCallback;

    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback loadCallback) {
        NoFill.post(() -> loadCallback.onAdFailedToLoad(NoFill.error()));
    }

    /** The older SDK's form: an ad object that is loaded afterwards with loadAd. */
    @Deprecated
    public RewardedAd(Context context, String adUnitId) {
    }

    @Deprecated
    public void loadAd(AdRequest adRequest, RewardedAdLoadCallback loadCallback) {
        NoFill.post(() -> loadCallback.onRewardedAdFailedToLoad(NoFill.error()));
    }

    @Deprecated
    public boolean isLoaded() {
        return false;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    /** Never loaded, so there is nothing to show. */
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
    }

    /** The older SDK's form; never loaded, so there is nothing to show. */
    @Deprecated
    public void show(Activity activity, RewardedAdCallback callback) {
    }
}
