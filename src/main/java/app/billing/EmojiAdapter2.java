/*
 * Shows a grid of emoji thumbnails from one folder, with a pro icon on locked items. Each image is
 * loaded from a location that FileDownloader.thumbnailUrl builds from the context, folderName and
 * a 1-based file name. That context is captured in onCreateViewHolder, which RecyclerView calls
 * before it binds any holder it creates, so the field is set by bind time. itemCount and
 * folderName are set by the caller. The pro icon is set once in the holder constructor and again
 * on each bind, because recycled holders keep their last visibility.
 */
package app.billing;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.BillingManager;
import app.databinding.ItemBinding;
import app.feature.AppUtils;
import app.feature.FileDownloader;
import app.feature.AppConfig;
import app.callbacks.SelectionListener;
import app.config.RemoteConfig;
import utils.BitmapUtils;

public final class EmojiAdapter2 extends RecyclerView.Adapter {
   public final SelectionListener callBack;
   public Context context;
   public String folderName = "";
   public int itemCount;

   public EmojiAdapter2(SelectionListener callBack) {
      super();
      this.callBack = callBack;
   }

   @Override
   public final int getItemCount() {
      return this.itemCount;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      EmojiAdapter2.EmojiViewHolder viewHolder = (EmojiAdapter2.EmojiViewHolder) holder;
      updateProIcon: {
         // Positions 0, 1 and 2 are always free and never show the icon.
         if (position > 2) {
            if (BillingManager.isPurchased()) {
               Log.d("mybp", "buy pro");
               viewHolder.proIcon.setVisibility(View.GONE);
            } else {
               prefs.PrefsHolder prefsHolder = RemoteConfig.prefsHolder;
               if (prefsHolder != null) {
                  SharedPreferences prefs = prefsHolder.preferences;
                  // When the prefs holder is present and both the remote flag and the ad-free
                  // preference are false, the icon is hidden and the break skips the free-item
                  // lookup.
                  if (!prefs.getBoolean("removeProIconFromEmoji_RemoteFlag", false) && !AppUtils.getBooleanPref(AppConfig.newAdFreeBuildKey)) {
                     viewHolder.proIcon.setVisibility(View.GONE);
                     break updateProIcon;
                  }
               }
               // The lookup counts only when its result equals the position itself. For position
               // 5, a returned 5 hides the icon, while any other value or null shows it.
               if (AppUtils.accessIntCacheOne(position, true) != null) {
                  Integer freeIndex = AppUtils.accessIntCacheOne(position, true);
                  if (freeIndex == null || position != freeIndex.intValue()) {
                     viewHolder.proIcon.setVisibility(View.VISIBLE);
                  } else {
                     viewHolder.proIcon.setVisibility(View.GONE);
                  }
               } else {
                  viewHolder.proIcon.setVisibility(View.VISIBLE);
               }
               Log.d("mybp", "not buy pro");
            }
         } else {
            viewHolder.proIcon.setVisibility(View.GONE);
         }
      }

      ImageView icon = viewHolder.icon;
      Context currentContext = this.context;
      // Emoji files are numbered from 1
      BitmapUtils.loadImage(icon, FileDownloader.thumbnailUrl(currentContext, this.folderName, position + 1 + ".png"));
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Context parentContext = parent.getContext();
      this.context = parentContext;
      ItemBinding binding = ItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
      return new EmojiAdapter2.EmojiViewHolder(binding);
   }

   public final class EmojiViewHolder extends RecyclerView.ViewHolder {
      public static final int VIEW_TYPE = 0;
      public ImageView icon;
      public ImageView proIcon;

      public EmojiViewHolder(ItemBinding binding) {
         super((ConstraintLayout) binding.rootView);
         ImageView iconView = (ImageView) binding.primary;
         this.icon = iconView;
         ImageView proIconView = (ImageView) binding.secondary;
         this.proIcon = proIconView;
         // Applies the same purchase and remote-flag rules as bind, but with no position. Bind
         // then overrides the result for each position.
         if (BillingManager.isPurchased()) {
            this.proIcon.setVisibility(View.GONE);
         } else {
            prefs.PrefsHolder prefsHolder = RemoteConfig.prefsHolder;
            if (prefsHolder != null) {
               SharedPreferences prefs = prefsHolder.preferences;
               if (!prefs.getBoolean("removeProIconFromEmoji_RemoteFlag", false) && !AppUtils.getBooleanPref(AppConfig.newAdFreeBuildKey)) {
                  this.proIcon.setVisibility(View.GONE);
               }
            }
         }

         ((ConstraintLayout) binding.rootView).setOnClickListener(new ItemClickListener2(2, this, EmojiAdapter2.this));
      }
   }
}
