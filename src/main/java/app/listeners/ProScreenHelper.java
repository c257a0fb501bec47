package app.listeners;

import app.billing.ProFeaturedAdapter;
import com.example.filters.activities.NewProScreen;

/**
 * Holds its own screen reference besides the one given to ProFeaturedAdapter.
 */
public final class ProScreenHelper extends ProFeaturedAdapter {
    public final NewProScreen screen;

    public ProScreenHelper(NewProScreen newProScreen) {
        super(newProScreen);
        this.screen = newProScreen;
    }
}
