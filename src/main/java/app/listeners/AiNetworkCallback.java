/*
 * Reacts to network changes for the AI screen. When the network is lost, it asks BillingManager
 * again for the two AI art subscription ids and for the purchase state, and passes the results to
 * observers that update the same screen. When the network comes back, nothing happens.
 */
package app.listeners;

import android.net.Network;

import app.ads.BillingManager;
import app.feature.NetworkMonitor;
import com.example.filters.activities.NewAIScreen;

import java.util.ArrayList;

public final class AiNetworkCallback implements NetworkMonitor.NetworkListener {
    public final NewAIScreen screen;

    public AiNetworkCallback(NewAIScreen newAIScreen) {
        this.screen = newAIScreen;
    }

    @Override
    public final void onNetworkAvailable(Network network) {
    }

    @Override
    public final void onNetworkLost(Network network) {
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("weekly_ai_art");
        arrayList.add("monthly_ai_art");

        NewAIScreen newAIScreen = this.screen;
        // The subscription query and the purchase check start one after the other, but nothing
        // orders their results. Each observer keeps its own reference to the screen.
        BillingManager.observeSubscriptions(arrayList, newAIScreen, new AiSubscriptionObserver(newAIScreen));
        NewAIScreen newAIScreen2 = this.screen;
        BillingManager.checkPurchase(newAIScreen2, new AiPurchaseObserver(newAIScreen2));
    }
}
