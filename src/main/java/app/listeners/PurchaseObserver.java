/*
 * Observer for NewProScreen purchase updates: a non-null purchase acts only when
 * BillingManager.isPurchased() reports true, and then stores openAd as "1" and closes the screen.
 */
package app.listeners;

import android.content.Context;

import com.android.billingclient.api.Purchase;
import com.example.filters.activities.NewProScreen;

import app.ads.BillingManager;
import app.feature.AppUtils;

public final class PurchaseObserver implements androidx.lifecycle.Observer {
    public final NewProScreen screen;

    public PurchaseObserver(NewProScreen activity) {
        this.screen = activity;
    }

    @Override
    public final void onChanged(Object objectValue) {
        Purchase purchase = (Purchase) objectValue;
        if (purchase != null) {
            NewProScreen activity = this.screen;
            Context appContext = BillingManager.context;
            // The purchase object itself is not inspected; the decision rests entirely on
            // BillingManager's state.
            if (BillingManager.isPurchased()) {

                AppUtils.saveStringPref("openAd", "1");
                activity.finish();
            }
        }
    }
}
