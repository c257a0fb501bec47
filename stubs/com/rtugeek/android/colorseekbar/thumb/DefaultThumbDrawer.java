package com.rtugeek.android.colorseekbar.thumb;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.rtugeek.android.colorseekbar.BaseSeekBar;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

/**
 * Stand-in for ColorSeekBar's DefaultThumbDrawer (not served): a round thumb of the given size, a
 * white ring (ring size thick, outlined with the ring border size) around a dot of the bar's
 * current colour.
 */
public class DefaultThumbDrawer implements ThumbDrawer {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint colorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int size;
    private int ringSize = 10;

    public DefaultThumbDrawer(int size) {
        this.size = size;
        ringPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.GRAY);
        borderPaint.setStrokeWidth(3);
    }

    public void setRingSize(int ringSize) {
        this.ringSize = ringSize;
    }

    public void setRingBorderSize(int borderSize) {
        borderPaint.setStrokeWidth(borderSize);
    }

    public void setRingBorderColor(int color) {
        borderPaint.setColor(color);
    }

    @Override
    public void onDrawThumb(RectF thumbBounds, BaseSeekBar seekBar, Canvas canvas) {
        float cx = thumbBounds.centerX();
        float cy = thumbBounds.centerY();
        float radius = Math.min(thumbBounds.width(), thumbBounds.height()) / 2f;
        canvas.drawCircle(cx, cy, radius, ringPaint);
        canvas.drawCircle(cx, cy, radius - borderPaint.getStrokeWidth() / 2f, borderPaint);
        colorPaint.setColor(seekBar instanceof ColorSeekBar ? ((ColorSeekBar) seekBar).getColor() : Color.GRAY);
        canvas.drawCircle(cx, cy, Math.max(0f, radius - ringSize), colorPaint);
    }

    @Override
    public int getWidth() {
        return size;
    }

    @Override
    public int getHeight() {
        return size;
    }
}
