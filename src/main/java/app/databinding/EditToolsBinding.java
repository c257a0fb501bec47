/*
 * Collects the edit-tools bar's views into a typed holder built from a layout whose root is a
 * ConstraintLayout. bind resolves eighteen children by id in a fixed order through
 * BitmapUtils.findChildViewById and throws on the first one that is null. It passes sixteen of
 * them, plus the root, to the constructor. Adjust, effect, emoji, filter and sticker are each held
 * as an icon, a container and a label, while crop is held only as its container. The fields are
 * final and the class holds no other state.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import utils.BitmapUtils;
import com.lomographic.vintage.camera.filters.R;

public final class EditToolsBinding {
  public final ConstraintLayout rootView;

  /**
   * Receives the view with id adjustImage. The constructor maps each Image parameter to an Icon
   * field.
   */
  public final ImageView adjustIcon;

  public final ConstraintLayout adjustRoot;

  public final TextView adjustText;

  /**
   * Crop is exposed only through its container; no icon or label for it is kept.
   */
  public final ConstraintLayout cropRoot;

  public final ImageView effectIcon;

  public final ConstraintLayout effectRoot;

  public final TextView effectText;

  public final ImageView emojiIcon;

  /**
   * Spelled emojieRoot, unlike emojiIcon and emojiText, which receive the views with ids
   * emojieImage and emojieText.
   */
  public final ConstraintLayout emojieRoot;

  public final TextView emojiText;

  public final ImageView filterIcon;

  public final ConstraintLayout filterRoot;

  public final TextView filterText;

  public final ImageView stickerIcon;

  public final ConstraintLayout stickerRoot;

  public final TextView stickerText;

  /**
   * Stores the views as given with no null checks. Only bind guarantees that they exist.
   */
  public EditToolsBinding(ConstraintLayout rootView, ImageView adjustImage,
      ConstraintLayout adjustRoot, TextView adjustText, ConstraintLayout cropRoot,
      ImageView effectImage, ConstraintLayout effectRoot, TextView effectText, ImageView emojieImage,
      ConstraintLayout emojieRoot, TextView emojieText, ImageView filterImage,
      ConstraintLayout filterRoot, TextView filterText, ImageView stickerImage,
      ConstraintLayout stickerRoot, TextView stickerText) {
    this.rootView = rootView;
    this.adjustIcon = adjustImage;
    this.adjustRoot = adjustRoot;
    this.adjustText = adjustText;
    this.cropRoot = cropRoot;
    this.effectIcon = effectImage;
    this.effectRoot = effectRoot;
    this.effectText = effectText;
    this.emojiIcon = emojieImage;
    this.emojieRoot = emojieRoot;
    this.emojiText = emojieText;
    this.filterIcon = filterImage;
    this.filterRoot = filterRoot;
    this.filterText = filterText;
    this.stickerIcon = stickerImage;
    this.stickerRoot = stickerRoot;
    this.stickerText = stickerText;
  }

  /**
   * Returns a fully populated binding or throws, and never returns null. The local id is set
   * before each lookup, so after a break id names the view that was absent. Because the checks run
   * top to bottom, a layout lacking both filterText and stickerRoot reports only filterText.
   */
  public static EditToolsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.adjustImage;
      ImageView adjustImage = (ImageView) BitmapUtils.findChildViewById(R.id.adjustImage, rootView);
      if (adjustImage == null) {
        break missingId;
      }

      id = R.id.adjustRoot;
      ConstraintLayout adjustRoot = (ConstraintLayout) BitmapUtils.findChildViewById(R.id.adjustRoot, rootView);
      if (adjustRoot == null) {
        break missingId;
      }

      id = R.id.adjustText;
      TextView adjustText = (TextView) BitmapUtils.findChildViewById(R.id.adjustText, rootView);
      if (adjustText == null) {
        break missingId;
      }

      id = R.id.cropRoot;
      ConstraintLayout cropRoot = (ConstraintLayout) BitmapUtils.findChildViewById(R.id.cropRoot, rootView);
      if (cropRoot == null) {
        break missingId;
      }

      id = R.id.effectImage;
      ImageView effectImage = (ImageView) BitmapUtils.findChildViewById(R.id.effectImage, rootView);
      if (effectImage == null) {
        break missingId;
      }

      id = R.id.effectRoot;
      ConstraintLayout effectRoot = (ConstraintLayout) BitmapUtils.findChildViewById(R.id.effectRoot, rootView);
      if (effectRoot == null) {
        break missingId;
      }

      id = R.id.effectText;
      TextView effectText = (TextView) BitmapUtils.findChildViewById(R.id.effectText, rootView);
      if (effectText == null) {
        break missingId;
      }

      id = R.id.emojieImage;
      ImageView emojieImage = (ImageView) BitmapUtils.findChildViewById(R.id.emojieImage, rootView);
      if (emojieImage == null) {
        break missingId;
      }

      id = R.id.emojieRoot;
      ConstraintLayout emojieRoot = (ConstraintLayout) BitmapUtils.findChildViewById(R.id.emojieRoot, rootView);
      if (emojieRoot == null) {
        break missingId;
      }

      id = R.id.emojieText;
      TextView emojieText = (TextView) BitmapUtils.findChildViewById(R.id.emojieText, rootView);
      if (emojieText == null) {
        break missingId;
      }

      id = R.id.filterImage;
      ImageView filterImage = (ImageView) BitmapUtils.findChildViewById(R.id.filterImage, rootView);
      if (filterImage == null) {
        break missingId;
      }

      id = R.id.filterRoot;
      ConstraintLayout filterRoot = (ConstraintLayout) BitmapUtils.findChildViewById(R.id.filterRoot, rootView);
      if (filterRoot == null) {
        break missingId;
      }

      id = R.id.filterText;
      TextView filterText = (TextView) BitmapUtils.findChildViewById(R.id.filterText, rootView);
      if (filterText == null) {
        break missingId;
      }

      // imageView68 and tv_adjust2 are not stored in any field, but if either is absent bind still
      // throws with its id.
      id = R.id.imageView68;
      ImageView imageView68 = (ImageView) BitmapUtils.findChildViewById(R.id.imageView68, rootView);
      if (imageView68 == null) {
        break missingId;
      }

      id = R.id.stickerImage;
      ImageView stickerImage = (ImageView) BitmapUtils.findChildViewById(R.id.stickerImage, rootView);
      if (stickerImage == null) {
        break missingId;
      }

      id = R.id.stickerRoot;
      ConstraintLayout stickerRoot = (ConstraintLayout) BitmapUtils.findChildViewById(R.id.stickerRoot, rootView);
      if (stickerRoot == null) {
        break missingId;
      }

      id = R.id.stickerText;
      TextView stickerText = (TextView) BitmapUtils.findChildViewById(R.id.stickerText, rootView);
      if (stickerText == null) {
        break missingId;
      }

      id = R.id.tv_adjust2;
      TextView tvAdjust2 = (TextView) BitmapUtils.findChildViewById(R.id.tv_adjust2, rootView);
      if (tvAdjust2 == null) {
        break missingId;
      }

      // Arguments map to the constructor by position: adjustImage goes to adjustIcon, emojieImage
      // to emojiIcon and emojieText to emojiText. Several neighbouring arguments share a type, so
      // a misordered call compiles and swaps views without any error. The rootView cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new EditToolsBinding((ConstraintLayout) rootView, adjustImage, adjustRoot, adjustText, cropRoot, effectImage, effectRoot, effectText, emojieImage, emojieRoot, emojieText, filterImage, filterRoot, filterText, stickerImage, stickerRoot, stickerText);
    }
    // Reached only via break missingId. The numeric id becomes its package:type/entry name, so the
    // message identifies the missing view.
    String missingId1 = rootView.getResources().getResourceName(id);
    // NullPointerException signals the failure, and callers get no partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
