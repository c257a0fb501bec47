/*
 * A RecyclerView adapter that shows a run of numbered thumbnails from one folder; the caller sets
 * itemCount and may change folderName. The file name is position + 1, with ".png" when folderName
 * equals "emojies" and ".webp" otherwise. The default "emojie" does not equal "emojies", so the
 * default folder loads webp files. onCreateViewHolder stores the parent context before building
 * the holder, because the holder constructor reads it and casts it to NewStreakScreen to use as
 * the click listener.
 */
package app.billing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.example.filters.activities.NewStreakScreen;

import app.databinding.ItemBinding;
import app.feature.FileDownloader;
import app.listeners.ClickDispatcher;
import utils.BitmapUtils;
import kotlin.jvm.internal.Intrinsics;

public final class EmojiAdapter extends RecyclerView.Adapter {

   public EmojiClickListener listener;
   public Context context;
   public String folderName = "emojie";
   /**
    * Not derived from any list; it stays 0, showing nothing, until the caller sets it.
    */
   public int itemCount;


   @Override
   public final int getItemCount() {
      return itemCount;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      EmojiAdapter.EmojiViewHolder viewHolder = (EmojiAdapter.EmojiViewHolder) holder;
      // Example: position 0 in "emojies" asks FileDownloader for the thumbnail URL of "1.png".
      if (Intrinsics.areEqual(folderName, "emojies")) {
         ImageView image = viewHolder.image;
         Context mContext = context;
         if (mContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
         }
         BitmapUtils.loadImage(image, FileDownloader.thumbnailUrl(mContext, folderName, position + 1 + ".png"));
      } else {
         ImageView image = viewHolder.image;
         Context mContext = context;
         if (mContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
         }
         BitmapUtils.loadImage(image, FileDownloader.thumbnailUrl(mContext, folderName, position + 1 + ".webp"));
      }

   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Context parentContext = parent.getContext();
      // This must be set before the holder is built, because the holder constructor reads it.
      context = parentContext;
      ItemBinding binding = ItemBinding
                       .inflate(LayoutInflater.from(parent.getContext()), parent);
      return new EmojiAdapter.EmojiViewHolder(binding);
   }


   public final class EmojiViewHolder extends RecyclerView.ViewHolder {

      public static final int VIEW_TYPE = 0;

      public ImageView image;


      public EmojiViewHolder(ItemBinding binding) {
         super((ConstraintLayout) binding.rootView);
         ImageView imageView = (ImageView) binding.primary;
         image = imageView;
         ImageView extraIcon = (ImageView) binding.secondary;
         // The second image in the shared item layout is hidden for emoji items.
         extraIcon.setVisibility(View.GONE);
         Context mContext = context;
         if (mContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
         }
         // Every new holder overwrites the adapter's listener with the same context; a host that
         // is not a NewStreakScreen throws ClassCastException here.
         EmojiAdapter.this.listener = (NewStreakScreen) mContext;
         ((ConstraintLayout) binding.rootView).setOnClickListener(
                  new ClickDispatcher(7, EmojiAdapter.this, this));
      }
   }

   /**
    * Callback that receives the clicked position together with a folder name.
    */
   public interface EmojiClickListener {
      void onItemClick2(int position, String folder);
   }

}
