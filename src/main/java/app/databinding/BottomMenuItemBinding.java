package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Row holder for the bottom menu lists. BottomMenuAdapter looks the views up itself and passes
 * them in.
 */
public final class BottomMenuItemBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout filterRoot;

  @NonNull
  public final TextView title;

  public BottomMenuItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView icon,
      @NonNull ConstraintLayout filterRoot, @NonNull TextView title) {
    this.root = root;
    this.icon = icon;
    this.filterRoot = filterRoot;
    this.title = title;
  }
}
