package com.google.android.gms.ads.rewarded;

/**
 * Stand-in for Google Mobile Ads' RewardItem. No reward is ever earned here.
 */
public interface RewardItem {
    int getAmount();

    String getType();
}
