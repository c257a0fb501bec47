/*
 * Moves StartingScreen on to its next step when the app-open ad is dismissed, fails to show or
 * fails to load. When the ad is shown it only logs.
 */
package app.listeners;

import android.util.Log;

import ads.OpenAdCallback;
import com.example.filters.App;
import com.example.filters.activities.StartingScreen;
import com.example.filters.adManager.OpenAppAd;
import kotlin.jvm.internal.Intrinsics;

public final class StartingScreenAdCallback implements OpenAdCallback {

    public final StartingScreen screen;

    public StartingScreenAdCallback(StartingScreen startingScreen) {
        this.screen = startingScreen;
    }

    @Override // ads.OpenAdCallback
    public final void onAdShown() {
        Log.d("onStartSplash", "isLoadingAd onAdShowedFullScreenContent");
    }

    @Override // ads.OpenAdCallback
    public final void onAdFailedToLoad() {
        // On a load failure the screen proceeds when no shared OpenAppAd exists or when its
        // adIdIndex is nonzero. With index 0, proceedToNext is not called here.
        if (App.openAppAd != null) {
            OpenAppAd openAppAd = App.openAppAd;
            Intrinsics.checkNotNull(openAppAd);
            if (openAppAd.adIdIndex != 0) {
                StartingScreen startingScreen = this.screen;
                startingScreen.proceedToNext();
            }
        } else {
            StartingScreen startingScreen2 = this.screen;
            startingScreen2.proceedToNext();
        }
        Log.d("onStartSplash", "isLoadingAd onAdFailedToLoad");
    }

    @Override // ads.OpenAdCallback
    public final void onAdDismissed() {
        Log.d("onStartSplash", "isLoadingAd onAdDismissedFullScreenContent");
        // Proceeding only after dismissal keeps the next screen from starting while the ad still
        // covers the display.
        StartingScreen startingScreen = this.screen;
        startingScreen.proceedToNext();
    }

    @Override // ads.OpenAdCallback
    public final void onAdFailedToShow() {
        Log.d("onStartSplash", "isLoadingAd onAdFailedToShowFullScreenContent");
        StartingScreen startingScreen = this.screen;
        startingScreen.proceedToNext();
    }
}
