package com.rtugeek.android.colorseekbar.thumb;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.rtugeek.android.colorseekbar.BaseSeekBar;

/**
 * Stand-in for ColorSeekBar's ThumbDrawer (not served): draws a seek bar's thumb in the bounds
 * centred on the bar's progress.
 */
public interface ThumbDrawer {
    void onDrawThumb(RectF thumbBounds, BaseSeekBar seekBar, Canvas canvas);

    int getWidth();

    int getHeight();
}
