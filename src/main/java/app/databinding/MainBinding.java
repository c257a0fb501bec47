/*
 * Holds the camera screen's views as final fields set once by the constructor; with no inflate or
 * bind here, the caller must find every view and pass it in.
 */
package app.databinding;

import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.filters.customSticker.CameraMenu;

import org.wysaid.view.CameraRecordGLSurfaceView;

/**
 * Views of the camera screen (activity_camera_demo); CameraDemoActivity looks them up and passes
 * them in.
 */
public final class MainBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final CameraMenu cameraMenu;

  @NonNull
  public final ImageView cameraShutter;

  @NonNull
  public final TextView filterName;

  @NonNull
  public final ImageView gestureView;

  @NonNull
  public final FrameLayout glviewFrameLayout;

  /**
   * This is a CameraScreenBinding object rather than a View, so code reaches that part of the
   * screen through it.
   */
  @NonNull
  public final CameraScreenBinding include5;

  /**
   * root and rootLayout are separate parameters, and nothing here makes them the same view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Typed as the wysaid library's CameraRecordGLSurfaceView, so callers can use its methods
   * without a cast.
   */
  @NonNull
  public final CameraRecordGLSurfaceView myGLSurfaceView;

  @NonNull
  public final Chronometer videoRecordTimer;

  public MainBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout adLayout,
      @NonNull CameraMenu cameraMenu, @NonNull ImageView cameraShutter,
      @NonNull TextView filterName, @NonNull ImageView gestureView,
      @NonNull FrameLayout glviewFrameLayout, @NonNull CameraScreenBinding include5,
      @NonNull ConstraintLayout rootLayout, @NonNull CameraRecordGLSurfaceView myGLSurfaceView,
      @NonNull Chronometer videoRecordTimer) {
    this.root = root;
    this.adLayout = adLayout;
    this.cameraMenu = cameraMenu;
    this.cameraShutter = cameraShutter;
    this.filterName = filterName;
    this.gestureView = gestureView;
    this.glviewFrameLayout = glviewFrameLayout;
    this.include5 = include5;
    this.rootLayout = rootLayout;
    this.myGLSurfaceView = myGLSurfaceView;
    this.videoRecordTimer = videoRecordTimer;
  }
}
