/*
 * Reacts to a Boolean purchase result for the AI Pro screen. On true it adds 20 credits to the
 * balance read from AppUtils, e.g. 30 becomes 50, stores the total through the screen and closes
 * it. False is only logged, and null does nothing.
 */
package app.listeners;

import android.util.Log;

import androidx.lifecycle.Observer;

import app.feature.AppUtils;

import com.example.filters.activities.AiProScreen;

public final class AiProPurchaseObserver implements Observer {
    public final AiProScreen screen;

    public AiProPurchaseObserver(AiProScreen aiProScreen) {
        this.screen = aiProScreen;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        if (bool != null) {
            if (bool.booleanValue()) {
                Log.d("myPurchaseA", "\n if " + bool);
                this.screen.setAiCredits(AppUtils.getAiCredits() + 20);
                this.screen.finish();
                return;
            }
            Log.d("myPurchaseA", "\n else " + bool);
        }
    }
}
