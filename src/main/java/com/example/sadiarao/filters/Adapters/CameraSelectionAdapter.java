/*
 * Shows the two-item photo/video mode switcher and highlights the item equal to Common.controlPos,
 * the same value CameraFilterAdapter reads to style its selected filter. Tapping an item only
 * scrolls the activity's static cameraModeRecycler to it, and this adapter never changes
 * controlPos itself.
 */
package com.example.sadiarao.filters.Adapters;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.filters.CameraDemoActivity;
import com.example.sadiarao.filters.Common;
import com.lomographic.vintage.camera.filters.R;

public class CameraSelectionAdapter extends RecyclerView.Adapter<CameraSelectionAdapter.ViewHolder> {

    
    private LayoutInflater mInflater;
    

    private CameraDemoActivity CameraActivity;
    
    
    public CameraSelectionAdapter(CameraDemoActivity activity){
        
        this.CameraActivity = activity;
        mInflater = LayoutInflater.from(activity);
    }
    
    
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.controller_view, parent, false);
       
        return new ViewHolder(view);
    }
    
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Position 0 is labelled photo and position 1 video; getItemCount returns 2, so no other
        // position is bound.
        if (position==0){
        
            holder.filterConfig.setText(  ""+ CameraActivity.getResources().getString(R.string.photo));
        }else if (position==1){
            holder.filterConfig.setText(  ""+ CameraActivity.getResources().getString(R.string.video));
        }

        // Both branches set the color and typeface, so a recycled holder never keeps the bold
        // highlight of the other mode.
        if (position == Common.controlPos){

            holder.filterConfig.setTextColor(CameraActivity.getResources().getColor(R.color.white));
            holder.filterConfig.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        }else{
            holder.filterConfig.setTextColor(CameraActivity.getResources().getColor(R.color.GalleryItemBg));
            holder.filterConfig.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        }


        holder.itemView.setOnClickListener(view -> {

            // change selected view
            CameraDemoActivity.cameraModeRecycler.getChildLayoutPosition(view);
            CameraDemoActivity.cameraModeRecycler.smoothScrollToPosition(position);

        });
        
        
    }
    
    @Override
    public int getItemCount() {
       
       return 2;
    }
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView filterConfig;
        
        ViewHolder(View view){
            super(view);

            filterConfig = view.findViewById(R.id.filterConfig);
        }
       
    
    }
}
