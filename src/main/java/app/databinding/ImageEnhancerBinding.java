/*
 * Holds the fifteen views of the image enhancer layout: the root, three buttons of each kind it
 * uses, a text input, two containers, a preview and six cards. inflate creates the layout and
 * passes its root to bind. bind resolves the fourteen children by id in the same order the
 * constructor takes them. It returns a filled holder only when all of them are found, and
 * otherwise throws an exception that names the first id whose lookup returned null. Every field is
 * final and set once, so callers read the views directly without any further lookup.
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
 * Views of the image enhancer screen (activity_image_enhancer).
 */
public final class ImageEnhancerBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout pickImageLayout;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final Button pickImageButton;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final EditText queryInput;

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

  public ImageEnhancerBinding(@NonNull LinearLayout root, @NonNull ImageView backButton,
      @NonNull LinearLayout pickImageLayout, @NonNull ImageView previewImage,
      @NonNull Button pickImageButton, @NonNull LinearLayout resultLayout,
      @NonNull EditText queryInput, @NonNull CardView card1, @NonNull CardView card2,
      @NonNull CardView shapeOne, @NonNull CardView shapeTwo, @NonNull CardView shapeThree,
      @NonNull CardView shapeFour, @NonNull Button resetButton, @NonNull Button generateButton) {
    this.root = root;
    this.backButton = backButton;
    this.pickImageLayout = pickImageLayout;
    this.previewImage = previewImage;
    this.pickImageButton = pickImageButton;
    this.resultLayout = resultLayout;
    this.queryInput = queryInput;
    this.card1 = card1;
    this.card2 = card2;
    this.shapeOne = shapeOne;
    this.shapeTwo = shapeTwo;
    this.shapeThree = shapeThree;
    this.shapeFour = shapeFour;
    this.resetButton = resetButton;
    this.generateButton = generateButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImageEnhancerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent. The layout's root layout attributes are ignored, and the
    // result is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageEnhancerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView is needed so that bind always
    // gets the layout's own root. Inflating with attachToRoot true would return parent instead.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_image_enhancer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageEnhancerBinding bind(@NonNull View rootView) {
    int id;
    // Each of the fourteen steps sets id, looks the view up and breaks on null. The view that is
    // reported is always the earliest missing one in this order.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = (ImageView) BitmapUtils.findChildViewById(id, rootView);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.pickImageLayout;
      // A different view type under this id fails the cast with ClassCastException, which happens
      // before the null check.
      LinearLayout pickImageLayout = (LinearLayout) BitmapUtils.findChildViewById(id, rootView);
      if (pickImageLayout == null) {
        break missingId;
      }

      id = R.id.previewImage;
      ImageView previewImage = (ImageView) BitmapUtils.findChildViewById(id, rootView);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.pickImageButton;
      Button pickImageButton = (Button) BitmapUtils.findChildViewById(id, rootView);
      if (pickImageButton == null) {
        break missingId;
      }

      id = R.id.resultLayout;
      LinearLayout resultLayout = (LinearLayout) BitmapUtils.findChildViewById(id, rootView);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.queryInput;
      // queryInput must be an EditText, or a subclass of it, for this cast to hold.
      EditText queryInput = (EditText) BitmapUtils.findChildViewById(id, rootView);
      if (queryInput == null) {
        break missingId;
      }

      id = R.id.card1;
      // These six ids must resolve to androidx CardView instances. Any other view class under them
      // fails the cast.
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

      // This is the last lookup, so generateButton is only reported missing when all thirteen
      // earlier views were found.
      id = R.id.generateButton;
      Button generateButton = (Button) BitmapUtils.findChildViewById(id, rootView);
      if (generateButton == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout for this cast, and it becomes the holder's root.
      return new ImageEnhancerBinding((LinearLayout) rootView, backButton, pickImageLayout,
          previewImage, pickImageButton, resultLayout, queryInput, card1, card2, shapeOne,
          shapeTwo, shapeThree, shapeFour, resetButton, generateButton);
    }
    // getResourceName turns the failed id into its full resource name, so the exception tells
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
