package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;

/**
 * Stand-in for Google Mobile Ads' RewardedAdLoadCallback: only the failure members are ever called
 * (see AdLoadCallback). The onRewardedAd* members are the older SDK's, used with RewardedAd.loadAd.
 */
public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {
    public void onAdLoaded(RewardedAd rewardedAd) {
    }

    @Deprecated
    public void onRewardedAdLoaded() {
    }

    @Deprecated
    public void onRewardedAdFailedToLoad(LoadAdError loadAdError) {
        onRewardedAdFailedToLoad(loadAdError.getCode());
    }

    @Deprecated
    public void onRewardedAdFailedToLoad(int errorCode) {
    }
}
