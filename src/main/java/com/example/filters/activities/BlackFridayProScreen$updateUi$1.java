/*
 * A LinearLayoutManager whose smooth scrolls run through a SlowSmoothScroller built on the screen,
 * while instant scrolls keep the default behaviour.
 */
package com.example.filters.activities;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.SlowSmoothScroller;

/**
 * BlackFridayProScreen's layout manager: smooth scrolls run at SlowSmoothScroller's speed.
 */
public final class BlackFridayProScreen$updateUi$1 extends LinearLayoutManager {
    public final BlackFridayProScreen screen;

    public BlackFridayProScreen$updateUi$1(BlackFridayProScreen screen) {
        super(screen);
        this.screen = screen;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        SlowSmoothScroller scroller = new SlowSmoothScroller(screen);
        // The target is set before startSmoothScroll, which rejects a scroller that still has no
        // target position.
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
