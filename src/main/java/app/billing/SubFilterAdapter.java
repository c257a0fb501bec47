package app.billing;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;

import app.ads.BillingManager;
import app.config.RemoteConfig;
import app.databinding.FilterItemBinding;
import app.feature.AppUtils;
import app.feature.FileDownloader;
import app.feature.AppConfig;
import utils.BitmapUtils;
import kotlin.jvm.internal.Intrinsics;

public final class SubFilterAdapter extends RecyclerView.Adapter {

   public final SubFilterListener callBack;
   public Context context;
   public int itemCount;
   /**
    * Starts empty, and while it is empty bind sets the icons but loads no image.
    */
   public String categoryName;

   public interface SubFilterListener {
      void onFilterSelected(int position, String category, boolean isPremium);
   }

   public SubFilterAdapter(SubFilterListener callBack) {
      super();
      this.callBack = callBack;
      categoryName = "";
   }

   @Override
   public final int getItemCount() {
      return itemCount;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      final SubFilterViewHolder viewHolder = (SubFilterViewHolder) holder;
      // The lock icon is hidden on every bind; only the pro badge varies by position.
      viewHolder.lockIcon.setVisibility(View.GONE);
      Context billingContext = BillingManager.context;
      Log.d("myTagProVal", String.valueOf(BillingManager.isPurchased()));
      if (position > 0) {
         if (BillingManager.isPurchased()) {
            Log.d("mybp", "buy pro");
            viewHolder.proIcon.setVisibility(View.GONE);
         } else {
            boolean hideProIcon;
            checkFlags:
            {
               prefs.PrefsHolder prefsHolder = RemoteConfig.prefsHolder;
               if (prefsHolder != null) {
                  SharedPreferences prefs = prefsHolder.preferences;
                  Intrinsics.checkNotNull(prefs);
                  // Remote flag off and no ad-free key: the pro icon is hidden
                  if (!prefs.getBoolean("removeProIconFromFilters_RemoteFlag", false) && !AppUtils.getBooleanPref(AppConfig.newAdFreeBuildKey)) {
                     hideProIcon = true;
                     break checkFlags;
                  }
               }

               hideProIcon = false;
            }

            if (hideProIcon) {
               viewHolder.proIcon.setVisibility(View.GONE);
            } else {
               Log.d("mybp", "not buy pro");
               Integer storedIndex;
               // storedIndex and freeIndex both read the same map entry for categoryName. Example:
               // if the map holds "ciao" mapped to 2, position 2 hides the badge while position 3
               // shows it.
               if (AppUtils.stringCacheTwo.get(categoryName) != null) {
                  storedIndex = AppUtils.stringCacheTwo.get(categoryName);
               } else {
                  storedIndex = null;
               }

               if (storedIndex != null) {
                  String name = categoryName;
                  Integer freeIndex;
                  if (AppUtils.stringCacheTwo.get(name) != null) {
                     freeIndex = AppUtils.stringCacheTwo.get(name);
                  } else {
                     freeIndex = null;
                  }

                  if (freeIndex != null && position == freeIndex) {
                     Log.d("mybp", "mCategoryName Not null");
                     viewHolder.proIcon.setVisibility(View.GONE);
                  } else {
                     viewHolder.proIcon.setVisibility(View.VISIBLE);
                  }
               } else {
                  viewHolder.proIcon.setVisibility(View.VISIBLE);
               }
            }
         }
      } else {
         viewHolder.proIcon.setVisibility(View.GONE);
      }

      // A null categoryName passes this check, and the string switch below then throws a
      // NullPointerException.
      if (!Intrinsics.areEqual(categoryName, "")) {
         String first = "file:///android_asset/" + categoryName + '/' + position + ".webp";
         Log.d("mySubFilter", first);
         String name = categoryName;
         // The listed categories have thumbnails packaged in the app's assets; every other name is
         // fetched under the "filters" folder.
         switch (name) {
            case "duotone1":
            case "ciao":
            case "lomo":
            case "duotone":
            case "color2":
            case "moodytones":
            case "caramellatte":
            case "graina4":
            case "color3":
            case "polar":
               Log.d("thumbnailsPath", first);
               BitmapUtils.loadImage(viewHolder.imageView, first);
               break;
            default:
               Log.d("myS3Path", "filters/" + categoryName + '/' + position + ".webp");
               RoundedImageView target = viewHolder.imageView;
               Context mContext = context;
               if (mContext == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("mContext");
                  throw null;
               }

               // Example: category "vivid" at position 5 requests the thumbnail URL for
               // "vivid/5.webp" in the "filters" folder.
               BitmapUtils.loadImage(target, FileDownloader.thumbnailUrl(mContext, "filters", categoryName + "/" + position + ".webp"));
         }
      } else {
         // With no category set, only a log entry is written and the image view is left as it was.
         Log.d("myCategoryName", categoryName);
      }

   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Context parentContext = parent.getContext();
      context = parentContext;
      FilterItemBinding view = FilterItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
      return new SubFilterViewHolder(view);
   }

   public final class SubFilterViewHolder extends RecyclerView.ViewHolder {

      public static final int VIEW_TYPE = 0;
      public RoundedImageView imageView;
      public ImageView lockIcon;
      public ImageView proIcon;


      public SubFilterViewHolder(FilterItemBinding view) {
         super(view.rootView);
         RoundedImageView image = view.imageView2;
         imageView = image;
         ImageView lock = view.imageView38;
         lockIcon = lock;
         ImageView pro = view.imageView71;
         proIcon = pro;
         View bottomView = view.bottomView;
         // The bottom view and the pro badge start hidden; onBindViewHolder then decides the badge
         // for each position.
         bottomView.setVisibility(View.GONE);
         proIcon.setVisibility(View.GONE);
         // Click code 3, with this holder and the outer adapter, for the click handler.
         view.rootView.setOnClickListener(new ItemClickListener2(3, this, SubFilterAdapter.this));
      }
   }
}
