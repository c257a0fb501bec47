/*
 * Dispatches clicks from camera-screen controls to a single CameraDemoActivity, picking the action
 * from the kind value fixed at construction. Kinds 0 and 1 call the activity's date and grid
 * toggles. Kind 2 shows a message when BillingManager reports a purchase and then logs an
 * analytics event. Kind 3 logs an event and switches camera through the GL surface view held by
 * mainBinding, and every other kind logs an event and opens SettingsScreen.
 */
package app.dispatch;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.ads.BillingManager;
import app.databinding.MainBinding;
import app.feature.AppUtils;
import com.example.filters.CameraDemoActivity;
import com.example.filters.SettingsScreen;
import com.lomographic.vintage.camera.filters.R;

import org.wysaid.view.CameraRecordGLSurfaceView;

public final class CameraButtonListener implements View.OnClickListener {

    /**
     * Chosen once per instance; values outside 0 to 3 all take the settings branch in onClick.
     */
    public final int kind;
    public final CameraDemoActivity activity;

    public CameraButtonListener(CameraDemoActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                CameraDemoActivity activity = this.activity;
                // Kotlin runtime check that throws if the listener was built with a null activity,
                // before any action runs.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.toggleDate();
                return;
            case 1:
                CameraDemoActivity activity2 = this.activity;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                activity2.toggleGrid();
                return;
            case 2:
                Context context = this.activity;
                Intrinsics.checkNotNullParameter(context, "this$0");
                // Only the message depends on the purchase state; the analytics event below is
                // logged either way.
                if (BillingManager.isPurchased()) {
                    AppUtils.showActivityMessage(context, String.valueOf(context.getString(R.string.already_purchased_restart_app)));
                }
                AppUtils.logAnalyticsEvent(context, "analog_camera_ad_free");
                return;
            case 3:
                CameraDemoActivity activity3 = this.activity;
                Intrinsics.checkNotNullParameter(activity3, "this$0");
                AppUtils.logAnalyticsEvent((Context) activity3, "analog_camera_switch");
                // switchCamera flips the camera facing on the UI thread and runs the follow-up
                // work on the GL render thread. Any Exception here is printed and swallowed.
                try {
                    MainBinding mainBinding = activity3.mainBinding;
                    if (mainBinding != null) {
                        CameraRecordGLSurfaceView cameraRecordGLSurfaceView = mainBinding.myGLSurfaceView;
                        cameraRecordGLSurfaceView.switchCamera();
                        return;
                    }
                    // Reached only when mainBinding was never set; the thrown
                    // UninitializedPropertyAccessException is an Exception, so the catch below
                    // prints it and the click ends there.
                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                    throw null;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                Context context2 = this.activity;
                Intrinsics.checkNotNullParameter(context2, "this$0");
                AppUtils.logAnalyticsEvent(context2, "analog_camera_setting");
                // Starts SettingsScreen with an explicit intent that carries no extras.
                context2.startActivity(new Intent(context2, SettingsScreen.class));
        }
    }
}
