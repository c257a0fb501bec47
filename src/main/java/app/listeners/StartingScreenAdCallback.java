package app.listeners;

import android.util.Log;

import adcallbacks.AdCallback;
import com.example.filters.App;
import com.example.filters.activities.StartingScreen;
import com.example.filters.adManager.OpenAppAd;
import kotlin.jvm.internal.Intrinsics;

/**
 * Splash ad callback: showing only logs, while dismissal and show failure always move on to the
 * next screen.
 */
public final class StartingScreenAdCallback implements AdCallback {

    public final StartingScreen screen;

    public StartingScreenAdCallback(StartingScreen startingScreen) {
        this.screen = startingScreen;
    }

    @Override // adcallbacks.AdCallback
    public final void onShown() {
        Log.d("onStartSplash", "isLoadingAd onAdShowedFullScreenContent");
    }

    @Override // adcallbacks.AdCallback
    public final void onLoadFailed() {
        // On a load failure the splash moves on only when no open-app ad exists or its adIdIndex
        // is non-zero; at index 0 this callback does not proceed.
        if (App.openAppAd != null) {
            OpenAppAd openAppAd = App.openAppAd;
            Intrinsics.checkNotNull(openAppAd);
            if (openAppAd.adIdIndex != 0) {
                StartingScreen startingScreen = this.screen;
                int i = StartingScreen.requestCode;
                startingScreen.proceedToNext();
            }
        } else {
            StartingScreen startingScreen2 = this.screen;
            int i3 = StartingScreen.requestCode;
            startingScreen2.proceedToNext();
        }
        Log.d("onStartSplash", "isLoadingAd onAdFailedToLoad");
    }

    @Override // adcallbacks.AdCallback
    public final void onDismissed() {
        Log.d("onStartSplash", "isLoadingAd onAdDismissedFullScreenContent");
        StartingScreen startingScreen = this.screen;
        int i = StartingScreen.requestCode;
        startingScreen.proceedToNext();
    }

    @Override // adcallbacks.AdCallback
    public final void onShowFailed() {
        Log.d("onStartSplash", "isLoadingAd onAdFailedToShowFullScreenContent");
        StartingScreen startingScreen = this.screen;
        int i = StartingScreen.requestCode;
        startingScreen.proceedToNext();
    }
}
