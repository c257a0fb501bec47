/*
 * Gives the photo enhance screen typed references to its views. inflate creates
 * activity_photo_enhance and passes its root to bind. bind looks up nine IDs in order, throws with
 * the first missing ID's resource name, and otherwise calls the public constructor. The
 * constructor also fills the alias fields from those same arguments, so no alias is ever looked up
 * on its own.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lomographic.vintage.camera.filters.R;

import utils.BitmapUtils;

/**
 * Views of the photo enhance screen (activity_photo_enhance). The screen's listeners reach some views
 * under a second name, given here to the same view: resultImage is previewImage, placeholder and
 * placeholderLayout are emptyStateView, resultLayout is selectImageButton, actionButton and rootView are
 * controlsLayout.
 */
public final class PhotoEnhanceBinding {
  /**
   * getRoot returns this field, the inflated layout root; the field named rootView is a different
   * view.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView creditText;

  @NonNull
  public final ImageView proBadge;

  @NonNull
  public final LinearLayout emptyStateView;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final Button selectImageButton;

  @NonNull
  public final LinearLayout controlsLayout;

  @NonNull
  public final Button clearButton;

  @NonNull
  public final Button enhanceButton;

  /**
   * The alias fields from here down are copies of constructor arguments, not lookups. All of them
   * except resultImage are typed View, so code that reads a view through those names sees only
   * View methods unless it casts.
   */
  @NonNull
  public final ImageView resultImage;

  @NonNull
  public final View placeholder;

  @NonNull
  public final View placeholderLayout;

  @NonNull
  public final View resultLayout;

  @NonNull
  public final View actionButton;

  @NonNull
  public final View rootView;

  /**
   * Public, and it does no checks, so any caller can build a binding from views it supplies.
   * Because the aliases are taken from these same parameters, they always name the same objects as
   * the fields they copy.
   */
  public PhotoEnhanceBinding(@NonNull LinearLayout root, @NonNull ImageView backButton,
      @NonNull TextView creditText, @NonNull ImageView proBadge,
      @NonNull LinearLayout emptyStateView, @NonNull ImageView previewImage,
      @NonNull Button selectImageButton, @NonNull LinearLayout controlsLayout,
      @NonNull Button clearButton, @NonNull Button enhanceButton) {
    this.root = root;
    this.backButton = backButton;
    this.creditText = creditText;
    this.proBadge = proBadge;
    this.emptyStateView = emptyStateView;
    this.previewImage = previewImage;
    this.selectImageButton = selectImageButton;
    this.controlsLayout = controlsLayout;
    this.clearButton = clearButton;
    this.enhanceButton = enhanceButton;
    this.resultImage = previewImage;
    this.placeholder = emptyStateView;
    this.placeholderLayout = emptyStateView;
    this.resultLayout = selectImageButton;
    this.actionButton = controlsLayout;
    this.rootView = controlsLayout;
  }

  /**
   * Returns root, the object passed to bind after its cast to LinearLayout.
   */
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root gets no container LayoutParams and stays detached.
   */
  @NonNull
  public static PhotoEnhanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoEnhanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, which bind then
    // searches and casts; the parent is used only to build LayoutParams.
    View root = inflater.inflate(R.layout.activity_photo_enhance, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, before any
      // lookup runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the IDs in the order listed; the first one missing stops the search, and its name
   * alone appears in the message.
   */
  @NonNull
  public static PhotoEnhanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backButton;
      ImageView backButton = (ImageView) BitmapUtils.findChildViewById(id, rootView);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.creditText;
      TextView creditText = (TextView) BitmapUtils.findChildViewById(id, rootView);
      if (creditText == null) {
        break missingId;
      }

      id = R.id.proBadge;
      ImageView proBadge = (ImageView) BitmapUtils.findChildViewById(id, rootView);
      if (proBadge == null) {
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

      id = R.id.clearButton;
      Button clearButton = (Button) BitmapUtils.findChildViewById(id, rootView);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.enhanceButton;
      Button enhanceButton = (Button) BitmapUtils.findChildViewById(id, rootView);
      if (enhanceButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all nine views are found; a root of another
      // class throws ClassCastException here.
      return new PhotoEnhanceBinding((LinearLayout) rootView, backButton, creditText, proBadge,
          emptyStateView, previewImage, selectImageButton, controlsLayout, clearButton,
          enhanceButton);
    }
    // Resolves the failing ID to its full resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
