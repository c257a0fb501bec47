/*
 * Subclasses paint the bar and hear about changes; this class lays the bar out between half-thumb
 * insets and draws the thumb at progress/max of the bar's width. It turns each touch's x into a
 * rounded, clamped progress. A touch always reports through onProgressChange, even when the value
 * is unchanged, while setProgress reports only a real change.
 */
package com.rtugeek.android.colorseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.rtugeek.android.colorseekbar.thumb.DefaultThumbDrawer;
import com.rtugeek.android.colorseekbar.thumb.ThumbDrawer;

/**
 * Stand-in for ColorSeekBar's BaseSeekBar (com.rtugeek.android.colorseekbar, not served): a
 * horizontal bar with rounded ends and a thumb at its progress (0..max). Touching or dragging
 * along the bar moves the progress, and each change goes to onProgressChange.
 */
public abstract class BaseSeekBar extends View {
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final RectF barRect = new RectF();
    private final RectF thumbRect = new RectF();
    private ThumbDrawer thumbDrawer;
    private int barHeight;
    private int borderRadius;
    private int maxProgress = 100;
    private int progress;

    public BaseSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        barHeight = Math.round(2 * density);
        thumbDrawer = new DefaultThumbDrawer(Math.round(16 * density));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.LTGRAY);
    }

    /** Draws the bar in its rectangle, with the rounded corners of the border radius. */
    protected abstract void drawBar(Canvas canvas, RectF rect, float cornerRadius);

    /** Called on every progress change; fromUser when it came from a touch. */
    protected abstract void onProgressChange(int progress, boolean fromUser);

    public void setBarHeight(int barHeight) {
        this.barHeight = barHeight;
        requestLayout();
        invalidate();
    }

    public int getBarHeight() {
        return barHeight;
    }

    public void setBorderRadius(int borderRadius) {
        this.borderRadius = borderRadius;
        invalidate();
    }

    public int getBorderRadius() {
        return borderRadius;
    }

    public void setThumbDrawer(ThumbDrawer thumbDrawer) {
        this.thumbDrawer = thumbDrawer;
        requestLayout();
        invalidate();
    }

    public ThumbDrawer getThumbDrawer() {
        return thumbDrawer;
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = Math.max(1, maxProgress);
        setProgress(Math.min(progress, this.maxProgress));
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        changeProgress(progress, false);
    }

    private void changeProgress(int value, boolean fromUser) {
        int clamped = Math.max(0, Math.min(maxProgress, value));
        if (clamped != progress || fromUser) {
            progress = clamped;
            invalidate();
            onProgressChange(progress, fromUser);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int thumb = thumbDrawer == null ? 0 : thumbDrawer.getHeight();
        int wanted = Math.max(barHeight, thumb) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    /** Places the bar in the view's bounds; a touch needs it before the bar is first drawn. */
    private void placeBar() {
        int thumbWidth = thumbDrawer == null ? 0 : thumbDrawer.getWidth();
        float left = getPaddingLeft() + thumbWidth / 2f;
        float right = getWidth() - getPaddingRight() - thumbWidth / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        barRect.set(left, centerY - barHeight / 2f, Math.max(left, right), centerY + barHeight / 2f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        placeBar();
        int thumbWidth = thumbDrawer == null ? 0 : thumbDrawer.getWidth();
        int thumbHeight = thumbDrawer == null ? 0 : thumbDrawer.getHeight();
        float left = barRect.left;
        float centerY = barRect.centerY();
        float corner = Math.min(borderRadius, barHeight / 2f);
        drawBar(canvas, barRect, corner);
        canvas.drawRoundRect(barRect, corner, corner, borderPaint);
        if (thumbDrawer != null) {
            float x = left + (barRect.width() * progress) / maxProgress;
            thumbRect.set(x - thumbWidth / 2f, centerY - thumbHeight / 2f, x + thumbWidth / 2f, centerY + thumbHeight / 2f);
            thumbDrawer.onDrawThumb(thumbRect, this, canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through: the thumb jumps to the touch
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP: {
                placeBar();
                float width = barRect.width();
                if (width > 0f) {
                    float fraction = (event.getX() - barRect.left) / width;
                    changeProgress(Math.round(fraction * maxProgress), true);
                }
                return true;
            }
            default:
                return super.onTouchEvent(event);
        }
    }
}
