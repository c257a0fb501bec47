/*
 * Lists the preview thumbnails of one effect category for counter items, reading each from the
 * assets effects folder for catName, and marks at most one item as chosen. A tap records the
 * position in index and rebinds every item, so only that item shows the selected background. It
 * then forwards the category and position to CapturedImage.effectsClick.
 */
package com.example.sadiarao.filters.Adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.sadiarao.filters.CapturedImage;
import com.lomographic.vintage.camera.filters.R;
import com.example.sadiarao.filters.Utility.Utils;
import com.makeramen.roundedimageview.RoundedImageView;

public class EffectChildAdapter extends RecyclerView.Adapter<EffectChildAdapter.ViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private CapturedImage editorActivity;
    private String catName;
    /**
     * index stays -1 until the first tap, so no item starts highlighted; counter fixes the item
     * count.
     */
    private int counter, index = -1;


    /**
     * Package-private, so only classes in the Adapters package can create it.
     */
    EffectChildAdapter(Context context, String catName, int counter, CapturedImage editorActivity){
        
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.catName = catName;
        this.counter = counter;
        this.editorActivity = editorActivity;

    }
    
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_stickers_dtail, parent, false);
        return new ViewHolder(view);
    }
    
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        mContext.getSharedPreferences("LabelMaker", Context.MODE_PRIVATE).edit();

        String imgAsset = "file:///android_asset/effects/"+catName+"/" +position + ".webp";

        Log.e("myEffectPath", imgAsset);

        Glide.with(mContext).load(imgAsset).into(holder.dtailsStickr_iv);


        // Both backgrounds are set explicitly, because a recycled holder keeps the last one.
        if (index == position){
            holder.relativeLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.filter_effect_select_bg));
        }else{
            holder.relativeLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.effect_child_bg));

        }


        holder.itemView.setOnClickListener(view -> {

            index = position;

            // A full rebind is needed because the previously chosen item, wherever it sits, must
            // lose its highlight.
            notifyDataSetChanged();
            editorActivity.effectsClick(catName, position);

            Utils.resetLayoutEfeects2(mContext,5, holder.relativeLayout);
        });
    }
    
    @Override
    public int getItemCount() {
        return counter;
    }
    
    public class ViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView dtailsStickr_iv;
        RelativeLayout relativeLayout;
        ViewHolder(View view){
            super(view);

            dtailsStickr_iv = view.findViewById(R.id.dtailsStickr_iv);
            relativeLayout = view.findViewById(R.id.filterItemBt2n);

        }
        
        
    }
}
