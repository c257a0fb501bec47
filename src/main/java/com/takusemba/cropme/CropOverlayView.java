/*
 * Draws a darkened layer over the whole view, cuts a transparent hole at the crop rectangle and
 * can add a rule-of-thirds grid inside it. initView turns on drawing and a hardware layer and sets
 * the clear paint. setCropParams must run before the first draw, because onDraw reads cropRect
 * without a null check.
 */
package com.takusemba.cropme;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.lomographic.vintage.camera.filters.R;

/**
 * Overlay view inside which consists of
 * Crop area and overlay to make area outside of crop_area dark
 *
 */
class CropOverlayView extends FrameLayout {

    public final Paint overlayPaint = new Paint();

    public final Paint gridPaint = new Paint();

    public final Paint clearPaint = new Paint();

    public RectF cropRect;

    public int overlayAlpha;

    public boolean showGrid;

    public CropOverlayView(Context context) {
        this(context, null);
    }

    public CropOverlayView(Context context,
                           AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropOverlayView(Context context,
                           AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        // A FrameLayout skips onDraw by default; this enables it.
        setWillNotDraw(false);
        // The hardware layer lets the CLEAR paint erase only this view's own pixels, so the hole
        // shows what lies behind instead of black.
        setLayerType(View.LAYER_TYPE_HARDWARE, null);

        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // The 5-pixel stroke is used for every grid line.
        gridPaint.setStrokeWidth(5F);
    }

    /**
     * This only stores the values and does not request a redraw.
     */
    public void setCropParams(RectF cropRect, int overlayAlpha, boolean showGrid) {
        this.cropRect = cropRect;
        this.overlayAlpha = overlayAlpha;
        this.showGrid = showGrid;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // paint outside of cropping area
        overlayPaint.setColor(ContextCompat.getColor(getContext(), android.R.color.black));
        // The alpha is set after setColor, which also resets the alpha to that of the opaque
        // black.
        overlayPaint.setAlpha(overlayAlpha);
        gridPaint.setColor(ContextCompat.getColor(getContext(), R.color.light_white));

        // The overlay must be drawn first so that the clear rectangle can punch through it.
        canvas.drawRect(0, 0, getWidth(), getHeight(), overlayPaint);
        // clear the crop area
        canvas.drawRect(cropRect, clearPaint);

        if (showGrid) {
            // horizontal lines
            final float vGap = cropRect.height() / 3;

            // The four lines include both edges; for a crop 300 tall, vGap is 100, so lines fall
            // at top, top+100, top+200 and bottom.
            canvas.drawLine(cropRect.left, cropRect.top, cropRect.right, cropRect.top, gridPaint);
            canvas.drawLine(cropRect.left, cropRect.top + vGap, cropRect.right, cropRect.top + vGap, gridPaint);
            canvas.drawLine(cropRect.left, cropRect.top + vGap * 2, cropRect.right, cropRect.top + vGap * 2, gridPaint);
            canvas.drawLine(cropRect.left, cropRect.bottom, cropRect.right, cropRect.bottom, gridPaint);

            // vertical lines
            final float hGap = cropRect.width() / 3;
            // The same split applies across the width: 300 wide gives hGap 100 and lines at left,
            // left+100, left+200 and right.
            canvas.drawLine(cropRect.left, cropRect.top, cropRect.left, cropRect.bottom, gridPaint);
            canvas.drawLine(cropRect.left + hGap, cropRect.top, cropRect.left + hGap, cropRect.bottom, gridPaint);
            canvas.drawLine(cropRect.left + hGap * 2, cropRect.top, cropRect.left + hGap * 2, cropRect.bottom, gridPaint);
            canvas.drawLine(cropRect.right, cropRect.top, cropRect.right, cropRect.bottom, gridPaint);
        }
    }

}
