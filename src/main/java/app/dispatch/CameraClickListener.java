/*
 * Handles clicks on the camera screen's filter controls for one CameraDemoActivity, with the
 * branch fixed by kind. The like branch flips the like flag of the current filter by rebuilding
 * it, then moves it to currentCategoryIndex in the activity's filters list. It refreshes the
 * adapter and recycler, records the position in CameraState.filterPosition and saves the whole
 * list as JSON under the modelList preference. Kind 1 toggles dust, kind 2 jumps back to the
 * category position and applies a config built from an empty string, and other kinds set the
 * gallery flag and open the picker.
 */
package app.dispatch;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.BillingManager;
import app.databinding.CameraScreenBinding;
import app.feature.AppConfig;
import app.feature.AppUtils;
import app.camera.CameraState;
import com.example.filters.CameraDemoActivity;
import com.example.filters.models.CameraFilter;
import com.google.gson.Gson;

public final class CameraClickListener implements View.OnClickListener {

    /**
     * Fixed at construction: 0 is the like toggle, 1 dust, 2 the return to currentCategoryIndex,
     * and anything else the gallery.
     */
    public final int kind;
    public final CameraDemoActivity activity;

    public CameraClickListener(CameraDemoActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                CameraDemoActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                try {
                    // The filter at currentFilterIndex is replaced rather than changed in place: a
                    // new CameraFilter with the same name and size and the opposite like flag is
                    // inserted at currentCategoryIndex.
                    if (activity.filters.get(activity.currentFilterIndex).getLike()) {
                        ImageView imageView = activity.likeButton;
                        if (imageView != null) {
                            imageView.setSelected(false);
                        }
                        CameraFilter cameraFilter = new CameraFilter(activity.filters.get(activity.currentFilterIndex).getFilterName(), activity.filters.get(activity.currentFilterIndex).getSize(), false);
                        activity.filters.remove(activity.currentFilterIndex);
                        Log.d("myPosition", String.valueOf(activity.currentCategoryIndex));
                        // Example: with currentFilterIndex 5 and currentCategoryIndex 2, the liked
                        // filter is removed from 5 and inserted unliked at 2, the selection
                        // becomes 2, and currentCategoryIndex drops to 1.
                        activity.filters.add(activity.currentCategoryIndex, cameraFilter);
                        // The adapter is handed the reordered list before the recycler scrolls to
                        // the new position.
                        activity.filterAdapter.replaceFilters(activity.filters);
                        int num = activity.currentCategoryIndex;
                        activity.currentFilterIndex = num;
                        RecyclerView recyclerView2 = activity.filterRecycler;
                        if (recyclerView2 != null) {
                            recyclerView2.scrollToPosition(num);
                        }
                        activity.currentCategoryIndex--;
                    } else {
                        ImageView imageView2 = activity.likeButton;
                        if (imageView2 != null) {
                            imageView2.setSelected(true);
                        }
                        CameraFilter cameraFilter2 = new CameraFilter(activity.filters.get(activity.currentFilterIndex).getFilterName(), activity.filters.get(activity.currentFilterIndex).getSize(), true);
                        activity.filters.remove(activity.currentFilterIndex);
                        Log.d("myPosition", String.valueOf(activity.currentCategoryIndex));
                        try {
                            // Example: with currentFilterIndex 5 and currentCategoryIndex 2, the
                            // filter moves from 5 to 2 marked liked, the selection becomes 2, and
                            // currentCategoryIndex rises to 3.
                            activity.filters.add(activity.currentCategoryIndex, cameraFilter2);
                        } catch (IndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }
                        activity.filterAdapter.replaceFilters(activity.filters);
                        int num3 = activity.currentCategoryIndex;
                        activity.currentFilterIndex = num3;
                        RecyclerView recyclerView3 = activity.filterRecycler;
                        if (recyclerView3 != null) {
                            recyclerView3.scrollToPosition(num3);
                        }
                        // Whatever this sets, the loop after the try overwrites
                        // currentCategoryIndex whenever the list holds a filter named None.
                        activity.currentCategoryIndex++;
                    }
                    // Written to the shared CameraState after either branch, so readers of
                    // filterPosition see the moved filter's new index.
                    CameraState.filterPosition = activity.currentFilterIndex;
                    // The full list, including each like flag, is serialized with Gson and stored
                    // under modelList.
                    String json = new Gson().toJson(activity.filters);
                    Log.d("ReturnedList", json);
                    AppUtils.saveStringPref("modelList", json);
                } catch (ArrayIndexOutOfBoundsException e3) {
                    e3.printStackTrace();
                }
                // Scans the whole list and keeps the index of the last entry named None. For [A,
                // None, B] it sets currentCategoryIndex to 1; with no such entry, the value from
                // above stays.
                int i = 0;
                for (Object item : activity.filters) {
                    int r = i + 1;
                    CameraFilter cameraFilter3 = (CameraFilter) item;
                    if (Intrinsics.areEqual(cameraFilter3.getFilterName(), "None")) {
                        Log.d("myList", cameraFilter3.getFilterName() + " - " + i);
                        activity.currentCategoryIndex = i;
                    }
                    i = r;
                }
                return;
            }
            case 1: {
                CameraDemoActivity activity2 = this.activity;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                activity2.toggleDust();
                return;
            }
            case 2: {
                CameraDemoActivity activity3 = this.activity;
                Intrinsics.checkNotNullParameter(activity3, "this$0");
                int num5 = activity3.currentCategoryIndex;
                // The selection jumps to currentCategoryIndex and the recycler scrolls there
                // before the like and sub-filter views are hidden.
                activity3.currentFilterIndex = num5;
                RecyclerView recyclerView6 = activity3.filterRecycler;
                if (recyclerView6 != null) {
                    recyclerView6.scrollToPosition(num5);
                }
                View view = activity3.likeLayout;
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
                CameraScreenBinding cameraScreenBinding = activity3.cameraFooterBinding;
                if (cameraScreenBinding != null) {
                    cameraScreenBinding.subFilterLayout.setVisibility(View.GONE);
                    CameraState.filterPosition = activity3.currentFilterIndex;
                    activity3.subFilterConfig = null;
                    activity3.applyFilterConfig(activity3.buildFilterConfig(""));
                    return;
                } else {
                    // If cameraFooterBinding was never set, this throws after the selection, the
                    // scroll and the like layout have already changed.
                    Intrinsics.throwUninitializedPropertyAccessException("cameraFooterBinding");
                    throw null;
                }
            }
            default: {
                CameraDemoActivity activity4 = this.activity;
                Intrinsics.checkNotNullParameter(activity4, "this$0");
                // Sets the shared AppConfig flag and logs the event before the picker is started.
                AppConfig.galleryPickRequested = true;
                AppUtils.logAnalyticsEvent(activity4, "analog_camera_local_gallery");
                if (BillingManager.isPurchased()) {
                    activity4.pickImageFromGallery();
                } else {
                    activity4.pickImageFromGallery();
                }
                return;
            }
        }
    }
}
