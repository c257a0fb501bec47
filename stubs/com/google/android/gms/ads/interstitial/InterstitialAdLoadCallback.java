package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

/**
 * Stand-in for Google Mobile Ads' InterstitialAdLoadCallback: only onAdFailedToLoad is ever called
 * (see AdLoadCallback).
 */
public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
    public void onAdLoaded(InterstitialAd interstitialAd) {
    }
}
