/*
 * Extends RelativeLayout so that it measures itself with the width spec standing in for the height
 * spec, which ties its height to its width.
 */
package com.example.filters.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import kotlin.jvm.internal.Intrinsics;

public final class SquareLayout extends RelativeLayout {
    // Uses the width for both dimensions to keep the layout square.
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured against the same width-based height; for example, an exact 200px
        // width gives a 200px height whatever the layout XML sets for height.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    public SquareLayout(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public SquareLayout(Context context, AttributeSet attrs) {
        // In the two inflation constructors, attrs must be non-null as well as context.
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
    }

    public SquareLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
    }
}
