/*
 * Gives the photo relight screen typed references to its views. inflate creates
 * activity_photo_relight and passes its root to bind. bind looks up fifteen IDs in order, throws
 * with the resource name of the first one missing, and otherwise calls the public constructor. The
 * constructor assigns the looked-up views first and then the alias fields, reusing those same
 * arguments.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.lomographic.vintage.camera.filters.R;

import utils.BitmapUtils;

/**
 * Views of the photo relight screen (activity_photo_relight). The screen's listeners reach some views
 * under a second name, given here to the same view: resultImage is previewImage, placeholderIcon is
 * emptyStateView, placeholderLabel is selectImageButton, clearButton is controlsLayout.
 */
public final class PhotoRelightBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout emptyStateView;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final Button selectImageButton;

  @NonNull
  public final LinearLayout controlsLayout;

  /**
   * An EditText found by its own ID; bind casts it, so a view with this ID of another class throws
   * ClassCastException.
   */
  @NonNull
  public final EditText queryInput;

  /**
   * This field and the five CardView fields after it each need their own ID in the layout, and
   * none of them has an alias.
   */
  @NonNull
  public final CardView card1;

  @NonNull
  public final CardView card2;

  @NonNull
  public final CardView shapeOne;

  @NonNull
  public final CardView shapeTwo;

  @NonNull
  public final CardView shapeThree;

  @NonNull
  public final CardView shapeFour;

  @NonNull
  public final Button resetButton;

  @NonNull
  public final Button generateButton;

  /**
   * The last lookup in bind, so a layout that lacks only this view still passes fourteen lookups
   * before the throw.
   */
  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final ImageView resultImage;

  @NonNull
  public final View placeholderIcon;

  @NonNull
  public final View placeholderLabel;

  /**
   * Here clearButton is a View alias of controlsLayout. In PhotoEnhanceBinding, clearButton is a
   * Button found by its own ID, so code shared between the two screens cannot assume the same type
   * or view.
   */
  @NonNull
  public final View clearButton;

  /**
   * Public and unchecked; when it is called directly, the aliases still come from the same
   * parameters, so they can never name different views than their originals.
   */
  public PhotoRelightBinding(@NonNull LinearLayout root, @NonNull ImageView backButton,
      @NonNull LinearLayout emptyStateView, @NonNull ImageView previewImage,
      @NonNull Button selectImageButton, @NonNull LinearLayout controlsLayout,
      @NonNull EditText queryInput, @NonNull CardView card1, @NonNull CardView card2,
      @NonNull CardView shapeOne, @NonNull CardView shapeTwo, @NonNull CardView shapeThree,
      @NonNull CardView shapeFour, @NonNull Button resetButton, @NonNull Button generateButton,
      @NonNull LinearLayout progressLayout) {
    this.root = root;
    this.backButton = backButton;
    this.emptyStateView = emptyStateView;
    this.previewImage = previewImage;
    this.selectImageButton = selectImageButton;
    this.controlsLayout = controlsLayout;
    this.queryInput = queryInput;
    this.card1 = card1;
    this.card2 = card2;
    this.shapeOne = shapeOne;
    this.shapeTwo = shapeTwo;
    this.shapeThree = shapeThree;
    this.shapeFour = shapeFour;
    this.resetButton = resetButton;
    this.generateButton = generateButton;
    this.progressLayout = progressLayout;
    // The aliases are assigned from the constructor parameters rather than looked up, so each one
    // is the very object stored in the field it copies.
    this.resultImage = previewImage;
    this.placeholderIcon = emptyStateView;
    this.placeholderLabel = selectImageButton;
    this.clearButton = controlsLayout;
  }

  /**
   * Returns the layout root as cast by bind, the same object that was passed in.
   */
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so no container LayoutParams are applied and nothing is attached.
   */
  @NonNull
  public static PhotoRelightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoRelightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root; the parent only
    // supplies LayoutParams, and attaching is done manually below.
    View root = inflater.inflate(R.layout.activity_photo_relight, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise this line throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the IDs in the listed order. For example, if shapeTwo and resetButton are both
   * absent, the message names shapeTwo, and resetButton is never searched.
   */
  @NonNull
  public static PhotoRelightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backButton;
      ImageView backButton = (ImageView) BitmapUtils.findChildViewById(id, rootView);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.emptyStateView;
      LinearLayout emptyStateView = (LinearLayout) BitmapUtils.findChildViewById(id, rootView);
      if (emptyStateView == null) {
        break missingId;
      }

      id = R.id.previewImage;
      ImageView previewImage = (ImageView) BitmapUtils.findChildViewById(id, rootView);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.selectImageButton;
      Button selectImageButton = (Button) BitmapUtils.findChildViewById(id, rootView);
      if (selectImageButton == null) {
        break missingId;
      }

      id = R.id.controlsLayout;
      LinearLayout controlsLayout = (LinearLayout) BitmapUtils.findChildViewById(id, rootView);
      if (controlsLayout == null) {
        break missingId;
      }

      id = R.id.queryInput;
      EditText queryInput = (EditText) BitmapUtils.findChildViewById(id, rootView);
      if (queryInput == null) {
        break missingId;
      }

      id = R.id.card1;
      CardView card1 = (CardView) BitmapUtils.findChildViewById(id, rootView);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.card2;
      CardView card2 = (CardView) BitmapUtils.findChildViewById(id, rootView);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.shapeOne;
      CardView shapeOne = (CardView) BitmapUtils.findChildViewById(id, rootView);
      if (shapeOne == null) {
        break missingId;
      }

      id = R.id.shapeTwo;
      CardView shapeTwo = (CardView) BitmapUtils.findChildViewById(id, rootView);
      if (shapeTwo == null) {
        break missingId;
      }

      id = R.id.shapeThree;
      CardView shapeThree = (CardView) BitmapUtils.findChildViewById(id, rootView);
      if (shapeThree == null) {
        break missingId;
      }

      id = R.id.shapeFour;
      CardView shapeFour = (CardView) BitmapUtils.findChildViewById(id, rootView);
      if (shapeFour == null) {
        break missingId;
      }

      id = R.id.resetButton;
      Button resetButton = (Button) BitmapUtils.findChildViewById(id, rootView);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.generateButton;
      Button generateButton = (Button) BitmapUtils.findChildViewById(id, rootView);
      if (generateButton == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      LinearLayout progressLayout = (LinearLayout) BitmapUtils.findChildViewById(id, rootView);
      if (progressLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup has passed; a root of another
      // class throws ClassCastException here.
      return new PhotoRelightBinding((LinearLayout) rootView, backButton, emptyStateView,
          previewImage, selectImageButton, controlsLayout, queryInput, card1, card2, shapeOne,
          shapeTwo, shapeThree, shapeFour, resetButton, generateButton, progressLayout);
    }
    // Resolves the failing integer ID into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
