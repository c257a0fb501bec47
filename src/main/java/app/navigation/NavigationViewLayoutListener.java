/*
 * Runs after each layout pass of a NavigationView to keep its inset handling in step with where it
 * sits. It works out whether the view touches the top of the screen and sets the header padding
 * and top inset foreground from that. It then finds the hosting activity to decide on the bottom
 * inset foreground.
 */
package app.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.navigation.NavigationView;

import insets.InsetHelper;

public final class NavigationViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final NavigationView navigationView;
    public NavigationViewLayoutListener(NavigationView navigationView) {
        this.navigationView = navigationView;
    }

    @Override
    public final void onGlobalLayout() {
        NavigationView navigationView = this.navigationView;
        navigationView.getLocationOnScreen(navigationView.m);
        // getLocationOnScreen fills the array with x then y, so a y of 0 means the view starts at
        // the top edge of the screen.
        boolean hideStatusBarBackground = this.navigationView.m[1] == 0;
        InsetHelper headerScrollHelper = this.navigationView.j;
        if (headerScrollHelper.behindStatusBar != hideStatusBarBackground) {
            headerScrollHelper.behindStatusBar = hideStatusBarBackground;
            // Top padding equals the stored status bar inset only when the header layout has no
            // children and the flag is set; otherwise it is 0.
            int topInset = headerScrollHelper.headerLayout.getChildCount() == 0 && headerScrollHelper.behindStatusBar ? headerScrollHelper.statusBarInset : 0;
            View view = headerScrollHelper.contentView;
            view.setPadding(0, topInset, 0, view.getPaddingBottom());
        }
        this.navigationView.setDrawTopInsetForeground(hideStatusBarBackground && this.navigationView.p);
        Context context = this.navigationView.getContext();
        // Walk the wrapper chain to find the hosting activity, if any.
        while (true) {
            if (!(context instanceof ContextWrapper)) {
                context = null;
                break;
            }
            if (context instanceof Activity) {
                break;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        // When the context chain holds no Activity, context ends as null and the bottom foreground
        // keeps its current setting.
        Activity activity = (Activity) context;
        if (activity != null) {
            boolean isWindowTranslucentEdgeToEdgeEnabled = activity.findViewById(android.R.id.content).getHeight() == this.navigationView.getHeight();
            boolean isTranslucentNavigationBarPresent = Color.alpha(activity.getWindow().getNavigationBarColor()) != 0;
            this.navigationView.setDrawBottomInsetForeground(isWindowTranslucentEdgeToEdgeEnabled && isTranslucentNavigationBarPresent && this.navigationView.q);
        }
    }
}
