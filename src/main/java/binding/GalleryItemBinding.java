/*
 * Wraps one inflated gallery_item tile in typed fields: inflate builds the view tree using the
 * parent's layout parameters, then bind looks up both image views by id and returns the binding,
 * or throws naming the first id it could not find.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.example.filters.helper.SquareLayout;
import com.lomographic.vintage.camera.filters.R;

import utils.BitmapUtils;

/** Tile of the gallery grids (gallery_item): the picture and the video label. */
public final class GalleryItemBinding {
  @NonNull
  public final SquareLayout root;

  @NonNull
  public final ImageView ivGalleryImage;

  @NonNull
  public final ImageView ImageLabel;

  public GalleryItemBinding(@NonNull SquareLayout root, @NonNull ImageView ivGalleryImage,
      @NonNull ImageView ImageLabel) {
    this.root = root;
    this.ivGalleryImage = ivGalleryImage;
    this.ImageLabel = ImageLabel;
  }

  @NonNull
  public static GalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Passing false for attachToRoot means the parent only supplies layout parameters, and adding
    // the tile to a parent is left to the caller.
    return bind(inflater.inflate(R.layout.gallery_item, parent, false));
  }

  @NonNull
  public static GalleryItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id holding
    // the first missing view for the message below.
    missingId: {
      id = R.id.ivGalleryImage;
      ImageView ivGalleryImage = (ImageView) BitmapUtils.findChildViewById(id, rootView);
      if (ivGalleryImage == null) {
        break missingId;
      }

      id = R.id.ImageLabel;
      ImageView imageLabel = (ImageView) BitmapUtils.findChildViewById(id, rootView);
      if (imageLabel == null) {
        break missingId;
      }

      // The root itself is cast, so a layout whose root is not a SquareLayout throws
      // ClassCastException here.
      return new GalleryItemBinding((SquareLayout) rootView, ivGalleryImage, imageLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
