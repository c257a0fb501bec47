/*
 * Responds to a non-null Purchase emitted for the New Year offer screen. When BillingManager
 * reports a purchase, it saves "1" under the "openAd" preference and closes the screen. A null
 * value, or a purchase BillingManager does not confirm, leaves the screen open.
 */
package app.listeners;

import android.content.Context;

import androidx.lifecycle.Observer;

import app.ads.BillingManager;
import app.feature.AppUtils;

import com.android.billingclient.api.Purchase;
import com.example.filters.activities.NewYearProScreen;

public final class NewYearPurchaseObserver implements Observer {
    public final NewYearProScreen screen;

    public NewYearPurchaseObserver(NewYearProScreen newYearProScreen) {
        this.screen = newYearProScreen;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Purchase purchase = (Purchase) obj;
        if (purchase != null) {
            Context context = BillingManager.context;
            // The decision rests on BillingManager's own purchase state, not on any field of the
            // emitted Purchase.
            if (BillingManager.isPurchased()) {
                AppUtils.saveStringPref("openAd", "1");
                this.screen.finish();
            }
        }
    }
}
