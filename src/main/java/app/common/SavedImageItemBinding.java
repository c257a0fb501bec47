/*
 * Builds the saved-image row holder from a layout. inflate creates the row view and hands it to
 * bind, which looks up the picture and save-mark views by id and throws if either is absent, so a
 * holder only exists with both views found.
 */
package app.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lomographic.vintage.camera.filters.R;

import utils.BitmapUtils;

/** Row of the saved-images lists (saved_image_item): the picture and its save mark. */
public final class SavedImageItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageItem;

  @NonNull
  public final ImageView saveImageCircle;

  public SavedImageItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageItem,
      @NonNull ImageView saveImageCircle) {
    this.rootView = rootView;
    this.imageItem = imageItem;
    this.saveImageCircle = saveImageCircle;
  }

  @NonNull
  public static SavedImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent only lends its layout parameters. With attachToRoot false the row comes back
    // unattached, for the caller to add.
    return bind(inflater.inflate(R.layout.saved_image_item, parent, false));
  }

  @NonNull
  public static SavedImageItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break out of this block leaves the first missing view's
    // id for the error message below.
    missingId: {
      id = R.id.imageItem;
      ImageView imageItem = (ImageView) BitmapUtils.findChildViewById(id, rootView);
      if (imageItem == null) {
        break missingId;
      }

      id = R.id.saveImageCircle;
      ImageView saveImageCircle = (ImageView) BitmapUtils.findChildViewById(id, rootView);
      if (saveImageCircle == null) {
        break missingId;
      }

      // A row layout whose root is not a ConstraintLayout throws ClassCastException here rather
      // than the missing-view error.
      return new SavedImageItemBinding((ConstraintLayout) rootView, imageItem, saveImageCircle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
