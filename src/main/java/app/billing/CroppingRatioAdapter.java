/*
 * Lists 31 cropping-ratio thumbnails, each drawn from a selected or an unselected asset folder
 * depending on whether its position equals selectedPosition. The Context captured in
 * onCreateViewHolder is reused by onBindViewHolder to build the thumbnail path. Each holder wires
 * its root to an ActionClickListener that receives this adapter, which carries both the
 * RatioSelectListener callback and the selectedPosition field.
 */
package app.billing;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lomographic.vintage.camera.filters.R;

import app.listeners.ActionClickListener;
import utils.BitmapUtils;
import app.feature.FileDownloader;
import app.scheduling.SchedulerFactory;

public final class CroppingRatioAdapter extends RecyclerView.Adapter {


    public Context context;
    public RatioSelectListener callback;
    /**
     * Starts at 0, so the first ratio shows as selected until this field changes and the items are
     * rebound.
     */
    public int selectedPosition = 0;

    public CroppingRatioAdapter(RatioSelectListener callBack) {
        this.callback = callBack;

    }

    @Override
    public int getItemCount() {
        return 31;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context parentContext = parent.getContext();
        this.context = parentContext;
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cropping_item_view, parent, false);
        ImageView imageView = (ImageView) BitmapUtils.findChildViewById(R.id.imageView64, view);
        if (imageView != null) {
            // SchedulerFactory serves here only as a pair of the root ConstraintLayout and its
            // image child; the root cast fails if the layout root is of another type.
            SchedulerFactory binding = new SchedulerFactory((ConstraintLayout) view, imageView);
            return this.new CroppingViewHolder(binding);
        } else {
            String resourceName = view.getResources().getResourceName(R.id.imageView64);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CroppingViewHolder smallSimilarChapterViewHolder = (CroppingViewHolder) holder;

        if (position == selectedPosition) {
            // For position 4 while selected, the path is built from the folder
            // croppingRatio/selected and the file 4.webp; the unselected branch differs only in
            // its folder.
            String mPath = FileDownloader.thumbnailUrl(context,"croppingRatio/selected",position + ".webp");
            Log.d("myPath",mPath);


            BitmapUtils.loadImage(smallSimilarChapterViewHolder.imageView, mPath);
        } else {
            String mPath = FileDownloader.thumbnailUrl(context,"croppingRatio/unselected",position + ".webp");
            Log.d("myPath",mPath);


            BitmapUtils.loadImage(smallSimilarChapterViewHolder.imageView, mPath);
        }
    }


    public final class CroppingViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;
        public ImageView imageView;

        /**
         * The click listener is set once per holder, so it carries no fixed position; it receives
         * the holder and this adapter instead.
         */
        public CroppingViewHolder(SchedulerFactory view) {
            super((ConstraintLayout) view.root);
            ImageView child = (ImageView) view.child;
            this.imageView = child;
            ((ConstraintLayout) view.root).setOnClickListener(new ActionClickListener(2, this, CroppingRatioAdapter.this));
        }
    }


}
