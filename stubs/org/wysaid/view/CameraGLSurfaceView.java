package org.wysaid.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;

import org.wysaid.camera.CameraInstance;

/**
 * Stand-in for android-gpuimage-plus' CameraGLSurfaceView (org.wysaid is not served; the library
 * is native GL). It is a GLSurfaceView with no renderer and no GL thread, and there is no camera
 * device (see CameraInstance), so the preview stays empty. What the screens call still works:
 * the create callback fires once the view is attached, queued events run on the main thread, the
 * sizes and flags are kept, and a shot hands back the frame this view shows: an empty (black)
 * picture of the recording size.
 */
public class CameraGLSurfaceView extends GLSurfaceView {
    protected final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int recordWidth = 480;
    private int recordHeight = 640;
    private final int maxPreviewWidth = 1280;
    private final int maxPreviewHeight = 1280;
    private boolean isCameraBackForward = true;
    private boolean fitFullView;
    private OnCreateCallback onCreateCallback;
    private boolean attached;

    public CameraGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static CameraInstance cameraInstance() {
        return CameraInstance.getInstance();
    }

    public interface OnCreateCallback {
        void createOver();
    }

    public interface TakePictureCallback {
        void takePictureOK(Bitmap bmp);
    }

    public void setOnCreateCallback(OnCreateCallback callback) {
        onCreateCallback = callback;
        if (attached && callback != null) {
            mainHandler.post(callback::createOver);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        OnCreateCallback callback = onCreateCallback;
        if (callback != null) {
            mainHandler.post(callback::createOver);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    /** Runs the event on the main thread, which stands in for the GL thread here. */
    @Override
    public void queueEvent(Runnable event) {
        mainHandler.post(event);
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
        cameraInstance().stopCamera();
    }

    @Override
    public void requestRender() {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    @Override
    public void surfaceRedrawNeeded(SurfaceHolder holder) {
    }

    @Override
    public void surfaceRedrawNeededAsync(SurfaceHolder holder, Runnable finishDrawing) {
        finishDrawing.run();
    }

    /** Keeps the size, scaled down to fit the largest preview size with its ratio kept. */
    public void presetRecordingSize(int width, int height) {
        if (width > maxPreviewWidth || height > maxPreviewHeight) {
            float scale = Math.min(maxPreviewWidth / (float) width, maxPreviewHeight / (float) height);
            width = (int) (width * scale);
            height = (int) (height * scale);
        }
        recordWidth = width;
        recordHeight = height;
        cameraInstance().setPreferPreviewSize(width, height);
    }

    public void presetCameraForward(boolean isBackCamera) {
        isCameraBackForward = isBackCamera;
    }

    public void switchCamera() {
        isCameraBackForward = !isCameraBackForward;
    }

    public boolean isCameraBackForward() {
        return isCameraBackForward;
    }

    /**
     * Flash modes ("auto", "on", "off", "torch") need the back camera's parameters; with no camera
     * device there are none, so no mode is set and the answer is false.
     */
    public synchronized boolean setFlashLightMode(String mode) {
        if (!isCameraBackForward) {
            return false;
        }
        Camera.Parameters parameters = cameraInstance().getParams();
        if (parameters == null) {
            Log.e("libCGE_java", "Error: flash mode " + mode + " without a camera");
            return false;
        }
        parameters.setFlashMode(mode);
        cameraInstance().setParams(parameters);
        return true;
    }

    public void setFitFullView(boolean fit) {
        fitFullView = fit;
    }

    public void setPictureSize(int width, int height, boolean isBigger) {
    }

    public void focusAtPoint(float x, float y, Camera.AutoFocusCallback focusCallback) {
        cameraInstance().focusAtPoint(x, y, focusCallback);
    }

    /** Hands back the frame shown: an empty (black) picture of the recording size. */
    public void takeShot(TakePictureCallback callback) {
        Bitmap frame = Bitmap.createBitmap(recordWidth, recordHeight, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.BLACK);
        mainHandler.post(() -> callback.takePictureOK(frame));
    }

    /**
     * A capture with a filter config: the frame of takeShot, since the filter hands back the
     * picture it was given.
     */
    public void takePicture(TakePictureCallback photoCallback, Camera.ShutterCallback shutterCallback,
            String config, float intensity, boolean isFrontMirror) {
        if (shutterCallback != null) {
            mainHandler.post(shutterCallback::onShutter);
        }
        takeShot(photoCallback);
    }
}
