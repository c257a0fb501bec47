/*
 * Shows media thumbnails in reverse of the given order, with a label over videos. The context that
 * Glide needs is captured from the parent in onCreateViewHolder, which RecyclerView runs before
 * any bind of that holder. Clicks go to a ClickDispatcher built with selector 3, this adapter and
 * the holder, and callBack takes preview requests through Callback2.
 */
package app.billing;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import binding.GalleryItemBinding;
import com.bumptech.glide.Glide;
import com.example.filters.helper.SquareLayout;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.listeners.ClickDispatcher;

import java.util.ArrayList;
import java.util.Collections;

public final class GalleryAdapter extends RecyclerView.Adapter {
    public final ArrayList<ImageItem> items;
    public Context context;
    public final Callback2 callBack;
    /**
     * The same list object as items, reversed in place in the constructor, so both fields and the
     * caller's list share one order.
     */
    public final ArrayList<ImageItem> reversedItems;

    public GalleryAdapter(final Callback2 callBack, final ArrayList<ImageItem> items) {
        Intrinsics.checkNotNullParameter(callBack, "callBack");
        this.items = items;
        this.callBack = callBack;
        this.reversedItems = items;
        Collections.reverse(items);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int n) {
        final GalleryViewHolder galleryViewHolder = (GalleryViewHolder) viewHolder;
        // Throws if no holder has been created yet; in normal RecyclerView use, onCreateViewHolder
        // has already set context.
        Intrinsics.checkNotNull(this.context);
        Glide.with(this.context).load(this.items.get(n).imageUrl).into(galleryViewHolder.imageView);
        Log.v("photoPath", "List:%s" + this.items.get(n).imageUrl);
        // The match is case-sensitive: "clip.mp4" shows the label and "clip.MP4" does not. Both
        // branches set visibility so recycled holders don't keep a stale label.
        if (StringsKt.endsWith(this.items.get(n).imageUrl, "mp4", false)) {
            galleryViewHolder.labelView.setVisibility(View.VISIBLE);
        } else {
            galleryViewHolder.labelView.setVisibility(View.GONE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        this.context = viewGroup.getContext();
        return new GalleryViewHolder(GalleryItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup));
    }

    /**
     * Asks the host to preview the tapped item, given its position, its path and the full list.
     */
    public interface Callback2 {
        void openImagePreview(final int position, final String path, final ArrayList<ImageItem> items);
    }

    public final class GalleryViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public ImageView imageView;
        public ImageView labelView;

        public GalleryViewHolder(final GalleryItemBinding galleryItemBinding) {
            super(galleryItemBinding.root);
            final ImageView imageView = galleryItemBinding.ivGalleryImage;
            Intrinsics.checkNotNullExpressionValue(imageView, "view.ivGalleryImage");
            this.imageView = imageView;
            final ImageView labelView = galleryItemBinding.ImageLabel;
            Intrinsics.checkNotNullExpressionValue(labelView, "view.ImageLabel");
            this.labelView = labelView;
            // Added once per holder; the dispatcher gets the holder rather than a fixed position.
            galleryItemBinding.root.setOnClickListener(new ClickDispatcher(3, GalleryAdapter.this, this));
        }
    }
}
