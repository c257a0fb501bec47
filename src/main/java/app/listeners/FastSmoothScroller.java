package app.listeners;

import android.util.DisplayMetrics;

import com.example.filters.activities.ChristmasProScreen;

/**
 * Smooth scroller bound to ChristmasProScreen.
 */
public final class FastSmoothScroller extends androidx.recyclerview.widget.r_2 {
    public FastSmoothScroller(ChristmasProScreen christmasProScreen) {
        super(christmasProScreen);
    }

    /**
     * Returns a fixed 5.0 for every display and ignores the metrics passed in.
     */
    @Override // androidx.recyclerview.widget.r_2
    public final float h(DisplayMetrics displayMetrics) {
        return 5.0f;
    }
}
