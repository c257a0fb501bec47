package app.listeners;

import androidx.lifecycle.s_2;

import app.ads.BillingManager;
import app.feature.AppUtils;

import com.android.billingclient.api.Purchase;

import app.option.g_2;
import n3.v_2;
import z3.b_2;

public final class PurchaseObserver2 implements s_2, b_2 {
    public static final PurchaseObserver2 INSTANCE = new PurchaseObserver2();

    /**
     * Passes the resource through unchanged.
     */
    @Override
    public v_2 c(v_2 resource, g_2 options) {
        return resource;
    }

    @Override
    public void i(Object obj) {
        // A null purchase is ignored. Otherwise only the premium check decides whether "1" is
        // saved.
        if (((Purchase) obj) == null) {
            return;
        }
        if (BillingManager.isPremium()) {
            AppUtils.saveProUser("1");
        }
    }
}
