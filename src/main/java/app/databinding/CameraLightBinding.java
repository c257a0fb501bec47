package app.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Row holder for the camera light-leak list. CameraLightAdapter looks the views up itself and
 * passes them in.
 */
public final class CameraLightBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView filterChildImage;

  @NonNull
  public final TextView filterConfig;

  public CameraLightBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView filterChildImage, @NonNull TextView filterConfig) {
    this.rootView = rootView;
    this.filterChildImage = filterChildImage;
    this.filterConfig = filterConfig;
  }

  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }
}
