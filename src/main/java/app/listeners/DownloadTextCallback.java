/*
 * Resumes the text-to-image download screen after an AdManager ad. Whether the ad is dismissed or
 * fails, the stored model list is shown. When the ad is shown, only the loading indicator is
 * hidden.
 */
package app.listeners;

import ads.AdManager;
import com.example.filters.activities.DownloadTextToImageAi;

import java.util.List;

public final class DownloadTextCallback implements AdManager.AdCallback {
    public final DownloadTextToImageAi ai;
    public final List<String> models;

    public DownloadTextCallback(DownloadTextToImageAi downloadTextToImageAi, List<String> list) {
        this.ai = downloadTextToImageAi;
        this.models = list;
    }

    @Override // ads.AdManager.AdCallback
    public final void onDismissed(boolean value) {
        // Each callback first checks that the activity is neither destroyed nor finishing, so a
        // callback arriving after the screen has closed does nothing and the results are dropped.
        if (!this.ai.isDestroyed() && !this.ai.isFinishing()) {
            this.ai.showResults(this.models);
        }
    }

    @Override // ads.AdManager.AdCallback
    public final void onError(String message) {
        if (!this.ai.isDestroyed() && !this.ai.isFinishing()) {
            this.ai.setLoadingVisible(false);
            this.ai.showResults(this.models);
        }
    }

    @Override // ads.AdManager.AdCallback
    public final void onShown() {
        if (!this.ai.isDestroyed() && !this.ai.isFinishing()) {
            this.ai.setLoadingVisible(false);
        }
    }
}
