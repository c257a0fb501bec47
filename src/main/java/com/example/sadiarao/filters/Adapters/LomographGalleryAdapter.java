/*
 * Fills a gallery grid from a list of Image entries in reversed order and loads each entry's URL
 * with Glide. Entries whose URL ends in "mp4" also show a label view. A tap hands the URL, the
 * position and the whole list to LomographGalleryFolder.
 */
package com.example.sadiarao.filters.Adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.sadiarao.filters.LomographGalleryFolder;
import com.lomographic.vintage.camera.filters.R;

import java.util.ArrayList;
import java.util.Collections;

/** Adapter for the gallery RecyclerView; opens an image pop-up when an item is clicked. */

public class LomographGalleryAdapter extends RecyclerView.Adapter<LomographGalleryAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    private ArrayList<Image> imageArrayList;
    private LomographGalleryFolder galleryFolder;


    public LomographGalleryAdapter(LomographGalleryFolder context, ArrayList<Image> data) {
        this.galleryFolder = context;
        this.mInflater = LayoutInflater.from(context);
        imageArrayList = data;
        // Reverses the caller's list in place, so the caller sees the new order too, and the
        // positions given to imagePopUp index into it.
        Collections.reverse(imageArrayList);
    }

    @Override
    public LomographGalleryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.gallery_item, parent, false);
        return new LomographGalleryAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LomographGalleryAdapter.ViewHolder holder, final int position) {


        Glide.with(galleryFolder).load(imageArrayList.get(position).getImageUrl()).into(holder.ivGalleryImage);
        Log.v("photoPath", "List:%s" + imageArrayList.get(position).getImageUrl());
        // The suffix test is case-sensitive, so "MP4" does not match. The else branch resets the
        // label because holders are reused.
        if (imageArrayList.get(position).getImageUrl().endsWith("mp4")) {
            holder.ImageLabel.setVisibility(View.VISIBLE);

        } else {
            holder.ImageLabel.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(v -> {
            // Passes the URL, the bind-time position and the reversed list object itself.
            galleryFolder.imagePopUp(imageArrayList.get(position).getImageUrl(), position, imageArrayList);

        });

    }

    /**
     * ImageLabel is the marker view made visible for mp4 entries.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivGalleryImage;
        ImageView ImageLabel;

        ViewHolder(View itemView) {
            super(itemView);

            ivGalleryImage = itemView.findViewById(com.lomographic.vintage.camera.filters.R.id.ivGalleryImage);
           ImageLabel = itemView.findViewById(R.id.ImageLabel);

        }
    }

    @Override
    public int getItemCount() {
        return imageArrayList.size();
    }

}
