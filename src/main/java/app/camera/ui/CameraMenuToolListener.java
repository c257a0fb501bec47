/*
 * Handles CameraMenu tool buttons, each listener bound to one action code at construction, and
 * every branch first vibrates using the clicked view's context. Codes 0 and 3 forward a timer
 * click to the menu's callBackClick, and codes 1 and 4 forward a grid click; each forward is
 * skipped when no callback is set. Code 2 toggles the right menu directly, and any other code
 * toggles the left one, with no callback involved.
 */
package app.camera.ui;

import android.content.Context;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.example.filters.customSticker.CameraMenu;

import app.feature.AppUtils;

public final class CameraMenuToolListener implements View.OnClickListener {
    /**
     * Codes 0 to 4 have their own case; every other value, 5 included, toggles the left menu.
     */
    public final int action;
    public final CameraMenu menu;

    public CameraMenuToolListener(CameraMenu menu, int action) {
        this.action = action;
        this.menu = menu;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                CameraMenu cameraMenu = this.menu;
                // Throws if this listener holds a null menu, so no vibration happens in that case.
                Intrinsics.checkNotNullParameter(cameraMenu, "this$0");
                String[] strArr = AppUtils.requiredPermissions;
                Context context2 = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "it.context");
                // Feedback happens before the callback lookup, so it still fires when
                // callBackClick is unset.
                AppUtils.vibrate(context2);
                CameraMenu.MenuCallback menuCallback3 = cameraMenu.callBackClick;
                // Null means no receiver is registered; the click then ends after the vibration.
                if (menuCallback3 != null) {
                    menuCallback3.onTimerClick();
                    return;
                }
                return;
            case 1:
                CameraMenu cameraMenu2 = this.menu;
                Intrinsics.checkNotNullParameter(cameraMenu2, "this$0");
                String[] strArr2 = AppUtils.requiredPermissions;
                Context context3 = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context3, "it.context");
                AppUtils.vibrate(context3);
                // Reads callBackClick at click time, so a callback set after this listener was
                // attached is still used.
                com.example.filters.customSticker.CameraMenu.MenuCallback menuCallback4 = cameraMenu2.callBackClick;
                if (menuCallback4 != null) {
                    menuCallback4.onGridClick();
                    return;
                }
                return;
            case 2:
                CameraMenu cameraMenu3 = this.menu;
                Intrinsics.checkNotNullParameter(cameraMenu3, "this$0");
                String[] strArr3 = AppUtils.requiredPermissions;
                Context context4 = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context4, "it.context");
                AppUtils.vibrate(context4);
                // Acts on the menu itself, so it works even with no callback set.
                cameraMenu3.toggleRightMenu();
                return;
            case 3:
                CameraMenu cameraMenu4 = this.menu;
                Intrinsics.checkNotNullParameter(cameraMenu4, "this$0");
                String[] strArr4 = AppUtils.requiredPermissions;
                Context context5 = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context5, "it.context");
                AppUtils.vibrate(context5);
                CameraMenu.MenuCallback menuCallback5 = cameraMenu4.callBackClick;
                if (menuCallback5 != null) {
                    menuCallback5.onTimerClick();
                    return;
                }
                return;
            case 4:
                CameraMenu cameraMenu5 = this.menu;
                Intrinsics.checkNotNullParameter(cameraMenu5, "this$0");
                String[] strArr5 = AppUtils.requiredPermissions;
                Context context6 = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context6, "it.context");
                AppUtils.vibrate(context6);
                com.example.filters.customSticker.CameraMenu.MenuCallback menuCallback6 = cameraMenu5.callBackClick;
                if (menuCallback6 != null) {
                    menuCallback6.onGridClick();
                    return;
                }
                return;
            // Toggles the left menu, the counterpart of case 2.
            default:
                CameraMenu cameraMenu6 = this.menu;
                Intrinsics.checkNotNullParameter(cameraMenu6, "this$0");
                String[] strArr6 = AppUtils.requiredPermissions;
                Context context7 = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context7, "it.context");
                AppUtils.vibrate(context7);
                cameraMenu6.toggleLeftMenu();
                return;
        }
    }
}
