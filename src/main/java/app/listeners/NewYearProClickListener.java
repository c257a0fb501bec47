/*
 * Handles the buy and close buttons of NewYearProScreen, chosen by type. Type 0 buys the plan held
 * in selectedPlan, and any other value finishes the screen. Plan 1 launches the yearly product and
 * plan 2 the monthly one. Either launch happens only when BillingManager reports billing ready and
 * the network is available; otherwise the not-connected message is shown. Any other plan value
 * only logs, so nothing happens until a plan is chosen.
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import app.ads.BillingManager;
import app.feature.AppUtils;
import com.example.filters.activities.NewYearProScreen;
import com.lomographic.vintage.camera.filters.R;

public final class NewYearProClickListener implements View.OnClickListener {
    public final int type;
    public final NewYearProScreen screen;

    public NewYearProClickListener(NewYearProScreen newYearProScreen, int type) {
        this.type = type;
        this.screen = newYearProScreen;
    }

    @Override
    public void onClick(View view) {
        switch (this.type) {
            case 0:
                NewYearProScreen newYearProScreen = this.screen;
                // 1 is the yearly plan, 2 the monthly plan
                int selectedPlan = newYearProScreen.selectedPlan;
                if (selectedPlan == 1) {
                    // Both conditions share one else branch, so billing that is not ready also
                    // shows the not-connected message.
                    if (BillingManager.isBillingReady() && AppUtils.isNetworkAvailable(newYearProScreen)) {
                        BillingManager.launchPurchase(newYearProScreen, "yearly_plan");
                        AppUtils.logAnalyticsEvent(newYearProScreen, "pro_yearly");
                        return;
                    } else {
                        AppUtils.showActivityMessage(newYearProScreen, String.valueOf(newYearProScreen.getString(R.string.internet_not_connected)));
                        return;
                    }
                } else if (selectedPlan != 2) {
                    Log.d("myBuy", "Select any Plan");
                    return;
                } else {
                    // Same checks as the yearly branch, followed by the monthly product id and its
                    // own analytics event.
                    if (BillingManager.isBillingReady() && AppUtils.isNetworkAvailable(newYearProScreen)) {
                        BillingManager.launchPurchase(newYearProScreen, "monthly_plan_1");
                        AppUtils.logAnalyticsEvent(newYearProScreen, "pro_monthly");
                        return;
                    } else {
                        AppUtils.showActivityMessage(newYearProScreen, String.valueOf(newYearProScreen.getString(R.string.internet_not_connected)));
                        return;
                    }
                }
            default:
                NewYearProScreen newYearProScreen2 = this.screen;
                newYearProScreen2.finish();
                return;
        }
    }
}
