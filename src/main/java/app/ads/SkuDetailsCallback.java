package app.ads;

import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;

import functions.TwoArgFunction;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class SkuDetailsCallback {
    public final TwoArgFunction callback;
    public final boolean filterResults;
    public final ArrayList productIds;


    public SkuDetailsCallback(boolean filterResults, ArrayList productIds, TwoArgFunction callback) {
        this.filterResults = filterResults;
        this.productIds = productIds;
        this.callback = callback;
    }

    /**
     * A non-zero billingResult.a passes the code and the unfiltered list to the callback. Success
     * passes a null code.
     */
    public final void onSkuDetailsResponse(BillingResult billingResult, ArrayList list) {
        boolean filter = this.filterResults;
        Iterable<String> productIdList = this.productIds;
        TwoArgFunction callback = this.callback;
        Intrinsics.checkNotNullParameter(productIdList, "$productIdList");
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        if (billingResult.a != 0) {
            // The callback runs before handleError, so callers see the failure first.
            callback.invoke(billingResult.a, list);
            Log.e(BillingManager.TAG, "ErrorPoint20");
            Context context = BillingManager.context;
            BillingManager.handleError(billingResult.a);
            return;
        }
        // Ids with no match are dropped, and a null list becomes an empty one. A repeated id adds
        // the same details twice. For example, ids [x, x] against details [x] give [x, x].
        if (filter) {
            // Keep only the details whose product id is in the requested list, in that order.
            ArrayList filtered = new ArrayList();
            for (String productId : productIdList) {
                if (list != null) {
                    for (SkuDetails skuDetails : (ArrayList<SkuDetails>) list) {
                        if (Intrinsics.areEqual(productId, skuDetails.b.optString("productId"))) {
                            filtered.add(skuDetails);
                        }
                    }
                }
            }
            list = filtered;
        }
        callback.invoke(null, list);
    }
}
