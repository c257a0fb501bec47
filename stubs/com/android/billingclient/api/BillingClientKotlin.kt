// Stand-in for Play Billing's Kotlin extensions (billing-ktx, not served): suspend forms of the
// served client's own queryPurchasesAsync and queryProductDetailsAsync. They answer what the client
// answers; with no Play Store here it never connects (SERVICE_DISCONNECTED), so no purchase is found
// and no product has details.
package com.android.billingclient.api

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

data class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)

data class ProductDetailsResult(val billingResult: BillingResult, val productDetailsList: List<ProductDetails>?)

suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams): PurchasesResult =
    suspendCancellableCoroutine { continuation ->
        queryPurchasesAsync(params) { billingResult, purchases ->
            if (continuation.isActive) {
                continuation.resume(PurchasesResult(billingResult, purchases))
            }
        }
    }

suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult =
    suspendCancellableCoroutine { continuation ->
        queryProductDetailsAsync(params) { billingResult, details ->
            if (continuation.isActive) {
                continuation.resume(ProductDetailsResult(billingResult, details))
            }
        }
    }
