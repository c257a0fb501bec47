/*
 * Starts a subscription purchase from the Christmas offer screen, or closes that screen. With
 * action 0 it reads the screen's selectedPlan: 1 buys the yearly product, 2 buys the monthly one,
 * and any other value only logs. A purchase starts only when billing is ready and the network is
 * available, and it then logs an analytics event. If either check fails, the user sees a
 * no-internet message instead.
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import app.ads.BillingManager;
import app.feature.AppUtils;

import com.example.filters.activities.ChristmasProScreen;
import com.lomographic.vintage.camera.filters.R;

public final class ChristmasPurchaseClickListener implements View.OnClickListener {
    public final int action;
    public final ChristmasProScreen screen;

    public ChristmasPurchaseClickListener(ChristmasProScreen screen, int action) {
        this.action = action;
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        ChristmasProScreen screen = this.screen;
        switch (this.action) {
            case 0:
                // selectedPlan is set on the screen, for example by ChristmasProClickListener2
                // with index 0, which selects plan 1 and so routes to the yearly branch below.
                int plan = screen.selectedPlan;
                if (plan != 1) {
                    if (plan != 2) {
                        Log.d("myBuy", "Select any Plan");
                    } else {
                        if (BillingManager.isBillingReady() && AppUtils.isNetworkAvailable(screen)) {
                            BillingManager.launchPurchase(screen, "monthly_plan_1");
                            AppUtils.logAnalyticsEvent(screen, "pro_monthly");
                        } else {
                            AppUtils.showActivityMessage(screen, String.valueOf(screen.getString(R.string.internet_not_connected)));
                        }
                    }
                } else {
                    if (BillingManager.isBillingReady() && AppUtils.isNetworkAvailable(screen)) {
                        BillingManager.launchPurchase(screen, "yearly_plan");
                        AppUtils.logAnalyticsEvent(screen, "pro_yearly");
                    } else {
                        AppUtils.showActivityMessage(screen, String.valueOf(screen.getString(R.string.internet_not_connected)));
                    }
                }
                break;
            default:
                // Any action value other than 0 closes the screen without a purchase.
                screen.finish();
                break;
        }
    }
}
