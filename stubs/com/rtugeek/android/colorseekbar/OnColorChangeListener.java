package com.rtugeek.android.colorseekbar;

/**
 * Stand-in for ColorSeekBar's OnColorChangeListener (com.rtugeek.android.colorseekbar, not
 * served): the progress (0..max) and the colour at it, on every change.
 */
public interface OnColorChangeListener {
    void onColorChangeListener(int progress, int color);
}
