/*
 * Overrides smoothScrollToPosition so every smooth scroll request is run by a new
 * WinterProScroller built on the owning screen, aimed at the requested position.
 */
package com.example.filters.activities;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.WinterProScroller;

/**
 * WinterProScreen's layout manager: smooth scrolls run at WinterProScroller's speed.
 */
public final class WinterProScreen$updateUi$1 extends LinearLayoutManager {
    public final WinterProScreen screen;

    public WinterProScreen$updateUi$1(WinterProScreen screen) {
        // The screen serves as the Context; the one-argument constructor gives a vertical,
        // non-reversed list.
        super(screen);
        this.screen = screen;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        WinterProScroller scroller = new WinterProScroller(screen);
        scroller.setTargetPosition(position);
        // startSmoothScroll stops any smooth scroll still running before this one starts.
        startSmoothScroll(scroller);
    }
}
