package gestures;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.example.filters.spiralsEffect.activity.NewSpiralsEffect;

/**
 * Moves the spiral's back layer, the view it is set on: one finger drags it and, when pinch is on,
 * two fingers scale and rotate it, through the view's translation, scale and rotation. The front
 * layer (NewSpiralsEffect.stickerImage) takes the same values, so the two halves of the spiral
 * stay in line around the picture. Each touch first asks the callback to show the opacity
 * controls.
 */
public final class TouchDragListener implements View.OnTouchListener {
    private static final float MIN_SCALE = 0.2f;
    private static final float MAX_SCALE = 10f;

    public final Context context;
    public final boolean pinchEnabled;
    public final DragCallback callback;

    private boolean dragging;
    private float lastX;
    private float lastY;
    private float lastSpan;
    private float lastAngle;

    public interface DragCallback {
        void showOpacityControls();
    }

    public TouchDragListener(Context context, Boolean pinchEnabled, DragCallback callback) {
        this.context = context;
        this.pinchEnabled = Boolean.TRUE.equals(pinchEnabled);
        this.callback = callback;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (callback != null) {
                    callback.showOpacityControls();
                }
                dragging = true;
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (pinchEnabled && event.getPointerCount() >= 2) {
                    lastSpan = span(event, view);
                    lastAngle = angle(event, view);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() >= 2) {
                    if (pinchEnabled && lastSpan > 0f) {
                        float span = span(event, view);
                        float angle = angle(event, view);
                        float scale = view.getScaleX() * span / lastSpan;
                        scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale));
                        view.setScaleX(scale);
                        view.setScaleY(scale);
                        view.setRotation(view.getRotation() + (angle - lastAngle));
                        lastSpan = span;
                        lastAngle = angle;
                    }
                } else {
                    float x = event.getRawX();
                    float y = event.getRawY();
                    // After a second finger left, the drag goes on from this finger's next move.
                    if (dragging) {
                        view.setTranslationX(view.getTranslationX() + (x - lastX));
                        view.setTranslationY(view.getTranslationY() + (y - lastY));
                    }
                    dragging = true;
                    lastX = x;
                    lastY = y;
                }
                follow(view);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                dragging = false;
                lastSpan = 0f;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                lastSpan = 0f;
                break;
            default:
                break;
        }
        return true;
    }

    /** Gives the front layer the back layer's position, size and angle. */
    private static void follow(View back) {
        View front = NewSpiralsEffect.stickerImage;
        if (front != null && front != back) {
            front.setTranslationX(back.getTranslationX());
            front.setTranslationY(back.getTranslationY());
            front.setScaleX(back.getScaleX());
            front.setScaleY(back.getScaleY());
            front.setRotation(back.getRotation());
        }
    }

    /** The distance between the first two fingers on screen; event coordinates are the view's. */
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
