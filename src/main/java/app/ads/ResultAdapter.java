/*
 * Receives purchase updates from the billing client and handles only purchases whose skus contain
 * BillingManager.skuId. For each such purchase it either records ownership and publishes the
 * purchase, or sends it to BillingManager.acknowledgePurchase tagged "CALL_BACK". The branch
 * depends on BillingManager's shared billingType and on its subsAcknowledged and inAppAcknowledged
 * flags, so these are read when the update arrives. Ownership is recorded through the cached flag
 * for the product type and the flag for any purchase, and then the purchase is posted to
 * purchaseLiveData.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Serves the billing purchase-update callback.
 */
public final class ResultAdapter implements PurchasesUpdatedListener, OnFailureListener {
    // Selects which of the callback behaviours this instance provides.
    public final int kind;

    public ResultAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List list) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Any non-zero response code goes to BillingManager.handleError, and the list is not
        // looked at.
        if (billingResult.getResponseCode() != 0) {
            Log.e(BillingManager.TAG, "ErrorPoint1");
            Context context = BillingManager.context;
            BillingManager.handleError(billingResult.getResponseCode());
            return;
        }

        // On success a null list is skipped. Each purchase is checked on its own, so several
        // matching purchases each run the branches below.
        if (list != null) {
            for (Purchase purchase : (List<Purchase>) list) {
                if (purchase.getSkus().contains(BillingManager.skuId)) {
                    Log.e(BillingManager.TAG, " PurchaseUpdatedListener Called");
                    // The subs and inapp checks are separate if statements, but billingType can
                    // equal only one of them, so at most one runs per purchase. Any other
                    // billingType leaves the purchase unhandled.
                    if (Intrinsics.areEqual(BillingManager.billingType, "subs")) {

                        // If not yet acknowledged, the purchase is published only when
                        // purchase.getPurchaseState() is 1. If already acknowledged, it is acknowledged again,
                        // tagged "CALL_BACK".
                        if (!BillingManager.subsAcknowledged) {
                            // Only purchases in state 1 are recorded. Any other state is dropped
                            // without being published or retried.
                            if (purchase.getPurchaseState() == 1) {
                                Context context = BillingManager.context;
                                BillingManager.setSubscriptionCached(true);
                                BillingManager.setAnyCached(true);
                                BillingManager.purchaseLiveData.postValue(purchase);
                            }
                        } else {
                            Log.e(BillingManager.TAG, "acknowledge Called1");
                            Context context = BillingManager.context;
                            BillingManager.acknowledgePurchase(purchase, "CALL_BACK");
                        }
                    }

                    if (Intrinsics.areEqual(BillingManager.billingType, "inapp")) {
                        if (!BillingManager.inAppAcknowledged) {
                            if (purchase.getPurchaseState() == 1) {
                                Context context = BillingManager.context;
                                BillingManager.setInAppCached(true);
                                BillingManager.setAnyCached(true);
                                BillingManager.purchaseLiveData.postValue(purchase);
                            }
                        } else {
                            Log.e(BillingManager.TAG, "acknowledge Called2");
                            Context context = BillingManager.context;
                            BillingManager.acknowledgePurchase(purchase, "CALL_BACK");
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onFailure(Exception exception) {
    }
}
