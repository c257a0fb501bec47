/*
 * Shows effect categories as captioned thumbnails loaded from bundled assets at effects/<name
 * without spaces>/0.webp. updateItems is the only place where filters and itemCount change. It
 * diffs, replaces the list, sets the count and dispatches updates, so getItemCount and the list
 * agree after each call. Holders hide the pro badge once and route clicks through a
 * ClickDispatcher given this adapter and the holder.
 */
package app.billing;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.example.filters.models.NewFilterDataModel;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

import app.databinding.FilterItemBinding;
import app.listeners.ClickDispatcher;
import utils.BitmapUtils;

public final class NewFilterAdapter extends RecyclerView.Adapter {
   public final NewFilterAdapter.FilterSelectListener callBack;
   public ArrayList<NewFilterDataModel> filters;
   /**
    * Only updateItems sets this, so the list shows no rows until that method is first called.
    */
   public int itemCount;

   public NewFilterAdapter(NewFilterAdapter.FilterSelectListener callBack) {
      super();
      this.callBack = callBack;
      this.filters = new ArrayList<>();
   }

   @Override
   public final int getItemCount() {
      return this.itemCount;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      NewFilterAdapter.NewFilterViewHolder viewHolder = (NewFilterAdapter.NewFilterViewHolder) holder;
      viewHolder.titleText.setText(this.filters.get(position).getFilterName());
      viewHolder.titleText.setAllCaps(true);
      // Asset folders are named without spaces
      String path = "file:///android_asset/effects/" + this.filters.get(position).getFilterName().replace(" ", "") + "/0.webp";
      Log.d("thumbnailsPath", path);
      BitmapUtils.loadImage(viewHolder.thumbnail, path);
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      FilterItemBinding binding = FilterItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
      return new NewFilterAdapter.NewFilterViewHolder(binding);
   }

   public final void updateItems(ArrayList<NewFilterDataModel> list) {
      // The diff is computed against a copy of the current list before it is cleared, so removed
      // and changed rows are reported as well as inserts.
      DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new FilterDiffCallback(new ArrayList<>(this.filters), list));
      this.filters.clear();
      this.filters.addAll(list);
      // Set before dispatchUpdatesTo, so RecyclerView reads the new count when it applies the
      // inserts and removals.
      this.itemCount = list.size();
      diffResult.dispatchUpdatesTo(this);
   }

   public interface FilterSelectListener {
      void onFilterSelected(int position, String filterName);
   }

   public final class NewFilterViewHolder extends RecyclerView.ViewHolder {
      public RoundedImageView thumbnail;
      public TextView titleText;

      public NewFilterViewHolder(FilterItemBinding binding) {
         super(binding.root);
         RoundedImageView imageView = binding.thumbnail;
         this.thumbnail = imageView;
         TextView textView = binding.titleText;
         this.titleText = textView;
         ImageView proBadge = binding.proBadge;
         // No item in this list shows the pro badge, and nothing here makes it visible again.
         proBadge.setVisibility(View.GONE);
         binding.root.setOnClickListener(new ClickDispatcher(5, NewFilterAdapter.this, this));
      }
   }
}
