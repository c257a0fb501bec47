/*
 * Shows a grid of effect thumbnails for one category, loaded from bundled assets at
 * effects/<categoryName>/<position>.webp, with a pro badge on locked items. The caller sets
 * categoryName and itemCount, and getItemCount returns itemCount directly. The badge is decided
 * again on every bind from the purchase state, a remote-config preference and a per-category cache
 * holding the index of a free item. This is needed because holders are recycled and the
 * constructor hides the badge only once, for buyers. Clicks go through an ActionClickListener
 * built from the holder and this adapter.
 */
package app.billing;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;

import app.ads.BillingManager;
import app.databinding.FilterItemBinding;
import app.feature.AppUtils;
import app.feature.AppConfig;
import app.listeners.ActionClickListener;
import app.config.RemoteConfig;
import utils.BitmapUtils;

public final class EffectsAdapter extends RecyclerView.Adapter {
   public final EffectsAdapter.EffectClickListener callBack;
   public String categoryName;
   public int itemCount;

   public EffectsAdapter(EffectsAdapter.EffectClickListener callBack) {
      super();
      this.callBack = callBack;
      // An empty name means no category is chosen, and onBindViewHolder then loads no thumbnail.
      this.categoryName = "";
   }

   @Override
   public final int getItemCount() {
      return this.itemCount;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      EffectsAdapter.EffectViewHolder viewHolder = (EffectsAdapter.EffectViewHolder) holder;
      updateBadge: {
         // Position 0 never shows a badge. From position 1 on, the checks below apply.
         if (position > 0) {
            if (BillingManager.isPurchased()) {
               Log.d("mybp", "buy pro");
               viewHolder.proBadge.setVisibility(View.GONE);
            } else {
               prefs.PrefsHolder prefsHolder = RemoteConfig.prefsHolder;
               if (prefsHolder != null) {
                  SharedPreferences prefs = prefsHolder.preferences;
                  // When the prefs holder exists and both the remote flag and the ad-free
                  // preference are false, the badge is hidden and the labelled break skips the
                  // cache check. A null prefs holder falls through to the cache check.
                  if (!prefs.getBoolean("removeProIconFromEffects_RemoteFlag", false) && !AppUtils.getBooleanPref(AppConfig.newAdFreeBuildKey)) {
                     viewHolder.proBadge.setVisibility(View.GONE);
                     break updateBadge;
                  }
               }
               String category = this.categoryName;
               Object cached = AppUtils.stringCacheOne.get(category);
               // Position of the free item in this category, if any
               Integer freeIndex = null;
               // The cache maps a category name to the index of its free item. If it holds 2 for
               // this category, position 2 binds without a badge and positions 1, 3 and 4 show
               // one. With no entry, every position past 0 shows the badge.
               if ((cached != null ? AppUtils.stringCacheOne.get(category) : null) != null) {
                  String currentCategory = this.categoryName;
                  if (AppUtils.stringCacheOne.get(currentCategory) != null) {
                     freeIndex = AppUtils.stringCacheOne.get(currentCategory);
                  }
                  if (freeIndex != null && position == freeIndex.intValue()) {
                     Log.d("mybp", "mCategoryName Not null");
                     viewHolder.proBadge.setVisibility(View.GONE);
                  } else {
                     viewHolder.proBadge.setVisibility(View.VISIBLE);
                  }
               } else {
                  viewHolder.proBadge.setVisibility(View.VISIBLE);
               }
            }
         } else {
            viewHolder.proBadge.setVisibility(View.GONE);
         }
      }

      if (!"".equals(this.categoryName)) {
         String path = "file:///android_asset/effects/" + this.categoryName + '/' + position + ".webp";
         Log.d("thumbnailsPath", path);
         BitmapUtils.loadImage(viewHolder.thumbnail, path);
      } else {
         Log.d("myCategoryName", this.categoryName);
      }
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      FilterItemBinding binding = FilterItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
      return new EffectsAdapter.EffectViewHolder(binding);
   }

   public interface EffectClickListener {
      void onEffectSelected(int position, String categoryName, boolean flag);
   }

   public final class EffectViewHolder extends RecyclerView.ViewHolder {
      public ConstraintLayout bottomView;
      public ImageView proBadge;
      public RoundedImageView thumbnail;

      public EffectViewHolder(FilterItemBinding binding) {
         super(binding.root);
         RoundedImageView imageView = binding.thumbnail;
         this.thumbnail = imageView;
         ConstraintLayout bottom = binding.bottomView;
         this.bottomView = bottom;
         ImageView badgeView = binding.proBadge;
         this.proBadge = badgeView;
         // The bottom strip is hidden on every effect item. The same item layout is also inflated
         // by the filter list adapters.
         this.bottomView.setVisibility(View.GONE);
         if (BillingManager.isPurchased()) {
            this.proBadge.setVisibility(View.GONE);
         }

         binding.root.setOnClickListener(new ActionClickListener(3, this, EffectsAdapter.this));
      }
   }
}
