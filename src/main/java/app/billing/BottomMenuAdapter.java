/*
 * A RecyclerView adapter that shows a list of menu entries, each with an icon and a title, taken
 * from the list given to the constructor. onCreateViewHolder inflates the item layout and stores
 * the parent's context in the shared context field. It then looks up three required child views in
 * order and wraps them in a binding. onBindViewHolder reads that stored context to color each
 * title, so binding cannot come before the first view is created. Each holder attaches a
 * ClickDispatcher with code 1 that receives both the holder and this adapter.
 */
package app.billing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.example.filters.models.RecyclerItemsModel;
import com.lomographic.vintage.camera.filters.R;

import java.util.ArrayList;

import app.databinding.BottomMenuItemBinding;
import app.callbacks.BottomMenuCallback;
import app.listeners.ClickDispatcher;
import utils.BitmapUtils;
import kotlin.jvm.internal.Intrinsics;

public final class BottomMenuAdapter extends RecyclerView.Adapter {

   /**
    * The constructor stores the caller's list reference without copying it, so getItemCount
    * follows that list's current size.
    */
   public final ArrayList<RecyclerItemsModel> items;
   /**
    * Null until the first onCreateViewHolder call, which sets it from the parent view.
    */
   public Context context;
   public BottomMenuCallback itemListener;
   public Integer selectedPosition;

   public BottomMenuAdapter(ArrayList<RecyclerItemsModel> listItems) {
      super();
      items = listItems;
   }

   @Override
   public final int getItemCount() {
      return items.size();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      BottomMenuAdapter.BottomMenuViewHolder
               viewHolder = (BottomMenuAdapter.BottomMenuViewHolder) holder;
      // The model's image value is used as a drawable resource id.
      viewHolder.icon.setImageResource(items.get(position).getImage());
      TextView title = viewHolder.title;
      title.setText(items.get(position).getTitle());
      TextView titleView = viewHolder.title;
      Context c = context;
      // The context can only be null here if a bind happens before any view holder was created;
      // the Kotlin intrinsic then throws, naming "mContext".
      if (c != null) {
         titleView.setTextColor(ContextCompat.getColor(c, R.color.colorOnPrimary));
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("mContext");
         throw null;
      }
      // Every bind clears the icon's selected state, so a recycled holder does not keep a
      // highlight from an earlier row.
      viewHolder.icon.setSelected(false);
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Context parentContext = parent.getContext();
      context = parentContext;
      int layoutId = R.layout.new_bottom_menu_items_layout;
      View inflate = LayoutInflater.from(parent.getContext())
               .inflate(layoutId, parent, false);
      // viewId always holds the last id looked up, so the failure message names the first child
      // that was missing. For example, if filterImage is found but filterRoot is not, the message
      // names filterRoot.
      int viewId = R.id.filterImage;
      ImageView icon = (ImageView) BitmapUtils.findChildViewById(viewId, inflate);
      if (icon != null) {
         viewId = R.id.filterRoot;
         ConstraintLayout filterRoot = (ConstraintLayout) BitmapUtils
                  .findChildViewById(viewId, inflate);
         if (filterRoot != null) {
            viewId = R.id.filterText;
            TextView title = (TextView) BitmapUtils.findChildViewById(viewId, inflate);
            if (title != null) {
               // The inflated root itself is cast to ConstraintLayout and becomes the binding's
               // root.
               BottomMenuItemBinding view = new BottomMenuItemBinding((ConstraintLayout) inflate, icon, filterRoot, title);
               return new BottomMenuAdapter.BottomMenuViewHolder(view);
            }
         }
      }

      // Reached only when one of the three required child views is absent from the inflated
      // layout.
      String resourceName = inflate.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
   }


   public final class BottomMenuViewHolder extends RecyclerView.ViewHolder {

      public static final int VIEW_TYPE = 0;

      public ImageView icon;

      public TextView title;


      public BottomMenuViewHolder(BottomMenuItemBinding view) {
         super(view.root);
         ImageView iconView = view.icon;
         icon = iconView;
         TextView titleView = view.title;
         title = titleView;
         // The click handler gets this holder and the outer adapter instance, so it can resolve
         // the clicked position and reach the adapter's fields.
         view.root.setOnClickListener(
                  new ClickDispatcher(1, this, BottomMenuAdapter.this));
      }
   }
}
