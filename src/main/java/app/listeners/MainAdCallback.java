/*
 * Chains up to three ad attempts for the main screen and opens the gallery picker when an attempt
 * ends in a way its callback accepts. The outer callback serves the first attempt. Its onError
 * starts a rewarded interstitial with ReloadAdCallback, whose onError in turn starts a plain
 * interstitial with FallbackAdCallback. Every callback first checks that the screen is neither
 * destroyed nor finishing, and does nothing otherwise. The first two open the gallery only when
 * the shared static AdManager.rewardGranted is true, while the fallback opens it on any dismissal.
 */
package app.listeners;

import com.example.filters.activities.NewMainScreen;

import ads.AdManager;
import app.feature.AppUtils;

public final class MainAdCallback implements AdManager.AdCallback {
    public final NewMainScreen screen;

    // Used when the first ad failed to load; tries another ad.
    public static final class ReloadAdCallback implements AdManager.AdCallback {
        public final NewMainScreen screen;

        // Last attempt: the gallery opens whatever happens to the ad.
        public static final class FallbackAdCallback implements AdManager.AdCallback {
            public final NewMainScreen screen;

            public FallbackAdCallback(NewMainScreen newMainScreen) {
                this.screen = newMainScreen;
            }

            @Override
            public final void onError(String str) {
                // On this last failure the gallery is not opened; only postDialogUpdate(false)
                // runs and a toast is shown.
                if (!this.screen.isDestroyed() && !this.screen.isFinishing()) {
                    this.screen.postDialogUpdate(false);
                    AppUtils.showToast("Ad not loaded");
                }
            }

            @Override
            public final void onShown() {
                if (!this.screen.isDestroyed() && !this.screen.isFinishing()) {
                    this.screen.postDialogUpdate(false);
                }
            }

            @Override
            public final void onDismissed(boolean z) {
                if (!this.screen.isDestroyed() && !this.screen.isFinishing()) {
                    this.screen.openGalleryPicker();
                }
            }
        }

        public ReloadAdCallback(NewMainScreen newMainScreen) {
            this.screen = newMainScreen;
        }

        @Override
        public final void onError(String str) {
            if (!this.screen.isDestroyed() && !this.screen.isFinishing()) {
                AdManager.instance.loadAndShowInterstitial(this.screen, new FallbackAdCallback(this.screen));
            }
        }

        @Override
        public final void onShown() {
            if (!this.screen.isDestroyed() && !this.screen.isFinishing()) {
                this.screen.postDialogUpdate(false);
            }
        }

        @Override
        public final void onDismissed(boolean z) {
            if (!this.screen.isDestroyed() && !this.screen.isFinishing()) {
                // The dismissal flag is ignored here; only the shared reward flag decides.
                if (AdManager.rewardGranted) {
                    this.screen.openGalleryPicker();
                }
            }
        }
    }

    public MainAdCallback(NewMainScreen newMainScreen) {
        this.screen = newMainScreen;
    }

    @Override
    public final void onError(String str) {
        if (!this.screen.isDestroyed() && !this.screen.isFinishing()) {
            // Each level's failure creates the next level's callback, and a failure at the
            // fallback level ends the chain.
            AdManager.instance.loadAndShowRewardedInterstitial(this.screen, new ReloadAdCallback(this.screen));
        }
    }

    @Override
    public final void onShown() {
        if (!this.screen.isDestroyed() && !this.screen.isFinishing()) {
            this.screen.postDialogUpdate(false);
        }
    }

    @Override
    public final void onDismissed(boolean z) {
        // The dismissal flag and the reward flag must both be true. A dismissal with either one
        // false leaves the gallery closed.
        if (!this.screen.isDestroyed() && !this.screen.isFinishing() && z) {
            if (AdManager.rewardGranted) {
                this.screen.openGalleryPicker();
            }
        }
    }
}
