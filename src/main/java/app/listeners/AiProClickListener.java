/*
 * Handles clicks on the AI purchase screen, with the int given at construction choosing the
 * action: 0 closes the screen and any other value starts a purchase. The product bought depends on
 * AppConfig.enableWatermark and the screen's weeklySelected field. Every purchase path first needs
 * BillingManager.isBillingReady() and a network connection, and otherwise shows the internet
 * connectivity message on the screen.
 */
package app.listeners;

import android.view.View;

import app.ads.BillingManager;
import app.feature.AppConfig;
import app.feature.AppUtils;

import com.example.filters.activities.AiProScreen;
import com.lomographic.vintage.camera.filters.R;

public final class AiProClickListener implements View.OnClickListener {

    public final AiProScreen screen;
    public final int type;

    public AiProClickListener(AiProScreen screen, int type) {
        this.type = type;
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        // Every nonzero type reaches the purchase branch, so negative or large values behave like
        // 1.
        switch (type) {
            case 0:
                screen.finish();
                break;
            default:
                // With the flag on, the weekly or monthly subscription id is chosen by the
                // screen's plan selection; with it off, a one-time product is bought, passed with
                // the extra "inapp" argument.
                if (AppConfig.enableWatermark) {
                    if (screen.weeklySelected) {
                        if (BillingManager.isBillingReady() && AppUtils.isNetworkAvailable(screen)) {
                            BillingManager.launchPurchase(screen, "weekly_ai_art");
                        } else {
                            String string = screen.getString(R.string.internet_connectivity);
                            AppUtils.showActivityMessage(screen, string);
                        }
                    } else if (BillingManager.isBillingReady() && AppUtils.isNetworkAvailable(screen)) {
                        BillingManager.launchPurchase(screen, "monthly_ai_art");
                    } else {
                        String string = screen.getString(R.string.internet_connectivity);
                        AppUtils.showActivityMessage(screen, string);
                    }
                } else if (BillingManager.isBillingReady() && AppUtils.isNetworkAvailable(screen)) {
                    BillingManager.launchPurchase(screen, "inapp_ai_art", "inapp");
                } else {
                    String string = screen.getString(R.string.internet_connectivity);
                    AppUtils.showActivityMessage(screen, string);
                }
                break;
        }

    }
}
