/*
 * Reacts to a purchase update on the AI pro screen. Null updates are ignored. For a non-null
 * purchase it does one of two things: it subscribes to the weekly and monthly AI art products, or,
 * when watermarking is not enabled, it asks the billing manager to check the purchase. Each branch
 * hands the same screen to a new observer that handles the next step.
 */
package app.listeners;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.android.billingclient.api.Purchase;
import com.example.filters.activities.AiProScreen;

import app.ads.BillingManager;
import app.feature.AppConfig;

public final class AiProPurchaseObserver3 implements Observer<Object> {
    public final AiProScreen screen;

    public AiProPurchaseObserver3(AiProScreen aiProScreen) {
        this.screen = aiProScreen;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Purchase purchase = (Purchase) obj;
        if (purchase != null) {
            Log.d("myPurchaseA", "onChanged " + purchase);
            // enableWatermark is a shared static in AppConfig. PhotoEnhanceClickListener sets it
            // from the activity's watermark state before it opens this screen, so the branch taken
            // depends on the flow that led here.
            if (AppConfig.enableWatermark) {
                AiProScreen aiProScreen = this.screen;
                BillingManager.subscribeToProduct("weekly_ai_art", aiProScreen, new AiProPurchaseObserver(aiProScreen));
                AiProScreen aiProScreen2 = this.screen;
                BillingManager.subscribeToProduct("monthly_ai_art", aiProScreen2, new AiProPurchaseNetworkObserver(aiProScreen2));
                // Returning here keeps the checkPurchase call below from also running, so exactly
                // one of the two billing paths starts per update.
                return;
            }
            AiProScreen aiProScreen3 = this.screen;
            BillingManager.checkPurchase(aiProScreen3, new AiProPurchaseObserver2(aiProScreen3));
        }
    }
}
