package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Row holder for the featured prompts of the AI screen. FeaturedAdapter looks the views up itself
 * and passes them in.
 */
public final class FeaturedItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageItem;

  @NonNull
  public final TextView title;

  public FeaturedItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView imageItem, @NonNull TextView title) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageItem = imageItem;
    this.title = title;
  }

  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }
}
