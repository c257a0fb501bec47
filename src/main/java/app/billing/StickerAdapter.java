/*
 * A RecyclerView adapter that shows sticker thumbnails, each with a lock badge; the caller sets
 * itemCount, resultArray and folderName. Positions 0 to 2 never show the lock. For later positions
 * the lock is hidden when the app reports a purchase. It is also hidden when the remote
 * preferences exist, their "removeProIconFromStickers" flag is false and the ad-free key is not
 * set. Otherwise the lock shows unless AppUtils.accessIntCacheTwo returns this same position. The
 * holder constructor sets an initial lock state, but every bind sets the visibility again, so the
 * bind result is what shows.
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
import app.callbacks.SelectionListener;
import app.config.RemoteConfig;
import app.feature.AppUtils;
import app.feature.FileDownloader;
import app.feature.AppConfig;
import app.listeners.ActionClickListener;
import utils.BitmapUtils;
import kotlin.jvm.internal.Intrinsics;

public final class StickerAdapter extends RecyclerView.Adapter {

   public final SelectionListener callBack;
   public Context context;
   /**
    * Maps each position to the number used as its file name; it must hold at least itemCount
    * entries, and bind throws while it is null.
    */
   public int[] resultArray;
   public int itemCount;
   public String folderName;


   public StickerAdapter(SelectionListener callBack) {
      super();
      this.callBack = callBack;
      // With an empty folder name, thumbnail requests carry no folder.
      folderName = "";
   }

   @Override
   public final int getItemCount() {
      return itemCount;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      final StickerAdapter.StickerViewHolder viewHolder = (StickerAdapter.StickerViewHolder) holder;
      // Example: positions 0, 1 and 2 are always shown unlocked; the purchase and flag checks
      // start at position 3.
      if (position > 2) {
         Context billingContext = BillingManager.context;
         if (BillingManager.isPurchased()) {
            Log.d("mybp", "buy pro");
            viewHolder.lockIcon.setVisibility(View.GONE);
         } else {
            boolean hideLockIcon;
            // The labeled block leaves hideLockIcon true only when the preferences exist and both
            // checks pass. If the prefs holder is null, the break is skipped and the lock stays
            // eligible to show.
            checkFlags:
            {
               prefs.PrefsHolder prefsHolder = RemoteConfig.prefsHolder;
               if (prefsHolder != null) {
                  SharedPreferences prefs = prefsHolder.preferences;
                  Intrinsics.checkNotNull(prefs);
                  // Remote flag off and no ad-free key: the lock icon is hidden
                  if (!prefs.getBoolean("removeProIconFromStickers_RemoteFlag", false) && !AppUtils.getBooleanPref(AppConfig.newAdFreeBuildKey)) {
                     hideLockIcon = true;
                     break checkFlags;
                  }
               }

               hideLockIcon = false;
            }

            if (hideLockIcon) {
               viewHolder.lockIcon.setVisibility(View.GONE);
            } else {
               Log.d("mybp", "not buy pro");
               // The cache is read up to three times with the same arguments, and the lock is
               // hidden only when the value equals the position. Example: at position 5, a result
               // of 5 hides it, while 7 or null shows it.
               if (AppUtils.accessIntCacheTwo(position, true) != null) {
                  Log.d("myStickerNew", String.valueOf(AppUtils.accessIntCacheTwo(position, true)));
                  Integer freeIndex = AppUtils.accessIntCacheTwo(position, true);
                  if (freeIndex != null && position == freeIndex) {
                     viewHolder.lockIcon.setVisibility(View.GONE);
                  } else {
                     viewHolder.lockIcon.setVisibility(View.VISIBLE);
                  }
               } else {
                  viewHolder.lockIcon.setVisibility(View.VISIBLE);
               }
            }
         }
      } else {
         viewHolder.lockIcon.setVisibility(View.GONE);
      }

      ImageView image = viewHolder.image;
      Context mContext = context;
      if (mContext == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mContext");
         throw null;
      }
      // Example: folderName "x" and resultArray[4] = 12 make position 4 load the thumbnail for
      // "12.png" in folder "x".
      String folder = folderName;
      StringBuilder builder = new StringBuilder();
      int[] results = resultArray;
      if (results != null) {
         // An index past the end of resultArray throws ArrayIndexOutOfBoundsException, so
         // itemCount must not exceed its length.
         BitmapUtils.loadImage(image, FileDownloader
                  .thumbnailUrl(mContext, folder, builder.append(results[position]).append(".png").toString()));
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("resultArray");
         throw null;
      }
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Context parentContext = parent.getContext();
      // Stored first because onBindViewHolder reads this context for every thumbnail URL.
      context = parentContext;
      ItemBinding view = ItemBinding
                       .inflate(LayoutInflater.from(parent.getContext()), parent);
      return new StickerAdapter.StickerViewHolder(view);
   }


   public final class StickerViewHolder extends RecyclerView.ViewHolder {

      public static final int VIEW_TYPE = 0;

      public ImageView image;

      public ImageView lockIcon;


      public StickerViewHolder(ItemBinding view) {
         super((ConstraintLayout) view.rootView);
         ImageView imageView = (ImageView) view.primary;
         image = imageView;
         ImageView lock = (ImageView) view.secondary;
         lockIcon = lock;
         // Only the initial lock state is set here; onBindViewHolder rewrites it for every
         // position.
         Context billingContext = BillingManager.context;
         if (BillingManager.isPurchased()) {
            lockIcon.setVisibility(View.GONE);
         }

         prefs.PrefsHolder prefsHolder = RemoteConfig.prefsHolder;
         if (prefsHolder != null) {
            SharedPreferences prefs = prefsHolder.preferences;
            Intrinsics.checkNotNull(prefs);
            if (!prefs.getBoolean("removeProIconFromStickers_RemoteFlag", false) && !AppUtils.getBooleanPref(AppConfig.newAdFreeBuildKey)) {
               lockIcon.setVisibility(View.GONE);
            }
         }

         ((ConstraintLayout) view.rootView).setOnClickListener(new ActionClickListener(4, StickerAdapter.this, this));
      }
   }
}
