/*
 * Follows the rest of a drag begun by a long press on the current camera filter and reports its
 * end through the callback.
 */
package app.billing;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class FilterTouchListener implements View.OnTouchListener {
    public final CameraFilterAdapter2 owner;
    public final CameraFilterAdapter2.FilterCallback callback;

    public FilterTouchListener(final CameraFilterAdapter2 owner, final CameraFilterAdapter2.FilterCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        final CameraFilterAdapter2 owner = this.owner;
        final CameraFilterAdapter2.FilterCallback callback = this.callback;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(callback, "$call");
        final int action = motionEvent.getAction();
        // The action codes are MotionEvent's: 0 is ACTION_DOWN, 1 is ACTION_UP and 2 is
        // ACTION_MOVE. Others, such as cancel, fall through without effect.
        if (action != 0) {
            if (action != 1) {
                if (action == 2) {
                    owner.isDragging = true;
                    Log.d("myClickHandle", "Action Move");
                }
            } else {
                Log.d("myClickHandle", "Action up");
                // Only a drag in progress ends here; the listener then removes itself so later
                // touches on the row go back to normal handling.
                if (owner.isDragging) {
                    callback.onDragEnd();
                    view.setOnTouchListener(null);
                }
            }
        } else {
            owner.isDragging = true;
            Log.d("myClickHandle", "ACTION_DOWN");
        }
        // Every event is consumed while the listener is attached, so the row's own click handling
        // sees none of them until it is removed.
        return true;
    }
}
