/*
 * Checks that the camera screen's layout has each of its required views and keeps only the root,
 * the two filter RecyclerViews and the sub-filter container. bind looks the children up in a fixed
 * order and throws NullPointerException naming the first id it cannot find; the lookups whose
 * results are not kept serve only as that presence check.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.lomographic.vintage.camera.filters.R;

import de.hdodenhof.circleimageview.CircleImageView;

import utils.BitmapUtils;

public final class CameraScreenBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView filtersRecycler;

  @NonNull
  public final RecyclerView subFilterRecycler;

  @NonNull
  public final ConstraintLayout subFilterLayout;

  public CameraScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView filtersRecycler, @NonNull RecyclerView subFilterRecycler,
      @NonNull ConstraintLayout subFilterLayout) {
    this.rootView = rootView;
    this.filtersRecycler = filtersRecycler;
    this.subFilterRecycler = subFilterRecycler;
    this.subFilterLayout = subFilterLayout;
  }

  @NonNull
  public static CameraScreenBinding bind(@NonNull View rootView) {
    // id tracks the lookup under way, so a break out of the labeled block leaves the id of the
    // missing view; for example, if guideline8 is absent, every earlier lookup succeeded and the
    // message names guideline8.
    int id;
    missingId: {
      // Seventeen lookups run in this order; only FiltersRecycler, cameraSubFitler and
      // subFilterLayout reach the constructor, and the rest must merely exist.
      id = R.id.BottomLayout;
      ConstraintLayout bottomLayout = (ConstraintLayout) BitmapUtils.findChildViewById(id, rootView);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.CameraModeSelection;
      RecyclerView cameraModeSelection = (RecyclerView) BitmapUtils.findChildViewById(id, rootView);
      if (cameraModeSelection == null) {
        break missingId;
      }

      id = R.id.FilterChildImage;
      // Each cast is checked at run time: if the view under this id is not a CircleImageView, bind
      // throws ClassCastException instead of the missing-view NullPointerException.
      CircleImageView filterChildImage = (CircleImageView) BitmapUtils.findChildViewById(id, rootView);
      if (filterChildImage == null) {
        break missingId;
      }

      id = R.id.FiltersRecycler;
      RecyclerView filtersRecycler = (RecyclerView) BitmapUtils.findChildViewById(id, rootView);
      if (filtersRecycler == null) {
        break missingId;
      }

      id = R.id.GalleryBtn;
      ImageView galleryBtn = (ImageView) BitmapUtils.findChildViewById(id, rootView);
      if (galleryBtn == null) {
        break missingId;
      }

      id = R.id.LastImageBtn;
      CircleImageView lastImageBtn = (CircleImageView) BitmapUtils.findChildViewById(id, rootView);
      if (lastImageBtn == null) {
        break missingId;
      }

      id = R.id.cameraFilter;
      RecyclerView cameraFilter = (RecyclerView) BitmapUtils.findChildViewById(id, rootView);
      if (cameraFilter == null) {
        break missingId;
      }

      id = R.id.cameraSubFitler;
      RecyclerView cameraSubFitler = (RecyclerView) BitmapUtils.findChildViewById(id, rootView);
      if (cameraSubFitler == null) {
        break missingId;
      }

      id = R.id.constraintLayout21;
      ConstraintLayout constraintLayout21 = (ConstraintLayout) BitmapUtils.findChildViewById(id, rootView);
      if (constraintLayout21 == null) {
        break missingId;
      }

      id = R.id.crossFilter;
      ImageView crossFilter = (ImageView) BitmapUtils.findChildViewById(id, rootView);
      if (crossFilter == null) {
        break missingId;
      }

      id = R.id.footer;
      ConstraintLayout footer = (ConstraintLayout) BitmapUtils.findChildViewById(id, rootView);
      if (footer == null) {
        break missingId;
      }

      id = R.id.guideline8;
      // A Guideline is only a layout helper, but it is still looked up, so removing it from the
      // layout makes bind fail.
      Guideline guideline8 = (Guideline) BitmapUtils.findChildViewById(id, rootView);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.likeFilter;
      ImageView likeFilter = (ImageView) BitmapUtils.findChildViewById(id, rootView);
      if (likeFilter == null) {
        break missingId;
      }

      id = R.id.likeLayout;
      CardView likeLayout = (CardView) BitmapUtils.findChildViewById(id, rootView);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.subFilterLayout;
      ConstraintLayout subFilterLayout = (ConstraintLayout) BitmapUtils.findChildViewById(id, rootView);
      if (subFilterLayout == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = (TextView) BitmapUtils.findChildViewById(id, rootView);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView textView29 = (TextView) BitmapUtils.findChildViewById(id, rootView);
      if (textView29 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast throws ClassCastException otherwise.
      return new CameraScreenBinding((ConstraintLayout) rootView, filtersRecycler, cameraSubFitler,
          subFilterLayout);
    }
    // The full resource name lets a failing layout be matched to the id it lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
