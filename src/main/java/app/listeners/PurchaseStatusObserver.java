/*
 * Observes purchase updates for NewMainScreen. When a non-null purchase arrives and BillingManager
 * confirms the purchase, it stores the pro flag and hides the pro button, the ad container and the
 * pro banner.
 */
package app.listeners;

import android.view.View;
import androidx.lifecycle.Observer;

import com.android.billingclient.api.Purchase;
import app.ads.BillingManager;
import app.feature.AppUtils;
import app.databinding.MainBinding2;
import com.example.filters.activities.NewMainScreen;

public final class PurchaseStatusObserver implements Observer {
    public final NewMainScreen screen;

    public PurchaseStatusObserver(NewMainScreen newMainScreen) {
        this.screen = newMainScreen;
    }

    @Override
    public void onChanged(Object obj) {
        NewMainScreen newMainScreen = this.screen;
        Purchase purchase = (Purchase) obj;
        // A null or unconfirmed purchase changes nothing, and views hidden earlier are not shown
        // again here.
        if (purchase != null && BillingManager.isPurchased()) {
            AppUtils.saveProUser("1");
            MainBinding2 mainBinding = newMainScreen.mainBinding;
            mainBinding.proButton.setVisibility(View.GONE);
            MainBinding2 mainBinding2 = newMainScreen.mainBinding;
            mainBinding2.adContainer.setVisibility(View.GONE);
            MainBinding2 mainBinding3 = newMainScreen.mainBinding;
            mainBinding3.proBanner.setVisibility(View.GONE);
        }
    }
}
