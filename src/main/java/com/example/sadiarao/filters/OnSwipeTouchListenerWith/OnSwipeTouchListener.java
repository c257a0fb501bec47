/*
 * Turns fling gestures on a view into four swipe callbacks that subclasses override; the base
 * hooks do nothing. Touch events go to a GestureDetector, whose listener picks the dominant axis
 * and checks both distance and speed before it calls a hook.
 */
package com.example.sadiarao.filters.OnSwipeTouchListenerWith;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class OnSwipeTouchListener implements View.OnTouchListener {

    private final GestureDetector gestureDetector;

    public OnSwipeTouchListener(Context ctx) {
        gestureDetector = new GestureDetector(ctx, new GestureListener());
    }

    @Override public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    private final class GestureListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * Returning true claims the gesture; without it the detector would not report the later
         * fling.
         */
        @Override public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override public boolean onFling(MotionEvent downE, MotionEvent moveE, float velocityX, float velocityY) {
            boolean result = false;
            try {
                float diffY = moveE.getY() - downE.getY();
                float diffX = moveE.getX() - downE.getX();
                // Example: a fling that moves 150 px right and 40 px down at 300 px/s horizontally
                // passes both thresholds of 100 and calls onSwipeRight.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffX > 0f) {
                            onSwipeRight();
                        } else {
                            onSwipeLeft();
                        }
                        result = true;
                    }
                } else if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffY > 0f) {
                        onSwipeBottom();
                    } else {
                        onSwipeTop();
                    }
                    result = true;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return result;
        }

        /**
         * Distance is in pixels and velocity in pixels per second, and both are compared by
         * absolute value.
         */
        private static final int SWIPE_THRESHOLD = 100;
        private static final int SWIPE_VELOCITY_THRESHOLD = 100;
    }

    public void onSwipeRight() { }

    public void onSwipeLeft() { }

    public void onSwipeTop() { }

    public void onSwipeBottom() { }
}
