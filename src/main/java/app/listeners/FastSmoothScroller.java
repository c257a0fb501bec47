/*
 * Smooth scroller for a RecyclerView that scrolls at a fixed rate whatever the screen density.
 */
package app.listeners;

import android.util.DisplayMetrics;

import com.example.filters.activities.ChristmasProScreen;

public final class FastSmoothScroller extends androidx.recyclerview.widget.LinearSmoothScroller {
    public FastSmoothScroller(ChristmasProScreen christmasProScreen) {
        super(christmasProScreen);
    }

    /**
     * Scroll time is 5 ms per pixel, so 200 px takes 1000 ms.
     */
    @Override // androidx.recyclerview.widget.LinearSmoothScroller
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return 5.0f;
    }
}
