/*
 * Receives the outcome of an interstitial ad on the AI screen. It hides the ad dialog when the ad
 * shows or fails, reports a failure, and starts image generation once the ad is dismissed. Every
 * callback first checks that the activity is neither destroyed nor finishing, so later callbacks
 * are dropped.
 */
package app.listeners;

import ads.AdManager;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import com.example.filters.activities.NewAIScreen;
import com.lomographic.vintage.camera.filters.R;

public final class NewAIScreenAdCallback implements AdManager.AdCallback {
    public final NewAIScreen screen;

    /**
     * A mutable holder shared with the caller; element is read only on dismissal, so a value set
     * after construction is the one used.
     */
    public final Ref.ObjectRef<String> result;

    public NewAIScreenAdCallback(NewAIScreen newAIScreen, Ref.ObjectRef<String> bitmapOrProductResult2) {
        this.screen = newAIScreen;
        this.result = bitmapOrProductResult2;
    }

    @Override
    public void onShown() {
        if (!this.screen.isDestroyed() && !this.screen.isFinishing()) {
            this.screen.setAdDialogVisible(false);
        }
    }

    @Override
    public void onError(String error) {
        if (!this.screen.isDestroyed() && !this.screen.isFinishing()) {
            this.screen.setAdDialogVisible(false);
            NewAIScreen newAIScreen = this.screen;
            String string = newAIScreen.getString(R.string.ad_not_loaded);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.ad_not_loaded)");
            newAIScreen.showMessage(string);
        }
    }

    @Override
    public void onDismissed(boolean adClicked) {
        if (!this.screen.isDestroyed() && !this.screen.isFinishing()) {
            this.screen.generateImage(this.result.element);
        }
    }
}
