package dispatch;

import android.util.Log;

import org.wysaid.view.CameraGLSurfaceView;

/**
 * Told by the camera's GL view that its surface is set up; kind 0 (the camera screen) logs it.
 */
public final class SurfaceCreateCallback implements CameraGLSurfaceView.OnCreateCallback {
    public final int kind;

    public SurfaceCreateCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void createOver() {
        Log.i("CameraDemoActivity", "view onCreate, kind " + this.kind);
    }
}
