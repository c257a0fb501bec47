/*
 * Lists camera filter previews loaded from the app's bundled assets and wires each row to tap,
 * long-press and drag handling. Rows read from filters, and replaceFilters swaps its contents and
 * redraws. A single FilterTouchListener, created in the constructor, is shared by every row and
 * attached only after a long press on the filter at CameraState.filterPosition. isDragging is the
 * state that FilterTouchListener and FilterLongClickListener set between them, and events go out
 * through FilterCallback.
 */
package app.billing;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.filters.models.CameraFilter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import app.databinding.FilterItemBinding2;
import kotlin.jvm.internal.Intrinsics;
import utils.BitmapUtils;

public final class CameraFilterAdapter2 extends RecyclerView.Adapter {
    public FilterCallback callback;
    public ArrayList<CameraFilter> filters = new ArrayList<CameraFilter>();
    /**
     * Set true by FilterLongClickListener when a drag starts and by FilterTouchListener on down
     * and move events. It is read on finger-up to decide whether to report the end of the drag.
     */
    public boolean isDragging;
    public long pressTime;
    /**
     * One instance is shared by all rows; it detaches itself from a view when the drag finishes.
     */
    public final FilterTouchListener touchListener;

    public CameraFilterAdapter2(final FilterCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "call");
        this.callback = callback;
        this.touchListener = new FilterTouchListener(this, callback);
    }

    @Override
    public final int getItemCount() {
        return this.filters.size();
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int n) {
        final CameraFilterViewHolder cameraFilterViewHolder = (CameraFilterViewHolder) viewHolder;
        final StringBuilder m = new StringBuilder("file:///android_asset/new_filter/");
        m.append(this.filters.get(n).getFilterName());
        m.append(".webp");
        final String string = m.toString();
        Log.d("myPositionCameraFilter", String.valueOf(string));
        BitmapUtils.loadImage(cameraFilterViewHolder.circleImage, string);
        // Both listeners capture the bind-time position n, so they are recreated on every bind to
        // stay in step with the row's current slot.
        cameraFilterViewHolder.itemView.setOnClickListener(new ItemClickListener(this, n, 1));
        cameraFilterViewHolder.itemView.setOnLongClickListener(new FilterLongClickListener(n, this));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new CameraFilterViewHolder(FilterItemBinding2.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup));
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void replaceFilters(final ArrayList<CameraFilter> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // An empty list is ignored and the current filters stay on screen, so the list can't be
        // cleared through this method.
        if (list.size() > 0) {
            this.filters.clear();
            this.filters.addAll(list);
            this.notifyDataSetChanged();
        }
    }

    /**
     * Receives filter list events: onLikeToggled on a long press of a filter other than the
     * current one, onDragStart when that long press hits the current filter, and onDragEnd when
     * the finger lifts after such a drag.
     */
    public interface FilterCallback {
        void onReady();

        void onLikeToggled(final View view, final int position);

        void onDragStart();

        void onDragEnd();
    }

    public final class CameraFilterViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView circleImage;

        public CameraFilterViewHolder(final FilterItemBinding2 filterItemBinding2) {
            super(filterItemBinding2.rootView);
            final CircleImageView circleImage = filterItemBinding2.innerCircleImage;
            Intrinsics.checkNotNullExpressionValue(circleImage, "view.innerCircle");
            this.circleImage = circleImage;
        }
    }
}
