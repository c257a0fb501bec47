package app.listeners;

import ads.MainScreenAds;

/**
 * Passing this listener means ad completion triggers no further action.
 */
public final class MainScreenAdCallback implements MainScreenAds.MainAdListener {
    @Override
    public final void onDone() {
        // No follow-up action is needed here.
    }
}
