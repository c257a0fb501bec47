package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lomographic.vintage.camera.filters.R;

/**
 * Holds the root of the adjustments menu (CustomBottomAdjustmentsMenu). Only inflate creates one.
 */
public final class AdjustmentsMenuBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public AdjustmentsMenuBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static AdjustmentsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent; the menu view adds the root itself.
    View rootView = inflater.inflate(R.layout.custom_bottom_adjustments_menu_view, null, false);
    // The layout root must be a ConstraintLayout, or this cast throws.
    return new AdjustmentsMenuBinding((ConstraintLayout) rootView);
  }

  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }
}
