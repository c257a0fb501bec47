/*
 * Smooth scroller whose calculateSpeedPerPixel returns a fixed 5 ms per pixel, so scroll speed
 * ignores screen density.
 */
package app.listeners;

import android.util.DisplayMetrics;

import com.example.filters.activities.NewProScreen;

public final class ProScreenScroller extends androidx.recyclerview.widget.LinearSmoothScroller {

    public ProScreenScroller(NewProScreen context) {
        super(context);
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return 5.0f;
    }
}
