/*
 * Switches the AI screen between its pro and non-pro states from a Boolean delivered to an
 * androidx Observer. True calls applyProUserUi, false calls updateNonProVisibility, and null
 * leaves the screen unchanged.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import com.example.filters.activities.NewAIScreen;

public final class AiSubscriptionObserver implements Observer {
    public final NewAIScreen screen;

    public AiSubscriptionObserver(NewAIScreen newAIScreen) {
        this.screen = newAIScreen;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        if (bool != null) {
            if (bool.booleanValue()) {
                NewAIScreen.applyProUserUi(this.screen);
            } else {
                NewAIScreen.updateNonProVisibility(this.screen);
            }
        }
    }
}
