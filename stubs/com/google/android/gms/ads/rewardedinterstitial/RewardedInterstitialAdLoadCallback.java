package com.google.android.gms.ads.rewardedinterstitial;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;

/**
 * Stand-in for Google Mobile Ads' RewardedInterstitialAdLoadCallback: only the failure members are
 * ever called (see AdLoadCallback). The onRewardedInterstitialAd* members are an earlier SDK's
 * names; the failure member calls the earlier one.
 */
public abstract class RewardedInterstitialAdLoadCallback extends AdLoadCallback<RewardedInterstitialAd> {
    public void onAdLoaded(RewardedInterstitialAd rewardedInterstitialAd) {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        onRewardedInterstitialAdFailedToLoad(loadAdError);
    }

    @Deprecated
    public void onRewardedInterstitialAdLoaded(RewardedInterstitialAd rewardedInterstitialAd) {
    }

    @Deprecated
    public void onRewardedInterstitialAdFailedToLoad(LoadAdError loadAdError) {
    }
}
