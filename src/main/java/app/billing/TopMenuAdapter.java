/*
 * A RecyclerView adapter that shows a row of filter category tabs named from the filters list. The
 * tab at selectedPosition gets white text on colorSecondary, and every other tab gets black text
 * on lightGreyColor. Tabs repaint only when they are rebound after selectedPosition changes.
 * onCreateViewHolder stores the parent context, and getContext throws if a bind needs colors
 * before that.
 */
package app.billing;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.example.filters.models.NewFilterDataModel;
import com.lomographic.vintage.camera.filters.R;

import java.util.ArrayList;

import app.databinding.ItemBinding;
import app.listeners.ActionClickListener;
import utils.BitmapUtils;
import kotlin.jvm.internal.Intrinsics;

public final class TopMenuAdapter extends RecyclerView.Adapter {

   /**
    * Starts empty, so the adapter shows nothing until the list is replaced or filled.
    */
   public ArrayList<NewFilterDataModel> filters;
   public Context context;
   /**
    * Defaults to 0, so the first tab is highlighted until it is changed.
    */
   public int selectedPosition;


   public TopMenuAdapter() {
      super();
      filters = new ArrayList<>();
   }

   @Override
   public final int getItemCount() {
      return filters.size();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      TopMenuAdapter.TopMenuViewHolder
               viewHolder = (TopMenuAdapter.TopMenuViewHolder) holder;
      Log.d("myPosition", selectedPosition + " -- " + position);
      TextView title = viewHolder.title;
      title.setText(filters.get(position).getFilterName());
      // Both branches set both the text color and the background, so a recycled holder never keeps
      // an old highlight.
      if (selectedPosition == position) {
         viewHolder.title.setTextColor(ContextCompat.getColor(this.getContext(), R.color.white));
         viewHolder.filterRoot
                  .setBackgroundColor(ContextCompat.getColor(this.getContext(), R.color.colorSecondary));
      } else {
         Log.d("myPosition", String.valueOf(selectedPosition));
         viewHolder.title.setTextColor(ContextCompat.getColor(this.getContext(), R.color.black));
         viewHolder.filterRoot
                  .setBackgroundColor(ContextCompat.getColor(this.getContext(), R.color.lightGreyColor));
      }

   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Context parentContext = parent.getContext();
      context = parentContext;
      int layoutId = R.layout.new_top_menu_items_layout;
      View inflate = LayoutInflater.from(parent.getContext())
               .inflate(layoutId, parent, false);
      int viewId = R.id.filterRoot;
      ConstraintLayout filterRoot = (ConstraintLayout) BitmapUtils.findChildViewById(viewId, inflate);
      if (filterRoot != null) {
         // The title is looked up by the appcompat library's title id, not by an app-defined id.
         viewId = androidx.appcompat.R.id.title;
         TextView title = (TextView) BitmapUtils.findChildViewById(viewId, inflate);
         if (title != null) {
            // The CardView root is wrapped with filterRoot as the primary view and the title as
            // the secondary view, the order the holder reads them back in.
            ItemBinding view = new ItemBinding(4, (CardView) inflate, filterRoot, title);
            return new TopMenuAdapter.TopMenuViewHolder(view);
         }
      }

      // Reached only when filterRoot or the title is missing; viewId names whichever lookup
      // failed.
      String resourceName = inflate.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
   }

   /**
    * Returns the context stored by onCreateViewHolder, and throws while none has been stored.
    */
   public final Context getContext() {
      Context c = context;
      if (c != null) {
         return context;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("mContext");
         throw null;
      }
   }

   public final class TopMenuViewHolder extends RecyclerView.ViewHolder {
      public static final int VIEW_TYPE = 0;
      public TextView title;
      public ConstraintLayout filterRoot;

      public TopMenuViewHolder(ItemBinding view) {
         super(view.getRoot());
         TextView titleView = (TextView) view.secondary;
         title = titleView;
         ConstraintLayout rootLayout = (ConstraintLayout) view.primary;
         filterRoot = rootLayout;
         // Click code 1, with this holder and the outer adapter, for the click handler.
         view.getRoot().setOnClickListener(
                  new ActionClickListener(1, this, TopMenuAdapter.this));
      }

   }
}
