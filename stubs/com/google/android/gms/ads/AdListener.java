package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdListener (banner and native ad events). Since no ad is ever
 * served, only onAdFailedToLoad is ever called, with a no-fill error. The int form of
 * onAdFailedToLoad and onAdLeftApplication are the older SDK's members that legacy callers
 * override.
 */
public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
        onAdFailedToLoad(loadAdError.getCode());
    }

    /** The older SDK's form; the LoadAdError form calls it with the error code. */
    @Deprecated
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdImpression() {
    }

    @Deprecated
    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
