/*
 * Rebuilds the subscription SKU sets in BillingManager from a purchase list, through one shared
 * instance. It has no callback or result. Each call clears subscriptionSkus and
 * subscriptionAcknowledgedSkus and sets subscriptionListLoaded. It then adds the SKUs of every
 * purchase in state 1 (PURCHASED), and for acknowledged ones adds them to both sets. Purchased
 * subscriptions that are not acknowledged go to acknowledgePurchase when auto-acknowledge for
 * subscriptions is on.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.Purchase;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SubscribedListHandler extends Lambda implements Function1 {
    public static final SubscribedListHandler INSTANCE = new SubscribedListHandler();

    public SubscribedListHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        List<Purchase> list = (List) obj;
        String tag = BillingManager.TAG;
        StringBuilder sizeMessage = new StringBuilder().append("SubscribedList Size");
        // A null list is tolerated. It logs "null" and leaves both sets empty after clearing.
        Log.e(tag, sizeMessage.append(list != null ? Integer.valueOf(list.size()) : null).toString());
        BillingManager.subscriptionSkus.clear();
        BillingManager.subscriptionAcknowledgedSkus.clear();
        // This is set before the loop and regardless of list contents. So a null list still reads
        // as loaded.
        BillingManager.subscriptionListLoaded = true;
        if (list != null) {
            for (Purchase purchase : list) {
                Log.e(BillingManager.TAG, purchase.getSkus() + "==" + purchase.getSkus() + " && " + purchase.getPurchaseState() + "==1 && " + purchase.isAcknowledged());
                if (purchase.getPurchaseState() == 1) {
                    for (String sku : purchase.getSkus()) {
                        BillingManager.subscriptionSkus.add(sku);
                    }
                }
                // State 1 is checked here as well, so pending subscriptions are never sent for
                // acknowledgement.
                if (!purchase.isAcknowledged() && BillingManager.autoAcknowledgeSubscriptions && purchase.getPurchaseState() == 1) {
                    Log.e(BillingManager.TAG, "acknowledge Called12");
                    Context context = BillingManager.context;
                    BillingManager.acknowledgePurchase(purchase,"NO_CALL_BACK");
                }
                if (purchase.getPurchaseState() == 1 && purchase.isAcknowledged()) {
                    for (String sku : purchase.getSkus()) {
                        BillingManager.subscriptionAcknowledgedSkus.add(sku);
                    }
                }
                // This logs the running set size after each purchase, not the final total.
                Log.e(BillingManager.TAG, "SkuSize " + BillingManager.subscriptionSkus.size());
            }
        }
        return Unit.INSTANCE;
    }
}
