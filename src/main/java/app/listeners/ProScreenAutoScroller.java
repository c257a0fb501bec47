/*
 * Drives a repeating auto-scroll of the NewProScreen list. Each run may move the first adapter
 * item to position 9, then scrolls to the next position and re-posts itself on the screen's
 * handler after 500 ms.
 */
package app.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import com.example.filters.activities.NewProScreen;

/**
 * Scrolls the Pro screen's list one step and re-posts itself every 500 ms.
 */
public final class ProScreenAutoScroller implements Runnable {
    /**
     * Screen that provides the layout manager, adapter, scroll counter and handler.
     */
    public final NewProScreen screen;

    public ProScreenAutoScroller(NewProScreen newProScreen) {
        this.screen = newProScreen;
    }

    @Override
    public final void run() {
        LinearLayoutManager linearLayoutManager = this.screen.layoutManager;
        if (linearLayoutManager != null) {
            // The adapter call runs only when both findFirstVisibleItemPosition() checks pass. An
            // unset adapter or layoutManager on this path throws.
            if ((linearLayoutManager.findFirstVisibleItemPosition() >= 5)) {
                ProScreenHelper proScreenHelper = this.screen.adapter;
                if (proScreenHelper != null) {
                    LinearLayoutManager linearLayoutManager2 = proScreenHelper.screen.layoutManager;
                    if (linearLayoutManager2 != null) {
                        if ((linearLayoutManager2.findFirstVisibleItemPosition() > 1)) {
                            RecyclerView.Adapter listAdapter = proScreenHelper.screen.adapter;
                            if (listAdapter != null) {
                                // Moves the item at position 0 to position 9 once the list has
                                // scrolled past its fifth item. For example, a first visible
                                // position of 6 passes both checks.
                                listAdapter.notifyItemMoved(0, 9);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                throw null;
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
            }
        }
        else {
            Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
            throw null;
        }
        // Post-increment: with scrollPosition 4 the list scrolls to 4, and the field becomes 5 for
        // the next run.
        this.screen.mainBinding.recyclerView.smoothScrollToPosition(this.screen.scrollPosition++);
        // Nothing here ends the loop; it continues until this runnable is removed from the
        // handler.
        this.screen.handler.postDelayed(this, 500L);
    }
}
