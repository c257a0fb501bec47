/*
 * Handles a long press on a camera filter row. A press on the filter whose position matches
 * CameraState.filterPosition starts a drag: it marks the adapter as dragging, reports onDragStart
 * and attaches the adapter's shared touch listener so the rest of the gesture is tracked. A press
 * on any other filter reports onLikeToggled with that row's view and position.
 */
package app.billing;

import android.util.Log;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.camera.CameraState;

public final class FilterLongClickListener implements View.OnLongClickListener {
    public final int position;
    public final CameraFilterAdapter2 listener;

    public FilterLongClickListener(final int position, final CameraFilterAdapter2 listener) {
        this.position = position;
        this.listener = listener;
    }

    @Override
    public final boolean onLongClick(final View view) {
        final int position = this.position;
        final CameraFilterAdapter2 listener = this.listener;
        Intrinsics.checkNotNullParameter(listener, "this$0");
        if (position == CameraState.filterPosition) {
            Log.d("myClick", "long click");
            listener.isDragging = true;
            listener.callback.onDragStart();
            if (view != null) {
                view.setOnTouchListener(listener.touchListener);
            }
        } else if (view != null) {
            final CameraFilterAdapter2.FilterCallback callback = listener.callback;
            listener.filters.get(position).getLike();
            callback.onLikeToggled(view, position);
        }
        // Returning true consumes the long press, so the row's click listener does not also fire.
        return true;
    }
}
