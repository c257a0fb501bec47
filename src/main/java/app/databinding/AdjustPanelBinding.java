/*
 * Builds a typed holder for the adjust panel's views from an inflated layout whose root is a
 * ConstraintLayout. bind looks up each required child by id through BitmapUtils.findChildViewById
 * in a fixed order and stops at the first one that comes back null. Otherwise it hands the found
 * views to the constructor, which only stores them. Blur, brightness, contrast, vignette and warm
 * are each exposed as an icon, a container and a label, while reset is exposed only as its
 * container. Once built, the instance holds final references and no other state.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import utils.BitmapUtils;
import com.lomographic.vintage.camera.filters.R;

public final class AdjustPanelBinding {
  /**
   * The view passed to bind, kept after being cast to ConstraintLayout.
   */
  public final ConstraintLayout rootView;

  public final ImageView blurImage;

  public final ConstraintLayout blurRoot;

  public final ImageView brightnessImage;

  public final ConstraintLayout brightnessRoot;

  public final ImageView contrastImage;

  public final ConstraintLayout contrastRoot;

  /**
   * Reset is kept only as its container; no icon or label for it is stored.
   */
  public final ConstraintLayout resetRoot;

  public final TextView blurText;

  public final TextView brightnessText;

  public final TextView contrastText;

  public final TextView vignetteText;

  public final TextView warmText;

  public final ImageView vignetteImage;

  public final ConstraintLayout vignetteRoot;

  public final ImageView warmImage;

  public final ConstraintLayout warmRoot;

  /**
   * Assigns the views as given, without checking them. Non-null values are guaranteed only when
   * the instance is built through bind.
   */
  public AdjustPanelBinding(ConstraintLayout rootView, ImageView blurImage,
      ConstraintLayout blurRoot, ImageView brightnessImage, ConstraintLayout brightnessRoot,
      ImageView contrastImage, ConstraintLayout contrastRoot, ConstraintLayout resetRoot,
      TextView blurText, TextView brightnessText, TextView contrastText, TextView vignetteText,
      TextView warmText, ImageView vignetteImage, ConstraintLayout vignetteRoot,
      ImageView warmImage, ConstraintLayout warmRoot) {
    this.rootView = rootView;
    this.blurImage = blurImage;
    this.blurRoot = blurRoot;
    this.brightnessImage = brightnessImage;
    this.brightnessRoot = brightnessRoot;
    this.contrastImage = contrastImage;
    this.contrastRoot = contrastRoot;
    this.resetRoot = resetRoot;
    this.blurText = blurText;
    this.brightnessText = brightnessText;
    this.contrastText = contrastText;
    this.vignetteText = vignetteText;
    this.warmText = warmText;
    this.vignetteImage = vignetteImage;
    this.vignetteRoot = vignetteRoot;
    this.warmImage = warmImage;
    this.warmRoot = warmRoot;
  }

  /**
   * Resolves every required child of rootView or throws, so it never returns null. The local id
   * holds the id of the lookup in progress, so when a lookup returns null the break leaves the
   * block with id naming exactly that view. The order of the checks decides which id is reported
   * when several are missing: with brightnessImage and everything after it absent, id is
   * R.id.brightnessImage and the message names only that view.
   */
  public static AdjustPanelBinding bind(View rootView) {
    int id;
    // break missingId jumps past the end of this block to the error path and skips the return.
    missingId: {
      id = R.id.blurImage;
      ImageView blurImage = (ImageView) BitmapUtils.findChildViewById(R.id.blurImage, rootView);
      if (blurImage == null) {
        break missingId;
      }

      id = R.id.blurRoot;
      ConstraintLayout blurRoot = (ConstraintLayout) BitmapUtils.findChildViewById(R.id.blurRoot, rootView);
      if (blurRoot == null) {
        break missingId;
      }

      id = R.id.brightnessImage;
      ImageView brightnessImage = (ImageView) BitmapUtils.findChildViewById(R.id.brightnessImage, rootView);
      if (brightnessImage == null) {
        break missingId;
      }

      id = R.id.brightnessRoot;
      ConstraintLayout brightnessRoot = (ConstraintLayout) BitmapUtils.findChildViewById(R.id.brightnessRoot, rootView);
      if (brightnessRoot == null) {
        break missingId;
      }

      id = R.id.contrastImage;
      ImageView contrastImage = (ImageView) BitmapUtils.findChildViewById(R.id.contrastImage, rootView);
      if (contrastImage == null) {
        break missingId;
      }

      id = R.id.contrastRoot;
      ConstraintLayout contrastRoot = (ConstraintLayout) BitmapUtils.findChildViewById(R.id.contrastRoot, rootView);
      if (contrastRoot == null) {
        break missingId;
      }

      // imageView37 has no field, yet a layout without it still fails here with its id in the
      // message.
      id = R.id.imageView37;
      ImageView imageView37 = (ImageView) BitmapUtils.findChildViewById(R.id.imageView37, rootView);
      if (imageView37 == null) {
        break missingId;
      }

      id = R.id.resetRoot;
      ConstraintLayout resetRoot = (ConstraintLayout) BitmapUtils.findChildViewById(R.id.resetRoot, rootView);
      if (resetRoot == null) {
        break missingId;
      }

      id = R.id.tvBlur;
      TextView tvBlur = (TextView) BitmapUtils.findChildViewById(R.id.tvBlur, rootView);
      if (tvBlur == null) {
        break missingId;
      }

      id = R.id.tvBrightness;
      TextView tvBrightness = (TextView) BitmapUtils.findChildViewById(R.id.tvBrightness, rootView);
      if (tvBrightness == null) {
        break missingId;
      }

      id = R.id.tvContrast;
      TextView tvContrast = (TextView) BitmapUtils.findChildViewById(R.id.tvContrast, rootView);
      if (tvContrast == null) {
        break missingId;
      }

      id = R.id.tvVignette;
      TextView tvVignette = (TextView) BitmapUtils.findChildViewById(R.id.tvVignette, rootView);
      if (tvVignette == null) {
        break missingId;
      }

      id = R.id.tvWarm;
      TextView tvWarm = (TextView) BitmapUtils.findChildViewById(R.id.tvWarm, rootView);
      if (tvWarm == null) {
        break missingId;
      }

      id = R.id.vignetteImage;
      ImageView vignetteImage = (ImageView) BitmapUtils.findChildViewById(R.id.vignetteImage, rootView);
      if (vignetteImage == null) {
        break missingId;
      }

      id = R.id.vignetteRoot;
      ConstraintLayout vignetteRoot = (ConstraintLayout) BitmapUtils.findChildViewById(R.id.vignetteRoot, rootView);
      if (vignetteRoot == null) {
        break missingId;
      }

      id = R.id.warmImage;
      ImageView warmImage = (ImageView) BitmapUtils.findChildViewById(R.id.warmImage, rootView);
      if (warmImage == null) {
        break missingId;
      }

      id = R.id.warmRoot;
      ConstraintLayout warmRoot = (ConstraintLayout) BitmapUtils.findChildViewById(R.id.warmRoot, rootView);
      if (warmRoot == null) {
        break missingId;
      }

      // Arguments are positional and several share a type, so an ImageView or TextView in the
      // wrong slot still compiles. The order must match the constructor: tvBlur lands in blurText
      // and tvWarm in warmText. The rootView cast throws ClassCastException if the root is not a
      // ConstraintLayout, even after every child was found.
      return new AdjustPanelBinding((ConstraintLayout) rootView, blurImage, blurRoot, brightnessImage, brightnessRoot, contrastImage, contrastRoot, resetRoot, tvBlur, tvBrightness, tvContrast, tvVignette, tvWarm, vignetteImage, vignetteRoot, warmImage, warmRoot);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the message shows which view the layout lacks.
    String missingId1 = rootView.getResources().getResourceName(id);
    // Callers get a NullPointerException naming the view instead of a null or partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
