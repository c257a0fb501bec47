package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lomographic.vintage.camera.filters.R;

import utils.BitmapUtils;

// One holder shared by several item layouts; kind tells which one fills the slots.
public final class ItemBinding {
  /**
   * 1 marks the image item from inflate, 2 the template card and 4 the top-menu item; the last two
   * come through the constructor from their adapters.
   */
  public final int kind;

  public final View rootView;

  /**
   * The item's image (or, for the top-menu item, its inner layout).
   */
  public final Object primary;

  /**
   * The lock or pro icon over the image (or, for the top-menu item, its title).
   */
  public final Object secondary;

  public ItemBinding(int kind, @NonNull View rootView, Object primary, Object secondary) {
    this.kind = kind;
    this.rootView = rootView;
    this.primary = primary;
    this.secondary = secondary;
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The row is not attached to parent. The RecyclerView adds it, and parent only supplies layout
    // params.
    View rootView = inflater.inflate(R.layout.new_sticker_layout_item, parent, false);
    int id;
    missingId: {
      id = R.id.imageView2;
      ImageView imageView2 = (ImageView) BitmapUtils.findChildViewById(id, rootView);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.loackIcon;
      ImageView loackIcon = (ImageView) BitmapUtils.findChildViewById(id, rootView);
      if (loackIcon == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws.
      return new ItemBinding(1, (ConstraintLayout) rootView, imageView2, loackIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
