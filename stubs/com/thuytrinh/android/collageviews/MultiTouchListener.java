package com.thuytrinh.android.collageviews;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for collage-views' MultiTouchListener (com.thuytrinh.android.collageviews, a demo
 * class, not served): a touch listener that drags the view it is set on with one finger, and
 * scales and rotates it with two, through the view's translation, scale and rotation.
 */
public class MultiTouchListener implements View.OnTouchListener {
    private static final float MIN_SCALE = 0.2f;
    private static final float MAX_SCALE = 10f;

    private final Context context;
    /** The view the caller made this listener for. */
    private final View targetView;

    private int activePointerId = MotionEvent.INVALID_POINTER_ID;
    private float lastX;
    private float lastY;
    private float lastSpan;
    private float lastAngle;

    public MultiTouchListener(Context context, View targetView) {
        this.context = context;
        this.targetView = targetView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = event.getPointerId(0);
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() >= 2) {
                    lastSpan = span(event, view);
                    lastAngle = angle(event, view);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() >= 2) {
                    float span = span(event, view);
                    float angle = angle(event, view);
                    if (lastSpan > 0f) {
                        float scale = view.getScaleX() * span / lastSpan;
                        scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale));
                        view.setScaleX(scale);
                        view.setScaleY(scale);
                    }
                    view.setRotation(view.getRotation() + (angle - lastAngle));
                    lastSpan = span;
                    lastAngle = angle;
                } else {
                    float x = event.getRawX();
                    float y = event.getRawY();
                    if (activePointerId == MotionEvent.INVALID_POINTER_ID) {
                        activePointerId = event.getPointerId(0);
                    } else {
                        view.setTranslationX(view.getTranslationX() + (x - lastX));
                        view.setTranslationY(view.getTranslationY() + (y - lastY));
                    }
                    lastX = x;
                    lastY = y;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // A finger left: the drag goes on with the one that stays, from its next move.
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                lastSpan = 0f;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                lastSpan = 0f;
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * The distance between the first two fingers on screen. Event coordinates are the view's own,
     * so they shrink as the view grows: times its scale they are the screen's again.
     */
    private static float span(MotionEvent event, View view) {
        float dx = event.getX(1) - event.getX(0);
        float dy = event.getY(1) - event.getY(0);
        return (float) Math.hypot(dx, dy) * view.getScaleX();
    }

    /** The angle of the line through the first two fingers on screen, in degrees. */
    private static float angle(MotionEvent event, View view) {
        float dx = event.getX(1) - event.getX(0);
        float dy = event.getY(1) - event.getY(0);
        return (float) Math.toDegrees(Math.atan2(dy, dx)) + view.getRotation();
    }
}
