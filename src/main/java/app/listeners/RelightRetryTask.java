/*
 * Runs a relight retry on the given activity with the given HTTP client and index. Both branches
 * of the selector call retryRelight with the same arguments, so the selector does not change the
 * result.
 */
package app.listeners;

import com.example.filters.activities.PhotoRelightActivity;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;

public final class RelightRetryTask implements Runnable {
    // selects the branch to run; both branches retry the same request
    public final int enumCheckClassOff;
    public final PhotoRelightActivity activity;
    public final OkHttpClient client;
    public final int index;

    /**
     * Arguments are the activity, client, index and then the selector; the selector is stored
     * first but passed last.
     */
    public RelightRetryTask(PhotoRelightActivity photoRelightActivity, OkHttpClient okHttpClient, int i, int i2) {
        this.enumCheckClassOff = i2;
        this.activity = photoRelightActivity;
        this.client = okHttpClient;
        this.index = i;
    }

    @Override
    public final void run() {
        // Both branches first check that activity and client are non-null and throw at once if
        // either is null. The index is passed through without any check.
        switch (this.enumCheckClassOff) {
            case 0:
                PhotoRelightActivity photoRelightActivity = this.activity;
                OkHttpClient okHttpClient = this.client;
                int i = this.index;
                Intrinsics.checkNotNullParameter(photoRelightActivity, "this$0");
                Intrinsics.checkNotNullParameter(okHttpClient, "$client");
                photoRelightActivity.retryRelight(okHttpClient, i);
                return;
            default:
                PhotoRelightActivity photoRelightActivity2 = this.activity;
                OkHttpClient okHttpClient2 = this.client;
                int i2 = this.index;
                Intrinsics.checkNotNullParameter(photoRelightActivity2, "this$0");
                Intrinsics.checkNotNullParameter(okHttpClient2, "$client");
                photoRelightActivity2.retryRelight(okHttpClient2, i2);
                return;
        }
    }
}
