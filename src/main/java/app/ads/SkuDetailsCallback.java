/*
 * Forwards the result of a SKU details query to a two-argument callback that takes a response code
 * and a list of SkuDetails, and can first narrow the list to the requested product ids. On failure
 * the callback runs first and BillingManager.handleError second.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class SkuDetailsCallback implements SkuDetailsResponseListener {
    public final Function2 callback;
    /**
     * When true, the result is narrowed to productIds. When false, the list from the billing
     * client is passed through unchanged, which can be null.
     */
    public final boolean filterResults;
    public final ArrayList productIds;


    public SkuDetailsCallback(boolean filterResults, ArrayList productIds, Function2 callback) {
        this.filterResults = filterResults;
        this.productIds = productIds;
        this.callback = callback;
    }

    /**
     * A non-zero response code passes the code and the unfiltered list to the callback. Success
     * passes a null code.
     */
    @Override
    public final void onSkuDetailsResponse(BillingResult billingResult, List list) {
        boolean filter = this.filterResults;
        Iterable<String> productIdList = this.productIds;
        Function2 callback = this.callback;
        Intrinsics.checkNotNullParameter(productIdList, "$productIdList");
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        if (billingResult.getResponseCode() != 0) {
            callback.invoke(billingResult.getResponseCode(), list);
            Log.e(BillingManager.TAG, "ErrorPoint20");
            Context context = BillingManager.context;
            BillingManager.handleError(billingResult.getResponseCode());
            return;
        }
        if (filter) {
            // Keep only the details whose product id is in the requested list, in that order.
            ArrayList filtered = new ArrayList();
            // The outer loop runs over the requested ids, so the output follows the request order.
            // Asking for [a, b] when the client returns [b, c, a] yields [a, b]. An id listed
            // twice yields its details twice, and a null result list yields an empty list rather
            // than null.
            for (String productId : productIdList) {
                if (list != null) {
                    for (SkuDetails skuDetails : (ArrayList<SkuDetails>) list) {
                        if (Intrinsics.areEqual(productId, skuDetails.getSku())) {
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
