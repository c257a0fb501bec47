/*
 * A RecyclerView adapter that shows frame template thumbnails for one template set, templateName,
 * with the count set through itemCount. The image URL is the s3url string resource followed by
 * "Frames/", the template name, "/thumbnails/" and position + 1 with ".png". Position 0 never
 * shows the lock, and a purchase or the ad-free key hides it. Otherwise the lock shows when the
 * prefs holder is absent, or when the "removeProIconFromMainTemplates" remote flag is true. The
 * holder constructor casts the stored context to NewMainScreen as the category listener. So
 * onCreateViewHolder must store the context first, and the adapter has to be hosted in that
 * screen.
 */
package app.billing;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.example.filters.activities.NewMainScreen;
import com.lomographic.vintage.camera.filters.R;

import app.ads.BillingManager;
import app.databinding.ItemBinding;
import listeners.CategoryChangeListener;
import app.config.RemoteConfig;
import app.feature.AppUtils;
import app.feature.AppConfig;
import utils.BitmapUtils;
import kotlin.jvm.internal.Intrinsics;

public final class TemplateAdapter extends RecyclerView.Adapter {

   /**
    * Not tied to any list; nothing is shown until the caller sets it.
    */
   public int itemCount;
   public CategoryChangeListener listener;
   public Context context;
   /**
    * Example: with the default "Love", position 0 loads the s3url resource followed by
    * "Frames/Love/thumbnails/1.png".
    */
   public String templateName;


   public TemplateAdapter() {
      super();
      this.templateName = "Love";
      listener = null;
   }

   @Override
   public final int getItemCount() {
      return itemCount;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      TemplateAdapter.TemplateViewHolder
               viewHolder = (TemplateAdapter.TemplateViewHolder) holder;
      if (position > 0) {
         Context c = BillingManager.context;
         if (BillingManager.isPurchased()) {
            Log.d("mybp", "buy pro");
            viewHolder.lockIcon.setVisibility(View.GONE);
         } else if (AppUtils.getBooleanPref(AppConfig.newAdFreeBuildKey)) {
            viewHolder.lockIcon.setVisibility(View.GONE);
         } else {
            prefs.PrefsHolder prefsHolder = RemoteConfig.prefsHolder;
            if (prefsHolder != null) {
               SharedPreferences prefs = prefsHolder.preferences;
               Intrinsics.checkNotNull(prefs);
               if (prefs.getBoolean("removeProIconFromMainTemplates_RemoteFlag", false)) {
                  viewHolder.lockIcon.setVisibility(View.VISIBLE);
               } else {
                  viewHolder.lockIcon.setVisibility(View.GONE);
               }
            } else {
               // Without a prefs holder the item is shown as locked.
               viewHolder.lockIcon.setVisibility(View.VISIBLE);
            }
         }
      } else {
         viewHolder.lockIcon.setVisibility(View.GONE);
      }

      StringBuilder builder = new StringBuilder();
      Context mContext = context;
      if (mContext != null) {
         String path = builder.append(mContext.getString(R.string.s3url)).append("Frames/")
                  .append(this.templateName).append("/thumbnails/").append(position + 1)
                  .append(".png").toString();
         Log.d("myPath", String.valueOf(path));
         BitmapUtils.loadImage(viewHolder.image, path);
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("mContext");
         throw null;
      }
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Context parentContext = parent.getContext();
      context = parentContext;
      int layoutId = R.layout.item_image_template;
      View inflate = LayoutInflater.from(parent.getContext())
               .inflate(layoutId, parent, false);
      // viewId keeps the last id tried, so the error message names the first missing child.
      int viewId = R.id.image_item;
      ImageView imageItem = (ImageView) BitmapUtils.findChildViewById(viewId, inflate);
      if (imageItem != null) {
         viewId = R.id.loackIcon;
         ImageView lockIcon = (ImageView) BitmapUtils.findChildViewById(viewId, inflate);
         if (lockIcon != null) {
            // The inflated root is cast to CardView, with the image as the primary view and the
            // lock as the secondary one.
            ItemBinding binding = new ItemBinding(
                     2, (CardView) inflate, imageItem, lockIcon);
            // The view has only been inflated, not laid out, so the logged measured width reflects
            // no measure pass.
            Log.d("myContainerW", String.valueOf(binding.getRoot().getMeasuredWidth()));
            return new TemplateAdapter.TemplateViewHolder(binding);
         }
      }

      String resourceName = inflate.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
   }


   public final class TemplateViewHolder extends RecyclerView.ViewHolder {

      public static final int VIEW_TYPE = 0;

      public ImageView image;

      public ImageView lockIcon;


      public TemplateViewHolder(ItemBinding view) {
         super(view.getRoot());
         // Set by onCreateViewHolder just before this constructor runs; a null here throws the
         // uninitialized-property exception.
         Context mContext = context;
         if (mContext != null) {
            // Each holder reassigns the same listener; a host that is not a NewMainScreen throws
            // ClassCastException.
            TemplateAdapter.this.listener = (NewMainScreen) mContext;
            ImageView imageView = (ImageView) view.primary;
            image = imageView;
            ImageView lock = (ImageView) view.secondary;
            lockIcon = lock;
            // Click code 4, with this adapter and the holder, for the click handler.
            view.getRoot().setOnClickListener(
                     new ItemClickListener2(4, TemplateAdapter.this, this));
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
         }
      }
   }
}
