package app.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Row holder for the camera sub-filter list. CameraSubFilterAdapter looks the views up itself and
 * passes them in.
 */
public final class CameraSubFilterBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView filterConfig;

  @NonNull
  public final CircleImageView innerCircle;

  public CameraSubFilterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView filterConfig,
      @NonNull CircleImageView innerCircle) {
    this.rootView = rootView;
    this.filterConfig = filterConfig;
    this.innerCircle = innerCircle;
  }
}
