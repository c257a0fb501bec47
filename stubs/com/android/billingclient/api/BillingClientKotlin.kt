// Stand-in for Play Billing 5's Kotlin extensions (billing-ktx; the served billing 4.0.0 has no
// 5.x API). queryPurchasesAsync hands on to the served client's 4.0.0 query of the same product
// type, so it answers what that client answers: with no Play Store here the client never
// connects and reports SERVICE_DISCONNECTED. queryProductDetails has no 4.0.0 counterpart: it
// answers as an unreachable store (SERVICE_UNAVAILABLE, no details). No purchase succeeds.
package com.android.billingclient.api

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

data class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)

data class ProductDetailsResult(val billingResult: BillingResult, val productDetailsList: List<ProductDetails>?)

suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams): PurchasesResult =
    suspendCancellableCoroutine { continuation ->
        queryPurchasesAsync(params.productType) { billingResult, purchases ->
            if (continuation.isActive) {
                continuation.resume(PurchasesResult(billingResult, purchases))
            }
        }
    }

@Suppress("UNUSED_PARAMETER")
suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult =
    ProductDetailsResult(
        BillingResult.newBuilder()
            .setResponseCode(BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE)
            .setDebugMessage("Stand-in: the store is unreachable, no product details")
            .build(),
        null
    )
