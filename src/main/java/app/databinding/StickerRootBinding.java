/*
 * Binds the sticker panel by finding its three child views under a given root and wrapping them.
 * Each view, and the root, is stored once under its layout name and again under second names that
 * point at the same objects. A lookup that comes back empty ends in a NullPointerException naming
 * the missing view's resource.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lomographic.vintage.camera.filters.R;

import utils.BitmapUtils;

/**
 * The sticker panel (layout sticker_root): its close and import buttons and the sticker list.
 */
public final class StickerRootBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView stickerDown;

  @NonNull
  public final TextView importSticker;

  @NonNull
  public final RecyclerView reUpSticker;

  // The same views under the names the frames screen reads them by.
  @NonNull
  public final ConstraintLayout stickerRootLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView doneButton;

  @NonNull
  public final RecyclerView stickerRecyclerView;

  public StickerRootBinding(@NonNull ConstraintLayout root, @NonNull ImageView stickerDown,
      @NonNull TextView importSticker, @NonNull RecyclerView reUpSticker) {
    this.root = root;
    this.stickerDown = stickerDown;
    this.importSticker = importSticker;
    this.reUpSticker = reUpSticker;
    // Both root aliases are the root itself, closeButton is stickerDown and doneButton is the
    // importSticker text view, so the two names for a view can never diverge.
    this.stickerRootLayout = root;
    this.rootLayout = root;
    this.closeButton = stickerDown;
    this.doneButton = importSticker;
    this.stickerRecyclerView = reUpSticker;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * The root passed in must itself be a ConstraintLayout, and each found child must have the cast
   * type; otherwise a ClassCastException is thrown instead of the missing-view error.
   */
  @NonNull
  public static StickerRootBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a break leaves the labeled block it still holds the ID
    // of the first view not found. The lookups run in the order importSticker, reUpSticker,
    // stickerDown.
    int id;
    missingId: {
      id = R.id.importSticker;
      TextView importSticker = (TextView) BitmapUtils.findChildViewById(id, rootView);
      if (importSticker == null) {
        break missingId;
      }

      id = R.id.reUpSticker;
      RecyclerView reUpSticker = (RecyclerView) BitmapUtils.findChildViewById(id, rootView);
      if (reUpSticker == null) {
        break missingId;
      }

      id = R.id.stickerDown;
      ImageView stickerDown = (ImageView) BitmapUtils.findChildViewById(id, rootView);
      if (stickerDown == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded, which is why the return sits inside the
      // labeled block.
      return new StickerRootBinding((ConstraintLayout) rootView, stickerDown, importSticker,
          reUpSticker);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
