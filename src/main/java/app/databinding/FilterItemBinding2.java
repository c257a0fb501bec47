/*
 * Inflates one camera filter item, with its label TextView and its round preview image, and
 * returns them with the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lomographic.vintage.camera.filters.R;

import de.hdodenhof.circleimageview.CircleImageView;

import utils.BitmapUtils;

public final class FilterItemBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView filterConfigText;

  @NonNull
  public final CircleImageView innerCircleImage;

  public FilterItemBinding2(@NonNull ConstraintLayout rootView, @NonNull TextView filterConfigText,
      @NonNull CircleImageView innerCircleImage) {
    this.rootView = rootView;
    this.filterConfigText = filterConfigText;
    this.innerCircleImage = innerCircleImage;
  }

  @NonNull
  public static FilterItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // With attachToRoot false the parent supplies layout params only; the item is returned
    // unattached for the caller to add.
    View rootView = inflater.inflate(R.layout.camer_filter_layout, parent, false);
    int id;
    missingId: {
      // Lookups stop at the first null, and the break leaves id naming it for the
      // NullPointerException below.
      id = R.id.filterConfig;
      TextView filterConfig = (TextView) BitmapUtils.findChildViewById(id, rootView);
      if (filterConfig == null) {
        break missingId;
      }

      id = R.id.innerCircle;
      CircleImageView innerCircle = (CircleImageView) BitmapUtils.findChildViewById(id, rootView);
      if (innerCircle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new FilterItemBinding2((ConstraintLayout) rootView, filterConfig, innerCircle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
