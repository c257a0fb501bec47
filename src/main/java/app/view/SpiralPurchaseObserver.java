/*
 * Watches a LiveData of purchases. When a non-null purchase arrives and BillingManager reports the
 * app as purchased, it logs an analytics event and hides the spiral screen's editor views.
 */
package app.view;

import android.content.Context;

import androidx.lifecycle.Observer;

import app.ads.BillingManager;

import com.android.billingclient.api.Purchase;
import com.example.filters.spiralsEffect.activity.NewSpiralsEffect;

import app.feature.AppUtils;

public final class SpiralPurchaseObserver implements Observer {
    public final NewSpiralsEffect screen;

    public SpiralPurchaseObserver(NewSpiralsEffect newSpiralsEffect) {
        this.screen = newSpiralsEffect;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object purchase) {
        // The Purchase object is only checked for null; whether anything happens depends on
        // BillingManager.isPurchased, so a non-null purchase while that returns false changes
        // nothing.
        if ((Purchase) purchase != null) {
            Context context = BillingManager.context;
            if (BillingManager.isPurchased()) {
                AppUtils.logAnalyticsEvent(this.screen, "spiral_purchase");
                NewSpiralsEffect newSpiralsEffect = this.screen;
                android.widget.ImageView imageView = NewSpiralsEffect.stickerImage;
                newSpiralsEffect.hideEditorViews();
            }
        }
    }
}
