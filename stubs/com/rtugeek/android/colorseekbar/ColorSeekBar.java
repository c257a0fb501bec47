package com.rtugeek.android.colorseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

/**
 * Stand-in for ColorSeekBar (com.rtugeek.android.colorseekbar, not served): a seek bar over a
 * gradient of colour seeds (by default black, the hues round the wheel, then white) that reports
 * the colour at its progress to its listener on every change.
 */
public class ColorSeekBar extends BaseSeekBar {
    private static final int[] DEFAULT_SEEDS = {
            Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.WHITE};

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int[] colorSeeds = DEFAULT_SEEDS;
    private OnColorChangeListener onColorChangeListener;

    public ColorSeekBar(Context context) {
        this(context, null);
    }

    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        this.onColorChangeListener = listener;
    }

    public void setColorSeeds(int[] colorSeeds) {
        this.colorSeeds = colorSeeds.clone();
        invalidate();
    }

    /** The colour at the current progress, interpolated between the two nearest seeds. */
    public int getColor() {
        return colorAt(getProgress() / (float) getMaxProgress());
    }

    private int colorAt(float fraction) {
        if (colorSeeds.length == 1) {
            return colorSeeds[0];
        }
        float scaled = Math.max(0f, Math.min(1f, fraction)) * (colorSeeds.length - 1);
        int index = Math.min(colorSeeds.length - 2, (int) scaled);
        float t = scaled - index;
        int from = colorSeeds[index];
        int to = colorSeeds[index + 1];
        return Color.argb(
                Math.round(Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * t),
                Math.round(Color.red(from) + (Color.red(to) - Color.red(from)) * t),
                Math.round(Color.green(from) + (Color.green(to) - Color.green(from)) * t),
                Math.round(Color.blue(from) + (Color.blue(to) - Color.blue(from)) * t));
    }

    @Override
    protected void drawBar(Canvas canvas, RectF rect, float cornerRadius) {
        barPaint.setShader(new LinearGradient(rect.left, 0, rect.right, 0, colorSeeds, null, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, barPaint);
    }

    @Override
    protected void onProgressChange(int progress, boolean fromUser) {
        OnColorChangeListener listener = onColorChangeListener;
        if (listener != null) {
            listener.onColorChangeListener(progress, getColor());
        }
    }
}
