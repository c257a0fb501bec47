/*
 * Handles the result of a camera autofocus pass. A failed pass looks up the activity's GL surface
 * view and sets its camera instance to "continuous-video" focus. A successful pass does nothing.
 */
package app.dispatch;

import kotlin.jvm.internal.Intrinsics;

import android.hardware.Camera;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.MainBinding;
import com.example.filters.CameraDemoActivity;
import org.wysaid.camera.CameraInstance;

public final class CameraAutoFocusListener implements Camera.AutoFocusCallback {
    public final CameraDemoActivity activity;

    public CameraAutoFocusListener(CameraDemoActivity activit) {
        this.activity = activit;
    }

    @Override
    public final void onAutoFocus(boolean success, Camera camera) {
        CameraDemoActivity cameraDemoActivity = this.activity;
        RecyclerView recyclerView = CameraDemoActivity.lightLeakRecycler;
        // Throws if the activity was null. The throw happens before the try, so the catch below
        // never sees it.
        Intrinsics.checkNotNullParameter(cameraDemoActivity, "this$0");
        // 自动对焦失败时切换为连续对焦模式
        if (!success) {
            try {
                MainBinding mainBinding = cameraDemoActivity.mainBinding;
                // An unset binding throws UninitializedPropertyAccessException, which is a
                // RuntimeException. The catch below only logs it.
                if (mainBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                    throw null;
                }
                mainBinding.myGLSurfaceView.getClass();
                // cameraInstance() may return null; then nothing changes.
                CameraInstance cameraDevice = mainBinding.myGLSurfaceView.cameraInstance();
                if (cameraDevice != null) {
                    cameraDevice.setFocusMode("continuous-video");
                }
            } catch (Exception e) {
                // Any failure while switching the focus mode is logged under "CameraDemo" and goes
                // no further. The autofocus callback therefore never throws to the camera.
                Log.d("CameraDemo", String.valueOf(e));
            }
        }
    }
}
