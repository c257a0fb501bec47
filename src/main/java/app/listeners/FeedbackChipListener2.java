/*
 * Keeps the editing screen's feedback reasons in step with two chips. Checking a chip stores its
 * localized label under a fixed key in the screen's effectCache, and unchecking removes that key.
 * chipIndex picks which chip, label and key apply. The cache size is logged after each change so
 * the number of chosen reasons can be followed.
 */
package app.listeners;

import android.util.Log;
import android.widget.CompoundButton;

import com.example.filters.activities.NewEditingScreen;
import com.lomographic.vintage.camera.filters.R;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackChipListener2 implements CompoundButton.OnCheckedChangeListener {
    // 0: "other reason" chip, otherwise: "crash" chip
    public final int chipIndex;
    public final NewEditingScreen screen;

    public FeedbackChipListener2(NewEditingScreen newEditingScreen, int chipIndex) {
        this.chipIndex = chipIndex;
        this.screen = newEditingScreen;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.chipIndex) {
            case 0:
                NewEditingScreen newEditingScreen = this.screen;
                Intrinsics.checkNotNullParameter(newEditingScreen, "this$0");
                Log.d("myChip", String.valueOf(z));
                if (z) {
                    // Key 2 belongs to the "other reason" chip and key 3 to the crash chip. Keys
                    // in this shared map must stay distinct per reason. A repeated put replaces
                    // the label, so checking twice still leaves one entry.
                    newEditingScreen.effectCache.put(2, String.valueOf(newEditingScreen.getString(R.string.other_reason)));
                } else {
                    newEditingScreen.effectCache.remove(2);
                }
                Log.d("myFeedBack", String.valueOf(newEditingScreen.effectCache.size()));
                return;
            // Any chipIndex other than 0 acts as the crash chip under key 3.
            default:
                NewEditingScreen newEditingScreen2 = this.screen;
                Intrinsics.checkNotNullParameter(newEditingScreen2, "this$0");
                Log.d("myChip", String.valueOf(z));
                if (z) {
                    newEditingScreen2.effectCache.put(3, String.valueOf(newEditingScreen2.getString(R.string.crash)));
                } else {
                    // Removing a key that is not present changes nothing, so an uncheck with no
                    // earlier check is harmless.
                    newEditingScreen2.effectCache.remove(3);
                }
                Log.d("myFeedBack", String.valueOf(newEditingScreen2.effectCache.size()));
                return;
        }
    }
}
