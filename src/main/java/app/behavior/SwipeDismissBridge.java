/*
 * Adapts a SwipeDismissBehavior to the ViewCommand interface. Dismissing a view slides it one full
 * width sideways and makes it fully transparent. The side is picked from the behavior's c value
 * and the view's layout direction.
 */
package app.behavior;

import android.view.View;

import app.viewcommand.ViewCommand;
import app.viewcompat.ViewAnimation;
import app.viewcompat.ViewHelper;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.WeakHashMap;

public final class SwipeDismissBridge implements ViewCommand {


    public final SwipeDismissBehavior behavior;

    public SwipeDismissBridge(SwipeDismissBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public final boolean dismissView(View view) {
        // Nothing happens and false is returned unless behavior.s(view) is true.
        if (this.behavior.s(view)) {
            WeakHashMap<View, ViewAnimation> weakHashMap = ViewHelper.animators;
            boolean isRtl = ViewHelper.Layout.getLayoutDirection(view) == 1;
            int direction = this.behavior.c;
            // Layout direction 1 is right-to-left. The view moves left for c 0 in right-to-left or
            // c 1 in left-to-right, and right in every other case; e.g. width 300, c 1,
            // left-to-right gives an offset of -300.
            boolean moveLeft = (direction == 0 && isRtl) || (direction == 1 && !isRtl);
            int width = view.getWidth();
            if (moveLeft) {
                width = -width;
            }
            // Shift the view a full width out in the swipe direction, then hide it.
            ViewHelper.offsetHorizontally(width, view);
            view.setAlpha(0.0f);
            this.behavior.getClass();
            return true;
        }
        return false;
    }
}
