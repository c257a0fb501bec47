/*
 * Holds a CameraDemoActivity and a kind so that one of two actions runs when run is called. Unlike
 * kind 1 of ActivityTask, the filter branch reads the shared sub-filter position instead of
 * resetting it.
 */
package app.dispatch;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import app.camera.CameraState;
import com.example.filters.CameraDemoActivity;
import com.example.filters.models.CameraSubFilter;

/**
 * Kind 0 reapplies the config at CameraState.subFilterPosition to the selected filter. Any other kind
 * loads the banner ad.
 */
public final class ActivityTaskNoFilter implements Runnable {
    /**
     * Selects the branch in run; 0 is the filter branch and every other value loads the banner ad.
     */
    public final int kind;
    public final CameraDemoActivity activity;

    public ActivityTaskNoFilter(CameraDemoActivity cameraDemoActivity, int kind) {
        this.kind = kind;
        this.activity = cameraDemoActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                CameraDemoActivity cameraDemoActivity = this.activity;
                RecyclerView recyclerView = CameraDemoActivity.lightLeakRecycler;
                Intrinsics.checkNotNullParameter(cameraDemoActivity, "this$0");
                // Counts elements only so that a wrap past Integer.MAX_VALUE is caught by
                // throwIndexOverflow.
                int i = 0;
                for (Object o : cameraDemoActivity.subFilters) {
                    int nextIndex = i + 1;
                    CharSequence charSequence = null;
                    if (i < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    CameraSubFilter next = (CameraSubFilter) o;
                    String filterName = next.getFilterName();
                    TextView textView = cameraDemoActivity.filterNameView;
                    if (textView != null) {
                        charSequence = textView.getText();
                    }
                    // Compared without lowercasing, so the label must equal the stored name
                    // exactly, case included; a missing label view compares as "null".
                    if (Intrinsics.areEqual(filterName, String.valueOf(charSequence))) {
                        // Uses the index left in CameraState.subFilterPosition without changing
                        // it, and passes the chosen config's toString form; each matching filter
                        // is applied in turn.
                        cameraDemoActivity.applyFilterConfig((next.getFilterConfigs().get(CameraState.subFilterPosition)).toString());
                    }
                    i = nextIndex;
                }
                return;
            default:
                CameraDemoActivity cameraDemoActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(cameraDemoActivity2, "this$0");
                CameraDemoActivity.loadBannerAd(cameraDemoActivity2);
                return;
        }
    }
}
