package app.listeners;

import app.billing.ProScreenAdapter;
import com.example.filters.activities.NewProScreen;

/**
 * Holds its own screen reference besides the one given to ProScreenAdapter.
 */
public final class ProScreenHelper extends ProScreenAdapter {
    public final NewProScreen screen;

    public ProScreenHelper(NewProScreen newProScreen) {
        super(newProScreen);
        this.screen = newProScreen;
    }
}
