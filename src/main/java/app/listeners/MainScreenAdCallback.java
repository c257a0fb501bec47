/*
 * Ad callback for the main screen that ignores every event: dismissal, showing and errors all
 * return without acting.
 */
package app.listeners;

import ads.AdManager;

public final class MainScreenAdCallback implements AdManager.AdCallback {
    @Override
    public final void onDismissed(boolean b2) {
        // No follow-up action is needed here.
    }

    @Override
    public final void onShown() {
    }

    @Override
    public final void onError(String str) {
    }
}
