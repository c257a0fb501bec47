/*
 * Each smooth-scroll request builds a new ProScreenScroller from the screen, aims it at the
 * requested position and starts it; recyclerView and state go unused.
 */
package com.example.filters.activities;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ProScreenScroller;

/**
 * NewProScreen's feature-list layout manager: smooth scrolls run at ProScreenScroller's speed.
 */
public final class NewProScreen$updateUi$1 extends LinearLayoutManager {
    public final NewProScreen screen;

    public NewProScreen$updateUi$1(NewProScreen screen) {
        // The screen serves as the Context, so the list lays out vertically and unreversed.
        super(screen);
        this.screen = screen;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        ProScreenScroller scroller = new ProScreenScroller(screen);
        scroller.setTargetPosition(position);
        // Any smooth scroll still running is stopped first.
        startSmoothScroll(scroller);
    }
}
