/*
 * Binds one row of the filter_item layout for a list adapter. inflate creates the row without
 * attaching it, finds five children by id and builds the holder, or throws an exception naming the
 * first id that is not found. The constructor stores several views twice, under a descriptive name
 * and under a second name, so both fields refer to the same object. There is no separate bind step
 * and no attach option, so an already-inflated row cannot be wrapped through this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lomographic.vintage.camera.filters.R;
import com.makeramen.roundedimageview.RoundedImageView;

import utils.BitmapUtils;

/**
 * A filter or effect thumbnail of the editor's lists (layout filter_item): the picture, its new and
 * pro badges, and the title strip.
 */
public final class FilterItemBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RoundedImageView thumbnail;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final ImageView proBadge;

  @NonNull
  public final ConstraintLayout bottomView;

  @NonNull
  public final TextView titleText;

  // The same views under the names SubFilterAdapter reads them by.
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Set from the same argument as thumbnail, so any change made through imageView2 shows on
   * thumbnail too.
   */
  @NonNull
  public final RoundedImageView imageView2;

  @NonNull
  public final ImageView imageView38;

  @NonNull
  public final ImageView imageView71;

  /**
   * The argument order differs from the lookup order in inflate: thumbnail is second here,
   * although filterThumbnail is the fourth lookup.
   */
  public FilterItemBinding(@NonNull ConstraintLayout root, @NonNull RoundedImageView thumbnail,
      @NonNull ImageView badge, @NonNull ImageView proBadge, @NonNull ConstraintLayout bottomView,
      @NonNull TextView titleText) {
    this.root = root;
    this.thumbnail = thumbnail;
    this.badge = badge;
    this.proBadge = proBadge;
    this.bottomView = bottomView;
    this.titleText = titleText;
    // These copy references, not views, so root and rootView stay the same object for the holder's
    // whole life.
    this.rootView = root;
    this.imageView2 = thumbnail;
    this.imageView38 = badge;
    this.imageView71 = proBadge;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Not attached: the RecyclerView adds the row, parent only supplies the layout params.
    View rootView = inflater.inflate(R.layout.filter_item, parent, false);
    int id;
    // The lookups run with bottomView first. Setting id before each lookup lets the throw below
    // report exactly the view whose lookup returned null.
    missingId: {
      id = R.id.bottomView;
      ConstraintLayout bottomView = (ConstraintLayout) BitmapUtils.findChildViewById(id, rootView);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.filterBadge;
      ImageView filterBadge = (ImageView) BitmapUtils.findChildViewById(id, rootView);
      if (filterBadge == null) {
        break missingId;
      }

      id = R.id.filterProBadge;
      ImageView filterProBadge = (ImageView) BitmapUtils.findChildViewById(id, rootView);
      if (filterProBadge == null) {
        break missingId;
      }

      id = R.id.filterThumbnail;
      // The thumbnail must be a RoundedImageView from the makeramen library. A plain ImageView
      // under this id fails the cast.
      RoundedImageView filterThumbnail = (RoundedImageView) BitmapUtils.findChildViewById(id, rootView);
      if (filterThumbnail == null) {
        break missingId;
      }

      id = R.id.filterTitle;
      TextView filterTitle = (TextView) BitmapUtils.findChildViewById(id, rootView);
      if (filterTitle == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout. Otherwise this cast throws ClassCastException
      // rather than the missing-view error.
      return new FilterItemBinding((ConstraintLayout) rootView, filterThumbnail, filterBadge,
          filterProBadge, bottomView, filterTitle);
    }
    // Only reached through a break. getResourceName turns the saved id into a readable name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
