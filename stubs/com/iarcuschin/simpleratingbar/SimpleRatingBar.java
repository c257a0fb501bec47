package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

/**
 * Stand-in for SimpleRatingBar (com.iarcuschin.simpleratingbar, not served): a star rating bar,
 * here the platform's, that reports each rating change to its listener with the library's
 * three-argument callback.
 */
public class SimpleRatingBar extends AppCompatRatingBar {
    public interface OnRatingBarChangeListener {
        void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser);
    }

    public SimpleRatingBar(Context context) {
        super(context);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRatingBarChangeListener(OnRatingBarChangeListener listener) {
        super.setOnRatingBarChangeListener(listener == null ? null
                : (ratingBar, rating, fromUser) -> listener.onRatingChanged(this, rating, fromUser));
    }
}
