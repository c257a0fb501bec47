/*
 * Runnable that polls an enhancement result by calling checkEnhanceResult on the host activity
 * with the given HTTP client and attempt count. mode picks the activity type: 0 casts the host to
 * ImageEnhacerActivity and any other value to PhotoEnhanceActivity. The host must be of the
 * matching type, or the cast throws ClassCastException.
 */
package app.listeners;

import base.HostActivity;

import com.example.filters.activities.ImageEnhacerActivity;
import com.example.filters.activities.PhotoEnhanceActivity;

import okhttp3.OkHttpClient;

public final class EnhancerTask implements Runnable {
    public final HostActivity host;
    public final OkHttpClient client;
    public final int attempt;
    public final int mode;

    public EnhancerTask(HostActivity host, OkHttpClient client, int attempt, int mode) {
        this.host = host;
        this.client = client;
        this.attempt = attempt;
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ((ImageEnhacerActivity) host).checkEnhanceResult(client, attempt);
                return;
            default:
                ((PhotoEnhanceActivity) host).checkEnhanceResult(client, attempt);
                return;
        }
    }
}
