/*
 * Maps seek bar progress to the alpha of the frames screen's overlay view, but only for changes
 * made by the user. Progress is divided by 100, so 45 gives an alpha of 0.45. A null overlay is
 * ignored, and touch start and stop do nothing.
 */
package app.listeners;

import android.util.Log;
import android.view.View;
import android.widget.SeekBar;

import com.example.filters.activities.NewFramesScreen;

public final class FrameSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final NewFramesScreen screen;

    public FrameSeekListener(NewFramesScreen newFramesScreen) {
        this.screen = newFramesScreen;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            Log.d("mySeek", String.valueOf(progress));
            View view = this.screen.overlayView;
            if (view == null || view == null) {
                return;
            }
            view.setAlpha(progress / 100.0f);
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
