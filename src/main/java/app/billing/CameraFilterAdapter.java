/*
 * Feeds a RecyclerView strip of 90 items, each a name label over a circular image.
 * onCreateViewHolder captures the parent's Context into a shared field that every later bind and
 * Glide load reads, so binding relies on RecyclerView creating a holder first. onBindViewHolder
 * picks an asset thumbnail by position, takes the label from CameraState.filterNames and restyles
 * whichever item matches CameraState.filterPosition. Each bind also attaches a new
 * ItemClickListener built with this adapter and the bound position.
 */
package app.billing;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.filters.CameraDemoActivity;
import com.lomographic.vintage.camera.filters.R;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.camera.CameraState;
import app.databinding.FilterItemBinding2;

/**
 * Strip of 90 fixed camera filters. The highlighted item is whichever position equals
 * CameraState.filterPosition. No per-item data is held here.
 */
public final class CameraFilterAdapter extends RecyclerView.Adapter {
    /**
     * Holds the label and circular image taken out of a FilterItemBinding2 once, so each bind only
     * restyles these two views.
     */
    public final class CameraFilterViewHolder extends RecyclerView.ViewHolder {
        public TextView label;
        public CircleImageView image;

        public CameraFilterViewHolder(FilterItemBinding2 binding) {
            super(binding.rootView);
            TextView textView = binding.filterConfigText;
            this.label = textView;
            CircleImageView circleImageView = binding.innerCircleImage;
            this.image = circleImageView;
        }
    }

    public CameraDemoActivity activity;
    public Context context;
    public long selectedId = 0L;
    public CameraFilterAdapter(CameraDemoActivity activity) {
        this.activity = activity;
        LayoutInflater.from(activity);
    }

    @Override
    public int getItemCount() {
        // Fixed at 90, so positions run 0..89. CameraState.filterNames needs at least 90 entries
        // or binding throws.
        return 90;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Saved for onBindViewHolder and its Glide calls, which have no parent of their own to
        // ask; it is overwritten on every create.
        context = viewGroup.getContext();
        FilterItemBinding2 view = FilterItemBinding2.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);

        return new CameraFilterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder face_Detction_ViewHolder, final int position) {
        CameraFilterViewHolder camera_Filter_ViewHolder = (CameraFilterViewHolder) face_Detction_ViewHolder;

        // Asset names sit one below their positions: position 5 loads live_camera/4.webp and
        // position 89 loads live_camera/88.webp.
        String innerCircleUrl = "file:///android_asset/live_camera/"+ (String.valueOf((position - 1)) + ".webp");

        // Position 0 (and anything outside the asset range) shows the black-and-white thumbnail
        if (position > 0 && position <= 20) {

            // The ranges 1–20, 21–30, 31–39, 40–49, 50–62, 63–68, 69–82, 83–86 and 87–89 join
            // without gaps, and every one of them makes the same asset load, so each of positions
            // 1..89 shows its shifted asset.
            Glide.with(context).load(innerCircleUrl).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(camera_Filter_ViewHolder.image);
        } else if (position > 20 && position <= 30) {
            Glide.with(context).load(innerCircleUrl).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(camera_Filter_ViewHolder.image);
        } else if (position > 30 && position <= 39) {
            Glide.with(context).load(innerCircleUrl).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(camera_Filter_ViewHolder.image);
        } else if (position > 39 && position <= 49) {

            Glide.with(context).load(innerCircleUrl).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(camera_Filter_ViewHolder.image);
        } else if (position > 49 && position <= 62) {

            Glide.with(context).load(innerCircleUrl).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(camera_Filter_ViewHolder.image);
        } else if (position > 62 && position <= 68) {
            Glide.with(context).load(innerCircleUrl).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(camera_Filter_ViewHolder.image);
        } else if (position > 68 && position <= 82) {
            Glide.with(context).load(innerCircleUrl).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(camera_Filter_ViewHolder.image);
        } else if (position > 82 && position <= 86) {
            Glide.with(context).load(innerCircleUrl).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(camera_Filter_ViewHolder.image);
        } else if (position > 86 && position <= 89) {
            Glide.with(context).load(innerCircleUrl).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(camera_Filter_ViewHolder.image);
        } else {
            Glide.with(context).load(R.drawable.camera_filter_bw).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(camera_Filter_ViewHolder.image);
        }

        camera_Filter_ViewHolder.label.setText(CameraState.filterNames[position]);

        // Only one item can match, because CameraState.filterPosition is a single index; after it
        // changes, the old and new items restyle only once they are rebound.
        if (position == CameraState.filterPosition) {
            Log.d("myFilterPosition", String.valueOf(position)+"if");
            // setTextSize(float) takes scaled pixels, so the selected label is 4sp against 2sp for
            // the others.
            camera_Filter_ViewHolder.label.setTextSize(4);
            camera_Filter_ViewHolder.label.setTextColor(Color.parseColor("#000000"));
            camera_Filter_ViewHolder.image.setVisibility(View.VISIBLE);
            camera_Filter_ViewHolder.label.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            // This load targets the same image view as the thumbnail load above; Glide replaces
            // the earlier request on a target with the newer one, so the selected item shows
            // camera_selected_inner instead of its thumbnail.
            Glide.with(context).load(R.drawable.camera_selected_inner).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(camera_Filter_ViewHolder.image);
            // Modes 0 and 1 both give a white border; any other cameraMode leaves the border as
            // the view last had it.
            if ((CameraState.cameraMode) == 1) {
                camera_Filter_ViewHolder.image.setBorderColor(Color.parseColor("#ffffff"));
            } else if (CameraState.cameraMode == 0) {

                camera_Filter_ViewHolder.image.setBorderColor(Color.parseColor("#ffffff"));

            }


        } else {
            // Resets size, colour and weight, so a recycled holder last bound as the selected item
            // loses its highlighted label.
            Log.d("myFilterPosition", String.valueOf(position)+"else");
            camera_Filter_ViewHolder.label.setTextSize(2);
            camera_Filter_ViewHolder.label.setTextColor(Color.parseColor("#ffffff"));
            camera_Filter_ViewHolder.label.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        }


        // A new listener is attached on every bind, so the position it carries is always the one
        // this holder was last bound to.
        camera_Filter_ViewHolder.itemView.setOnClickListener(new ItemClickListener(this, position, 0));
    }
}
