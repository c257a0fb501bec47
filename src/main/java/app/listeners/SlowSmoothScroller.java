/*
 * A smooth scroller for the Black Friday screen that fixes the speed at 5 ms per pixel whatever
 * the display density, so a 200-pixel scroll takes about one second.
 */
package app.listeners;

import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

import com.example.filters.activities.BlackFridayProScreen;

public final class SlowSmoothScroller extends LinearSmoothScroller {
    public SlowSmoothScroller(BlackFridayProScreen blackFridayProScreen) {
        super(blackFridayProScreen);
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return 5.0f;
    }
}
