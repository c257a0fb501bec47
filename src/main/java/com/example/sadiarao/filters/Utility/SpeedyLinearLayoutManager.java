/*
 * LinearLayoutManager subclass whose I1 override builds an anonymous j_2 for the given
 * RecyclerView's context. Inside it, v is overridden to return a value that depends only on screen
 * density. The new object's p receives the target position, and the object is then handed to J1.
 */
package com.example.sadiarao.filters.Utility;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.j_2;

public class SpeedyLinearLayoutManager extends LinearLayoutManager {

    public SpeedyLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public SpeedyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void I1(RecyclerView recyclerView, RecyclerView.z_2 state, int position) {
        j_2 smoothScroller = new j_2(recyclerView.getContext()) {
            @Override
            public PointF a(int targetPosition) {
                // Defers to the superclass unchanged.
                return super.a(targetPosition);
            }

            @Override
            public float v(DisplayMetrics displayMetrics) {
                // The result falls as density rises: 100 / 400 dpi gives 0.25, and 100 / 160 dpi
                // gives 0.625.
                return 100f / displayMetrics.densityDpi;
            }
        };

        smoothScroller.p(position);
        J1(smoothScroller);
    }
}
