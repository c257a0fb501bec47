/*
 * Rebuilds the subscription SKU sets in BillingManager from a purchase list. While doing so it
 * works out whether one given SKU is currently purchased, then reports that through a callback.
 * The BooleanRef is shared with the caller, so its starting value counts: if it is already true,
 * the scan never changes it. Each call clears subscriptionSkus and subscriptionAcknowledgedSkus,
 * then sets subscriptionListLoaded. Purchased subscriptions that are not yet acknowledged are
 * passed to acknowledgePurchase when auto-acknowledge for subscriptions is on.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.Purchase;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.BooleanRef;

public final class SkuDetailsHandler extends Lambda implements Function1 {
    public final Function1<Boolean, Unit> $callback;
    public final String $sku;
    public final BooleanRef $state;

    public SkuDetailsHandler(LiveDataCacheResultUpdater function1, BooleanRef booleanRef, String str) {
        super(1);
        this.$callback = function1;
        this.$state = booleanRef;
        this.$sku = str;
    }

    @Override
    public final Object invoke(Object obj) {
        List<Purchase> list = (List) obj;
        String tag = BillingManager.TAG;
        // Unlike the other handlers, a null list throws NullPointerException here. Nothing is
        // cleared and the callback is not reached.
        Intrinsics.checkNotNull(list);
        Log.e(tag, "SubscribedList Size" + list.size());
        BillingManager.subscriptionSkus.clear();
        BillingManager.subscriptionAcknowledgedSkus.clear();
        BillingManager.subscriptionListLoaded = true;
        Function1<Boolean, Unit> function1 = this.$callback;
        BooleanRef booleanRef = this.$state;
        String sku = this.$sku;
        for (Purchase purchase : list) {
            // The flag latches. Once one purchased entry contains the SKU, later entries cannot
            // reset it. For example, with entries [pending with SKU, purchased with SKU], the
            // first leaves it false and the second sets it true.
            if (!booleanRef.element) {
                booleanRef.element = purchase.getSkus().contains(sku) && purchase.getPurchaseState() == 1;
            }
            if (purchase.getPurchaseState() == 1) {
                BillingManager.subscriptionSkus.addAll(purchase.getSkus());
            }
            // Acknowledgement here needs state 1 and the subscription auto-acknowledge switch. The
            // in-app switch plays no part.
            if (!purchase.isAcknowledged() && BillingManager.autoAcknowledgeSubscriptions && purchase.getPurchaseState() == 1) {
                Log.e(BillingManager.TAG, "acknowledge Called3");
                Context context = BillingManager.context;
                BillingManager.acknowledgePurchase(purchase,"NO_CALL_BACK");
            }
            if (purchase.getPurchaseState() == 1 && purchase.isAcknowledged()) {
                BillingManager.subscriptionAcknowledgedSkus.addAll(purchase.getSkus());
            }
            Log.e(BillingManager.TAG, sku + "==" + purchase.getSkus() + " && " + purchase.getPurchaseState() + "==1 && " + purchase.isAcknowledged() + "skuSize" + BillingManager.subscriptionSkus.size());
        }
        Log.e(BillingManager.TAG, "skuDetails " + BillingManager.subscriptionSkus);
        // The callback runs once, after the whole list has been scanned. An empty list passes on
        // the flag's starting value.
        function1.invoke(Boolean.valueOf(booleanRef.element));
        return Unit.INSTANCE;
    }
}
