/*
 * Binds the photo review screen's banner slot, preview image and four action buttons. inflate
 * creates the tree without a parent, and bind looks each view up by id in order, casting it to its
 * widget type. The first missing id stops the lookups and becomes the message of a
 * NullPointerException, so a holder exists only when all six views were found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lomographic.vintage.camera.filters.R;

import utils.BitmapUtils;

/** Views of the captured photo's review screen (activity_camera_preview). */
public final class CameraPreviewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final TextView editButton;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final TextView retakeButton;

  @NonNull
  public final TextView shareButton;

  @NonNull
  public final TextView spiralButton;

  public CameraPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull TextView editButton,
      @NonNull ImageView previewImage, @NonNull TextView retakeButton,
      @NonNull TextView shareButton, @NonNull TextView spiralButton) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.editButton = editButton;
    this.previewImage = previewImage;
    this.retakeButton = retakeButton;
    this.shareButton = shareButton;
    this.spiralButton = spiralButton;
  }

  @NonNull
  public static CameraPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the root gets no parent layout parameters and is returned
    // detached for the caller to place.
    return bind(inflater.inflate(R.layout.activity_camera_preview, null, false));
  }

  @NonNull
  public static CameraPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id it checks before the lookup, so breaking out leaves the first absent
    // view's id for the message.
    missingId: {
      id = R.id.bannerContainer;
      // The banner slot is checked first, so a missing banner container fails the bind before any
      // button is looked up.
      FrameLayout bannerContainer = (FrameLayout) BitmapUtils.findChildViewById(id, rootView);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.editButton;
      TextView editButton = (TextView) BitmapUtils.findChildViewById(id, rootView);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.previewImage;
      ImageView previewImage = (ImageView) BitmapUtils.findChildViewById(id, rootView);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.retakeButton;
      TextView retakeButton = (TextView) BitmapUtils.findChildViewById(id, rootView);
      if (retakeButton == null) {
        break missingId;
      }

      id = R.id.shareButton;
      TextView shareButton = (TextView) BitmapUtils.findChildViewById(id, rootView);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.spiralButton;
      TextView spiralButton = (TextView) BitmapUtils.findChildViewById(id, rootView);
      if (spiralButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other root type throws ClassCastException here
      // rather than the missing-view error.
      return new CameraPreviewBinding((ConstraintLayout) rootView, bannerContainer, editButton,
          previewImage, retakeButton, shareButton, spiralButton);
    }
    // getResourceName turns the stored numeric id into its resource name, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
