/*
 * Observes purchase updates and hides the settings screen's binding root when BillingManager
 * reports a purchase.
 */
package app.dispatch;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.Observer;

import app.ads.BillingManager;
import kotlin.jvm.internal.Intrinsics;
import app.databinding.SettingsBinding;
import com.android.billingclient.api.Purchase;
import com.example.filters.SettingsScreen;

public final class PurchaseObserver implements Observer {
    public final SettingsScreen screen;

    public PurchaseObserver(SettingsScreen settingsScreen) {
        this.screen = settingsScreen;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // A null emission is skipped. For a non-null one, only BillingManager.isPurchased()
        // decides, and the emitted purchase itself is not inspected.
        if (((Purchase) obj) != null) {
            Context context = BillingManager.context;
            if (BillingManager.isPurchased()) {
                SettingsBinding binding = this.screen.mainBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                    throw null;
                }
                // GONE removes the root from layout as well as from view; nothing in this observer
                // shows it again.
                binding.root.setVisibility(View.GONE);
            }
        }
    }
}
