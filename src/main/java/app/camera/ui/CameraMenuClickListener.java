/*
 * Routes a click to one of several CameraMenu behaviours, picked by the action code fixed at
 * construction, so one class can serve several buttons. Codes 1 and 4 vibrate and forward a
 * sticker click. Code 2 and any code outside 0 to 4 vibrate and forward a hands-free click. Code 0
 * closes whichever side menus are open, and code 3 swaps the right panel for the left with a
 * slide. Callbacks go through the menu's callBackClick, which may be unset.
 */
package app.camera.ui;

import android.content.Context;
import android.os.Build;
import android.view.View;

import androidx.transition.TransitionManager;

import kotlin.jvm.internal.Intrinsics;

import com.example.filters.customSticker.CameraMenu;

import app.feature.AppUtils;

public final class CameraMenuClickListener implements View.OnClickListener {
    /**
     * Fixed per listener and selects the switch branch; values outside 0 to 4 take the default
     * branch.
     */
    public final int action;
    public final CameraMenu menu;

    public CameraMenuClickListener(CameraMenu menu, int action) {
        this.action = action;
        this.menu = menu;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                CameraMenu cameraMenu = this.menu;
                // Throws if the listener was built with a null menu, before any view is touched.
                Intrinsics.checkNotNullParameter(cameraMenu, "this$0");
                // Left is checked before right, so when both close labels are visible both menus
                // are toggled in that order; when neither is visible the click does nothing.
                if (cameraMenu.leftTvClose.getVisibility() == View.VISIBLE) {
                    cameraMenu.toggleLeftMenu();
                }
                if (cameraMenu.rightTvClose.getVisibility() == View.VISIBLE) {
                    cameraMenu.toggleRightMenu();
                    return;
                }
                return;
            case 1:
                CameraMenu cameraMenu2 = this.menu;
                Intrinsics.checkNotNullParameter(cameraMenu2, "this$0");
                String[] strArr = AppUtils.requiredPermissions;
                Context context2 = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "it.context");
                // Vibration comes before the null check, so the button still gives feedback when
                // no callback is registered.
                AppUtils.vibrate(context2);
                CameraMenu.MenuCallback menuCallback3 = cameraMenu2.callBackClick;
                // Without a registered callback the click ends after vibrating.
                if (menuCallback3 != null) {
                    menuCallback3.onStickerClick();
                    return;
                }
                return;
            case 2:
                CameraMenu cameraMenu3 = this.menu;
                Intrinsics.checkNotNullParameter(cameraMenu3, "this$0");
                String[] strArr2 = AppUtils.requiredPermissions;
                Context context3 = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context3, "it.context");
                AppUtils.vibrate(context3);
                CameraMenu.MenuCallback menuCallback4 = cameraMenu3.callBackClick;
                if (menuCallback4 != null) {
                    menuCallback4.onHandFreeClick();
                    return;
                }
                return;
            case 3:
                CameraMenu cameraMenu4 = this.menu;
                Intrinsics.checkNotNullParameter(cameraMenu4, "this$0");
                cameraMenu4.rightMenu.setVisibility(View.GONE);
                // The slide animation runs only on API 23 and above; older devices get the same
                // visibility change without it.
                if (Build.VERSION.SDK_INT >= 23) {
                    // Must be called before the visibility changes below, so the transition
                    // records the starting layout and animates to the new one.
                    TransitionManager.beginDelayedTransition(cameraMenu4.rootLayout1, cameraMenu4.slideLeft);
                }
                cameraMenu4.leftMenu.setVisibility(View.VISIBLE);
                cameraMenu4.openLeftMenu();
                return;
            case 4:
                CameraMenu cameraMenu5 = this.menu;
                Intrinsics.checkNotNullParameter(cameraMenu5, "this$0");
                String[] strArr3 = AppUtils.requiredPermissions;
                Context context4 = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context4, "it.context");
                AppUtils.vibrate(context4);
                CameraMenu.MenuCallback menuCallback5 = cameraMenu5.callBackClick;
                if (menuCallback5 != null) {
                    menuCallback5.onStickerClick();
                    return;
                }
                return;
            // Covers code 5 and any other value, behaving like case 2.
            default:
                CameraMenu cameraMenu6 = this.menu;
                Intrinsics.checkNotNullParameter(cameraMenu6, "this$0");
                String[] strArr4 = AppUtils.requiredPermissions;
                Context context5 = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context5, "it.context");
                AppUtils.vibrate(context5);
                CameraMenu.MenuCallback menuCallback6 = cameraMenu6.callBackClick;
                if (menuCallback6 != null) {
                    menuCallback6.onHandFreeClick();
                    return;
                }
                return;
        }
    }
}
