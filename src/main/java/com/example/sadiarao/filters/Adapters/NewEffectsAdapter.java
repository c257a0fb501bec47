/*
 * Lists top-level effect categories as tappable text rows and drives a second, horizontal child
 * list that sits in the hosting activity's layout rather than in each row. The selected row index
 * is kept in the adapter. Binding paints that row orange and the others white on black. A tap
 * installs a new EffectChildAdapter in the shared child list, saves a path built from the category
 * name to SharedPreferences, records the tap as the selection and rebinds every row.
 */
package com.example.sadiarao.filters.Adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.sadiarao.filters.CapturedImage;
import com.example.sadiarao.filters.Common;
import com.example.filters.models.FilterItem;
import com.lomographic.vintage.camera.filters.R;

import java.util.ArrayList;

public class NewEffectsAdapter extends RecyclerView.Adapter<NewEffectsAdapter.ViewHolder> {

    private ArrayList<FilterItem> mData;
    private LayoutInflater mInflater;
    ArrayAdapter<String> adapter;
    private SharedPreferences.Editor editor;
    private Context mContext;
    /**
     * Selected row; it starts at 0, so the first row is highlighted and fills the child list
     * before any tap.
     */
    private int index;
    private CapturedImage editor_activity;
    private EffectChildAdapter effectChildAdapter;

    // data is passed into the constructor
    public NewEffectsAdapter(Context context, ArrayList<FilterItem> data) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
        this.mContext = context;
        // The context must be a CapturedImage activity or this cast throws; the same object is
        // handed to each EffectChildAdapter.
        editor_activity = (CapturedImage) context;
        Log.e("dataSize", String.valueOf(data.size()));

    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.new_item_filters, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the TextView in each row
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        FilterItem imgData = mData.get(position);
        final String pathName = imgData.getName();
        final String stringIcon = imgData.geticon();
        String individualFilterText = null;
        individualFilterText = pathName.toUpperCase();
        holder.filter_text.setText(individualFilterText);
        holder.filter_text.setTextColor(Color.parseColor("#FFFFFF"));
        Log.e("pathname",String.valueOf(stringIcon));
        SharedPreferences prefs = mContext.getSharedPreferences("LabelMaker", Context.MODE_PRIVATE);
        editor = prefs.edit();
        // Every holder refers to the same activity-level child list, so each bind installs a fresh
        // horizontal layout manager on that one view.
        LinearLayoutManager humanResource = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        holder.recyclerView.setLayoutManager(humanResource);

        if (index == position){
            if (position == 0){
                // Binding fills the child list only for the initial selection at row 0, and it
                // passes the lower-cased name, whereas a tap passes the name unchanged.
                effectChildAdapter = new EffectChildAdapter(mContext,pathName.toLowerCase(), 5,editor_activity);
                holder.recyclerView.setAdapter(effectChildAdapter);
            }
            holder.filter_text.setTextColor(Color.parseColor("#D95C00"));
            holder.view1.setBackgroundColor(Color.parseColor("#D95C00"));
        }else {
            holder.filter_text.setTextColor(Color.WHITE);
            holder.view1.setBackgroundColor(Color.BLACK);
        }

        // The listener is reassigned on every bind, so the captured position always matches the
        // row this holder currently shows.
        holder.filter_text.setOnClickListener((v) -> {
                effectChildAdapter = new EffectChildAdapter(mContext, pathName, 5,editor_activity);
                holder.recyclerView.setAdapter(effectChildAdapter);
                Log.e("efectPosition", String.valueOf(position));
                // Stores the category's folder path under the key stickerPath in the LabelMaker
                // preferences; apply writes it asynchronously.
                editor.putString("stickerPath", String.valueOf(Uri.parse(Common.SAVE_DIRECTORY + "/bottomeffects/" + pathName)));
                editor.apply();
                Log.e("pathnamess", String.valueOf(Uri.parse(Common.SAVE_DIRECTORY + "/bottomeffects/" + pathName)));
                index = position;
                // A full rebind is needed because both the previously selected row and the newly
                // selected row change colour.
                notifyDataSetChanged();
        });

    }

    // total number of rows
    @Override
    public int getItemCount() {
        return mData.size();
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder  {
        TextView filter_text;
        LinearLayout linearLayout;
        RecyclerView recyclerView;
        View view1;

        ViewHolder(View itemView) {
            super(itemView);
            view1 = itemView.findViewById(R.id.view1);
            filter_text = itemView.findViewById(R.id.filter_txt);
            linearLayout = itemView.findViewById(R.id.filterItemBtnnnn);
            // Looked up on the activity, not on itemView, so all holders share one child
            // RecyclerView.
            recyclerView = editor_activity.findViewById(R.id.effect_child_recyclr);
        }
    }

}
