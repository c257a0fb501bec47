/*
 * Draws a ruler as a list of 532 thin tick views, with a long tick at every fifth position and
 * short ticks between them. Each holder wraps a LinearLayout root and its rulerLine child, which
 * onCreateViewHolder pairs in a SchedulerFactory.
 */
package app.billing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lomographic.vintage.camera.filters.R;

import utils.BitmapUtils;
import app.scheduling.SchedulerFactory;

public final class RulerAdapter extends RecyclerView.Adapter {
  
    public static final class RulerViewHolder extends RecyclerView.ViewHolder {
       public View rulerLine;

        public RulerViewHolder(SchedulerFactory view) {
            super((LinearLayout) view.root);
            View child = (View) view.child;
            this.rulerLine = child;
        }
    }

    public final LayoutInflater inflater;
    /**
     * Public and mutable; getItemCount reads it on each call, so a change takes effect once the
     * RecyclerView is next notified.
     */
    public int itemCount;

    public RulerAdapter(Context mContext) {
        this.inflater = LayoutInflater.from(mContext);
        this.itemCount = 532;
    }

    @Override
    public int getItemCount() {
        return this.itemCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = this.inflater.inflate(R.layout.ruler_bar_view, parent, false);
        View line = BitmapUtils.findChildViewById(R.id.rulerLine, view);
        if (line != null) {
            SchedulerFactory binding = new SchedulerFactory((LinearLayout) view, line);
            return new RulerAdapter.RulerViewHolder(binding);
        } else {
            String resourceName = view.getResources().getResourceName(R.id.rulerLine);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RulerAdapter.RulerViewHolder mHolder = (RulerAdapter.RulerViewHolder) holder;
        // Every fifth tick is drawn long
        if (position % 5 == 0) {
            // Heights are in pixels: positions 0, 5 and 10 get 100 px, while 7 gets 20 px. Both
            // branches assign a height, so a recycled tick always takes the height of its new
            // position.
            mHolder.rulerLine.getLayoutParams().height = 100;
        } else {
            mHolder.rulerLine.getLayoutParams().height = 20;
        }
    }
}
