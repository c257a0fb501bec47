/*
 * Shows 15 choices in a RecyclerView. Position 0 is a black-and-white thumbnail with its label
 * shown, and positions 1–14 load camera_lomo assets with the label hidden. onCreateViewHolder
 * finds the child views by hand and wraps them in a CameraLightBinding, throwing at once if the
 * layout lacks either child. The item at CameraState.lightLeakIndex gets a colorSecondary border
 * and all others white.
 */
package app.billing;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lomographic.vintage.camera.filters.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.listeners.ClickDispatcher;
import utils.BitmapUtils;
import app.camera.CameraState;
import androidx.core.content.ContextCompat;
import app.databinding.CameraLightBinding;

public final class CameraLightAdapter extends RecyclerView.Adapter {

    /**
     * Serves as Glide's context and is used to resolve border colours during binding.
     */
    public Activity activity;



    public final class CameraLightViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;
        public TextView label;
        public CircleImageView image;

        public CameraLightViewHolder(CameraLightBinding view) {
            super(view.getRoot());
            CircleImageView imageView = view.filterChildImage;
            this.image = imageView;
            TextView textView = view.filterConfig;
            this.label = textView;
            // Registered once per holder rather than per bind, so the dispatcher is handed the
            // holder and this adapter instead of a fixed position.
            image.setOnClickListener(new ClickDispatcher(2, this, CameraLightAdapter.this));
        }
    }

    public CameraLightAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return 15;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                               int i) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate( R.layout.camera_light_layout,parent,false);
        // Tracks which view is missing for the error message
        int missingId = R.id.FilterChildImage;

        CircleImageView childImage = (CircleImageView) BitmapUtils.findChildViewById(R.id.FilterChildImage, view);
        if (childImage != null) {
            // The image was found, so any failure from here on can only be the text view; a layout
            // lacking filterConfig reports that ID.
            missingId  = R.id.filterConfig;
            TextView configText = (TextView)BitmapUtils.findChildViewById(R.id.filterConfig, view);
            if (configText != null) {
                // The layout's root must be a ConstraintLayout or this cast throws
                // ClassCastException.
                ConstraintLayout layout = (ConstraintLayout)view;
                CameraLightBinding binding = new CameraLightBinding(layout, childImage, configText);
                return new CameraLightViewHolder(binding);
            }
        }

        // Reached only when a lookup returned null; the message names whichever ID missingId holds
        // at that point.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                 int position) {
        CameraLightViewHolder lightViewHolder = (CameraLightViewHolder) holder;
        // Both branches set the label's visibility, so a recycled holder never keeps the state
        // from its previous position.
        if (position == 0) {
            Glide.with(activity).load(R.drawable.camera_filter_bw).into(lightViewHolder.image);
            lightViewHolder.label.setVisibility(View.VISIBLE);

        } else {
            String s="file:///android_asset/camera_lomo/"; //folder path.
            // No offset here: position 3 loads camera_lomo/3.webp.
            String url = s+position+".webp"; // Url of file with file name and file type.
            Glide.with(activity).load(url).into(lightViewHolder.image);
            lightViewHolder.label.setVisibility(View.GONE);
        }

        // Both branches set a border colour, so after recycling only the item at lightLeakIndex
        // keeps the highlight; a change to that index shows once the affected items are rebound.
        if (position == CameraState.lightLeakIndex) {
            lightViewHolder.image.setBorderColor(ContextCompat.getColor(this.activity, R.color.colorSecondary));
        } else {
            lightViewHolder.image.setBorderColor(ContextCompat.getColor(this.activity, R.color.white));
        }

    }
}
