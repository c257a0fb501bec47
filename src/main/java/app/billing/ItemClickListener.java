/*
 * One click handler that serves three filter adapters, picking its behavior by a type code. Code 0
 * serves CameraFilterAdapter, code 1 serves CameraFilterAdapter2, and any other code serves
 * CameraSubFilterAdapter. Each branch casts the stored adapter to its class, so a code paired with
 * the wrong adapter throws ClassCastException.
 */
package app.billing;

import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.filters.CameraDemoActivity;

import app.camera.CameraState;

public final class ItemClickListener implements View.OnClickListener {

	public final int type;
	public final int position;
	public final RecyclerView.Adapter adapter;

	/**
	 * Fixes the type to 2, which the switch handles in its default (sub-filter) branch.
	 */
	public ItemClickListener(int position, CameraSubFilterAdapter adapter) {
		super();
		this.type = 2;
		this.position = position;
		this.adapter = (RecyclerView.Adapter) adapter;
	}

	public ItemClickListener(RecyclerView.Adapter adapter, int position, int type) {
		super();
		this.type = type;
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		switch (this.type) {
			case 0: {
				CameraFilterAdapter obj = (CameraFilterAdapter) this.adapter;
				int pos = this.position;
				// A click on the selected filter takes a picture, debounced for 1000 ms. The timestamp lives on the
				// adapter, so the window is shared by all items.
				if (pos == CameraState.filterPosition) {
					// Ignore repeated clicks within one second
					if (SystemClock.elapsedRealtime() - obj.selectedId >= 1000L) {
						obj.selectedId = SystemClock.elapsedRealtime();
						obj.activity.onVolumeTrigger();
					}
				} else {
					// The returned position is discarded; only the smooth scroll to the tapped
					// filter has an effect.
					CameraDemoActivity.filtersRecycler.getChildAdapterPosition(v);
					CameraDemoActivity.filtersRecycler.smoothScrollToPosition(pos);
				}
				return;
			}
			case 1: {
				CameraFilterAdapter2 adapter = (CameraFilterAdapter2) this.adapter;
				int position = this.position;
				Log.d("myClick", "simple click");
				// Any click clears the adapter's drag flag before the position is checked.
				adapter.isDragging = false;
				if (position == CameraState.filterPosition) {
					// Uses the same one-second window as type 0, timed with the adapter's
					// pressTime field.
					if (SystemClock.elapsedRealtime() - adapter.pressTime >= 1000L) {
						adapter.pressTime = SystemClock.elapsedRealtime();
						adapter.callback.onReady();
					}
				} else if (v != null) {
					CameraFilterAdapter2.FilterCallback filterCallback = adapter.callback;
					adapter.filters.get(position).getLike();
					// A click on a filter other than the selected one goes to the callback with
					// the clicked view and position.
					filterCallback.onLikeToggled(v, position);
				}
				return;
			}
			default: {

				int position = this.position;
				CameraSubFilterAdapter adapter = (CameraSubFilterAdapter) this.adapter;
				// Clicks on the selected sub-filter or without a view are dropped.
				if (position != CameraState.subFilterPosition && v != null) {
					adapter.clickListener.onItemClick(position, v);
				}
				return;
			}
		}
	}
}
