/*
 * Smooth scroller for WinterProScreen lists that moves at a fixed 5 ms per pixel, so a 200-pixel
 * scroll takes about one second.
 */
package app.listeners;

import android.util.DisplayMetrics;

import com.example.filters.activities.WinterProScreen;

public final class WinterProScroller extends androidx.recyclerview.widget.LinearSmoothScroller {
    public WinterProScroller(WinterProScreen activity) {
        super(activity);
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return 5f;
    }
}
