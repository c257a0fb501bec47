/*
 * Click handler for the winter pro screen. Action 0 buys the currently selected plan: 1 launches
 * "yearly_plan", 2 launches "monthly_plan_1", and any other value only logs "Select any Plan".
 * Both purchases need billing ready and a network connection; otherwise the not-connected message
 * is shown. Any other action closes the screen.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import app.ads.BillingManager;
import app.feature.AppUtils;

import com.example.filters.activities.WinterProScreen;
import com.lomographic.vintage.camera.filters.R;

public final class WinterPlanClickListener implements View.OnClickListener {
    public final int action;
    public final WinterProScreen screen;

    public WinterPlanClickListener(WinterProScreen winterProScreen, int i) {
        this.action = i;
        this.screen = winterProScreen;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                WinterProScreen this$0 = this.screen;
                // Plan numbers map differently from PlanPurchaseClickListener: here 1 is yearly
                // and 2 is monthly, so a change to one screen's numbering does not carry over to
                // the other.
                int i2 = this$0.selectedPlan;
                if (i2 == 1) {
                    Context context = BillingManager.context;
                    if (BillingManager.isBillingReady() && AppUtils.isNetworkAvailable(this$0)) {
                        BillingManager.launchPurchase(this$0, "yearly_plan");
                        AppUtils.logAnalyticsEvent(this$0, "pro_yearly");
                        return;
                    }
                    // Both a billing client that is not ready and a missing network end here with
                    // the same message.
                    AppUtils.showActivityMessage(this$0, String.valueOf(this$0.getString(R.string.internet_not_connected)));
                } else if (i2 != 2) {
                    Log.d("myBuy", "Select any Plan");
                } else {
                    Context context2 = BillingManager.context;
                    if (BillingManager.isBillingReady() && AppUtils.isNetworkAvailable(this$0)) {
                        BillingManager.launchPurchase(this$0, "monthly_plan_1");
                        AppUtils.logAnalyticsEvent(this$0, "pro_monthly");
                        return;
                    }
                    AppUtils.showActivityMessage(this$0, String.valueOf(this$0.getString(R.string.internet_not_connected)));
                }
                return;
            default:
                Activity this$02 = this.screen;
                // Closing needs no billing check or plan selection.
                this$02.finish();
                return;
        }
    }
}
