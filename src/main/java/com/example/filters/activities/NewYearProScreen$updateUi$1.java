/*
 * Overrides smoothScrollToPosition so every smooth scroll request is run by a new
 * YearProSmoothScroller built on the owning screen, aimed at the requested position.
 */
package com.example.filters.activities;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.YearProSmoothScroller;

/**
 * NewYearProScreen's layout manager: smooth scrolls run at YearProSmoothScroller's speed.
 */
public final class NewYearProScreen$updateUi$1 extends LinearLayoutManager {
    public final NewYearProScreen screen;

    public NewYearProScreen$updateUi$1(NewYearProScreen screen) {
        // The screen serves as the Context the layout manager needs; the one-argument constructor
        // gives a vertical, non-reversed list.
        super(screen);
        this.screen = screen;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        YearProSmoothScroller scroller = new YearProSmoothScroller(screen);
        scroller.setTargetPosition(position);
        // startSmoothScroll stops any smooth scroll still running before this one starts.
        startSmoothScroll(scroller);
    }
}
