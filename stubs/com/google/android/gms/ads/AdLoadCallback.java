package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdLoadCallback, the base of the full-screen formats' load
 * callbacks. Every load ends in onAdFailedToLoad with a no-fill error. Each format's callback
 * declares its own onAdLoaded, typed with its ad, beside an Object form that callers written
 * against the erased bridge method override; neither is ever called here.
 */
public abstract class AdLoadCallback<AdT> {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
