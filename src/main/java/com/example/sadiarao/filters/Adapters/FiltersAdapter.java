/*
 * Builds the filter thumbnail strip. Position 0 is a "none" tile showing the unfiltered bitmap,
 * positions 1 to 15 use insta_thumbs assets, and every later position uses thumbnails assets
 * numbered from 1. A tap stores the selection in index and selectedPosition, sets the static
 * CapturedImage.noneBoolean, and routes to one of the activity's apply methods by position range.
 * Beyond position 15, the category name comes from DataHelper.filterCategories. applyFilters
 * renders a PhotoFilter preview for a given position into an ImageView.
 */
package com.example.sadiarao.filters.Adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.sadiarao.filters.CapturedImage;
import com.lomographic.vintage.camera.filters.R;
import com.example.sadiarao.filters.Utility.DataHelper;
import com.makeramen.roundedimageview.RoundedImageView;
import com.uvstudio.him.photofilterlibrary.PhotoFilter;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONObject;

public class FiltersAdapter extends RecyclerView.Adapter<FiltersAdapter.ViewHolder> {

    /**
     * Only its size is read in this class, where it extends the item count past the 16 fixed
     * tiles.
     */
    private ArrayList<JSONObject> data;
    private LayoutInflater mInflater;
    private CapturedImage editor_activity;


    /**
     * The unfiltered image shown on the position 0 tile, also used as the input for applyFilters.
     */
    private Bitmap noneBitmap;
    /**
     * Position of the highlighted tile. It drives the background choice in onBindViewHolder and is
     * rolled back if applying a filter runs out of memory.
     */
    private int index = 0;

    /**
     * Reassigned on every bind. "uk" is used when the network lookup returns an empty code and no
     * language rule matches.
     */
    String countryCode = "uk";
    public int selectedPosition = 0;

