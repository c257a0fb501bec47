/*
 * Routes three camera-screen clicks to one CameraDemoActivity by the kind set at construction: 0
 * toggles vignette, 1 calls onGalleryClick, and any other value toggles light leak.
 */
package app.dispatch;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.example.filters.CameraDemoActivity;

public final class CameraNavListener implements View.OnClickListener {

    /**
     * Every value besides 0 and 1 reaches the light-leak branch.
     */
    public final int kind;
    public final CameraDemoActivity activity;

    public CameraNavListener(CameraDemoActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                CameraDemoActivity activity = this.activity;
                // Throws before any toggle if the listener holds a null activity.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.toggleVignette();
                return;
            case 1:
                CameraDemoActivity activity2 = this.activity;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                activity2.onGalleryClick();
                return;
            default:
                CameraDemoActivity activity3 = this.activity;
                Intrinsics.checkNotNullParameter(activity3, "this$0");
                activity3.toggleLightLeak();
        }
    }
}
