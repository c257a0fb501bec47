/*
 * Handles the outcome of an app-open ad load for an OpenAppAd owner. A successful load stores the
 * ad on the owner, and both outcomes clear the owner's loading flag. A failure seen while
 * adIdIndex is 0 sets it to 1 and starts another load through the owner.
 */
package ads;

import android.util.Log;

import com.example.filters.adManager.OpenAppAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

    public final OpenAppAd owner;

    public AppOpenLoadCallback(OpenAppAd nativeAppDiscoverFragment) {
        this.owner = nativeAppDiscoverFragment;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d(owner.logTag, loadAdError.getMessage());
        // Cleared on both outcomes, before any retry begins.
        owner.isLoadingAd = false;
        // On the first failure, try loading once more.
        if (this.owner.adIdIndex == 0) {
            // Set before calling loadAd. If the retry also fails, adIdIndex is already 1, so the
            // chain stops after two attempts.
            this.owner.adIdIndex = 1;
            this.owner.loadAd();
        }
    }

    @Override
    public void onAdLoaded(AppOpenAd obj) {
        Log.d(owner.logTag, "Ad was loaded. laodAd2");
        owner.appOpenAd = obj;
        owner.isLoadingAd = false;
    }
}
