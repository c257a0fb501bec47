/*
 * Click handler for the pro plans screen. Action 0 selects plan 1 on the screen, and any other
 * action starts checkout for the plan held in selectedPlan. The mapping is 1 to "monthly_plan", 2
 * to "yearly_plan_trail", and 3 to "life_time" with product type "inapp". Each purchase needs
 * billing ready and a network connection; otherwise the screen shows the not-connected message.
 * Each launch call is followed by an analytics event.
 */
package app.listeners;

import android.content.Context;
import android.util.Log;
import android.view.View;

import app.ads.BillingManager;
import app.feature.AppUtils;

import com.example.filters.activities.NewProScreen;
import com.lomographic.vintage.camera.filters.R;

public final class PlanPurchaseClickListener implements View.OnClickListener {
    public final int action;
    public final NewProScreen screen;

    public PlanPurchaseClickListener(NewProScreen newProScreen, int i) {
        this.action = i;
        this.screen = newProScreen;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                NewProScreen this$0 = this.screen;
                this$0.selectPlan(1);
                return;
            default:
                NewProScreen this$02 = this.screen;
                // Values other than 1 and 2 fall into the outer block. There, 3 buys the lifetime
                // product, and anything else, e.g. 0 or 4, only logs "Select any Plan".
                int i3 = this$02.selectedPlan;
                if (!(i3 == 1 || i3 == 2)) {
                    if (i3 == 3) {
                        Context context = BillingManager.context;
                        if (BillingManager.isBillingReady() && AppUtils.isNetworkAvailable(this$02)) {
                            // Only the lifetime product passes a product type; the two
                            // subscription calls use the two-argument form.
                            BillingManager.launchPurchase(this$02, "life_time", "inapp");
                            AppUtils.logAnalyticsEvent(this$02, "pro_lifeTime");
                            return;
                        }
                        // Shown whether billing is not ready or the network is missing, since both
                        // failures share this branch.
                        AppUtils.showActivityMessage(this$02, String.valueOf(this$02.getString(R.string.internet_not_connected)));
                        return;
                    }
                } else if (i3 != 1) {
                    // Reached only for plan 2, because the enclosing else-if admits 1 or 2 and
                    // this branch excludes 1.
                    Context context2 = BillingManager.context;
                    if (BillingManager.isBillingReady() && AppUtils.isNetworkAvailable(this$02)) {
                        BillingManager.launchPurchase(this$02, "yearly_plan_trail");
                        AppUtils.logAnalyticsEvent(this$02, "pro_yearly");
                        return;
                    }
                    AppUtils.showActivityMessage(this$02, String.valueOf(this$02.getString(R.string.internet_not_connected)));
                    return;
                } else {
                    // Plan 1 lands here.
                    Context context3 = BillingManager.context;
                    if (BillingManager.isBillingReady() && AppUtils.isNetworkAvailable(this$02)) {
                        BillingManager.launchPurchase(this$02, "monthly_plan");
                        AppUtils.logAnalyticsEvent(this$02, "pro_monthly");
                        return;
                    }
                    AppUtils.showActivityMessage(this$02, String.valueOf(this$02.getString(R.string.internet_not_connected)));
                    return;
                }
                Log.d("myBuy", "Select any Plan");
                return;
        }
    }
}
