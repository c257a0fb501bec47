/*
 * Wraps a caller-supplied ConstraintLayout root and three ImageViews as final fields; it does no
 * lookup of its own, and getRoot answers the root.
 */
package app.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the streak menu's three buttons. StreakMenu looks the views up itself and passes them in.
 */
public final class StreakMenuBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView88;

  @NonNull
  public final ImageView imageView89;

  @NonNull
  public final ImageView imageView90;

  public StreakMenuBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView88,
      @NonNull ImageView imageView89, @NonNull ImageView imageView90) {
    this.rootView = rootView;
    this.imageView88 = imageView88;
    this.imageView89 = imageView89;
    this.imageView90 = imageView90;
  }

  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }
}
