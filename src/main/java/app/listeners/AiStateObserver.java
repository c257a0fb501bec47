/*
 * Observes a nullable pro-status flag and updates NewAIScreen: true applies the pro UI, false
 * updates the non-pro visibility, and null changes nothing.
 */
package app.listeners;

import com.example.filters.activities.NewAIScreen;

public final class AiStateObserver implements androidx.lifecycle.Observer<Boolean> {
    public final NewAIScreen screen;

    public AiStateObserver(NewAIScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onChanged(Boolean isPro) {
        if (isPro != null) {
            if (isPro) {
                NewAIScreen.applyProUserUi(this.screen);
            } else {
                NewAIScreen.updateNonProVisibility(this.screen);
            }
        }
    }
}
