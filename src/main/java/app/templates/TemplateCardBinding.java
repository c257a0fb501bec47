package app.templates;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

/** Card of a featured template (item_template_featured); TemplateFeatureAdapter looks the views up. */
public final class TemplateCardBinding {
  public final int kind;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageItem;

  public TemplateCardBinding(int kind, @NonNull CardView cardView, @NonNull ImageView imageItem) {
    this.kind = kind;
    this.cardView = cardView;
    this.imageItem = imageItem;
  }
}
