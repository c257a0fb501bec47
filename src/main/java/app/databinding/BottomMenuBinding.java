package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lomographic.vintage.camera.filters.R;

/**
 * Holds the root of the editing screen's bottom menu (CustomBottomMenu). Only inflate creates one.
 */
public final class BottomMenuBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public BottomMenuBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static BottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent; the menu view adds the root itself.
    View rootView = inflater.inflate(R.layout.custom_bottom_menu_view, null, false);
    // The layout root must be a ConstraintLayout, or this cast throws.
    return new BottomMenuBinding((ConstraintLayout) rootView);
  }

  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }
}
