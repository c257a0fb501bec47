/*
 * Handles clicks on CameraMenu panel buttons by dispatching on an action code fixed at
 * construction. Codes 0 and 3 vibrate and then show the something_worng string resource as a
 * message. Code 1 and any value other than 0 to 3 vibrate and forward a multi-capture click to the
 * menu's callBackClick when one is set. Code 2 swaps the left panel for the right with a slide
 * transition, mirroring the left-opening path of code 3 in CameraMenuClickListener.
 */
package app.camera.ui;

import android.content.Context;
import android.os.Build;
import android.view.View;

import androidx.transition.TransitionManager;

import kotlin.jvm.internal.Intrinsics;

import com.example.filters.customSticker.CameraMenu;
import com.lomographic.vintage.camera.filters.R;

import app.feature.AppUtils;

public final class CameraMenuPanelListener implements View.OnClickListener {
    /**
     * Values 0 to 3 have their own case; code 4 and anything else reach the default branch.
     */
    public final int action;
    public final CameraMenu menu;

    public CameraMenuPanelListener(CameraMenu menu, int action) {
        this.action = action;
        this.menu = menu;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                CameraMenu cameraMenu = this.menu;
                Intrinsics.checkNotNullParameter(cameraMenu, "this$0");
                String[] strArr = AppUtils.requiredPermissions;
                Context context2 = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "it.context");
                // Feedback uses the clicked view's context, while the message below uses the
                // menu's own context.
                AppUtils.vibrate(context2);
                Context context3 = cameraMenu.getContext();
                Intrinsics.checkNotNullExpressionValue(context3, "context");
                // The message text is looked up through the menu's context, and the click goes no
                // further than showing it.
                AppUtils.showActivityMessage(context3, String.valueOf(cameraMenu.getContext().getString(R.string.something_worng)));
                return;
            case 1:
                CameraMenu cameraMenu2 = this.menu;
                Intrinsics.checkNotNullParameter(cameraMenu2, "this$0");
                String[] strArr2 = AppUtils.requiredPermissions;
                Context context4 = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context4, "it.context");
                AppUtils.vibrate(context4);
                com.example.filters.customSticker.CameraMenu.MenuCallback menuCallback2 = cameraMenu2.callBackClick;
                // With no callback set, the click only vibrates.
                if (menuCallback2 != null) {
                    menuCallback2.onMultiCaptureClick();
                    return;
                }
                return;
            case 2:
                CameraMenu cameraMenu3 = this.menu;
                Intrinsics.checkNotNullParameter(cameraMenu3, "this$0");
                cameraMenu3.leftMenu.setVisibility(View.GONE);
                // Animation runs only on API 23 and above; earlier versions swap the panels
                // instantly.
                if (Build.VERSION.SDK_INT >= 23) {
                    // Started before the visibility changes so the transition captures both
                    // layouts; it uses slideRight where the left-opening path uses slideLeft.
                    TransitionManager.beginDelayedTransition(cameraMenu3.rootLayout1, cameraMenu3.slideRight);
                }
                cameraMenu3.rightMenu.setVisibility(View.VISIBLE);
                cameraMenu3.openRightMenu();
                return;
            case 3:
                CameraMenu cameraMenu4 = this.menu;
                Intrinsics.checkNotNullParameter(cameraMenu4, "this$0");
                String[] strArr3 = AppUtils.requiredPermissions;
                Context context5 = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context5, "it.context");
                AppUtils.vibrate(context5);
                Context context6 = cameraMenu4.getContext();
                Intrinsics.checkNotNullExpressionValue(context6, "context");
                AppUtils.showActivityMessage(context6, String.valueOf(cameraMenu4.getContext().getString(R.string.something_worng)));
                return;
            // Same as case 1.
            default:
                CameraMenu cameraMenu5 = this.menu;
                Intrinsics.checkNotNullParameter(cameraMenu5, "this$0");
                String[] strArr4 = AppUtils.requiredPermissions;
                Context context7 = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context7, "it.context");
                AppUtils.vibrate(context7);
                CameraMenu.MenuCallback menuCallback3 = cameraMenu5.callBackClick;
                if (menuCallback3 != null) {
                    menuCallback3.onMultiCaptureClick();
                    return;
                }
                return;
        }
    }
}
