/*
 * Observes a Boolean and, only when it is non-null and true, asks BillingManager to load product
 * details for the held NewAIScreen through a new AiScreenCallback; null and false are ignored.
 */
package app.listeners;

import com.example.filters.activities.NewAIScreen;

import app.ads.BillingManager;

public final class AiScreenObserver implements androidx.lifecycle.Observer {

    public final NewAIScreen screen;

    public AiScreenObserver(NewAIScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onChanged(Object value) {
        Boolean isPro = (Boolean) value;
        if (isPro != null) {
            NewAIScreen context = this.screen;
            isPro.booleanValue();
            if (isPro) {
                BillingManager.loadProductDetails(context, new AiScreenCallback());
            }
        }
    }
}
