package app.ads;

import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import kotlin.jvm.internal.Intrinsics;

/**
 * The type and purchase fields hold an acknowledge type and a purchase.
 */
public final class AcknowledgeCallback implements AcknowledgePurchaseResponseListener {
    // Selects which of the callback behaviours this instance provides.
    public final int kind;
    public final Object type;

    public final Object purchase;

    public AcknowledgeCallback(int kind, Object type, Object purchase) {
        this.kind = kind;
        this.type = type;
        this.purchase = purchase;
    }

    /**
     * Only acknowledgements tagged "CALL_BACK" update state and publish the purchase. Other tags
     * only log.
     */
    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        String type = (String) this.type;
        Purchase purchase = (Purchase) this.purchase;
        Intrinsics.checkNotNullParameter(type, "$type");
        Intrinsics.checkNotNullParameter(purchase, "$purchase");
        Intrinsics.checkNotNullParameter(billingResult, "itBillingResult");
        if (billingResult.getResponseCode() != 0) {
            Log.e(BillingManager.TAG, "ErrorPoint18");
            Context context = BillingManager.context;
            BillingManager.handleError(billingResult.getResponseCode());
            return;
        }

        Log.e(BillingManager.TAG, "Acknowledged Purchase");
        if (Intrinsics.areEqual(type, "CALL_BACK")) {
            String billingType = BillingManager.billingType;
            if (Intrinsics.areEqual(billingType, "inapp")) {
                BillingManager.acknowledgingInapp = false;
                Context context = BillingManager.context;
                // After a successful acknowledge the product type is marked owned, and the
                // acknowledging flag for that type is cleared.
                BillingManager.setInAppCached(true);
            } else if (Intrinsics.areEqual(billingType, "subs")) {
                BillingManager.acknowledgingSubs = false;
                Context context = BillingManager.context;
                BillingManager.setSubscriptionCached(true);
            } else {
                BillingManager.acknowledgingInapp = false;
                BillingManager.acknowledgingSubs = false;
            }
            // Marking owned and publishing happen for every billing type on the "CALL_BACK" path.
            Context context = BillingManager.context;
            BillingManager.setAnyCached(true);
            BillingManager.purchaseLiveData.postValue(purchase);
        }
    }
}
