/*
 * A Runnable that calls fetchResult with its stored client and index on its host activity. Kind 0
 * casts the host to ImageEnhacerActivity, and any other kind casts it to PhotoRelightActivity.
 */
package app.listeners;

import com.example.filters.activities.ImageEnhacerActivity;
import com.example.filters.activities.PhotoRelightActivity;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.AppCompatActivity;

import okhttp3.OkHttpClient;

public final class RelightTask implements Runnable {
    public final int index;
    public final int kind;
    public final AppCompatActivity host;
    public final OkHttpClient client;

    /**
     * The index comes before the kind in the arguments. The host must match the kind, or the cast
     * in run throws ClassCastException.
     */
    public RelightTask(AppCompatActivity hostActivity, OkHttpClient okHttpClient, int i, int i2) {
        this.kind = i2;
        this.host = hostActivity;
        this.client = okHttpClient;
        this.index = i;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The cast happens at run time, not at construction, so a mismatched host fails
                // only when the task runs.
                ImageEnhacerActivity imageEnhacerActivity = (ImageEnhacerActivity) this.host;
                OkHttpClient okHttpClient = this.client;
                int i = this.index;
                Intrinsics.checkNotNullParameter(imageEnhacerActivity, "this$0");
                Intrinsics.checkNotNullParameter(okHttpClient, "$client");
                imageEnhacerActivity.fetchResult(okHttpClient, i);
                return;
            default:
                PhotoRelightActivity photoRelightActivity = (PhotoRelightActivity) this.host;
                OkHttpClient okHttpClient2 = this.client;
                int i2 = this.index;
                Intrinsics.checkNotNullParameter(photoRelightActivity, "this$0");
                Intrinsics.checkNotNullParameter(okHttpClient2, "$client");
                photoRelightActivity.fetchResult(okHttpClient2, i2);
                return;
        }
    }
}
