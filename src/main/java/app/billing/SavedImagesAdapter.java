/*
 * Lists image paths from assetPaths and marks each one whose path is in selectedPaths with a
 * filled save icon. Rows are counted by the itemCount field rather than by the list, so callers
 * must keep the two in step. Each bind hands a SavedImageClickListener to the image itself, built
 * with the holder, this adapter and the path.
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

import app.listeners.SavedImageClickListener;
import utils.BitmapUtils;
import app.common.SavedImageItemBinding;

public final class SavedImagesAdapter extends RecyclerView.Adapter {
   /**
    * An insertion-ordered set of paths; adding a duplicate leaves one entry, and membership in the
    * set decides the icon.
    */
   public final LinkedHashSet selectedPaths;
    /**
     * If this exceeds the size of a non-empty assetPaths, assetPaths.get(position) throws
     * IndexOutOfBoundsException.
     */
    public int itemCount;
   public ArrayList<String> assetPaths;

    public SavedImagesAdapter() {
        this.selectedPaths = new LinkedHashSet<String>();
        this.assetPaths = new ArrayList<String>();
    }

    @Override
    public int getItemCount() {
        return this.itemCount;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent,
                                                int viewType) {

        SavedImageItemBinding view =  SavedImageItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent);

        return new SavedImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder,
                                  int position) {
        SavedImageViewHolder mHolder = (SavedImageViewHolder) holder;
        // An empty list skips binding entirely, so the holder keeps whatever it last showed.
        if (!this.assetPaths.isEmpty()) {
            Log.d("myPath", assetPaths.get(position));
            String path = this.assetPaths.get(position);
            ImageView imageView = mHolder.imageView;
            String imagePath = assetPaths.get(position);
            BitmapUtils.loadImage(imageView, imagePath);

            mHolder.saveButton.setImageResource(this.selectedPaths.contains(path) ? R.drawable.save_fill_circle : R.drawable.save_circle);
            mHolder.selected = this.selectedPaths.contains(path);
            // Because a new listener is made on each bind, it always carries the path this holder
            // was last bound to.
            mHolder.imageView.setOnClickListener(new SavedImageClickListener(1, mHolder,this, path));
        }

    }

    public final class SavedImageViewHolder extends RecyclerView.ViewHolder {
      public boolean selected;
        public ImageView saveButton;
       public ImageView imageView;
        public SavedImageViewHolder(SavedImageItemBinding view) {
            super(view.rootView);

            this.imageView = view.imageItem;
            this.saveButton = view.saveImageCircle;
        }
    }


}
