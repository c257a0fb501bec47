/*
 * Fills a RecyclerView grid that has one extra leading tile. Position 0 always loads the camera
 * icon, and position n loads entry n − 1 of items through Glide with a center crop. Every bound
 * tile hides its label view. Each holder sets its click listener once, when it is created, and
 * reads the position only at tap time, so recycled tiles still report where they are now.
 */
package gallery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.billing.ImageItem;
import binding.GalleryItemBinding;
import com.bumptech.glide.Glide;
import com.example.filters.helper.SquareLayout;
import com.lomographic.vintage.camera.filters.R;

import java.util.ArrayList;

/**
 * The gallery grid: a camera tile first, then the images in list order. Taps go to the listener
 * with the tile's adapter position.
 */
public final class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.GalleryViewHolder> {
    public final OnGalleryItemClickListener listener;
    /**
     * Starts empty, so before setItems the grid shows only the camera tile.
     */
    public ArrayList<ImageItem> items = new ArrayList<>();

    public GalleryAdapter(OnGalleryItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Shows this list, which the adapter keeps (not a copy).
     */
    public final void setItems(ArrayList<ImageItem> items) {
        // Later changes to the caller's list show only after another notify call.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        // The extra one is the camera tile, so three images give four tiles.
        return this.items.size() + 1;
    }

    @Override
    public final GalleryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GalleryViewHolder(GalleryItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public final void onBindViewHolder(GalleryViewHolder holder, int position) {
        holder.labelView.setVisibility(View.GONE);
        if (position == 0) {
            Glide.with(holder.imageView).load(R.drawable.camera_icon).centerCrop().into(holder.imageView);
        } else {
            // Shifted by one for the camera tile: position 3 shows items.get(2).
            Glide.with(holder.imageView).load(this.items.get(position - 1).imageUrl).centerCrop().into(holder.imageView);
        }
    }

    public final class GalleryViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final ImageView labelView;

        public GalleryViewHolder(GalleryItemBinding binding) {
            super(binding.root);
            this.imageView = binding.ivGalleryImage;
            this.labelView = binding.ImageLabel;
            // getBindingAdapterPosition can return RecyclerView.NO_POSITION (-1) while the item is
            // being removed or rebound, and that value is passed on as it is.
            binding.root.setOnClickListener(view -> GalleryAdapter.this.listener.onItemClick(getBindingAdapterPosition()));
        }
    }
}
