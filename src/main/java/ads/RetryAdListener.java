/*
 * Listens to load events for a NativeAdLoader and logs each one under the loader's tag. On a load
 * failure it reloads through the loader only while retryCount is 0, raising the count first. A
 * second failure is therefore only logged.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class RetryAdListener extends AdListener {
    /**
     * The loader supplies the log tag and the retry counter, and is the object reloaded on
     * failure.
     */
    public final NativeAdLoader loader;

    public RetryAdListener(NativeAdLoader nativeAdLoader) {
        this.loader = nativeAdLoader;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        Log.d(loader.tag, "on ad Clicked");
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        Log.d(loader.tag, "on ad closed");
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d(loader.tag, "Failed to load ad " + loadAdError);
        NativeAdLoader nativeAdLoader = loader;
        int retryCount = nativeAdLoader.retryCount;
        // Retry only once.
        if (retryCount == 0) {
            // The count is raised before loadAd. If the retry fails too, this listener sees 1 and
            // stops after two attempts.
            nativeAdLoader.retryCount = retryCount + 1;
            nativeAdLoader.loadAd();
        }
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        Log.d(loader.tag, "on ad closed");
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        Log.d(loader.tag, "on ad loaded");
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        Log.d(loader.tag, "on ad opened");
    }
}
