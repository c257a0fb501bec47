/*
 * Wraps one call to PhotoEnhanceActivity.startEnhanceRequest with the OkHttpClient and int
 * captured at construction, so the call can be handed to anything that runs a Runnable. Both
 * action branches make the identical call, so the action value does not change what runs.
 */
package app.listeners;

import com.example.filters.activities.PhotoEnhanceActivity;

import okhttp3.OkHttpClient;

public final class ClientRunnable implements Runnable {
    public final int action;
    public final PhotoEnhanceActivity activity;
    public final OkHttpClient client;
    public final int value;

    /**
     * value is passed unchanged as the second argument of startEnhanceRequest.
     */
    public ClientRunnable(PhotoEnhanceActivity photoEnhanceActivity, OkHttpClient okHttpClient, int value, int action) {
        this.action = action;
        this.activity = photoEnhanceActivity;
        this.client = okHttpClient;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                PhotoEnhanceActivity photoActivity = this.activity;
                OkHttpClient httpClient = this.client;
                int requestValue = this.value;
                photoActivity.startEnhanceRequest(httpClient, requestValue);
                return;
            default:
                PhotoEnhanceActivity otherActivity = this.activity;
                OkHttpClient otherClient = this.client;
                int otherValue = this.value;
                otherActivity.startEnhanceRequest(otherClient, otherValue);
                return;
        }
    }
}
