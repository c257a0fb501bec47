/*
 * Rebuilds the in-app sets purchasedSkus and acknowledgedSkus from a purchase list. It also
 * decides whether any SKU from a given list belongs to a purchased entry, then reports that
 * through the callback. The BooleanRef comes from the caller and latches true once set. If it
 * starts true, it stays true. Purchased but unacknowledged entries go to acknowledgePurchase when
 * auto-acknowledge for in-app is on. The in-app sets are cleared and listLoaded is set before
 * anything else, including for a null list.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.BooleanRef;

public final class SubscribedListPurchaseHandler extends Lambda implements Function1 {
    public final Function1<Boolean, Unit> $callback;
    public final ArrayList<String> $skus;
    public final BooleanRef $state;

    public SubscribedListPurchaseHandler(CacheResultForwarder function1, BooleanRef booleanRef, ArrayList arrayList) {
        super(1);
        this.$callback = function1;
        this.$state = booleanRef;
        this.$skus = arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        List<Purchase> list = (List) obj;
        BillingManager.purchasedSkus.clear();
        BillingManager.acknowledgedSkus.clear();
        BillingManager.listLoaded = true;
        String tag = BillingManager.TAG;
        StringBuilder sizeMessage = new StringBuilder().append("SubscribedList Size");
        Log.e(tag, sizeMessage.append(list != null ? Integer.valueOf(list.size()) : null).toString());
        // On a null list the loop is skipped, but the callback below still runs with the flag's
        // starting value.
        if (list != null) {
            BooleanRef booleanRef = this.$state;
            ArrayList<String> arrayList = this.$skus ;
            for (Purchase purchase : list) {
                // Each SKU of a purchase is checked against the wanted list. For example, with
                // wanted [a] and a purchased entry holding [b, a], b leaves the flag false and a
                // sets it true.
                for (String sku : purchase.getSkus()) {
                    if (!booleanRef.element) {
                        booleanRef.element = arrayList.contains(sku) && purchase.getPurchaseState() == 1;
                    }
                }
                if (purchase.getPurchaseState() == 1) {
                    for (String sku : purchase.getSkus()) {
                        BillingManager.purchasedSkus.add(sku);
                    }
                    // This sits inside the state-1 block, so only purchased entries can be
                    // acknowledged.
                    if (!purchase.isAcknowledged() && BillingManager.autoAcknowledgeInApp) {
                        Log.e(BillingManager.TAG, "acknowledge Called10");
                        Context context = BillingManager.context;
                        BillingManager.acknowledgePurchase(purchase,"NO_CALL_BACK");
                    }
                }
                if (purchase.getPurchaseState() == 1 && purchase.isAcknowledged()) {
                    for (String sku : purchase.getSkus()) {
                        BillingManager.acknowledgedSkus.add(sku);
                    }
                }
                Log.e(BillingManager.TAG, purchase.getSkus() + "==" + purchase.getSkus() + " && " + purchase.getPurchaseState() + "==1 && " + purchase.isAcknowledged());
            }
        }
        // The callback is called exactly once per invoke, after all sets are rebuilt. Listeners
        // therefore see the final contents.
        this.$callback.invoke(Boolean.valueOf(this.$state.element));
        return Unit.INSTANCE;
    }
}
