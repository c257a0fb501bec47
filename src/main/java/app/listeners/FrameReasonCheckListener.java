/*
 * Keeps the selectedReasons map of NewFramesScreen in step with two checkboxes, one listener per
 * box picked by the action code. Checking a box stores that reason's localized text under a fixed
 * integer key, and unchecking removes the key, so the map holds an entry for each of these boxes
 * that is checked.
 */
package app.listeners;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

import com.example.filters.activities.NewFramesScreen;
import com.lomographic.vintage.camera.filters.R;

public final class FrameReasonCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int action;
    public final NewFramesScreen screen;

    public FrameReasonCheckListener(NewFramesScreen screen, int i) {
        this.action = i;
        this.screen = screen;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (action) {
            case 0:
                NewFramesScreen framesScreen = screen;
                Intrinsics.checkNotNullParameter(framesScreen, "this$0");
                // Key 2 belongs to the other-reason box; put on an existing key replaces the text,
                // so repeated checks still leave a single entry.
                Integer num = 2;
                if (z) {
                    framesScreen.selectedReasons.put(num, String.valueOf(framesScreen.getString(R.string.other_reason)));
                } else {
                    framesScreen.selectedReasons.remove(num);
                }
                return;
            default:
                NewFramesScreen framesScreenOne = screen;
                Intrinsics.checkNotNullParameter(framesScreenOne, "this$0");
                // Key 5 is used for the more-ads box, which gets every action other than 0.
                Integer moreAds = 5;
                if (z) {
                    framesScreenOne.selectedReasons.put(moreAds, String.valueOf(framesScreenOne.getString(R.string.more_ads)));
                } else {
                    framesScreenOne.selectedReasons.remove(moreAds);
                }
                return;
        }
    }
}
