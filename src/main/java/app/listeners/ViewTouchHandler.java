/*
 * Routes touch events to one of three handlers, chosen by an integer kind. On the editing screen,
 * a press reveals the sticker layer. On the frames screen, a touched view is dragged, pinch-scaled
 * and rotated. For a custom text view, the handling is delegated. The frames handler keeps its
 * gesture state in fields on NewFramesScreen (offsets, mode, spacing, angles), so each event
 * builds on values stored by earlier events in the same gesture.
 */
package app.listeners;

import android.graphics.PointF;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import app.databinding.StickerRootBinding;
import kotlin.jvm.internal.Intrinsics;
import com.example.filters.activities.NewEditingScreen;
import com.example.filters.activities.NewFramesScreen;
import com.example.filters.customSticker.CustomTextView;

public final class ViewTouchHandler implements View.OnTouchListener {
    public final int kind;
    public final KeyEvent.Callback target;

    /**
     * kind must match the type of callback: 0 needs a NewEditingScreen, 1 a NewFramesScreen, and
     * any other value a CustomTextView, otherwise the cast in onTouch throws ClassCastException.
     */
    public ViewTouchHandler(KeyEvent.Callback callback, int i) {
        this.kind = i;
        this.target = callback;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (this.kind) {
            case 0:
                return onEditingScreenTouch((NewEditingScreen) target, v, event);
            case 1:
                return onFramesScreenTouch((NewFramesScreen) target, v, event);
            default:
                return onTextViewTouch((CustomTextView) target, v, event);
        }
    }

    // Shows the sticker root as soon as a touch starts on the editing screen.
    static boolean onEditingScreenTouch(NewEditingScreen screen, View view, MotionEvent event) {
        Intrinsics.checkNotNullParameter(screen, "this$0");
        // Action 0 is ACTION_DOWN; later events of the gesture change nothing here.
        if (event.getAction() == 0) {
            screen.applySlideTransition();
            StickerRootBinding stickerRootBinding = screen.stickerRootBinding;
            if (stickerRootBinding != null) {
                stickerRootBinding.root.setVisibility(View.VISIBLE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("stickerRootBinding");
                throw null;
            }
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }

    // Drag, pinch-zoom and rotate handling for a sticker on the frames screen.
    public static boolean onFramesScreenTouch(NewFramesScreen screen, View v, MotionEvent event) {
        Intrinsics.checkNotNullParameter(screen, "this$0");
        Intrinsics.checkNotNullExpressionValue(v, "v");
        Intrinsics.checkNotNullExpressionValue(event, "event");
        // Masked action: 0 down, 1 up, 2 move, 4 outside, 5 pointer down, 6 pointer up.
        int action = event.getAction() & 255;
        if (action != 0) {
            if (action != 1) {
                if (action != 2) {
                    if (action != 4) {
                        if (action == 5) {
                            screen.initialSpacing = NewFramesScreen.getPointerDistance(event);
                            // Zoom mode starts only when the two fingers are more than 10 px
                            // apart.
                            if (screen.initialSpacing > 10.0f) {
                                PointF pointF = screen.midPoint;
                                float x = event.getX(0) + event.getX(1);
                                float y = event.getY(0) + event.getY(1);
                                pointF.set(x / 2, y / 2);
                                screen.touchMode = screen.zoomMode;
                            }
                            // Storing a non-null coordinate array is what enables rotation during
                            // later moves.
                            float[] posCoord = new float[4];
                            screen.pointerCoords = posCoord;
                            posCoord[0] = event.getX(0);
                            float[] fArr = screen.pointerCoords;
                            Intrinsics.checkNotNull(fArr);
                            fArr[1] = event.getX(1);
                            float[] fArr2 = screen.pointerCoords;
                            Intrinsics.checkNotNull(fArr2);
                            fArr2[2] = event.getY(0);
                            float[] fArr3 = screen.pointerCoords;
                            Intrinsics.checkNotNull(fArr3);
                            fArr3[3] = event.getY(1);
                            screen.initialRotation = NewFramesScreen.getRotationAngle(event);
                        } else if (action == 6) {
                            // Lifting one of two fingers ends both zoom and drag; the remaining
                            // finger moves nothing until a new press.
                            screen.touchMode = 0;
                            screen.pointerCoords = null;
                        }
                    } else {
                        // ACTION_OUTSIDE ends the gesture in the same way as a final release.
                        screen.isReleased = true;
                        screen.touchMode = 0;
                        screen.pointerCoords = null;
                    }
                } else if (!screen.isReleased) {
                    if (screen.touchMode == screen.dragMode) {
                        // offsetX was taken at press time, so the grab point stays under the
                        // finger. For example, a view at x 100 pressed at raw 150 gives an offset
                        // of -50, and a move to raw 210 places the view at 160.
                        v.animate().x(event.getRawX() + screen.offsetX).y(event.getRawY() + screen.offsetY).setDuration(0L).start();
                    }
                    if (screen.touchMode == screen.zoomMode && event.getPointerCount() == 2) {
                        float newDistance = NewFramesScreen.getPointerDistance(event);
                        if (newDistance > 10f) {
                            // The scale is relative to the last accepted spacing: going from 100
                            // px to 120 px gives 1.2, which takes a scale of 1.0 to 1.2.
                            float scale = (newDistance / screen.initialSpacing);
                            float newScaleX = v.getScaleX() * scale;
                            // Outside 0.5..3.5 the step is dropped and initialSpacing is kept, so
                            // the next ratio is measured from the last accepted spacing.
                            if (0.5 <= newScaleX && newScaleX <= 3.5) {
                                v.setScaleX(newScaleX);
                                v.setScaleY(newScaleX);
                                screen.initialSpacing = newDistance;
                                Log.d("mySticker", String.valueOf(newScaleX));
                            }
                        }
                        if (screen.pointerCoords != null) {
                            screen.currentRotation = NewFramesScreen.getRotationAngle(event);
                            // Only the change since the previous move is added, and then the
                            // reference angle advances, so rotation accumulates step by step.
                            v.setRotation(v.getRotation() + (screen.currentRotation - screen.initialRotation));
                            screen.initialRotation = screen.currentRotation;
                        }
                    }
                }
            } else {
                if (screen.touchMode == screen.dragMode) {
                    event.getX();
                    event.getY();
                }
                // Release blocks further moves until the next ACTION_DOWN clears isReleased.
                screen.isReleased = true;
                screen.touchMode = 0;
                screen.pointerCoords = null;
            }
        } else {
            screen.offsetX = v.getX() - event.getRawX();
            screen.offsetY = v.getY() - event.getRawY();
            screen.touchDownPoint.set(event.getX(), event.getY());
            screen.isReleased = false;
            screen.touchMode = screen.dragMode;
            screen.pointerCoords = null;
        }
        // Every event is consumed, so the rest of the gesture keeps arriving here.
        return true;
    }

    static boolean onTextViewTouch(CustomTextView textView, View v, MotionEvent event) {
        // Returns true whatever handleTouch does, so the event is always consumed.
        CustomTextView.handleTouch(textView, v, event);
        return true;
    }
}
