package app.imaging;

import android.util.Log;

import app.feature.ReviewRequester;

/**
 * The settings screen's in-app review callback: logs how the review flow ended.
 */
public final class BitmapUtils implements ReviewRequester.ReviewCallback {
    @Override
    public void onResult(boolean result) {
        Log.d("myInAppReView", "review flow done: " + result);
    }
}
