package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lomographic.vintage.camera.filters.R;

import utils.BitmapUtils;

/**
 * Holds the root and the item list of the editing screen's bottom menu (CustomBottomMenu). Only inflate creates one.
 */
public final class BottomMenuBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView menuList;

  public BottomMenuBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView menuList) {
    this.rootView = rootView;
    this.menuList = menuList;
  }

  @NonNull
  public static BottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent; the menu view adds the root itself.
    View rootView = inflater.inflate(R.layout.custom_bottom_menu_view, null, false);
    RecyclerView menuList = (RecyclerView) BitmapUtils.findChildViewById(R.id.menuList, rootView);
    if (menuList == null) {
      String missingId = rootView.getResources().getResourceName(R.id.menuList);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The layout root must be a ConstraintLayout, or this cast throws.
    return new BottomMenuBinding((ConstraintLayout) rootView, menuList);
  }

  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }
}
