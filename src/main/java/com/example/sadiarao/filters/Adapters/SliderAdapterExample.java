/*
 * Feeds six slides to an auto image slider, and each slide loads, through Glide, an image model
 * read from a static field of PremiumActivityCamera. A bundled drawable stands in as placeholder
 * while each load runs. The slide count is fixed and must match the position branches in binding.
 */
package com.example.sadiarao.filters.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.sadiarao.filters.PremiumActivityCamera;
import com.lomographic.vintage.camera.filters.R;
import com.smarteist.autoimageslider.SliderViewAdapter;

public class SliderAdapterExample
        extends SliderViewAdapter<SliderAdapterExample.SliderAdapterVH> {

    /**
     * Used only to fetch placeholder drawables from resources.
     */
    private Context context;

    public SliderAdapterExample(Context context) {
    this.context = context;
    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        // Inflated with a null parent, so layout parameters on the root of
        // image_slider_layout_item are not applied against the slider container.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_slider_layout_item, null);
        return new SliderAdapterVH(inflate);
    }

    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, final int position) {

        // Each position maps to one static field and one placeholder; slides 3 and 5 share the
        // same placeholder drawable.
        if (position == 0) {
            Glide.with(viewHolder.itemView)
                    .load(PremiumActivityCamera.Lomo)
                    .placeholder(context.getResources().getDrawable(R.drawable.a))
                    .into(viewHolder.ImageFilterView);
        }
        else if (position == 1){
            Glide.with(viewHolder.itemView)
                    .load(PremiumActivityCamera.Hipsta)
                    .placeholder(context.getResources().getDrawable(R.drawable.b))
                    .into(viewHolder.ImageFilterView);
        }
        else if (position == 2){
            Glide.with(viewHolder.itemView)
                    .load(PremiumActivityCamera.vintage)
                    .placeholder(context.getResources().getDrawable(R.drawable.c))
                    .into(viewHolder.ImageFilterView);
        }
        else if (position == 3){
            Glide.with(viewHolder.itemView)
                    .load(PremiumActivityCamera.Retro)
                    .placeholder(context.getResources().getDrawable(R.drawable.d))
                    .into(viewHolder.ImageFilterView);
        }
        else if (position == 4){
            Glide.with(viewHolder.itemView)
                    .load(PremiumActivityCamera.LightLeak)
                    .placeholder(context.getResources().getDrawable(R.drawable.f))
                    .into(viewHolder.ImageFilterView);
        }
        else if (position == 5) {
            Glide.with(viewHolder.itemView)
                    .load(PremiumActivityCamera.BW)
                    .placeholder(context.getResources().getDrawable(R.drawable.d))
                    .into(viewHolder.ImageFilterView);
        }

    }

    @Override
    public int getCount() {
        // Must stay equal to the number of position branches; a higher count would bind slides
        // that start no image request.
        return 6;
    }

     class SliderAdapterVH extends SliderViewAdapter.ViewHolder {

        ImageView ImageFilterView;
        /**
         * Stored here and passed to Glide.with, which ties each image request to the screen that
         * holds this view.
         */
        View itemView;

        SliderAdapterVH(View itemView) {
            super(itemView);
            ImageFilterView = itemView.findViewById(R.id.ImageFilterView);
            this.itemView = itemView;
        }
    }
}
