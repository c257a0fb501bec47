/*
 * Shows a card for each ItemsTemplasteFeature and loads each item's thumbnail from the address in
 * R.string.s3url, using the item's title and index. onCreateViewHolder stores the parent's Context
 * for that URL and wraps the CardView root and its image in a TemplateCardBinding. Each holder's
 * card gets an ActionClickListener built with this adapter and the holder, and the adapter keeps
 * the CategoryChangeListener given at construction.
 */
package app.billing;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.example.filters.models.ItemsTemplasteFeature;
import com.lomographic.vintage.camera.filters.R;

import java.util.ArrayList;

import app.listeners.ActionClickListener;
import utils.BitmapUtils;
import app.templates.TemplateCardBinding;
import listeners.CategoryChangeListener;

public final class TemplateFeatureAdapter extends RecyclerView.Adapter {
    public final class TemplateViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;
        public ImageView imageView;


        public TemplateViewHolder(TemplateCardBinding view) {
            super(view.cardView);
            ImageView imageItem = view.imageItem;
            this.imageView = imageItem;
            view.cardView.setOnClickListener(new ActionClickListener(5, TemplateFeatureAdapter.this, this));
        }
    }

    public Context context;
    /**
     * This is the caller's list itself, not a copy, so later edits to it show up after the
     * RecyclerView is notified.
     */
    public final ArrayList<ItemsTemplasteFeature> items;
    public CategoryChangeListener callback;

    public TemplateFeatureAdapter(ArrayList<ItemsTemplasteFeature> listItems, CategoryChangeListener callback) {
        this.items = listItems;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context parentContext = parent.getContext();
        this.context = parentContext;
        View view =  LayoutInflater.from(parent.getContext()).inflate(R.layout.item_template_featured,parent,false);
        ImageView imageView = (ImageView)BitmapUtils.findChildViewById(R.id.image_item, view);
        if (imageView != null) {

            // The layout root must be a CardView or this cast throws ClassCastException.
            TemplateCardBinding binding = new TemplateCardBinding(3,(CardView)view, imageView);
            // A freshly inflated view has not been measured yet, so this reports 0.
            Log.d("myContainerW", String.valueOf(view.getMeasuredWidth()));
            return this.new TemplateViewHolder(binding);
        } else {
            String resourceName = view.getResources().getResourceName(R.id.image_item);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TemplateViewHolder mHolder = (TemplateViewHolder)holder;

        // For title Retro and index 2, this gives the s3url string plus
        // Frames/Retro/thumbnails/2.png; the title is inserted without encoding.
        String UrlImage = context.getString(R.string.s3url)+"Frames/"+items.get(position).getTitle()+"/thumbnails/"+items.get(position).getIndex()+".png";
        BitmapUtils.loadImage(mHolder.imageView,UrlImage);


    }
}
