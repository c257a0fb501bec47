/*
 * Runnable that calls checkEnhanceResult on ImageEnhacerActivity with the captured client and
 * attempt count. Both switch branches make the same call, so mode does not change the result.
 * Unlike EnhancerTask, no cast is needed because the activity type is fixed.
 */
package app.listeners;

import com.example.filters.activities.ImageEnhacerActivity;

import okhttp3.OkHttpClient;

public final class ImageEnhanceTask implements Runnable {
    public final ImageEnhacerActivity activity;
    public final OkHttpClient client;
    public final int attempt;
    public final int mode;

    public ImageEnhanceTask(ImageEnhacerActivity activity, OkHttpClient client, int attempt, int mode) {
        this.activity = activity;
        this.client = client;
        this.attempt = attempt;
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.activity.checkEnhanceResult(this.client, this.attempt);
                return;
            default:
                this.activity.checkEnhanceResult(this.client, this.attempt);
                return;
        }
    }
}
