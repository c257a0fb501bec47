/*
 * Routes splash-screen open-app ad events to StartingScreen.openNextScreen: dismissal and show
 * failure always advance, showing the ad does nothing, and a load failure advances unless the
 * shared open-app ad's adIdIndex is 0.
 */
package app.listeners;

import android.util.Log;

import com.example.filters.App;
import com.example.filters.activities.StartingScreen;
import com.example.filters.adManager.OpenAppAd;

import ads.OpenAdCallback;

public final class StartingAdListener implements OpenAdCallback {
    public final StartingScreen screen;

    public StartingAdListener(StartingScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onAdShown() {
    }

    @Override
    public final void onAdFailedToLoad() {
        // When App.openAppAd is null, a load failure advances directly.
        OpenAppAd mAdManager = App.openAppAd;
        if (mAdManager != null) {
            // 仅当 adIdIndex 不为 0 时才跳转
            if (mAdManager.adIdIndex != 0) {
                screen.openNextScreen();
            }
        } else {
            screen.openNextScreen();
        }
        Log.d("onStartSplash", "isLoadingAd onAdFailedToLoad");
    }

    @Override
    public final void onAdFailedToShow() {
        screen.openNextScreen();
    }

    @Override
    public final void onAdDismissed() {
        screen.openNextScreen();
    }
}
