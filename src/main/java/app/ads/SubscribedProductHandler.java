/*
 * Rebuilds the in-app sets purchasedSkus and acknowledgedSkus from a purchase list. It also checks
 * whether the fixed product id set in the constructor is owned in state 1 (PURCHASED). The result
 * goes through the callback. The BooleanRef is shared with the caller and latches: once true,
 * later entries cannot clear it. Purchased entries that are not acknowledged go to
 * acknowledgePurchase when auto-acknowledge for in-app is on.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.Purchase;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.BooleanRef;

public final class SubscribedProductHandler extends Lambda implements Function1 {
    public final Function1<Boolean, Unit> $callback;
    public final String $productId;
    public final BooleanRef $state;

    public SubscribedProductHandler(LiveDataCacheUpdater function1, BooleanRef booleanRef) {
        super(1);
        this.$callback = function1;
        this.$state = booleanRef;
        // The product id is not a constructor parameter. Every instance checks this same id.
        this.$productId = "inapp_ai_art";
    }

    @Override
    public final Object invoke(Object obj) {
        List<Purchase> list = (List) obj;
        String tag = BillingManager.TAG;
        StringBuilder sizeMessage = new StringBuilder().append("SubscribedList Size");
        // A null list logs "null", still clears the sets and marks them loaded, and then reports
        // the flag's starting value.
        Log.e(tag, sizeMessage.append(list != null ? Integer.valueOf(list.size()) : null).toString());
        BillingManager.purchasedSkus.clear();
        BillingManager.acknowledgedSkus.clear();
        BillingManager.listLoaded = true;
        if (list != null) {
            BooleanRef booleanRef = this.$state;
            String productId = this.$productId;
            for (Purchase purchase : list) {
                if (!booleanRef.element) {
                    // The flag needs both the id and state 1. For example, an entry holding the id
                    // in a pending state leaves the flag false.
                    booleanRef.element = purchase.getSkus().contains(productId) && purchase.getPurchaseState() == 1;
                }
                if (purchase.getPurchaseState() == 1) {
                    BillingManager.purchasedSkus.addAll(purchase.getSkus());
                    if (!purchase.isAcknowledged() && BillingManager.autoAcknowledgeInApp) {
                        Log.e(BillingManager.TAG, "acknowledge Called5");
                        Context context = BillingManager.context;
                        BillingManager.acknowledgePurchase(purchase,"NO_CALL_BACK");
                    }
                }
                if (purchase.getPurchaseState() == 1 && purchase.isAcknowledged()) {
                    // Acknowledged entries are added to acknowledgedSkus as well as purchasedSkus,
                    // so acknowledgedSkus is always a subset for this call.
                    BillingManager.acknowledgedSkus.addAll(purchase.getSkus());
                }
                Log.e(BillingManager.TAG, productId + "==" + purchase.getSkus() + " && " + purchase.getPurchaseState() + "==1 && " + purchase.isAcknowledged());
            }
        }
        // This runs once after the scan, including when the list is null or empty.
        this.$callback.invoke(Boolean.valueOf(this.$state.element));
        return Unit.INSTANCE;
    }
}
