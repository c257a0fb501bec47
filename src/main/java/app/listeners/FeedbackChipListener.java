package app.listeners;

import android.util.Log;
import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;
import com.example.filters.activities.NewEditingScreen;
import com.lomographic.vintage.camera.filters.R;

/**
 * Feedback chip selection listeners used on the editing screen's feedback UI.
 *
 * This small class provides two CompoundButton.OnCheckedChangeListener
 * implementations for the feedback chips ("Bad result quality" and "Bug").
 * When a chip is checked or unchecked these listeners update the screen's
 * `effectCache` map, keyed by a fixed integer per chip.
 */
public final class FeedbackChipListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Chooses which implementation of the listener to run (see case branches below).
     */
    public final int kind;

    /**
     * The hosting [NewEditingScreen] instance used to update `effectCache`.
     */
    public final NewEditingScreen screen;

    public FeedbackChipListener(NewEditingScreen screen, int kind) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        /*
         * When invoked, this adds or removes an entry in the
         * screen's `effectCache` depending on whether the chip is checked or not.
         */
        switch (this.kind) {
            // Kind 0 is the bad-quality chip under key 1; any other kind is the bug chip under key
            // 4. Fixed keys give each chip one entry, so re-checking overwrites it and unchecking
            // removes only that chip's entry.
            case 0:
                NewEditingScreen screen = this.screen;

                Intrinsics.checkNotNullParameter(screen, "this$0");
                Log.d("myChip", String.valueOf(isChecked));
                Integer adsKey = 1;
                if (isChecked) {
                    // The text is read from resources at check time, so it follows the current
                    // locale.
                    screen.effectCache.put(adsKey, String.valueOf(screen.getString(R.string.bad_result_quality)));
                } else {
                    screen.effectCache.remove(adsKey);
                }
                // Logs the entry count after this change.
                Log.d("myFeedBack", String.valueOf(screen.effectCache.size()));
                break;

            default:
                NewEditingScreen screen2 = this.screen;

                Intrinsics.checkNotNullParameter(screen2, "this$0");
                Log.d("myChip", String.valueOf(isChecked));
                Integer adsKey2 = 4;
                if (isChecked) {
                    screen2.effectCache.put(adsKey2, String.valueOf(screen2.getString(R.string.bug)));
                } else {
                    screen2.effectCache.remove(adsKey2);
                }
                Log.d("myFeedBack", String.valueOf(screen2.effectCache.size()));
                break;
        }
    }
}
