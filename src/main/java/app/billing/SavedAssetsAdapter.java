/*
 * Lists image paths from assetPaths, each with a save toggle whose icon shows whether that path is
 * in selectedPaths. The item count comes from the separate itemCount field, not from the list
 * size, so callers must update both together. Each bind attaches a ClickHandler to the save
 * button, carrying the holder, this adapter and the item's path.
 */
package app.billing;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lomographic.vintage.camera.filters.R;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import app.listeners.ClickHandler;
import utils.BitmapUtils;
import app.common.SavedImageItemBinding;

public final class SavedAssetsAdapter extends RecyclerView.Adapter {
   /**
    * A LinkedHashSet keeps paths unique and in insertion order, so adding a path twice leaves one
    * entry.
    */
   public final LinkedHashSet selectedPaths;
    /**
     * Must not exceed assetPaths.size() while the list is non-empty, or assetPaths.get throws
     * IndexOutOfBoundsException during binding.
     */
    public int itemCount;
   public ArrayList<String> assetPaths;

    public SavedAssetsAdapter() {
        this.selectedPaths = new LinkedHashSet<String>();
        this.assetPaths = new ArrayList<String>();
    }


    @Override
    public int getItemCount() {
        return this.itemCount;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                               int viewType) {
        SavedImageItemBinding view =  SavedImageItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent);
        return new SavedAssetViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                 int position) {
        SavedAssetViewHolder mHolder = (SavedAssetViewHolder) holder;
        // With an empty list, binding does nothing and leaves the holder's views as they were.
        if (!this.assetPaths.isEmpty()) {
            Log.d("myPath", assetPaths.get(position));
            String path = this.assetPaths.get(position);
            ImageView imageView = mHolder.imageView;
            String imagePath = assetPaths.get(position);
            BitmapUtils.loadImage(imageView, imagePath);

            // Shows the filled icon for a selected path and the outline otherwise; the holder's
            // selected flag is set from the same membership test.
            mHolder.saveButton.setImageResource(this.selectedPaths.contains(path) ? R.drawable.save_fill_circle : R.drawable.save_circle);
            mHolder.selected = this.selectedPaths.contains(path);
            mHolder.saveButton.setOnClickListener(new ClickHandler(1, mHolder,this, path));
        }

    }

    public final class SavedAssetViewHolder extends RecyclerView.ViewHolder {
      public boolean selected;
        public ImageView saveButton;
       public ImageView imageView;
        public SavedAssetViewHolder(SavedImageItemBinding view) {
            super(view.rootView);

            this.imageView = view.imageItem;
            this.saveButton = view.saveImageCircle;
        }
    }


}
