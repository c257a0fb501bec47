/*
 * Shows the media in a gallery folder as thumbnails, in reverse of the given order, and marks
 * videos with an icon. Each bind attaches a StyleClickListener of type 0, which calls
 * openImagePreview on the hosting LomographGalleryFolder with the position, the path and the whole
 * list.
 */
package app.billing;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import binding.GalleryItemBinding;
import com.bumptech.glide.Glide;
import com.example.filters.LomographGalleryFolder;
import com.example.filters.helper.SquareLayout;

import java.util.ArrayList;
import java.util.Collections;

public final class FolderAdapter extends RecyclerView.Adapter {
    /**
     * Used both as Glide's context and as the receiver of preview requests from
     * StyleClickListener.
     */
    public LomographGalleryFolder context;
    public ArrayList<ImageItem> items;

    public FolderAdapter(final LomographGalleryFolder context, final ArrayList<ImageItem> items) {
        this.context = context;
        LayoutInflater.from(context);
        this.items = items;
        // Reverses the caller's list in place; items is the same object, so the caller sees the
        // new order too.
        Collections.reverse(items);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int n) {
        final FolderViewHolder folderViewHolder = (FolderViewHolder) viewHolder;
        Glide.with(this.context).load(this.items.get(n).imageUrl).into(folderViewHolder.thumbnail);
        Log.v("photoPath", "List:%s" + this.items.get(n).imageUrl);
        // The check is case-sensitive, so a path ending in "MP4" shows no video icon. Setting GONE
        // in the else branch matters because holders are recycled.
        if (this.items.get(n).imageUrl.endsWith("mp4")) {
            folderViewHolder.videoIcon.setVisibility(View.VISIBLE);
        } else {
            folderViewHolder.videoIcon.setVisibility(View.GONE);
        }
        // Captures the bind-time position n, so the listener is rebuilt on every bind to follow
        // the row's current slot.
        folderViewHolder.itemView.setOnClickListener(new StyleClickListener(this, n));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        return new FolderViewHolder(GalleryItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup));
    }

    public final class FolderViewHolder extends RecyclerView.ViewHolder {

        public FolderViewHolder(final GalleryItemBinding galleryItemBinding) {
            super(galleryItemBinding.root);
            thumbnail = galleryItemBinding.ivGalleryImage;
            videoIcon = galleryItemBinding.ImageLabel;
        }

        public ImageView thumbnail;
        public ImageView videoIcon;
    }
}
