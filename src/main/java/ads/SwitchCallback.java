package ads;

import android.util.Log;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * One class serving several callback roles; {@code kind} selects the behaviour.
 */
public final class SwitchCallback implements OnUserEarnedRewardListener {

    /**
     * Fixed per instance. onUserEarnedReward ignores it.
     */
    public final int kind;

    public SwitchCallback(int i) {
        this.kind = i;
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        // AdManager clears this before each show and reads it on dismissal.
        AdManager.rewardGranted = true;
        Log.d("showRewardedAd", "User earned the reward. " + rewardItem);
    }

}
