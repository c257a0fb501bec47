/*
 * Shows a row of round camera-filter previews, each read from bundled assets at
 * live_camera/<filterFolder>/<position>.webp. getItemCount returns the itemCount field, so the
 * caller sets it and filterFolder before the list is shown. onCreateViewHolder inflates the item
 * layout and checks its two required child views by hand. The holder keeps only the circle image,
 * which onBindViewHolder fills and wires to a click listener built from the position and this
 * adapter.
 */
package app.billing;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.example.filters.models.CameraSubFilter;
import com.lomographic.vintage.camera.filters.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import app.databinding.CameraSubFilterBinding;
import utils.BitmapUtils;

public final class CameraSubFilterAdapter extends RecyclerView.Adapter {
   public CameraSubFilterAdapter.CameraSubFilterClickListener clickListener;
   public ArrayList<CameraSubFilter> items = new ArrayList<>();
   public String filterFolder = "Lomo";
   /**
    * Returned as-is by getItemCount and not derived from items, so it stays 0 and the list stays
    * empty until the caller sets it.
    */
   public int itemCount;

   public CameraSubFilterAdapter(CameraSubFilterAdapter.CameraSubFilterClickListener call) {
      super();
      this.clickListener = call;
   }

   @Override
   public final int getItemCount() {
      return this.itemCount;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
      CameraSubFilterAdapter.CameraSubFilterViewHolder viewHolder = (CameraSubFilterAdapter.CameraSubFilterViewHolder) holder;
      String path = "file:///android_asset/live_camera/" + this.filterFolder + '/' + position + ".webp";
      Log.d("myPosition", path);
      BitmapUtils.loadImage(viewHolder.previewImage, path);
      // A new listener is made on every bind, so a recycled holder carries the position it now
      // shows rather than the one it was first bound to.
      viewHolder.itemView.setOnClickListener(new ItemClickListener(position, this));
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.camer_sub_filter_layout, parent, false);
      // Id reported when a required child view is missing
      int missingId = R.id.filterConfig;
      TextView filterConfig = (TextView) BitmapUtils.findChildViewById(R.id.filterConfig, view);
      // missingId moves on to innerCircle only after filterConfig is found, so the exception below
      // names the first child view that is absent.
      if (filterConfig != null) {
         missingId = R.id.innerCircle;
         CircleImageView innerCircle = (CircleImageView) BitmapUtils.findChildViewById(R.id.innerCircle, view);
         if (innerCircle != null) {
            CameraSubFilterBinding binding = new CameraSubFilterBinding((ConstraintLayout) view, filterConfig, innerCircle);
            return new CameraSubFilterAdapter.CameraSubFilterViewHolder(binding);
         }
      }
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public final class CameraSubFilterViewHolder extends RecyclerView.ViewHolder {
      public CircleImageView previewImage;

      public CameraSubFilterViewHolder(CameraSubFilterBinding binding) {
         super(binding.rootView);
         CircleImageView innerCircle = binding.innerCircle;
         this.previewImage = innerCircle;
      }
   }

   public interface CameraSubFilterClickListener {
      void onItemClick(int position, View view);
   }
}
