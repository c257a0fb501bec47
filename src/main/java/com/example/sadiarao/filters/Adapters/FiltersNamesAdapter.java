/*
 * Shows a row of upper-cased category labels for CapturedImage. The count comes from the
 * constructor, and the names come from JsonParser's "all" effect list, parsed on each bind. A tap
 * tells the activity which index was chosen, scrolls the activity's static filtersNames_rv to it,
 * saves it as "nameclickPos" in the "lomography" preferences, and highlights it. setSelection
 * moves the highlight without a tap.
 */
package com.example.sadiarao.filters.Adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.sadiarao.filters.CapturedImage;
import com.example.filters.models.FilterItem;
import com.lomographic.vintage.camera.filters.R;
import com.example.sadiarao.filters.Utility.JsonParser;

import java.util.ArrayList;

public class FiltersNamesAdapter extends RecyclerView.Adapter<FiltersNamesAdapter.ViewHolder> {

    /**
     * Item count supplied by the caller. data.get(position) below requires it to be no larger than
     * the parsed list's size.
     */
    private int mData;
    private LayoutInflater mInflater;
    private CapturedImage editor_activity;
    private Context mContext;
    /**
     * -1 means no label is highlighted until a tap or a call to setSelection.
     */
    public int selectedItem = -1;
    private SharedPreferences.Editor editor;
    private long mLastClickTime = 0;

    public FiltersNamesAdapter(Context context, int data) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        editor_activity = (CapturedImage) context;
        this.mData = data;
    }

    @NonNull
    @Override
    public FiltersNamesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_filters, parent, false);
        return new FiltersNamesAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FiltersNamesAdapter.ViewHolder holder, int position) {
        // The effect list is parsed again on every bind rather than cached.
        ArrayList<FilterItem> data = JsonParser.loadEffectListJsonFromRaw(mContext, "all");

        final FilterItem text = data.get(position);
        Log.d("filtersNamesw", this.mData + "::" + data.size());

        // Capitalises the first character, but finalString then upper-cases the whole name, so
        // only finalString is shown. An empty name throws at substring(0, 1).
        final String txt = text.getName().substring(0, 1).toUpperCase() + text.getName().substring(1);
        String finalString = txt.toUpperCase();

        holder.filter_text.setText(finalString);
        editor = mContext.getSharedPreferences("lomography", Context.MODE_PRIVATE).edit();

        // The highlighted label uses the same orange for its text and indicator view. Other labels
        // are reset to white on black, because holders are reused.
        if (selectedItem == position) {
            holder.filter_text.setTextColor(Color.parseColor("#D95C00"));
            holder.flterNameview.setBackgroundColor(Color.parseColor("#D95C00"));
        } else {
            holder.filter_text.setTextColor(Color.WHITE);
            holder.flterNameview.setBackgroundColor(Color.BLACK);
        }
        holder.filter_text.setOnClickListener(v -> {
            editor_activity.itemClick(position);
            // Uses the activity's static RecyclerView, so that field must be set before any label
            // is tapped.
            CapturedImage.filtersNames_rv.smoothScrollToPosition(position);
            editor.putInt("nameclickPos", position);
            editor.apply();
            selectedItem = position;
            // Full redraw so the label highlighted before is reset.
            notifyDataSetChanged();
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

        });

    }


    @Override
    public int getItemCount() {
        return mData;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView filter_text;
        View flterNameview;

        ViewHolder(View itemView) {
            super(itemView);
            filter_text = itemView.findViewById(R.id.filter_txt);
            flterNameview = itemView.findViewById(R.id.flterNameview);
        }
    }

    public void setSelection(int position) {
        selectedItem = position;
        notifyDataSetChanged();
    }
}
