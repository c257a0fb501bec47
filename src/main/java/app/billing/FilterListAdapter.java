/*
 * Shows filter packs as captioned thumbnails and keeps them in step with new data through
 * updateItems. That method diffs the old list against the new one, swaps the contents of filters,
 * sets itemCount and then dispatches the changes. Binding shrinks long captions and shows a badge
 * for five named filters depending on a stored preference. It also picks the thumbnail source: ten
 * names load from bundled assets and any other name from a location built by
 * FileDownloader.thumbnailUrl, using the context captured in onCreateViewHolder.
 */
package app.billing;

import android.content.Context;
import android.util.Log;
import android.util.TypedValue;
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
import app.feature.AppUtils;
import app.feature.FileDownloader;
import app.listeners.ClickDispatcher;
import utils.BitmapUtils;

public final class FilterListAdapter extends RecyclerView.Adapter {
   public final FilterListAdapter.FilterListener callBack;
   public Context context;
   public ArrayList<NewFilterDataModel> filters;
   /**
    * Only updateItems keeps this in step with filters, and getItemCount returns it directly.
    */
   public int itemCount;

   public FilterListAdapter(FilterListAdapter.FilterListener callBack) {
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
      FilterListAdapter.FilterListViewHolder viewHolder = (FilterListAdapter.FilterListViewHolder) holder;
      viewHolder.titleText.setText(this.filters.get(position).getFilterName());
      viewHolder.titleText.setAllCaps(true);
      // Names longer than ten characters drop to size 7 in the default scaled-pixel unit:
      // "caramellatte" (12 letters) is shrunk and "lomo" is not. The else branch restores the
      // pixel size read from the layout, because a recycled holder may still carry the small size.
      if (this.filters.get(position).getFilterName().length() > 10) {
         Log.d("myCategory", this.filters.get(position).getFilterName());
         viewHolder.titleText.setTextSize(7.0F);
      } else {
         viewHolder.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, viewHolder.defaultTextSize);
      }

      // Built for every item but used only for the bundled names in the second switch.
      String path = "file:///android_asset/" + this.filters.get(position).getFilterName() + "/0.webp";
      Log.d("myPath", path);
      String filterName = this.filters.get(position).getFilterName();
      switch (filterName) {
         case "duotone1":
            // The stored value is compared as text with "1": "0" or "1" shows the badge, while "2"
            // or "10" hides it. Each of the five named cases repeats this rule with its own key,
            // and every other name hides the badge.
            if (AppUtils.getStringPref("duotone1").compareTo("1") <= 0) {
               viewHolder.badge.setVisibility(View.VISIBLE);
               break;
            }
            viewHolder.badge.setVisibility(View.GONE);
            break;
         case "moodytones":
            if (AppUtils.getStringPref("moodytones").compareTo("1") <= 0) {
               viewHolder.badge.setVisibility(View.VISIBLE);
               break;
            }
            viewHolder.badge.setVisibility(View.GONE);
            break;
         case "graina4":
            if (AppUtils.getStringPref("graina4").compareTo("1") <= 0) {
               viewHolder.badge.setVisibility(View.VISIBLE);
               break;
            }
            viewHolder.badge.setVisibility(View.GONE);
            break;
         case "caramellatte":
            if (AppUtils.getStringPref("caramellatte").compareTo("1") <= 0) {
               viewHolder.badge.setVisibility(View.VISIBLE);
               break;
            }
            viewHolder.badge.setVisibility(View.GONE);
            break;
         case "duotone":
            if (AppUtils.getStringPref("duotone").compareTo("1") <= 0) {
               viewHolder.badge.setVisibility(View.VISIBLE);
               break;
            }
            viewHolder.badge.setVisibility(View.GONE);
            break;
         default:
            viewHolder.badge.setVisibility(View.GONE);
            break;
      }

      // Bundled filters load from assets, the rest from downloaded files
      String thumbnailFilterName = this.filters.get(position).getFilterName();
      switch (thumbnailFilterName) {
         case "duotone1":
            break;
         case "color2":
            break;
         case "color3":
            break;
         case "moodytones":
            break;
         case "ciao":
            break;
         case "lomo":
            break;
         case "polar":
            break;
         case "graina4":
            break;
         case "caramellatte":
            break;
         case "duotone":
            break;
         default:
            {
               // Any name outside the ten bundled ones reaches this branch. The URL is built from
               // the folder "filters" and <name>/0.webp, and the early return skips the asset path
               // below.
               Log.d("myS3Path", "filters/" + this.filters.get(position).getFilterName() + "/0.webp");
               Context downloadContext = this.context;
               FileDownloader.thumbnailUrl(downloadContext, "filters", this.filters.get(position).getFilterName() + "/0.webp");
               RoundedImageView thumbnail = viewHolder.thumbnail;
               Context imageContext = this.context;
               BitmapUtils.loadImage(thumbnail, FileDownloader.thumbnailUrl(imageContext, "filters", this.filters.get(position).getFilterName() + "/0.webp"));
               return;
            }
      }

      Log.d("thumbnailsPath", path);
      BitmapUtils.loadImage(viewHolder.thumbnail, path);
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Context parentContext = parent.getContext();
      this.context = parentContext;
      FilterItemBinding binding = FilterItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
      return new FilterListAdapter.FilterListViewHolder(binding);
   }

   /**
    * itemCount is set before dispatchUpdatesTo, so the counts RecyclerView reads after the
    * dispatch match the new list. For example, if the new list appends two filters to an old list
    * of four, two inserts are reported and getItemCount then returns 6.
    */
   public final void updateItems(ArrayList<NewFilterDataModel> list) {
      // The current items are diffed against the new list before the list is replaced.
      DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new FilterDiffCallback(new ArrayList<>(this.filters), list));
      this.filters.clear();
      this.filters.addAll(list);
      this.itemCount = list.size();
      diffResult.dispatchUpdatesTo(this);
   }

   public final class FilterListViewHolder extends RecyclerView.ViewHolder {
      public ImageView badge;
      public RoundedImageView thumbnail;
      public TextView titleText;
      public float defaultTextSize;

      public FilterListViewHolder(FilterItemBinding binding) {
         super(binding.root);
         RoundedImageView imageView = binding.thumbnail;
         this.thumbnail = imageView;
         TextView textView = binding.titleText;
         this.titleText = textView;
         // Captured once from the inflated layout, so bind can undo the size-7 shrink on recycled
         // holders.
         this.defaultTextSize = textView.getTextSize();
         ImageView badgeView = binding.badge;
         this.badge = badgeView;
         ImageView proBadge = binding.proBadge;
         // This list never shows the pro badge. Only the separate badge view changes, on each
         // bind.
         proBadge.setVisibility(View.GONE);
         binding.root.setOnClickListener(new ClickDispatcher(6, FilterListAdapter.this, this));
      }
   }

   public interface FilterListener {
      void onFilterClicked(int position, String filterData);
   }
}
