/*
 * Slows RecyclerView smooth scrolls by setting how long each pixel takes.
 */
package app.feature;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class SlowSmoothScroller extends LinearSmoothScroller {
    @Override // androidx.recyclerview.widget.LinearSmoothScroller
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Milliseconds per pixel, scaled by screen density: at 480 dpi, 100 / 480 is about 0.21
        // ms, so 1000 px takes about 208 ms.
        return 100.0f / ((float) displayMetrics.densityDpi);
    }

    @Override // androidx.recyclerview.widget.LinearSmoothScroller
    public final PointF computeScrollVectorForPosition(int i) {
        return super.computeScrollVectorForPosition(i);
    }

    public SlowSmoothScroller(Context context) {
        super(context);
    }
}
