/*
 * Shows a fixed list of seven premium effect previews; each row pairs a bundled drawable with a
 * hard-coded title chosen by its position, and no data is passed in.
 */
package com.example.sadiarao.filters.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lomographic.vintage.camera.filters.R;

public class PremiumAdapter extends RecyclerView.Adapter<PremiumAdapter.ViewHolder> {
    private LayoutInflater mInflater;

    public PremiumAdapter(Context context) {
        this.mInflater = LayoutInflater.from(context);

    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.pro_item, parent, false);
        return new ViewHolder(view);
    }

    // binds a fixed image and title to each row
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Positions 0 to 6 each have their own branch; adding a row means adding a branch here and
        // raising the count below at the same time.
        if (position == 0){
            holder.img.setImageResource(R.drawable.a);
            holder.text.setText("Light Leak");
        }
        if (position == 1){
            holder.img.setImageResource(R.drawable.b);
            holder.text.setText("Duo Tone");
        }
        if (position == 2){
            holder.img.setImageResource(R.drawable.c);
            holder.text.setText("Bokeh");
        }
        if (position == 3){
            holder.img.setImageResource(R.drawable.d);
            holder.text.setText("Vintage");
        }
        if (position == 4){
            holder.img.setImageResource(R.drawable.i);
            holder.text.setText("Night Smoke");
        }
        if (position == 5){
            holder.text.setText("Classic snow");
            holder.img.setImageResource(R.drawable.j);
        }
        if (position == 6){
            holder.text.setText("Retro");
            holder.img.setImageResource(R.drawable.k);
        }

    }

    // total number of rows
    @Override
    public int getItemCount() {
        // Must equal the number of position branches above, otherwise extra rows bind nothing and
        // keep the image and title of a recycled row.
        return 7;
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder  {
        TextView text;
        ImageView img;

        ViewHolder(View itemView) {
            super(itemView);
            // The image view is looked up under the id textView and the title under fltrText, so
            // those ids in pro_item must hold an image view and a text view respectively.
            img = itemView.findViewById(R.id.textView);
            text = itemView.findViewById(R.id.fltrText);

        }
    }

}
