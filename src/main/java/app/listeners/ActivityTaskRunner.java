/*
 * Runnable that hands a network request to one of two photo screens: kind 0 treats the stored
 * activity as a PhotoEnhanceActivity, every other kind as a PhotoRelightActivity, and either way
 * calls its sendRequest with the stored OkHttpClient and attempt number.
 */
package app.listeners;

import com.example.filters.activities.PhotoEnhanceActivity;
import com.example.filters.activities.PhotoRelightActivity;

import okhttp3.OkHttpClient;

public final class ActivityTaskRunner implements Runnable {

    public final int kind;
    public final base.HostActivity activity;
    public final OkHttpClient client;
    public final int attempt;

    /**
     * The kind must match the activity's concrete class, or the cast in run throws
     * ClassCastException.
     */
    public ActivityTaskRunner(base.HostActivity activity, OkHttpClient client, int attempt, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.client = client;
        this.attempt = attempt;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                PhotoEnhanceActivity enhanceActivity = (PhotoEnhanceActivity) this.activity;
                OkHttpClient client = this.client;
                int i = this.attempt;
                enhanceActivity.sendRequest(client, i);
                break;
            }
            default: {
                PhotoRelightActivity relightActivity = (PhotoRelightActivity) this.activity;
                OkHttpClient client2 = this.client;
                int i3 = this.attempt;
                relightActivity.sendRequest(client2, i3);
                break;
            }
        }
    }
}
