/*
 * LinearSmoothScroller for the NewYearProScreen list that ignores screen density.
 */
package app.listeners;

import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

import com.example.filters.activities.NewYearProScreen;

public final class YearProSmoothScroller extends LinearSmoothScroller {
    public YearProSmoothScroller(NewYearProScreen newYearProScreen) {
        super(newYearProScreen);
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics metrics) {
        // Fixed at 5 ms per pixel, so a 200 px scroll takes about one second.
        return 5.0f;
    }
}
