package org.wysaid.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

/**
 * Stand-in for android-gpuimage-plus' CameraRecordGLSurfaceView (see CameraGLSurfaceView). With
 * no camera device and no native encoder here, a recording cannot start: startRecording reports
 * false, and endRecording reports at once that it is done.
 */
public class CameraRecordGLSurfaceView extends CameraGLSurfaceViewWithTexture {
    public CameraRecordGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface StartRecordingCallback {
        void startRecordingOver(boolean success);
    }

    public interface EndRecordingCallback {
        void endRecordingOK();
    }

    public void startRecording(String filename, StartRecordingCallback recordingCallback) {
        Log.e("libCGE_java", "Recording is not available: no camera device, no encoder");
        if (recordingCallback != null) {
            mainHandler.post(() -> recordingCallback.startRecordingOver(false));
        }
    }

    public void endRecording(EndRecordingCallback callback) {
        endRecording(callback, true);
    }

    public void endRecording(EndRecordingCallback callback, boolean shouldSave) {
        if (callback != null) {
            mainHandler.post(callback::endRecordingOK);
        }
    }
}
