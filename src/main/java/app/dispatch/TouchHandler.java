/*
 * Dispatches touches for three kinds of target chosen at construction. Kind 0 turns a tap on the
 * camera preview into a focus request, kind 1 opens the emoji panel on the editing screen, and any
 * other kind moves, scales and rotates a sticker view. The target is stored as a KeyEvent.Callback
 * and cast per kind, so a target of the wrong type for its kind throws ClassCastException on the
 * first touch. The sticker branch keeps its gesture state in the CustomImageView's fields (mode,
 * released, offsets, distance, rotation), and each event reads what the previous one left.
 */
package app.dispatch;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import app.databinding.AiModelBinding;
import app.databinding.MainBinding;
import com.example.filters.CameraDemoActivity;
import com.example.filters.activities.NewEditingScreen;
import com.example.filters.customSticker.CustomImageView;
import com.lomographic.vintage.camera.filters.R;

import java.util.ArrayList;

import org.wysaid.view.CameraGLSurfaceView;
import org.wysaid.view.CameraRecordGLSurfaceView;

public final class TouchHandler implements View.OnTouchListener {
    /**
     * Selects both the branch and the type the target is cast to: 0 is CameraDemoActivity, 1 is
     * NewEditingScreen, and anything else is CustomImageView.
     */
    public final int kind;
    public final KeyEvent.Callback target;

