/*
 * A LinearLayoutManager whose smooth scrolls run at a fixed physical speed. smoothScrollToPosition
 * creates a LinearSmoothScroller with a per-pixel time derived from
 * MILLISECONDS_PER_INCH_HIGH_SPEED, sets the target position and starts it.
 */
package com.example.filters.utility;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class SpeedyLinearLayoutManager extends LinearLayoutManager {

    // Milliseconds it takes to scroll one inch.
    private static final float MILLISECONDS_PER_INCH_HIGH_SPEED = 100f;

    public SpeedyLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public SpeedyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {

            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                // This defers to the superclass, which asks this layout manager for the scroll
                // direction toward targetPosition.
                return super.computeScrollVectorForPosition(targetPosition);
            }

            @Override
            public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // At densityDpi 160 this gives 0.625 ms per pixel, so 1000 px takes about 625 ms;
                // at 480 dpi it gives about 0.208 ms per pixel. Raising the constant slows the
                // scroll.
                return MILLISECONDS_PER_INCH_HIGH_SPEED / displayMetrics.densityDpi;
            }
        };
        // The target must be set before startSmoothScroll, because the scroller scrolls toward
        // that position.
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
