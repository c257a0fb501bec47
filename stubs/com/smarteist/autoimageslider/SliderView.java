package com.smarteist.autoimageslider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for AutoImageSlider's SliderView (com.smarteist.autoimageslider, not served): a slider
 * that pages through its adapter. It holds a ViewPager; auto-cycling turns the page every
 * scroll-time seconds (to the right, to the left, or back and forth), a fade transformation
 * cross-fades the pages, and a row of dots at the bottom marks the current page.
 */
public class SliderView extends FrameLayout {
    public static final int AUTO_CYCLE_DIRECTION_RIGHT = 0;
    public static final int AUTO_CYCLE_DIRECTION_LEFT = 1;
    public static final int AUTO_CYCLE_DIRECTION_BACK_AND_FORTH = 2;

    private final ViewPager pager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private IndicatorAnimations indicatorAnimation = IndicatorAnimations.WORM;
    private int autoCycleDirection = AUTO_CYCLE_DIRECTION_RIGHT;
    private int scrollTimeInSec = 2;
    private boolean cycling;
    private boolean forward = true;
    private int dragFrom;
    private float dragOffset;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            if (!cycling) {
                return;
            }
            showNext();
            handler.postDelayed(this, scrollTimeInSec * 1000L);
        }
    };

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                dragFrom = position;
                dragOffset = positionOffset;
                invalidate();
            }
        });
        setWillNotDraw(false);
    }

    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        pager.setAdapter(adapter);
        invalidate();
    }

    public void setIndicatorAnimation(IndicatorAnimations animation) {
        indicatorAnimation = animation;
        invalidate();
    }

    public void setSliderTransformAnimation(SliderAnimations animation) {
        if (animation == SliderAnimations.FADETRANSFORMATION) {
            pager.setPageTransformer(false, (page, position) -> {
                // In place, the coming page shows through as the leaving one fades.
                page.setTranslationX(-position * page.getWidth());
                page.setAlpha(Math.max(0f, 1f - Math.abs(position)));
            });
        }
    }

    public void setAutoCycleDirection(int direction) {
        autoCycleDirection = direction;
    }

    public void setScrollTimeInSec(int seconds) {
        scrollTimeInSec = seconds;
    }

    public void startAutoCycle() {
        handler.removeCallbacks(turnPage);
        cycling = true;
        handler.postDelayed(turnPage, scrollTimeInSec * 1000L);
    }

    public void stopAutoCycle() {
        cycling = false;
        handler.removeCallbacks(turnPage);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }

    private void showNext() {
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        if (count < 2) {
            return;
        }
        int current = pager.getCurrentItem();
        int next;
        switch (autoCycleDirection) {
            case AUTO_CYCLE_DIRECTION_LEFT:
                next = current == 0 ? count - 1 : current - 1;
                break;
            case AUTO_CYCLE_DIRECTION_BACK_AND_FORTH:
                if (forward && current == count - 1 || !forward && current == 0) {
                    forward = !forward;
                }
                next = forward ? current + 1 : current - 1;
                break;
            default:
                next = current == count - 1 ? 0 : current + 1;
                break;
        }
        pager.setCurrentItem(next, true);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        if (count < 2) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float radius = 3f * density;
        float gap = 12f * density;
        float startX = (getWidth() - gap * (count - 1)) / 2f;
        float y = getHeight() - 10f * density;
        dotPaint.setColor(Color.argb(128, 255, 255, 255));
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(startX + i * gap, y, radius, dotPaint);
        }
        dotPaint.setColor(Color.WHITE);
        float from = startX + dragFrom * gap;
        if (indicatorAnimation == IndicatorAnimations.WORM && dragOffset > 0f) {
            // The worm: the head runs ahead in the first half, the tail catches up in the second.
            float head = from + gap * Math.min(1f, dragOffset * 2f);
            float tail = from + gap * Math.max(0f, dragOffset * 2f - 1f);
            canvas.drawRoundRect(tail - radius, y - radius, head + radius, y + radius, radius, radius, dotPaint);
        } else {
            canvas.drawCircle(from, y, radius, dotPaint);
        }
    }
}