    public FiltersAdapter(CapturedImage activity, ArrayList<JSONObject> filterCategories, Bitmap bitmap) {
        this.editor_activity = activity;
        this.data = filterCategories;
        this.mInflater = LayoutInflater.from(activity);
        this.noneBitmap = bitmap;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_filters_new_child, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {


        try {
            // Runs on every bind. If the service call throws, countryCode keeps whatever value the
            // previous bind left.
            countryCode = ((TelephonyManager) editor_activity.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkCountryIso();


        } catch (Exception e) {
            e.printStackTrace();
        }
        String langu = Locale.getDefault().getDisplayLanguage();
        // An empty network code falls back to comparing the device's display language against
        // fixed strings.
        if (countryCode.equals("")) {

            if (langu.equals("ira")) {

                countryCode = "irn";
            } else if (langu.equals("kp")) {

                countryCode = "prk";
            } else {

                countryCode = "uk";
            }
        }
        Log.e("countryy", countryCode + langu);


        // Only the tile at index gets the selected background. Every other tile is reset, because
        // holders are reused.
        if (index == position) {
            holder.frameLayout.setBackground(ContextCompat.getDrawable(editor_activity, R.drawable.filter_effect_select_bg));
        } else {
            holder.frameLayout.setBackground(ContextCompat.getDrawable(editor_activity, R.drawable.filters_child_bg));
        }


        // The lock icon is hidden in every branch below; the branches differ only in whether
        // none_txt is shown.
        if (position == 0) {
            holder.filterLock.setVisibility(View.GONE);
            holder.none_txt.setVisibility(View.VISIBLE);
            holder.none_txt.setAllCaps(true);
        } else if (position < 21) {
            holder.none_txt.setVisibility(View.GONE);
            holder.filterLock.setVisibility(View.GONE);


        } else if (position <= 30) {
            String followStatus  = Paper.book().read("FollowStatus");

            holder.none_txt.setVisibility(View.GONE);


            if (countryCode.equals("PRK") || countryCode.equals("prk") || countryCode.equals("IRN") || countryCode.equals("irn")) {
                holder.filterLock.setVisibility(View.GONE);

            } else {
                holder.filterLock.setVisibility(View.GONE);

            }
        } else {
            holder.none_txt.setVisibility(View.GONE);
            if (countryCode.equals("PRK") || countryCode.equals("prk") || countryCode.equals("IRN") || countryCode.equals("irn")) {
                holder.filterLock.setVisibility(View.GONE);

            } else {
                holder.filterLock.setVisibility(View.GONE);

            }
        }


        if (position == 0) {
            Glide.with(editor_activity).load(noneBitmap).into(holder.photo);
            holder.none_txt.setText(editor_activity.getResources().getString(R.string.none));


        } else if ((position > 0) && (position < 16)) {

            // Positions map straight to file names, e.g. position 3 loads insta_thumbs/3.webp.
            // Disk caching is off for these asset loads.
            String thumbnailsPath = "file:///android_asset/insta_thumbs/" + position + ".webp";
            Log.d("thumbnailsPath", thumbnailsPath);
            Glide.with(editor_activity).load(thumbnailsPath)
                    .diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.photo);
        } else {

            // Later positions are shifted by 15, so position 16 loads thumbnails/1.webp and
            // position 20 loads thumbnails/5.webp.
            String thumbnailsPath = "file:///android_asset/thumbnails/" + (position - 15) + ".webp";
            Log.d("thumbnailsPath", thumbnailsPath);
            Glide.with(editor_activity).load(thumbnailsPath).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.photo);

        }

        holder.itemView.setOnClickListener(v -> {


            // The previous selection is saved first so the OutOfMemoryError handler can restore
            // the highlight.
            final int previousIndex = this.index;
            final int previousSelectedPosition = selectedPosition;
            this.index = position;
            // Rebinds every row so the old tile loses the selected background and the new one
            // gains it. This runs before the filter is applied.
            notifyDataSetChanged();
            try {
                selectedPosition = position;
                if (position == 0) {
                    CapturedImage.noneBoolean = true;
                } else {
                    CapturedImage.noneBoolean = false;
                }
                if (position == 0) {
                    CapturedImage.noneBoolean = true;


                    this.editor_activity.noneClick("none");

                } else if ((position > 0) && (position < 16)) {
                    try {

                        // Exceptions from this call are caught here. An OutOfMemoryError is an
                        // Error, not an Exception, so it still reaches the outer handler.
                        this.editor_activity.applyInstaFilters(position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    CapturedImage.noneBoolean = false;
                    // Example: position 16 gives id 1, so the activity receives index 0.
                    int id = position - 15;
                    // Integer division groups (position - 1) in fives, so positions 16 to 20 read
                    // category 3 and positions 21 to 25 read category 4.
                    String name = DataHelper.filterCategories.get((position - 1) / 5).getName();
                    if (name.equals("hipsta")) {
                        this.editor_activity.ApplyHipstamatic(id - 1);

                        Log.d("newPoss", String.valueOf(position) + ":here:");
                    } else {
                        this.editor_activity.filtersClick(name, id - 1);
                        Log.d("newPoss", String.valueOf(id - 1) + "::" + name);
                    }
                }
            } catch (OutOfMemoryError e) {
                Log.d("memoreyStackEr", e.toString());
                this.index = previousIndex;
                selectedPosition = previousSelectedPosition;
                CapturedImage.noneBoolean = previousIndex == 0;
                notifyDataSetChanged();
                System.gc();
            }
            Log.d("qwe", String.valueOf(position));
        });


    }

    @Override
    public int getItemCount() {
        // The 16 covers the none tile plus the 15 insta tiles, so an empty list still yields 16
        // tiles.
        return 16 + data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        FrameLayout frameLayout;
        TextView filter_text, none_txt;
        RoundedImageView photo;
        ImageView filterLock;
        RelativeLayout filterItemBtn;

        ViewHolder(View itemView) {
            super(itemView);
            filterLock = itemView.findViewById(R.id.filterLock);
            frameLayout = itemView.findViewById(R.id.frame_layout);
            filter_text = itemView.findViewById(R.id.filter_txt);
            photo = itemView.findViewById(R.id.filtr_img);
            filterItemBtn = itemView.findViewById(R.id.filterItemBtn);
            none_txt = itemView.findViewById(R.id.none_txt);

        }
    }

    /**
     * Reads from noneBitmap and writes to image only for positions 1 to 15. Any other position
     * leaves image unchanged.
     */
    public void applyFilters(ImageView image, int position) {
        Bitmap mBitmap;

        mBitmap = noneBitmap;
        PhotoFilter mfilters = new PhotoFilter();
        // Position 1 sets the result of one directly, then starts a Glide load of two into the
        // same view, which replaces it once the load finishes.
        if (position == 1) {
            image.setImageBitmap(mfilters.one(editor_activity, mBitmap));
            Glide.with(editor_activity).load(mfilters.two(editor_activity, mBitmap)).into(image);
        }
        if (position == 2) {
            image.setImageBitmap(mfilters.three(editor_activity, mBitmap));
        }
        if (position == 3) {
            image.setImageBitmap(mfilters.four(editor_activity, mBitmap));
        }
        if (position == 4) {
            image.setImageBitmap(mfilters.five(editor_activity, mBitmap));
        }
        if (position == 5) {
            image.setImageBitmap(mfilters.six(editor_activity, mBitmap));
        }
        if (position == 6) {
            image.setImageBitmap(mfilters.seven(editor_activity, mBitmap));
        }
        if (position == 7) {
            image.setImageBitmap(mfilters.eight(editor_activity, mBitmap));
        }
        if (position == 8) {
            image.setImageBitmap(mfilters.nine(editor_activity, mBitmap));
        }
        if (position == 9) {
            image.setImageBitmap(mfilters.one(editor_activity, mBitmap));
        }
        if (position == 10) {
            image.setImageBitmap(mfilters.eleven(editor_activity, mBitmap));
        }
        if (position == 11) {
            image.setImageBitmap(mfilters.twelve(editor_activity, mBitmap));
        }
        if (position == 12) {
            image.setImageBitmap(mfilters.thirteen(editor_activity, mBitmap));
        }
        if (position == 13) {
            image.setImageBitmap(mfilters.fourteen(editor_activity, mBitmap));
        }
        if (position == 14) {
            image.setImageBitmap(mfilters.fifteen(editor_activity, mBitmap));
        }
        if (position == 15) {
            image.setImageBitmap(mfilters.sixteen(editor_activity, mBitmap));
        }


    }


}
