/*
 * Extends ScrollView so that scrolling can be switched off at runtime: while scrollingEnabled is
 * false, the view neither intercepts nor handles touch events, so the touches go to its children
 * and it does not scroll.
 */
package com.example.filters.customSticker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView {
    public boolean scrollingEnabled = true;

    public void setEnableScrolling(boolean enable) {
        scrollingEnabled = enable;
    }

    public CustomScrollView(final Context context) {
        super(context);
    }

    public CustomScrollView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // The short-circuit keeps the superclass from seeing the event while disabled, so no drag
        // state builds up from it.
        return scrollingEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final boolean onTouchEvent(MotionEvent event) {
        return scrollingEnabled && super.onTouchEvent(event);
    }
}
