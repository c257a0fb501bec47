/*
 * Binds a list of Image entries into gallery_item tiles in reversed order for
 * LomographGalleryFolder. It behaves like LomographGalleryAdapter: Glide loads each URL, URLs
 * ending in "mp4" show the label, and a tap calls imagePopUp with the URL, position and list. It
 * also logs the URL on each tap.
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

public class LomographGalleryVideosAdapter  extends RecyclerView.Adapter<LomographGalleryVideosAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private ArrayList<Image> imageArrayList;
    private LomographGalleryFolder galleryFolder;


    public LomographGalleryVideosAdapter(LomographGalleryFolder context, ArrayList<Image> data) {
        this.galleryFolder = context;
        this.mInflater = LayoutInflater.from(context);
        imageArrayList = data;

        // The reverse is in place, so the caller's list object is reordered, and constructing
        // twice over the same list restores the original order.
        Collections.reverse(imageArrayList);
    }

    @Override
    public LomographGalleryVideosAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.gallery_item, parent, false);
        return new LomographGalleryVideosAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LomographGalleryVideosAdapter.ViewHolder holder, final int position) {

        Glide.with(galleryFolder).load(imageArrayList.get(position).getImageUrl()).into(holder.ivGalleryImage);
         Log.v("photoPath", "List:%s"+imageArrayList.get(position).getImageUrl());
        // Only URLs ending exactly in "mp4" show ImageLabel. Every other URL hides it, which
        // clears any state left on a reused holder.
        if(imageArrayList.get(position).getImageUrl().endsWith("mp4")){
            holder.ImageLabel.setVisibility(View.VISIBLE);

        }else {
            holder.ImageLabel.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(v -> {


            // position is the bind-time index into the reversed list, which matches the list
            // object passed along.
            galleryFolder.imagePopUp(imageArrayList.get(position).getImageUrl(), position, imageArrayList);
            Log.v("photoPath", String.valueOf(imageArrayList.get(position).getImageUrl()));
        });


    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivGalleryImage;
        ImageView ImageLabel;

        ViewHolder(View itemView) {
            super(itemView);
            // Both ids are looked up in the same gallery_item layout that LomographGalleryAdapter
            // inflates.
            ivGalleryImage = itemView.findViewById(com.lomographic.vintage.camera.filters.R.id.ivGalleryImage);
            ImageLabel = itemView.findViewById(R.id.ImageLabel);

        }
    }

    @Override
    public int getItemCount() {
        return imageArrayList.size();
    }
}
