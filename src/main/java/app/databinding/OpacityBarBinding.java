/*
 * Binds the opacity bar panel: bind checks seven children in order, throws NullPointerException
 * naming the first absent id, and keeps the SeekBar and the check, delete and flip buttons with
 * the root. The two inner ConstraintLayouts and textView21 must exist but are not kept.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lomographic.vintage.camera.filters.R;

import utils.BitmapUtils;

public final class OpacityBarBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Holds the view with id opacityBar.
   */
  @NonNull
  public final SeekBar opacitySeekBar;

  @NonNull
  public final ImageView checkButton;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final ImageView flipButton;

  public OpacityBarBinding(@NonNull ConstraintLayout rootView, @NonNull SeekBar opacitySeekBar,
      @NonNull ImageView checkButton, @NonNull ImageView deleteButton,
      @NonNull ImageView flipButton) {
    this.root = rootView;
    this.opacitySeekBar = opacitySeekBar;
    this.checkButton = checkButton;
    this.deleteButton = deleteButton;
    this.flipButton = flipButton;
  }

  @NonNull
  public static OpacityBarBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that view, so if opacityBar is missing
    // while both layouts exist, the message names opacityBar.
    missingId: {
      id = R.id.constraintLayout23;
      ConstraintLayout constraintLayout23 = (ConstraintLayout) BitmapUtils.findChildViewById(id, rootView);
      if (constraintLayout23 == null) {
        break missingId;
      }

      id = R.id.constraintLayout29;
      ConstraintLayout constraintLayout29 = (ConstraintLayout) BitmapUtils.findChildViewById(id, rootView);
      if (constraintLayout29 == null) {
        break missingId;
      }

      id = R.id.opacityBar;
      // Typed as SeekBar; a view of another class under this id makes bind throw
      // ClassCastException.
      SeekBar opacityBar = (SeekBar) BitmapUtils.findChildViewById(id, rootView);
      if (opacityBar == null) {
        break missingId;
      }

      id = R.id.opacityBarCheck;
      ImageView opacityBarCheck = (ImageView) BitmapUtils.findChildViewById(id, rootView);
      if (opacityBarCheck == null) {
        break missingId;
      }

      id = R.id.opacityBarDelete;
      ImageView opacityBarDelete = (ImageView) BitmapUtils.findChildViewById(id, rootView);
      if (opacityBarDelete == null) {
        break missingId;
      }

      id = R.id.opacityBarFlip;
      ImageView opacityBarFlip = (ImageView) BitmapUtils.findChildViewById(id, rootView);
      if (opacityBarFlip == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = (TextView) BitmapUtils.findChildViewById(id, rootView);
      if (textView21 == null) {
        break missingId;
      }

      // The three ImageViews share a type, so the constructor takes them by position: check,
      // delete, flip.
      return new OpacityBarBinding((ConstraintLayout) rootView, opacityBar, opacityBarCheck,
          opacityBarDelete, opacityBarFlip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
