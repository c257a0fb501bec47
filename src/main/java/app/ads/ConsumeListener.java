package app.ads;

import android.content.Context;
import android.util.Log;

import billing.ConsumeResponseListener;
import billing.PurchaseTokenParams;
import billing.RetryRunnable;
import billing.TimeoutRunnable;
import app.callbacks.CallbackDispatcher;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import dialogs.LoadingDialog;
import kotlin.jvm.internal.Intrinsics;
import utils.BitmapUtils;

import java.util.List;

import org.json.JSONObject;

/**
 * Consumes every purchase that contains the fixed product id. Each result reaches resultLiveData
 * through a CallbackDispatcher.
 */
public final class ConsumeListener implements ConsumeResponseListener {

    public final androidx.lifecycle.r_2<Boolean> resultLiveData;
    public final String productId;

    public ConsumeListener(androidx.lifecycle.r_2 resultLiveData) {
        this.resultLiveData = resultLiveData;
        this.productId = "inapp_ai_art";
    }

    @Override
    public final void onConsumeResponse(BillingResult billingResult, List<Purchase> list) {
        Intrinsics.checkNotNullParameter(billingResult, "p0");
        Intrinsics.checkNotNullParameter(list, "p1");

        if (billingResult.a == 0) {
            for (Purchase purchase : list) {
                // Containment match, so multi-product purchases that include the id are also
                // consumed, once each.
                if (purchase.b().contains(productId)) {
                    JSONObject json = purchase.c;
                    // Reads "token" first and falls back to "purchaseToken".
                    String token = json.optString("token", json.optString("purchaseToken"));
                    if (token == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    PurchaseTokenParams consumeParams = new PurchaseTokenParams();
                    consumeParams.purchaseToken = token;
                    com.android.billingclient.api.a_2 billingClient = BillingManager.billingClient;
                    // With no billing client, the purchase is skipped silently and nothing is
                    // posted to resultLiveData.
                    if (billingClient != null) {
                        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(resultLiveData, 6);
                        // If billingClient.d() is false, the preset result is logged and sent to
                        // the dispatcher at once, without scheduling.
                        if (!billingClient.d()) {
                            LoadingDialog loadingDialog = billingClient.f;
                            BillingResult result = com.android.billingclient.api.d_2.k;
                            loadingDialog.log(BitmapUtils.buildLogEvent(2, 4, result));
                            callbackDispatcher.onConsumeResponse(result, consumeParams.purchaseToken);
                        } else if (billingClient.j(new RetryRunnable(billingClient, consumeParams, callbackDispatcher, 0), 30000L, new TimeoutRunnable(billingClient, callbackDispatcher, consumeParams), billingClient.f()) == null) {
                            BillingResult result = billingClient.h();
                            LoadingDialog loadingDialog = billingClient.f;
                            loadingDialog.log(BitmapUtils.buildLogEvent(25, 4, result));
                            callbackDispatcher.onConsumeResponse(result, consumeParams.purchaseToken);
                        }
                    }
                }
            }
        } else {
            // Posts false before error handling, so observers learn of the failure even if
            // handleError does nothing visible.
            resultLiveData.j(false);
            Log.e(BillingManager.TAG, "ErrorPoint16");
            Context context = BillingManager.context;
            BillingManager.handleError(billingResult.a);
        }
    }


}
