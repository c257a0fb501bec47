/*
 * Shared click listener whose three untyped fields are read according to type: type 0 reads them
 * as a layout, a DownloadTextToImageAi screen and a button, and any other type reads them as a
 * saved-asset view holder, its adapter and an image path. The objects passed in must match that
 * layout, or the click throws ClassCastException.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.example.filters.activities.DownloadTextToImageAi;
import com.lomographic.vintage.camera.filters.R;

import app.billing.SavedAssetsAdapter;

public final class ClickHandler implements View.OnClickListener {
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;

    public ClickHandler(int type, Object first, Object second, Object third) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                LinearLayout lottieLayout = (LinearLayout) first;
                DownloadTextToImageAi activity = (DownloadTextToImageAi) second;
                Button btnOther = (Button) third;
                final int i = DownloadTextToImageAi.classInitMarker;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Shows the layout, marks btnOther as the chosen option, and leaves key 3
                // ("other") as the only entry among keys 1 to 3 of optionMap, so an earlier choice
                // stored under 1 or 2 is dropped.
                lottieLayout.setVisibility(View.VISIBLE);
                Intrinsics.checkNotNullExpressionValue(btnOther, "btnOther");
                activity.selectOptionButton(btnOther);
                activity.optionMap.put(3, "other");
                activity.optionMap.remove(Integer.valueOf(1));
                activity.optionMap.remove(Integer.valueOf(2));
                break;
            default:

                SavedAssetsAdapter.SavedAssetViewHolder holder = (SavedAssetsAdapter.SavedAssetViewHolder) first;
                SavedAssetsAdapter adapter = (SavedAssetsAdapter) second;
                String imagePath = (String) third;


                // Each check throws if its captured value is null, so the toggle below never runs
                // on a missing holder, adapter or path.
                Intrinsics.checkNotNullParameter(holder, "$holder");
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(imagePath, "$imagePath");

// Toggle the icon based on selection state
                if (holder.selected) {
                    holder.saveButton.setImageResource(R.drawable.save_circle);
                    // The icon and adapter.selectedPaths change together: a selected holder loses
                    // its path from the set, and an unselected one adds it.
                    adapter.selectedPaths.remove(imagePath);
                } else {
                    holder.saveButton.setImageResource(R.drawable.save_fill_circle);
                    adapter.selectedPaths.add(imagePath);
                }

// Toggle selection state
                holder.selected = !holder.selected;
        }
    }
}
