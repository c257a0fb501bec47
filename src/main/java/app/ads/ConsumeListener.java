/*
 * Consumes every purchase that contains one fixed product id when a query-purchases result
 * arrives, and reports the outcome through a Boolean MutableLiveData. On a successful query, each
 * matching purchase gets its own consume request on BillingManager's shared billing client, with a
 * CallbackDispatcher built on the same LiveData. On a failed query it posts false and passes the
 * response code to BillingManager.handleError.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

import app.callbacks.CallbackDispatcher;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ConsumeListener implements PurchasesResponseListener {

    public final androidx.lifecycle.MutableLiveData<Boolean> resultLiveData;
    public final String productId;

    public ConsumeListener(androidx.lifecycle.MutableLiveData resultLiveData) {
        this.resultLiveData = resultLiveData;
        // The product id is fixed here and not taken from the caller, so every instance consumes
        // the same product.
        this.productId = "inapp_ai_art";
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
        Intrinsics.checkNotNullParameter(billingResult, "p0");
        Intrinsics.checkNotNullParameter(list, "p1");

        // A successful query with no matching purchase posts nothing to resultLiveData.
        if (billingResult.getResponseCode() == 0) {
            for (Purchase purchase : list) {
                if (purchase.getSkus().contains(productId)) {
                    String token = purchase.getPurchaseToken();
                    ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(token).build();
                    BillingClient billingClient = BillingManager.billingClient;
                    // With no billing client, nothing is consumed for that purchase and this
                    // listener posts nothing.
                    if (billingClient != null) {
                        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(resultLiveData, 6);
                        billingClient.consumeAsync(consumeParams, callbackDispatcher);
                    }
                }
            }
        } else {
            resultLiveData.postValue(false);
            Log.e(BillingManager.TAG, "ErrorPoint16");
            Context context = BillingManager.context;
            BillingManager.handleError(billingResult.getResponseCode());
        }
    }


}
