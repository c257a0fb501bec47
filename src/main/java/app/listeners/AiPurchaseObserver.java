/*
 * Observes a Boolean purchase state for the AI screen. Only when the value is true does it ask
 * BillingManager to load product details, whose result ProductLogObserver just logs. False and
 * null do nothing.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import app.ads.BillingManager;
import com.example.filters.activities.NewAIScreen;

public final class AiPurchaseObserver implements Observer {
    public final NewAIScreen screen;

    public AiPurchaseObserver(NewAIScreen newAIScreen) {
        this.screen = newAIScreen;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        if (bool != null) {
            NewAIScreen newAIScreen = this.screen;
            bool.booleanValue();
            if (bool) {
                BillingManager.loadProductDetails(newAIScreen, new ProductLogObserver());
            }
        }
    }
}
