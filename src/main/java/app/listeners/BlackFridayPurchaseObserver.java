/*
 * When a non-null Purchase arrives and BillingManager reports the app as purchased, stores "1"
 * under the "openAd" preference and closes the Black Friday screen. In any other case nothing
 * happens.
 */
package app.listeners;

import android.content.Context;

import androidx.lifecycle.Observer;

import app.ads.BillingManager;
import app.feature.AppUtils;
import com.android.billingclient.api.Purchase;
import com.example.filters.activities.BlackFridayProScreen;

public final class BlackFridayPurchaseObserver implements Observer {

    public final BlackFridayProScreen screen;

    public BlackFridayPurchaseObserver(BlackFridayProScreen blackFridayProScreen) {
        this.screen = blackFridayProScreen;
    }

    @Override
    public final void onChanged(Object obj) {
        Purchase purchase = (Purchase) obj;
        if (purchase != null) {
            Context appContext = BillingManager.context;
            // Beyond the null check, the Purchase object is not inspected; the decision rests on
            // BillingManager's own state.
            if (BillingManager.isPurchased()) {
                AppUtils.saveStringPref("openAd", "1");

                screen.finish();
            }
        }
    }
}
