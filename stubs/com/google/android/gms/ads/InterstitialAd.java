package com.google.android.gms.ads;

import android.content.Context;

import standin.NoFill;

/**
 * Stand-in for the older Google Mobile Ads InterstitialAd (before the interstitial package). It is
 * never loaded: loadAd ends in the listener's onAdFailedToLoad with a no-fill error, and show does
 * nothing.
 */
@Deprecated
public final class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public boolean isLoaded() {
        return false;
    }

    public void loadAd(AdRequest adRequest) {
        NoFill.post(() -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(NoFill.error());
            }
        });
    }

    public void show() {
    }
}
