/*
 * Builds the horizontal strip of camera filter thumbnails, one for each entry of
 * Common.EFFECT_CONFIGS, and draws the entry at Common.selectedCameraFilterPos as an enlarged
 * capture button. Each bind loads a preview asset into two stacked circle images and labels the
 * item from Common.ShortFilterNames. It then restyles the item as selected or unselected, and
 * Common.controlPos switches the selected look between photo and video. Tapping the selected item
 * calls takePicture on the owning CameraDemoActivity, while tapping any other item only scrolls
 * that activity's static recycler view to it.
 */
package com.example.sadiarao.filters.Adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.sadiarao.filters.CameraDemoActivity;
import com.example.sadiarao.filters.Common;
import com.example.sadiarao.filters.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every style choice is recomputed on each bind, because a recycled holder keeps the sizes,
 * borders and drawables of the item it showed last.
 */
public class CameraFilterAdapter extends RecyclerView.Adapter<CameraFilterAdapter.ViewHolder> {
    /**
     * Time of the last accepted capture tap, in the SystemClock.elapsedRealtime timebase, shared
     * by all items of this adapter.
     */
    private long mLastClickTime = 0;

    
    private LayoutInflater mInflater;
    
    /**
     * Taken from the first inflated view and reused by Glide in every bind; a holder is always
     * created before it is bound, so this is set by then.
     */
    private Context mcontext;
    /**
     * Owning activity, used for resources and for the capture call.
     */
    private CameraDemoActivity CameraActivity;
    
    
    public CameraFilterAdapter(CameraDemoActivity activity){
        
        this.CameraActivity = activity;
        mInflater = LayoutInflater.from(activity);
    }
    
    
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.camer_filter_layout, parent, false);
        mcontext = view.getContext();
        return new ViewHolder(view);
    }
    
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Asset names are offset by one from the position, so position 5 loads live_camera/4.webp;
        // position 0 would build -1.webp, but the chain below never loads it.
        String url = "file:///android_asset/live_camera/" + (position - 1) + ".webp";
        // Every position from 1 through 89 takes one of these branches, and each branch loads the
        // same URL into both images with disk caching off; the ranges only split that span.
        if (position > 0 && position <= 20){
            Glide.with(mcontext).load(url).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.FilterChildImage);
            Glide.with(mcontext).load(url).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.innerCircle);

        }else if (position > 20 && position <= 30){
            Glide.with(mcontext).load(url).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.FilterChildImage);
            Glide.with(mcontext).load(url).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.innerCircle);

        }else if (position > 30 && position <= 39){
            Glide.with(mcontext).load(url).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.FilterChildImage);
            Glide.with(mcontext).load(url).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.innerCircle);

        }else if (position > 39 && position <= 49){
            Glide.with(mcontext).load(url).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.FilterChildImage);
            Glide.with(mcontext).load(url).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.innerCircle);

        }else if (position > 49 && position <= 62){
            Glide.with(mcontext).load(url).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.FilterChildImage);
            Glide.with(mcontext).load(url).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.innerCircle);

        }else if (position > 62 && position <= 68){
            Glide.with(mcontext).load(url).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.FilterChildImage);
            Glide.with(mcontext).load(url).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.innerCircle);

        }else if (position > 68 && position <= 82){
            Glide.with(mcontext).load(url).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.FilterChildImage);
            Glide.with(mcontext).load(url).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.innerCircle);

        }else if (position > 82 && position <= 86){
            Glide.with(mcontext).load(url).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.FilterChildImage);
            Glide.with(mcontext).load(url).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.innerCircle);

        }else if (position > 86 && position <= 89){
            Glide.with(mcontext).load(url).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.FilterChildImage);
            Glide.with(mcontext).load(url).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.innerCircle);

        }else{
            // Position 0 and anything above 89 show a fixed drawable; clearing first cancels any
            // Glide load still pending on a recycled view, which could otherwise finish on top of
            // the drawable.
            Glide.with(mcontext).clear(holder.FilterChildImage);
            Glide.with(mcontext).clear(holder.innerCircle);
            holder.FilterChildImage.setImageDrawable(CameraActivity.getResources().getDrawable(R.drawable.camera_filter_bw));
            holder.innerCircle.setImageDrawable(CameraActivity.getResources().getDrawable(R.drawable.camera_filter_bw));

        }



        // Labels are looked up by adapter position, so the array is read at every index below
        // EFFECT_CONFIGS.length.
        holder.filterConfig.setText(Common.ShortFilterNames[position]);



        //  Update filter
        if (position == Common.selectedCameraFilterPos){
            Log.e("myFilterPosition", position + "if");

            // The selected thumbnail is sized from Common.CaptureFilterthumb in dp, converted to
            // pixels for the current display density.
            ViewGroup.LayoutParams layoutParams = holder.FilterChildImage.getLayoutParams();
            layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, Common.CaptureFilterthumb, CameraActivity.getResources().getDisplayMetrics());
            layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, Common.CaptureFilterthumb, CameraActivity.getResources().getDisplayMetrics());
            holder.FilterChildImage.setLayoutParams(layoutParams);
            holder.filterConfig.setTextSize(TypedValue.COMPLEX_UNIT_PX, CameraActivity.getResources().getDimension(R.dimen._4sdp));
            holder.filterConfig.setTextColor(CameraActivity.getResources().getColor(R.color.black));

            holder.FilterChildImage.setBorderWidth(8);
            holder.innerCircle.setVisibility(View.VISIBLE);
            holder.filterConfig.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            // The preview requested above for innerCircle is cancelled, so the selection ring
            // drawable is not replaced when that load finishes.
            Glide.with(mcontext).clear(holder.innerCircle);
            holder.innerCircle.setImageDrawable(CameraActivity.getResources().getDrawable(R.drawable.camera_selected_inner));
            // In video mode the thumbnail itself is also swapped for the video capture drawable,
            // again after its pending load is cancelled.
            if (Common.controlPos == 1){
                holder.FilterChildImage.setBorderColor(CameraActivity.getResources().getColor(R.color.red));
                holder.innerCircle.setBorderColor(CameraActivity.getResources().getColor(R.color.white));

                Glide.with(mcontext).clear(holder.FilterChildImage);
                holder.FilterChildImage.setImageDrawable(CameraActivity.getResources().getDrawable(R.drawable.camera_video_filter_selected));

            }else if (Common.controlPos == 0){
                holder.FilterChildImage.setBorderColor(CameraActivity.getResources().getColor(R.color.white));
                holder.innerCircle.setBorderColor(CameraActivity.getResources().getColor(R.color.white));

            }
        }else{
            Log.e("myFilterPosition", position + "else");
            ViewGroup.LayoutParams layoutParams = holder.FilterChildImage.getLayoutParams();
            // Unselected items go back to the Common.Filterthumb size, a thin white border and
            // normal text, undoing what an earlier selected bind may have set on this holder.
            layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, Common.Filterthumb, CameraActivity.getResources().getDisplayMetrics());
            layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, Common.Filterthumb, CameraActivity.getResources().getDisplayMetrics());
            holder.FilterChildImage.setLayoutParams(layoutParams);
            holder.filterConfig.setTextSize(TypedValue.COMPLEX_UNIT_PX, CameraActivity.getResources().getDimension(R.dimen._2sdp));
            holder.filterConfig.setTextColor(CameraActivity.getResources().getColor(R.color.white));
            holder.FilterChildImage.setBorderWidth(2);
            holder.filterConfig.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.FilterChildImage.setBorderColor(CameraActivity.getResources().getColor(R.color.white));

        }
        
        
        // The listener captures the position from this bind.
        holder.itemView.setOnClickListener(view -> {
            // A tap on the selected item acts as the shutter.
            if (position == Common.selectedCameraFilterPos){


                // Mis-clicking prevention, using mis-threshold of 1000 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                CameraActivity.takePicture();
            }
            else{
                // change selected view
                CameraDemoActivity.recyclerView.getChildLayoutPosition(view);
                // This adapter never writes Common.selectedCameraFilterPos, so a tap on another
                // item only scrolls the list toward it.
                CameraDemoActivity.recyclerView.smoothScrollToPosition(position);
       
            }
          
            
        });
        
        
    }
    
    @Override
    public int getItemCount() {
       
       // The item count follows the length of Common.EFFECT_CONFIGS.
       return Common.EFFECT_CONFIGS.length;
    }
    /**
     * Holds the outer thumbnail, the inner selection circle drawn with it, and the name label.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        CircleImageView FilterChildImage , innerCircle;
        TextView filterConfig;
        
        ViewHolder(View view){
            super(view);
                FilterChildImage = view.findViewById(R.id.FilterChildImage);
                filterConfig = view.findViewById(R.id.filterConfig);
                innerCircle = view.findViewById(R.id.innerCircle);
        }
       
    
    }
}
