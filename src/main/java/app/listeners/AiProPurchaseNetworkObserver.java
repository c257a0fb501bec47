/*
 * Watches an AI Pro screen for two signals. A network-loss callback makes the screen refresh its
 * purchase state. A Boolean purchase result of true adds 50 AI credits to the stored balance and
 * closes the screen. False is only logged, and null is ignored.
 */
package app.listeners;

import android.net.Network;
import android.util.Log;

import androidx.lifecycle.Observer;

import app.feature.AppUtils;
import app.feature.NetworkMonitor;

import com.example.filters.activities.AiProScreen;

public final class AiProPurchaseNetworkObserver implements NetworkMonitor.NetworkListener, Observer {
    public final AiProScreen screen;

    public AiProPurchaseNetworkObserver(AiProScreen aiProScreen) {
        this.screen = aiProScreen;
    }

    @Override // app.feature.NetworkMonitor.NetworkListener
    public void onNetworkAvailable(Network network) {
    }

    @Override // app.feature.NetworkMonitor.NetworkListener
    public void onNetworkLost(Network network) {
        AiProScreen this$0 = this.screen;
        this$0.refreshPurchaseState();
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object obj) {
        // The cast assumes the observed value is a Boolean; any other type throws
        // ClassCastException.
        Boolean bool = (Boolean) obj;
        if (bool != null) {
            if (bool.booleanValue()) {
                Log.d("myPurchaseA", "\n if " + bool);
                this.screen.setAiCredits(AppUtils.getAiCredits() + 50);
                this.screen.finish();
                return;
            }
            Log.d("myPurchaseA", "\n else " + bool);
        }
    }
}