    public TouchHandler(KeyEvent.Callback callback, int kind) {
        this.kind = kind;
        this.target = callback;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // i stays 0 and serves as the ACTION_DOWN value in kind 0.
        int i = 0;
        switch (this.kind) {
            case 0: {
                CameraDemoActivity cameraDemoActivity = (CameraDemoActivity) this.target;
                RecyclerView recyclerView = CameraDemoActivity.lightLeakRecycler;
                Intrinsics.checkNotNullParameter(cameraDemoActivity, "this$0");
                Intrinsics.checkNotNullParameter(motionEvent, "event");
                // Only the first finger's down starts a focus; later moves and ups are consumed
                // but do nothing.
                if (motionEvent.getActionMasked() == i) {
                    MainBinding widthBinding = cameraDemoActivity.mainBinding;
                    if (widthBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                        throw null;
                    }
                    // Coordinates are normalized to the view size: a touch at x=360 in a 720 px
                    // wide view gives 0.5, so focusAtPoint receives values from 0 to 1.
                    float x = motionEvent.getX() / widthBinding.myGLSurfaceView.getWidth();
                    MainBinding heightBinding = cameraDemoActivity.mainBinding;
                    if (heightBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                        throw null;
                    }
                    float y = motionEvent.getY() / heightBinding.myGLSurfaceView.getHeight();
                    MainBinding viewBinding = cameraDemoActivity.mainBinding;
                    if (viewBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                        throw null;
                    }
                    CameraRecordGLSurfaceView cameraRecordGLSurfaceView = viewBinding.myGLSurfaceView;
                    CameraAutoFocusListener focusCallback = new CameraAutoFocusListener(cameraDemoActivity);
                    // focusAtPoint mirrors x and focuses a small area around the touch; after the
                    // camera is released the tap is only logged.
                    cameraRecordGLSurfaceView.focusAtPoint(x, y, focusCallback);
                }
                // Returning true consumes every event of the gesture, so the preview keeps
                // receiving the whole stream.
                return true;
            }
            case 1: {
                NewEditingScreen newEditingScreen = (NewEditingScreen) this.target;
                Intrinsics.checkNotNullParameter(newEditingScreen, "this$0");
                // Action 0 is ACTION_DOWN; the slide transition is applied before the panel is
                // made visible.
                if (motionEvent.getAction() == 0) {
                    newEditingScreen.applySlideTransition();
                    AiModelBinding emojieRootBinding = newEditingScreen.emojieRootBinding;
                    if (emojieRootBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("emojieRootBinding");
                        throw null;
                    }
                    emojieRootBinding.getRoot().setVisibility(View.VISIBLE);
                }
                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs.
                return false;
            }
            default: {
                CustomImageView customImageView = (CustomImageView) this.target;
                Intrinsics.checkNotNullParameter(customImageView, "this$0");
                Intrinsics.checkNotNullExpressionValue(view, "v");
                Intrinsics.checkNotNullExpressionValue(motionEvent, "event");
                // Masking with 0xff drops the pointer index bits, so a second finger's down, for
                // example 0x105, arrives as 5.
                int action = motionEvent.getAction() & 0xff;
                switch (action) {
                    case 0: {
                        // ACTION_DOWN: start dragging
                        CustomImageView.StickerListener stickerListener = customImageView.listener;
                        // The listener is optional; the drag state below is set whether or not one
                        // is attached.
                        if (stickerListener != null) {
                            stickerListener.stickerViewClickDown(customImageView);
                        }
                        // dX and dY hold the offset from the finger's screen position to the
                        // view's left and top. For a view at x=100 and a finger at raw 150, dX is
                        // -50, so a move to raw 200 places the view at 150 and keeps the grab
                        // point under the finger.
                        customImageView.dX = view.getX() - motionEvent.getRawX();
                        customImageView.dY = view.getY() - motionEvent.getRawY();
                        customImageView.startPoint.set(motionEvent.getX(), motionEvent.getY());
                        // Clearing released re-enables MOVE handling, and clearing lastEvent makes
                        // rotation wait for a second finger.
                        customImageView.released = false;
                        customImageView.mode = customImageView.dragMode;
                        customImageView.lastEvent = null;
                        break;
                    }
                    case 1: {
                        // ACTION_UP
                        if (customImageView.showBorder) {
                            // Restores the black border drawable when borders are enabled.
                            View borderView = customImageView.borderView;
                            Context context = customImageView.getContext();
                            borderView.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_black_border));
                        }
                        if (customImageView.mode == customImageView.dragMode) {
                            motionEvent.getX();
                            motionEvent.getY();
                        }
                        // released blocks later MOVE events until the next DOWN, and mode 0
                        // matches neither drag nor zoom.
                        customImageView.released = true;
                        customImageView.mode = 0;
                        customImageView.lastEvent = null;
                        break;
                    }
                    case 2: {
                        // ACTION_MOVE: drag, or scale and rotate with two fingers
                        if (!customImageView.released) {
                            if (customImageView.mode == customImageView.dragMode) {
                                // setDuration(0) makes the animator jump straight to the target
                                // position, so the view tracks the finger without lag.
                                view.animate().x(motionEvent.getRawX() + customImageView.dX).y(motionEvent.getRawY() + customImageView.dY).setDuration(0L)
                                        .start();
                            }
                            // Scaling and rotation need zoom mode and exactly two pointers; with a
                            // third finger this block is skipped.
                            if (customImageView.mode == customImageView.zoomMode && motionEvent.getPointerCount() == 2) {
                                float newDistance = CustomImageView.spacing(motionEvent);
                                // The 10 px floor skips fingers that are nearly together, where a
                                // tiny distance would make the ratio swing sharply.
                                if (newDistance > 10.0F) {
                                    // The ratio is taken against the distance from the previous
                                    // move (or POINTER_DOWN) and multiplied into the current scale.
                                    float scale = newDistance / customImageView.oldDistance;
                                    float newScale = view.getScaleX() * scale;
                                    double scaleValue = newScale;
                                    // Scales outside 0.5 to 3.5 are not applied. An old distance
                                    // of 200 and a new one of 220 give 1.1, which turns scale 2.0
                                    // into 2.2 (applied) but 3.4 into 3.74 (dropped); oldDistance
                                    // advances in both cases.
                                    if (0.5 <= scaleValue && scaleValue <= 3.5) {
                                        view.setScaleX(newScale);
                                        view.setScaleY(newScale);
                                        Log.d("mySticker", String.valueOf(newScale));
                                    }
                                    customImageView.oldDistance = newDistance;
                                }
                                // lastEvent is non-null only after POINTER_DOWN, which also set
                                // startRotation. The change since the previous move is added to
                                // the current rotation.
                                if (customImageView.lastEvent != null) {
                                    customImageView.newRotation = CustomImageView.rotation(motionEvent);
                                    float rotation = view.getRotation();
                                    // With startRotation 30, newRotation 40 and a view rotation of
                                    // 10, the view is set to 20; startRotation then becomes 40, so
                                    // the next move adds only its own change.
                                    view.setRotation(customImageView.newRotation - customImageView.startRotation + rotation);
                                    customImageView.startRotation = customImageView.newRotation;
                                }
                            }
                        }
                        break;
                    }
                    // A touch outside the view ends the gesture the same way UP does, but leaves
                    // the border as it is.
                    case 4: {
                        // ACTION_OUTSIDE
                        customImageView.released = true;
                        customImageView.mode = 0;
                        customImageView.lastEvent = null;
                        break;
                    }
                    case 5: {
                        // ACTION_POINTER_DOWN: second finger starts zoom and rotation
                        customImageView.oldDistance = CustomImageView.spacing(motionEvent);
                        // At 10 px or less between the first two pointers, mode is left as it was,
                        // so neither scaling nor rotation runs for this gesture.
                        if (customImageView.oldDistance > 10.0F) {
                            PointF midPoint = customImageView.midPoint;
                            float sumX = motionEvent.getX(0) + motionEvent.getX(1);
                            float sumY = motionEvent.getY(0) + motionEvent.getY(1);
                            // midPoint is the average of pointer 0 and pointer 1 in view
                            // coordinates.
                            midPoint.set(sumX / 2, sumY / 2);
                            customImageView.mode = customImageView.zoomMode;
                        }
                        // lastEvent is filled even when zoom mode was not entered. It marks that a
                        // second finger is down, and startRotation becomes the baseline for the
                        // first MOVE.
                        customImageView.lastEvent = new float[4];
                        customImageView.lastEvent[0] = motionEvent.getX(0);
                        customImageView.lastEvent[1] = motionEvent.getX(1);
                        customImageView.lastEvent[2] = motionEvent.getY(0);
                        customImageView.lastEvent[3] = motionEvent.getY(1);
                        customImageView.startRotation = CustomImageView.rotation(motionEvent);
                        break;
                    }
                    // After one finger lifts, mode 0 stops both drag and zoom for the remaining
                    // finger until a new DOWN; released stays false.
                    case 6: {
                        // ACTION_POINTER_UP
                        customImageView.mode = 0;
                        customImageView.lastEvent = null;
                        break;
                    }
                }
                // Every sticker event is consumed, whether or not its action has a case above.
                return true;
            }
        }
    }
}
