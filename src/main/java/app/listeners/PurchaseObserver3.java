/*
 * Closes the pro screen once a purchase is reported and the billing manager confirms it. A null
 * purchase is ignored. A non-null one leads to BillingManager.isPurchased(), and only a true
 * result saves "openAd" as "1" and finishes the screen; the purchase's own fields are never read.
 */
package app.listeners;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.android.billingclient.api.Purchase;
import com.example.filters.activities.ChristmasProScreen;

import app.ads.BillingManager;
import app.feature.AppUtils;

public final class PurchaseObserver3 implements Observer {
    public final ChristmasProScreen screen;

    public PurchaseObserver3(ChristmasProScreen christmasProScreen) {
        this.screen = christmasProScreen;
    }

    @Override
    public final void onChanged(Object obj) {
        Context context;
        boolean z;
        Purchase purchase = (Purchase) obj;
        if (purchase != null) {
            context = BillingManager.context;
            z = BillingManager.isPurchased();
            if (z) {
                AppUtils.saveStringPref("openAd", "1");
                this.screen.finish();
            }
        }
    }
}
