package ads

import android.util.Log
import com.example.filters.newAds.LomoAppOpenManager
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import java.util.Date

/**
 * Load callback of LomoAppOpenManager's retry with the fallback ad unit: a loaded ad is kept with
 * its load time, a failure only ends the load (no further retry).
 */
class FallbackAdLoadCallback(private val manager: LomoAppOpenManager) : AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdLoaded(appOpenAd: AppOpenAd) {
        super.onAdLoaded(appOpenAd)
        Log.d("LomoAppOpenManager", "onAdLoaded: fallback")
        manager.ad = appOpenAd
        manager.isLoading = false
        manager.loadTime = Date().time
    }

    override fun onAdFailedToLoad(e: LoadAdError) {
        super.onAdFailedToLoad(e)
        Log.d("LomoAppOpenManager", "onAdFailedToLoad: fallback " + e.message)
        manager.isLoading = false
    }
}
