/*
 * Holds a target item view and a constant offset, so that an animator's per-frame callback can
 * update that view.
 */
package app.navigation;

import android.animation.ValueAnimator;

import com.google.android.material.navigation.NavigationBarItemView;

/*
 * Passes each animated value, together with a fixed offset, to the given NavigationBarItemView.
 */
public final class NavItemAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final NavigationBarItemView itemView;
    public final float offset;
    public NavItemAnimationListener(NavigationBarItemView itemView, float offset) {
        this.itemView = itemView;
        this.offset = offset;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast needs a float-valued animator; any other animated value type throws
        // ClassCastException.
        this.itemView.c((Float) valueAnimator.getAnimatedValue(), offset);
    }
}
