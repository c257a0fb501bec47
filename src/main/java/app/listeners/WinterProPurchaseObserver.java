/*
 * Saves "1" under the "openAd" preference and closes the winter pro screen when a non-null
 * purchase update arrives and the billing manager reports the app as purchased. Otherwise it does
 * nothing.
 */
package app.listeners;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.android.billingclient.api.Purchase;
import com.example.filters.activities.WinterProScreen;

import app.ads.BillingManager;
import app.feature.AppUtils;

public final class WinterProPurchaseObserver implements Observer<Object> {
    public final WinterProScreen screen;

    public WinterProPurchaseObserver(WinterProScreen winterProScreen) {
        this.screen = winterProScreen;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Purchase purchase = (Purchase) obj;
        if (purchase != null) {
            Context context = BillingManager.context;
            // The observed purchase only triggers the check, and the static isPurchased state
            // decides the outcome, as in FramesScreenCallback2.
            if (BillingManager.isPurchased()) {
                AppUtils.saveStringPref("openAd", "1");
                this.screen.finish();
            }
        }
    }
}
