package app.listeners;

import android.util.Log;
import android.view.View;
import android.widget.SeekBar;

import com.example.filters.activities.NewStreakScreen;
import com.example.filters.customSticker.CustomImageView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Maps the opacity bar to the alpha of the selected sticker's image, progress 100 being opaque.
 * With no sticker selected the bar changes nothing.
 */
public final class StreakSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final NewStreakScreen screen;

    public StreakSeekBarListener(NewStreakScreen newStreakScreen) {
        this.screen = newStreakScreen;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        // Only the user's drags apply; setProgress in stickerViewClickDown only shows the
        // sticker's current alpha.
        if (fromUser) {
            Log.d("mySeek", String.valueOf(progress));
            CustomImageView sticker = this.screen.selectedSticker;
            View image = sticker != null ? sticker.getImageView() : null;
            if (image != null) {
                image.setAlpha(progress / 100.0f);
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
