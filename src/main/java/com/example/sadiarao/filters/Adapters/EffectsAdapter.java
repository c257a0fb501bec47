/*
 * Binds a list of FilterItem entries into effect tiles and forwards taps to the hosting
 * CapturedImage activity. Each tile shows the item's name and a background chosen from its type. A
 * tap on a regular tile notifies the activity and toggles that tile's buttons row, while the
 * "none" tile hides that row and calls a separate handler. The constructor casts its Context to
 * CapturedImage, so the adapter must be built from that activity.
 */
package com.example.sadiarao.filters.Adapters;

import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.sadiarao.filters.CapturedImage;
import com.example.filters.models.FilterItem;
import com.lomographic.vintage.camera.filters.R;

import java.util.ArrayList;

public class EffectsAdapter extends RecyclerView.Adapter<EffectsAdapter.ViewHolder> {


    private ArrayList<FilterItem> mData;
    private LayoutInflater mInflater;
    private CapturedImage editor_activity;
    private long mLastClickTime = 0;
    ArrayAdapter<String> adapter;

    public EffectsAdapter(Context context, ArrayList<FilterItem> data) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
        // Throws ClassCastException for any context that is not a CapturedImage, and every click
        // handler depends on this reference.
        editor_activity = (CapturedImage) context;
    }

    @NonNull
    @Override
    public EffectsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.new_item_filters, parent, false);
        return new EffectsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EffectsAdapter.ViewHolder holder, int position) {
        final FilterItem filterItem = mData.get(position);
        String e = filterItem.getName();
        holder.filter_text.setText(e);

        if(e.equals("none")){
            holder.buttons_layout.setVisibility(View.GONE);
        }

        if(e.equals("none")){
            holder.buttons_layout.setVisibility(View.GONE);
        }
        // Because holders are not recycled, a buttons row toggled on one item never shows up on
        // another item that would otherwise reuse its view.
        holder.setIsRecyclable(false);


        // Any type other than "free" or "empty" keeps the background the layout was inflated with.
        if (filterItem.getType().equals("free")) {
            holder.linearLayout.setBackgroundResource(R.drawable.round_corner_effects);

        } else if (filterItem.getType().equals("empty")) {
            holder.linearLayout.setBackgroundResource(R.drawable.round_corner);
        }

        // The lambda captures the bind-time position and name, so the activity receives the index
        // the row had when it was bound.
        holder.itemView.setOnClickListener(v -> {

            if(e.equalsIgnoreCase("none")){
                editor_activity.effectNoneClick(e);
            }
            else{
                editor_activity.recyclClick(position);
                holder.buttons_layout.getVisibility();
                // isShown also needs every ancestor to be visible, so a row inside a hidden parent
                // counts as not shown and is set VISIBLE.
                if(holder.buttons_layout.isShown()){
                    holder.buttons_layout.setVisibility(View.GONE);
                } else{
                    holder.buttons_layout.setVisibility(View.VISIBLE);
                }
            }

            // A click within 1000 ms of the last recorded one returns here without updating
            // mLastClickTime, but only after the handlers above have already run.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

        });




    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView filter_text;
        ImageView photo;
        LinearLayout linearLayout, buttons_layout;

        ViewHolder(View itemView) {
            super(itemView);
            filter_text = itemView.findViewById(R.id.filter_txt);
            photo = itemView.findViewById(R.id.filter_icon);
            linearLayout = itemView.findViewById(R.id.filter_layout);
            buttons_layout = itemView.findViewById(R.id.buttons_layout);
        }
    }

}
