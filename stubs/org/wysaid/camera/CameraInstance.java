package org.wysaid.camera;

import android.hardware.Camera;
import android.util.Log;

/**
 * Stand-in for android-gpuimage-plus' CameraInstance (org.wysaid is not served; the library is
 * native). This host has no camera device: none is ever opened, so getCameraDevice() is null and
 * the device calls log and do nothing. The preferred preview size is kept.
 */
public final class CameraInstance {
    private static final String TAG = "libCGE_java";
    private static CameraInstance instance;

    private Camera cameraDevice;
    private Camera.Parameters params;
    private int preferPreviewWidth = 640;
    private int preferPreviewHeight = 640;

    private CameraInstance() {
    }

    public static synchronized CameraInstance getInstance() {
        if (instance == null) {
            instance = new CameraInstance();
        }
        return instance;
    }

    /** Null: no camera device is ever opened here. */
    public synchronized Camera getCameraDevice() {
        return cameraDevice;
    }

    public synchronized Camera.Parameters getParams() {
        return params;
    }

    public synchronized void setParams(Camera.Parameters params) {
        if (cameraDevice == null) {
            Log.e(TAG, "Error: setParams without a camera");
            return;
        }
        this.params = params;
        cameraDevice.setParameters(params);
    }

    public synchronized void setPreferPreviewSize(int width, int height) {
        preferPreviewWidth = width;
        preferPreviewHeight = height;
    }

    public synchronized void setFocusMode(String focusMode) {
        if (cameraDevice == null) {
            Log.e(TAG, "Error: focus mode without a camera");
        }
    }

    public synchronized void focusAtPoint(float x, float y, Camera.AutoFocusCallback callback) {
        if (cameraDevice == null) {
            Log.e(TAG, "Error: focus after release.");
        }
    }

    public synchronized void stopCamera() {
        cameraDevice = null;
        params = null;
    }
}
