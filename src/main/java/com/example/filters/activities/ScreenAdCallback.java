/*
 * Relays a fallback ad's events to NewEditingScreen: showing or failing closes the screen's
 * loading dialog, failing also shows an "ad not loaded" message, and dismissal unlocks only if the
 * callback reports a reward and AdManager.rewardGranted is set.
 */
package com.example.filters.activities;

import com.lomographic.vintage.camera.filters.R;

import ads.AdManager;
import app.feature.AppUtils;

/**
 * The editing screen's rewarded-ad fallback, used when the rewarded interstitial could not be
 * shown: a completed reward unlocks the chosen item.
 */
public final class ScreenAdCallback implements AdManager.AdCallback {
    public final NewEditingScreen screen;

    public ScreenAdCallback(NewEditingScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onShown() {
        // Each event is dropped once the screen is finishing or destroyed, so no dialog or message
        // touches a screen that is gone.
        if (!screen.isDestroyed() && !screen.isFinishing()) {
            screen.showLoadingDialog(false);
        }
    }

    @Override
    public final void onError(String message) {
        if (!screen.isDestroyed() && !screen.isFinishing()) {
            screen.showLoadingDialog(false);
            AppUtils.showActivityMessage(screen, screen.getString(R.string.ad_not_loaded));
        }
    }

    @Override
    public final void onDismissed(boolean rewarded) {
        // Both the callback's flag and the shared AdManager.rewardGranted must be true; a skipped
        // ad unlocks nothing.
        if (!screen.isDestroyed() && !screen.isFinishing() && rewarded && AdManager.rewardGranted) {
            NewEditingScreen.handleRewardClick(screen);
        }
    }
}
