/*
 * One object receives two Google callbacks: a failed consent-info update is ignored, and an earned
 * reward sets AdManager's static rewardGranted flag and logs the reward.
 */
package app.dispatch;

import android.util.Log;

import ads.AdManager;
import kotlin.jvm.internal.Intrinsics;
import com.example.filters.activities.NewMainScreen;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/**
 * One instance serves several callback interfaces. The methods ignore kind.
 */
public final class MultiCallback implements ConsentInformation.OnConsentInfoUpdateFailureListener, OnUserEarnedRewardListener {
    public final int kind;

    public MultiCallback(int i) {
        this.kind = i;
    }

    /**
     * Empty body, so a consent update failure is dropped without logging or retry.
     */
    @Override // com.google.android.ump.ConsentInformation.OnConsentInfoUpdateFailureListener
    public final void onConsentInfoUpdateFailure(FormError consentError) {
    }

    @Override // com.google.android.gms.ads.OnUserEarnedRewardListener
    public final void onUserEarnedReward(RewardItem rewardItem) {
        AdManager adManager = AdManager.instance;
        // A null reward item throws here before the flag is set, so rewardGranted only turns true
        // for a non-null reward.
        Intrinsics.checkNotNullParameter(rewardItem, "rewardItem");
        AdManager.rewardGranted = true;
        Log.d("showRewardedAd", "User earned the reward. " + rewardItem);
    }
}
