/*
 * Handles the buttons of the Black Friday pro screen. Action 0 starts a subscription purchase for
 * the plan held in the screen's selectedPlan, and any other action finishes the screen. A purchase
 * is launched only when BillingManager reports it is ready and a network is available. Otherwise
 * the screen shows its internet-not-connected message.
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import app.ads.BillingManager;
import app.feature.AppUtils;
import com.example.filters.activities.BlackFridayProScreen;
import com.lomographic.vintage.camera.filters.R;

public final class BlackFridayClickListener3 implements View.OnClickListener {
    public final int action;
    public final BlackFridayProScreen screen;

    public BlackFridayClickListener3(BlackFridayProScreen blackFridayProScreen, int action) {
        this.action = action;
        this.screen = blackFridayProScreen;
    }

    @Override
    // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                BlackFridayProScreen proScreen = this.screen;
                // Plan 1 maps to "monthly_plan_1" and plan 2 to "yearly_plan". Any other value,
                // for example when no plan has been picked, only logs a message.
                int plan = proScreen.selectedPlan;
                if (plan != 1) {
                    if (plan != 2) {
                        Log.d("myBuy", "Select any Plan");
                        return;
                    }
                    // If billing is not ready, the same no-internet message appears even when the
                    // network is up.
                    if (BillingManager.isBillingReady() && AppUtils.isNetworkAvailable(proScreen)) {
                        BillingManager.launchPurchase(proScreen, "yearly_plan");
                        // The analytics event is logged right after the purchase flow is launched,
                        // before any purchase result is known.
                        AppUtils.logAnalyticsEvent(proScreen, "pro_yearly");
                        return;
                    } else {
                        AppUtils.showActivityMessage(proScreen, String.valueOf(proScreen.getString(R.string.internet_not_connected)));
                        return;
                    }
                }
                if (BillingManager.isBillingReady() && AppUtils.isNetworkAvailable(proScreen)) {
                    BillingManager.launchPurchase(proScreen, "monthly_plan_1");
                    AppUtils.logAnalyticsEvent(proScreen, "pro_monthly");
                    return;
                } else {
                    AppUtils.showActivityMessage(proScreen, String.valueOf(proScreen.getString(R.string.internet_not_connected)));
                    return;
                }
            default:
                BlackFridayProScreen closingScreen = this.screen;
                closingScreen.finish();
                return;
        }
    }
}
