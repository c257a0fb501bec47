/*
 * Keeps the feedbackReasons map of NewFramesScreen in step with two feedback checkboxes. Type 0
 * maps key 1 to the bad-result-quality text, and any other type maps key 3 to the crash text.
 * Checking adds the localized reason under its key and unchecking removes it.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.example.filters.activities.NewFramesScreen;
import com.lomographic.vintage.camera.filters.R;

public final class ResultQualityCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final NewFramesScreen screen;

    public ResultQualityCheckListener(NewFramesScreen newFramesScreen, int type) {
        this.type = type;
        this.screen = newFramesScreen;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.type) {
            case 0:
                NewFramesScreen newFramesScreen = this.screen;
                if (isChecked) {
                    // put replaces any earlier value under key 1, so checking twice still leaves a
                    // single entry.
                    newFramesScreen.feedbackReasons.put(1, String.valueOf(newFramesScreen.getString(R.string.bad_result_quality)));
                    return;
                } else {
                    newFramesScreen.feedbackReasons.remove(1);
                    return;
                }
            default:
                NewFramesScreen newFramesScreen2 = this.screen;
                if (isChecked) {
                    newFramesScreen2.feedbackReasons.put(3, String.valueOf(newFramesScreen2.getString(R.string.crash)));
                    return;
                } else {
                    // Removing a key that is absent leaves the map unchanged, so unchecking
                    // without a prior check is harmless.
                    newFramesScreen2.feedbackReasons.remove(3);
                    return;
                }
        }
    }
}
