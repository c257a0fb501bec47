/*
 * A screen calls startConnection once before the other methods. Once the connection is set up, it
 * queries the owned in-app purchases into the shared purchase list and only then calls
 * onBillingInitialized. purchase looks up one product and opens the store flow. The result arrives
 * in onPurchasesUpdated, which adds each completed purchase to the same list, acknowledges it and
 * tells the handler. isPurchased and isPurchasedAny only scan that list.
 */
package com.example.sadiarao.filters.Utility;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One Play Billing connection for a screen that sells the in-app products. Purchases are known
 * only from what the billing client reports: until it has connected and answered, and with no
 * store at all, every product reads as not purchased. Errors reach the handler as the client's
 * response codes.
 */
public class GoogleBilling implements PurchasesUpdatedListener {

    /**
     * onBillingInitialized, and the errors raised while starting a purchase, are posted to the UI
     * thread through activity. The other calls come straight from the billing client's callbacks.
     */
    public interface GoogleBillingHandler {
        void onBillingInitialized();

        void onPurchased(Purchase purchase);

        void onBillingError(int errorCode);

        void onBillingServiceDisconnected();
    }

    private final Activity activity;
    private final GoogleBillingHandler handler;
    private final BillingClient billingClient;
    // Owned in-app purchases, as last reported by the client.
    private final List<Purchase> purchases = new ArrayList<>();

    public GoogleBilling(Activity activity, Context context, GoogleBillingHandler handler) {
        this.activity = activity;
        this.handler = handler;
        // Pending purchases are allowed. They arrive with a state other than PURCHASED, so both
        // onPurchasesUpdated and isPurchased skip them.
        billingClient = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build();
    }

    public void startConnection() {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // On a failed setup the handler gets the code, onBillingInitialized is not called,
                // and the list keeps whatever it held before.
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    handler.onBillingError(billingResult.getResponseCode());
                    return;
                }
                // The owned products are read before the handler hears of the connection, so its
                // isPurchased checks see them.
                billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, (result, list) -> {
                    // If the query fails, the old list is kept but the handler is still told the
                    // connection is ready. Owned products can then read as not purchased.
                    if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        purchases.clear();
                        purchases.addAll(list);
                    }
                    activity.runOnUiThread(handler::onBillingInitialized);
                });
            }

            @Override
            public void onBillingServiceDisconnected() {
                handler.onBillingServiceDisconnected();
            }
        });
    }

    /**
     * This is the client's connection state, not whether the purchase query has finished.
     */
    public boolean isConnected() {
        return billingClient.isReady();
    }

    public boolean isPurchased(String productId) {
        for (Purchase purchase : purchases) {
            // One purchase may cover several product ids, and a match on any of them counts.
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && purchase.getSkus().contains(productId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * An empty id list gives false.
     */
    public boolean isPurchasedAny(List<String> productIds) {
        for (String productId : productIds) {
            if (isPurchased(productId)) {
                return true;
            }
        }
        return false;
    }

    // Opens the store's purchase screen for one in-app product.
    public void purchase(String productId) {
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(Collections.singletonList(productId)).setType(BillingClient.SkuType.INAPP).build();
        billingClient.querySkuDetailsAsync(params, (result, skuDetailsList) -> {
            // A response of OK with an empty details list, such as for an unknown id, still
            // reaches onBillingError, and the code it passes is OK.
            if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || skuDetailsList == null || skuDetailsList.isEmpty()) {
                activity.runOnUiThread(() -> handler.onBillingError(result.getResponseCode()));
                return;
            }
            // Only one id was asked for, so the first entry is that product.
            BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(0)).build();
            activity.runOnUiThread(() -> {
                // The outcome of the store screen comes later through onPurchasesUpdated, not from
                // this result.
                BillingResult launchResult = billingClient.launchBillingFlow(activity, flowParams);
                if (launchResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    handler.onBillingError(launchResult.getResponseCode());
                }
            });
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        // A cancelled purchase arrives here as a non-OK code and goes to onBillingError. An OK
        // code with a null list is also passed on as an error, with code OK.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || list == null) {
            handler.onBillingError(billingResult.getResponseCode());
            return;
        }
        for (Purchase purchase : list) {
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                continue;
            }
            // There is no duplicate check, so a purchase already loaded by the query can appear
            // twice. isPurchased is unaffected because it stops at the first match.
            purchases.add(purchase);
            // The store refunds a purchase that is never acknowledged.
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                // The acknowledgement result is only logged. The handler hears of the purchase
                // whether the acknowledgement succeeds or not.
                billingClient.acknowledgePurchase(params, result -> Log.d("GoogleBilling", "acknowledge: " + result.getResponseCode()));
            }
            // The purchase is already in the list here, so isPurchased calls made from the handler
            // see it.
            handler.onPurchased(purchase);
        }
    }
}
