/*
 * Click handler for DownloadEnhancePhotoAi that closes the activity. The action code picks a
 * switch branch, but both branches call finish().
 */
package app.listeners;

import android.view.View;

import com.example.filters.activities.DownloadEnhancePhotoAi;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadEnhanceClickListener implements View.OnClickListener {

    public final DownloadEnhancePhotoAi screen;
    /**
     * Set by the constructor. Action 0 and every other value lead to the same finish() call.
     */
    public final int action;

    public DownloadEnhanceClickListener(DownloadEnhancePhotoAi activity, int i3) {
        this.action = i3;
        this.screen = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        DownloadEnhancePhotoAi activity = this.screen;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
        }
    }
}
