/*
 * Turns seek bar moves on the streak screen into the opacity of the selected text view.
 */
package app.listeners;

import android.util.Log;
import android.view.View;
import android.widget.SeekBar;

import com.example.filters.activities.NewStreakScreen;

import kotlin.jvm.internal.Intrinsics;

public final class SeekAlphaListener implements SeekBar.OnSeekBarChangeListener {
    public final NewStreakScreen screen;

    public SeekAlphaListener(NewStreakScreen newStreakScreen) {
        this.screen = newStreakScreen;
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        // Only user moves change the view, so setting progress from code does not. Progress is
        // divided by 100, so 40 gives alpha 0.4 and 100 gives full opacity.
        if (z) {
            Log.d("mySeek", String.valueOf(i));
            // The view is read fresh on each change, so it follows whichever text is currently
            // selected. A null view skips the change.
            View view = this.screen.selectedText;
            if (view != null && view != null) {
                view.setAlpha(((float) i) / 100.0f);
            }
        }
    }
}
