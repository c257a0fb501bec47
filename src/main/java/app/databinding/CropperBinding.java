/*
 * Binds the crop screen: bind looks up its ten required children in order, throwing
 * NullPointerException with the first missing id, and keeps eight of them with the root. Each kept
 * view is stored under a first name and again under one or more alias names, so several fields
 * point at the same object; constraintLayout22 and guideline3 are only checked for presence.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.canhub.cropper.CropImageView;
import com.lomographic.vintage.camera.filters.R;

import utils.BitmapUtils;

public final class CropperBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView rotationButton;

  @NonNull
  public final ImageView checkButton;

  @NonNull
  public final CropImageView croppingImage;

  @NonNull
  public final RecyclerView ratioRecycler;

  @NonNull
  public final ImageView rotateLeftButton;

  @NonNull
  public final ImageView rotateRightButton;

  @NonNull
  public final TextView textSizeText;

  // The same views under the names the frames and editing screens read them by.
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout cropRootLayout;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final CropImageView cropImage;

  /**
   * sizeText and ratioText are one TextView, croppingTextSize, so text set through one name
   * replaces text set through the other.
   */
  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView ratioText;

  @NonNull
  public final RecyclerView ratioRecyclerView;

  @NonNull
  public final ImageView doneButton;

  @NonNull
  public final ImageView rotateButton;

  /**
   * flipHorizontalButton is the croppingRotationRight view and flipVerticalButton the
   * croppingRotationLeft view, so whatever a screen wires through these names runs on those two
   * buttons.
   */
  @NonNull
  public final ImageView flipHorizontalButton;

  @NonNull
  public final ImageView flipVerticalButton;

  public CropperBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeButton,
      @NonNull ImageView rotationButton, @NonNull ImageView checkButton,
      @NonNull CropImageView cropImage, @NonNull RecyclerView ratioRecycler,
      @NonNull ImageView rotateLeftButton, @NonNull ImageView rotateRightButton,
      @NonNull TextView textSizeText) {
    // Aliases copy references, not views: root, rootLayout and cropRootLayout are one object, and
    // a click listener set through doneButton replaces one set through checkButton, since a View
    // keeps a single OnClickListener.
    this.root = rootView;
    this.closeButton = closeButton;
    this.rotationButton = rotationButton;
    this.checkButton = checkButton;
    // croppingImage, cropImageView and cropImage all refer to the one CropImageView passed as
    // cropImage.
    this.croppingImage = cropImage;
    this.ratioRecycler = ratioRecycler;
    this.rotateLeftButton = rotateLeftButton;
    this.rotateRightButton = rotateRightButton;
    this.textSizeText = textSizeText;
    this.rootLayout = rootView;
    this.cropRootLayout = rootView;
    this.cropImageView = cropImage;
    this.cropImage = cropImage;
    this.sizeText = textSizeText;
    this.ratioText = textSizeText;
    this.ratioRecyclerView = ratioRecycler;
    this.doneButton = checkButton;
    this.rotateButton = rotationButton;
    this.flipHorizontalButton = rotateRightButton;
    this.flipVerticalButton = rotateLeftButton;
  }

  @NonNull
  public static CropperBinding bind(@NonNull View rootView) {
    // id names the lookup in progress; when one returns null the break skips the constructor and
    // the message reports that id, for example croppingImage if it is the first one missing.
    int id;
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = (ImageView) BitmapUtils.findChildViewById(id, rootView);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.constraintLayout22;
      ConstraintLayout constraintLayout22 = (ConstraintLayout) BitmapUtils.findChildViewById(id, rootView);
      if (constraintLayout22 == null) {
        break missingId;
      }

      // The lookup must match the layout's id coppingRotation exactly; the view found fills
      // rotationButton and rotateButton.
      id = R.id.coppingRotation;
      ImageView coppingRotation = (ImageView) BitmapUtils.findChildViewById(id, rootView);
      if (coppingRotation == null) {
        break missingId;
      }

      id = R.id.croppingCheck;
      ImageView croppingCheck = (ImageView) BitmapUtils.findChildViewById(id, rootView);
      if (croppingCheck == null) {
        break missingId;
      }

      id = R.id.croppingImage;
      CropImageView croppingImage = (CropImageView) BitmapUtils.findChildViewById(id, rootView);
      if (croppingImage == null) {
        break missingId;
      }

      id = R.id.croppingRatioRecycler;
      RecyclerView croppingRatioRecycler = (RecyclerView) BitmapUtils.findChildViewById(id, rootView);
      if (croppingRatioRecycler == null) {
        break missingId;
      }

      id = R.id.croppingRotationLeft;
      ImageView croppingRotationLeft = (ImageView) BitmapUtils.findChildViewById(id, rootView);
      if (croppingRotationLeft == null) {
        break missingId;
      }

      id = R.id.croppingRotationRight;
      ImageView croppingRotationRight = (ImageView) BitmapUtils.findChildViewById(id, rootView);
      if (croppingRotationRight == null) {
        break missingId;
      }

      id = R.id.croppingTextSize;
      TextView croppingTextSize = (TextView) BitmapUtils.findChildViewById(id, rootView);
      if (croppingTextSize == null) {
        break missingId;
      }

      // The guideline is never stored but must be present, or bind fails.
      id = R.id.guideline3;
      Guideline guideline3 = (Guideline) BitmapUtils.findChildViewById(id, rootView);
      if (guideline3 == null) {
        break missingId;
      }

      // Argument order matters: rotationButton, checkButton and the two rotation views are all
      // ImageViews, so a swap would compile and wire the wrong buttons.
      return new CropperBinding((ConstraintLayout) rootView, closeBtn, coppingRotation,
          croppingCheck, croppingImage, croppingRatioRecycler, croppingRotationLeft,
          croppingRotationRight, croppingTextSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
