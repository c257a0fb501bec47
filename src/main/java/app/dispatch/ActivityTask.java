/*
 * Runs one of three actions on a CameraDemoActivity, with the branch fixed by kind when the task
 * is built. Kind 0 presets the GL surface view's recording size to 720x1280. Kind 1 reselects the
 * sub-filter whose name matches the lowercased filter label, then resets the shared sub-filter
 * position and the sub-filter strip to the first entry. Any other kind loads the banner ad. The
 * activity's bindings must be set before run, because a null mainBinding or cameraFooterBinding
 * throws UninitializedPropertyAccessException.
 */
package app.dispatch;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import app.databinding.CameraScreenBinding;
import app.databinding.MainBinding;
import app.camera.CameraState;
import com.example.filters.CameraDemoActivity;
import com.example.filters.models.CameraSubFilter;

import java.util.Locale;

import org.wysaid.view.CameraGLSurfaceView;

public final class ActivityTask implements Runnable {
    /**
     * Selects the branch in run; only 0 and 1 have their own cases, and every other value falls to
     * the banner-ad branch.
     */
    public final int kind;
    public final CameraDemoActivity activity;

    public ActivityTask(CameraDemoActivity cameraDemoActivity, int kind) {
        this.kind = kind;
        this.activity = cameraDemoActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                CameraDemoActivity cameraDemoActivity = this.activity;
                RecyclerView recyclerView = CameraDemoActivity.lightLeakRecycler;
                // A null activity throws here, before any of its fields are read.
                Intrinsics.checkNotNullParameter(cameraDemoActivity, "this$0");
                MainBinding mainBinding = cameraDemoActivity.mainBinding;
                if (mainBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                    throw null;
                }
                CameraGLSurfaceView cameraGLSurfaceView = mainBinding.myGLSurfaceView;
                // Shrinks 720x1280 to fit a smaller view; the view and the camera get the same size.
                cameraGLSurfaceView.presetRecordingSize(720, 1280);
                return;
            }
            case 1: {
                CameraDemoActivity cameraDemoActivity2 = this.activity;
                RecyclerView recyclerView2 = CameraDemoActivity.lightLeakRecycler;
                Intrinsics.checkNotNullParameter(cameraDemoActivity2, "this$0");
                // i4 counts elements only to detect index overflow: past Integer.MAX_VALUE it
                // wraps negative and throwIndexOverflow ends the loop with an exception.
                int i4 = 0;
                for (Object o : cameraDemoActivity2.subFilters) {
                    int nextIndex = i4 + 1;
                    if (i4 < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    CameraSubFilter next = (CameraSubFilter) o;
                    TextView textView = cameraDemoActivity2.filterNameView;
                    // With no label view the text is null, and String.valueOf turns it into the
                    // string "null", which then takes part in the comparison.
                    CharSequence text = textView != null ? textView.getText() : null;
                    String valueOf = String.valueOf(text);
                    Locale locale = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                    // Lowercasing uses the device's default locale, so a label "Vintage" matches a
                    // stored name "vintage" but never a stored "Vintage".
                    String lowerCase = valueOf.toLowerCase(locale);
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                    // Every match is applied in list order, so with duplicate names the last
                    // match's config is the one left in subFilterConfig.
                    if (Intrinsics.areEqual(next.getFilterName(), lowerCase)) {
                        // The first config of the matching filter is taken, in step with the
                        // position 0 stored after the loop.
                        cameraDemoActivity2.subFilterConfig = next.getFilterConfigs().get(0);
                        cameraDemoActivity2.applyFilterConfig(cameraDemoActivity2.buildFilterConfig(cameraDemoActivity2.subFilterConfig));
                    }
                    i4 = nextIndex;
                }
                // Runs after the loop even when no name matched, so the shared position and the
                // strip scroll are reset either way.
                CameraState.subFilterPosition = 0;
                CameraScreenBinding cameraFooterBinding = cameraDemoActivity2.cameraFooterBinding;
                if (cameraFooterBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cameraFooterBinding");
                    throw null;
                }
                cameraFooterBinding.subFilterRecycler.smoothScrollToPosition(0);
                return;
            }
            default: {
                CameraDemoActivity cameraDemoActivity3 = this.activity;
                Intrinsics.checkNotNullParameter(cameraDemoActivity3, "this$0");
                // Default branch, reached for any kind other than 0 or 1.
                CameraDemoActivity.loadBannerAd(cameraDemoActivity3);
                return;
            }
        }
    }
}
