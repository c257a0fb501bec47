package com.example.filters.customSticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lomographic.vintage.camera.filters.R;

import app.dispatch.TouchHandler;
import app.feature.AppUtils;

/**
 * Image sticker that one finger drags and two fingers scale and rotate (the gestures run in
 * TouchHandler); a tap selects it and draws its border, deselect clears the border.
 */
public class CustomImageView extends FrameLayout {
    public static final int NONE_MODE = 0;
    public final int dragMode = 1;
    public final int zoomMode = 2;
    public int mode = NONE_MODE;
    public float dX;
    public float dY;
    public final PointF startPoint = new PointF();
    public final PointF midPoint = new PointF();
    public boolean released;
    public float[] lastEvent;
    public float oldDistance = 1.0F;
    public float startRotation;
    public float newRotation;
    /**
     * Whether lifting the finger draws the selection border; off for a sticker whose controls are
     * disabled when it is attached.
     */
    public boolean showBorder = true;
    public boolean controlsEnabled = true;
    public StickerListener listener;
    public final ImageView imageView;
    public final View borderView;
    public String imagePath;

    public interface StickerListener {
        void stickerViewClickDown(View view);

        // Called once a sticker has taken itself off the screen; screens without an opacity bar
        // have nothing to hide.
        default void hideOpacityLayout() {
        }
    }

    public CustomImageView(Context context) {
        this(context, null, 0, 0);
    }

    public CustomImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 0);
    }

    // The screens call this form with (context, null, 6, 0): the last two are the Kotlin
    // default-argument mask and marker, not a style, so they are not passed on.
    public CustomImageView(Context context, AttributeSet attrs, int defaultsMask, int marker) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.custom_image_view, this, true);
        imageView = findViewById(R.id.customStickerImage);
        borderView = findViewById(R.id.customStickerBorder);
        setOnTouchListener(new TouchHandler(this, 2));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!controlsEnabled) {
            showBorder = false;
        }
    }

    // Distance between the first two fingers.
    public static float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    // Angle in degrees of the line from the second finger to the first.
    public static float rotation(MotionEvent event) {
        double x = event.getX(0) - event.getX(1);
        double y = event.getY(0) - event.getY(1);
        return (float) Math.toDegrees(Math.atan2(y, x));
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void setImagePath(String path) {
        imagePath = path;
        Bitmap bitmap = AppUtils.loadBitmapFromPath(path);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }

    // Loads the picture shrunk so that neither side exceeds maxSize pixels.
    public void setScaleDownImagePath(String path, int maxSize) {
        imagePath = path;
        Bitmap bitmap = AppUtils.scaleBitmapToMax(AppUtils.loadBitmapFromPath(path), maxSize);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }

    public void setImageDefaultAlpha(float alpha) {
        imageView.setAlpha(alpha);
    }

    // The padding that keeps the picture inside the border of a fixed-size sticker box.
    public void setDefaultPending() {
        int padding = AppUtils.dpToPx(6.0F, getContext());
        setPadding(padding, padding, padding, padding);
    }

    public void deselect() {
        borderView.setBackground(null);
    }

    // Mirrors the picture left to right; a second flip restores it.
    public void flip() {
        imageView.setScaleX(-imageView.getScaleX());
    }

    // The streak screen's names for deselect and flip.
    public void clearSelection() {
        deselect();
    }

    public void mirror() {
        flip();
    }

    public void remove() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
            if (listener != null) {
                listener.hideOpacityLayout();
            }
        }
    }
}
