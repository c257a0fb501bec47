package org.wysaid.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for android-gpuimage-plus' CameraGLSurfaceViewWithTexture (see CameraGLSurfaceView):
 * the filter config and intensity are kept; with no GL here nothing is drawn with them.
 */
public class CameraGLSurfaceViewWithTexture extends CameraGLSurfaceView {
    protected String filterConfig;
    protected float filterIntensity = 1.0f;

    public CameraGLSurfaceViewWithTexture(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFilterWithConfig(String config) {
        filterConfig = config;
    }

    public void setFilterIntensity(float intensity) {
        filterIntensity = intensity;
    }
}
