/*
 * Decides where the splash goes once its animation ends. Pro users go straight to the next screen;
 * others may see the app-open ad first. If the shared App.openAppAd is still loading, a
 * StartingScreenAdCallback is attached and nothing else happens here. If an ad is ready, a
 * StartingAdListener is attached and the ad is shown; otherwise the next screen opens at once.
 */
package app.listeners;

import android.util.Log;
import android.view.animation.Animation;

import com.example.filters.App;
import com.example.filters.activities.StartingScreen;
import com.example.filters.adManager.OpenAppAd;

public final class SplashAnimationListener implements Animation.AnimationListener {
    public final StartingScreen screen;

    public SplashAnimationListener(StartingScreen startingScreen) {
        this.screen = startingScreen;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        StartingScreen startingScreen = this.screen;
        if (startingScreen.isProUser()) {
            Log.d("onStartSplash", " Starting User is Pro");
            startingScreen.openNextScreen();
        } else {
            OpenAppAd currentAd = App.openAppAd;
            // Loading is checked before availability, so an ad that is still loading is waited for
            // rather than skipped.
            if (currentAd != null && currentAd.isLoadingAd) {
                Log.d("onStartSplash", "Ads is isLoadingAd");
                OpenAppAd openAppAd = App.openAppAd;
                if (openAppAd != null) {
                    // openNextScreen is not called on this path; moving on is left to the attached
                    // callback.
                    openAppAd.listener = new StartingScreenAdCallback(startingScreen);
                }
            } else if (currentAd != null && currentAd.isAdAvailable()) {
                Log.d("onStartSplash", "Ads is isAdAvailable");
                OpenAppAd openAppAd2 = App.openAppAd;
                if (openAppAd2 != null) {
                    // The listener is attached before showAd so it is in place for the ad's
                    // events.
                    openAppAd2.listener = new StartingAdListener(startingScreen);
                }
                openAppAd2.showAd();
            } else {
                Log.d("onStartSplash", "else Ads is isAdAvailable");
                startingScreen.openNextScreen();
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
