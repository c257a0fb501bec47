/*
 * Binds the toolbar with the buy-pro button: bind checks eight children in order, throws
 * NullPointerException naming the first absent id, and keeps the root, buyPro, toolbarBack,
 * toolbarSave and toolbarSetting. Each kept view is stored twice, under a toolbar name and under a
 * second name used by another screen, so both fields point at the same object.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lomographic.vintage.camera.filters.R;

import utils.BitmapUtils;

public final class ToolbarBuyProBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout buyProLayout;

  @NonNull
  public final ImageView toolbarBackButton;

  @NonNull
  public final TextView toolbarSaveText;

  @NonNull
  public final ImageView toolbarSettingButton;

  // The spirals screen reads the same views under these names: its backButton opens the save
  // dialog (the Save text), its saveButton the back dialog (the back arrow).
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout buyProButton;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final ImageView saveButton;

  /**
   * The toolbarSetting view, the same ImageView as toolbarSettingButton.
   */
  @NonNull
  public final ImageView shareButton;

  public ToolbarBuyProBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buyProLayout, @NonNull ImageView toolbarBackButton,
      @NonNull TextView toolbarSaveText, @NonNull ImageView toolbarSettingButton) {
    this.rootView = rootView;
    this.buyProLayout = buyProLayout;
    this.toolbarBackButton = toolbarBackButton;
    this.toolbarSaveText = toolbarSaveText;
    this.toolbarSettingButton = toolbarSettingButton;
    this.root = rootView;
    this.buyProButton = buyProLayout;
    // The names cross: backButton receives the TextView toolbarSave and saveButton the ImageView
    // toolbarBack, which is why backButton is typed TextView.
    this.backButton = toolbarSaveText;
    this.saveButton = toolbarBackButton;
    this.shareButton = toolbarSettingButton;
  }

  @NonNull
  public static ToolbarBuyProBinding bind(@NonNull View rootView) {
    int id;
    // imageView24, textView13, textView8 and toolbar are looked up only to confirm they exist; if
    // textView8 is absent, bind throws with its name after buyPro, imageView24 and textView13 were
    // found.
    missingId: {
      id = R.id.buyPro;
      ConstraintLayout buyPro = (ConstraintLayout) BitmapUtils.findChildViewById(id, rootView);
      if (buyPro == null) {
        break missingId;
      }

      id = R.id.imageView24;
      ImageView imageView24 = (ImageView) BitmapUtils.findChildViewById(id, rootView);
      if (imageView24 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = (TextView) BitmapUtils.findChildViewById(id, rootView);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = (TextView) BitmapUtils.findChildViewById(id, rootView);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = (ConstraintLayout) BitmapUtils.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarBack;
      ImageView toolbarBack = (ImageView) BitmapUtils.findChildViewById(id, rootView);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbarSave;
      TextView toolbarSave = (TextView) BitmapUtils.findChildViewById(id, rootView);
      if (toolbarSave == null) {
        break missingId;
      }

      id = R.id.toolbarSetting;
      ImageView toolbarSetting = (ImageView) BitmapUtils.findChildViewById(id, rootView);
      if (toolbarSetting == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the bound view is a ConstraintLayout.
      return new ToolbarBuyProBinding((ConstraintLayout) rootView, buyPro, toolbarBack, toolbarSave,
          toolbarSetting);
    }
    // The message carries the full resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
