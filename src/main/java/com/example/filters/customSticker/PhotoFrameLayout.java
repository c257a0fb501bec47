package com.example.filters.customSticker;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * FrameLayout of its photo's shape (its first child, an ImageView), as large as the room allows:
 * the stickers and texts laid on it never change its size, so drawing it gives the photo over its
 * whole size with them where they stand.
 */
public class PhotoFrameLayout extends FrameLayout {

    public PhotoFrameLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        Drawable photo = ((ImageView) getChildAt(0)).getDrawable();
        // Without a photo the frame takes all the room.
        if (photo != null && photo.getIntrinsicWidth() > 0 && photo.getIntrinsicHeight() > 0) {
            if ((long) width * photo.getIntrinsicHeight() > (long) height * photo.getIntrinsicWidth()) {
                width = height * photo.getIntrinsicWidth() / photo.getIntrinsicHeight();
            } else {
                height = width * photo.getIntrinsicHeight() / photo.getIntrinsicWidth();
            }
        }
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
