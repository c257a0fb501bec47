/*
 * Starts billing work for the photo enhance screen each time the network becomes available. It
 * observes the weekly and monthly subscription products through PhotoEnhanceProductObserver, then
 * checks purchases through PhotoEnhanceBillingObserver. Losing the network does nothing.
 */
package app.listeners;

import android.net.Network;

import app.ads.BillingManager;
import app.feature.NetworkMonitor;
import com.example.filters.activities.PhotoEnhanceActivity;

import java.util.ArrayList;

public final class PhotoEnhanceNetworkCallback implements NetworkMonitor.NetworkListener {
    public final PhotoEnhanceActivity _dispatcher;

    public PhotoEnhanceNetworkCallback(PhotoEnhanceActivity photoEnhanceActivity) {
        this._dispatcher = photoEnhanceActivity;
    }

    @Override
    public final void onNetworkLost(Network network) {}

    @Override
    public final void onNetworkAvailable(Network network) {
        // A new list is built on every call, so each reconnect passes both product ids again.
        ArrayList<String> list = new ArrayList<>();
        list.add("weekly_ai_art");
        list.add("monthly_ai_art");
        PhotoEnhanceActivity activity = this._dispatcher;
        BillingManager.observeSubscriptions(list, activity, new PhotoEnhanceProductObserver(activity));
        PhotoEnhanceActivity activity1 = this._dispatcher;
        BillingManager.checkPurchase(activity1, new PhotoEnhanceBillingObserver(activity1));
    }
}
