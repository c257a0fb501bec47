/*
 * Seek bar listener for NewFramesScreen that maps the bar's progress to the opacity of the current
 * image sticker.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;
import android.view.View;
import android.widget.SeekBar;

import com.example.filters.activities.NewFramesScreen;
import com.example.filters.customSticker.CustomImageView;

public final class FramesSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final NewFramesScreen screen;

    public FramesSeekListener(NewFramesScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        // Only user drags change the sticker; programmatic setProgress calls, where fromUser is
        // false, leave the alpha unchanged, so the screen can set the bar without side effects.
        if (z) {
            Log.d("mySeek", String.valueOf(i));
            if (this.screen.imageSticker != null) {
                CustomImageView customImageView = this.screen.imageSticker;
                View imageView = null;
                if (customImageView != null) {
                    imageView = customImageView.getImageView();
                }
                if (imageView != null) {
                    // Progress is read as a percentage: 40 gives alpha 0.4 and 100 gives full
                    // opacity. With no sticker or no image view, nothing happens.
                    float v = (float) i;
                    imageView.setAlpha(v / 100.0f);
                }
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }
}
