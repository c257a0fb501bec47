/*
 * Wraps Google Play Billing in a process-wide singleton that looks up product prices, starts
 * purchases, and restores and acknowledges existing purchases. A purchase starts in
 * launchPurchaseFlow. The store's answer arrives in onPurchasesUpdated, which acknowledges it in
 * the background and publishes the outcome through purchaseResult and premiumState. The check
 * methods query owned in-app and subscription purchases, copy the result into the "lomo_db"
 * preferences and acknowledge any purchase not yet acknowledged. Price lookups turn store micros
 * into floats and work out a per-week price and a discount against unitPrice, so the weekly
 * product must be fetched before the monthly or yearly ones.
 */
package com.example.filters.newAds

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.example.filters.activities.NewProScreen
import java.util.Locale
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@SuppressLint("StaticFieldLeak")
object LomoBilling: PurchasesUpdatedListener, DefaultLifecycleObserver {


    /**
     * Chooses how getProduct derives the per-week price and the discount; WEEKLY also resets
     * unitPrice.
     */
    enum class SubscriptionPeriod {
        WEEKLY,
        MONTHLY,
        YEARLY
    }

    /**
     * Outcome published on purchaseResult; Failed carries a default message when no reason is
     * given.
     */
    sealed class PurchaseState {
        data class Success(val purchase: Purchase): PurchaseState()
        data class Failed(val msg: String = "Something went wrong"): PurchaseState()
    }

    /**
     * Display-ready product data built by getProduct and getInAppProduct; price is the store's
     * formatted string, actualPrice is the numeric amount and discount is a one-decimal string.
     */
    data class CaSubscriptionModel(
        val id: String,
        val name: String,
        val price: String,
        val actualPrice: Float,
        val offerToken: String,
        val discount: String,
        val productDetails: ProductDetails,
        val countryCode: String,
        val perWeek: Float,
        val hasOffer: Boolean
    )


    // Core billing fields
    var billingClient: BillingClient? = null
        private set

    /**
     * launchPurchaseFlow and getSubscriptionProduct return early while this is false.
     */
    var isServiceConnected = false
        private set

    /**
     * A var because onPurchasesUpdated swaps in a fresh instance after each success, so observers
     * must re-read this field rather than keep an old reference.
     */
    var purchaseResult = MutableLiveData<PurchaseState>()
    /**
     * Flipped by onStart and onStop of whatever lifecycle this object is registered with.
     */
    var isInForeground = true

    /**
     * Weekly price stored by getProduct for WEEKLY and used as the baseline for the monthly and
     * yearly discounts; it stays 1f until a weekly product is fetched.
     */
    var unitPrice = 1f

    // Constants and handlers
    private const val TAG = "CaBilling"
    private var retryDelayMs = 1000L

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Main-dispatcher scope for acknowledgements that are launched and not awaited; nothing in
     * this object cancels it, so launched jobs outlive any screen.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)


    /**
     * Starts false; the code here only ever sets it to true, on a new purchase or a restored one.
     */
    val premiumState = MutableLiveData(false)


    /**
     * The lifecycle callbacks only update isInForeground; the super calls are the interface's
     * empty defaults.
     */
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        Log.d(TAG, "onStop: ")
        isInForeground = false
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)

        isInForeground = true
        Log.d(TAG, "onStart: ")
    }

    /** Acknowledges a purchase asynchronously using coroutines */
    private suspend fun acknowledgePurchase(token: String) {
        val params = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(token)
            .build()

        // Turns the callback-style acknowledge call into a suspend call; the BillingResult is
        // awaited only to suspend until completion, and its response code is not inspected.
        val result = CompletableDeferred<BillingResult>()
        billingClient!!.acknowledgePurchase(params) { billingResult ->
            result.complete(billingResult)
        }
        result.await()
    }

    /** Acknowledges a restored lifetime purchase if it hasn't been acknowledged yet */
    private suspend fun handleLifetimePurchase(purchase: Purchase) {
        // Already acknowledged purchases are skipped, so each restore check sends no repeat
        // request for them.
        if (!purchase.isAcknowledged) {
            acknowledgePurchase(purchase.purchaseToken)
        }
    }

    /** Acknowledges a restored subscription if it hasn't been acknowledged yet */
    private suspend fun handleSubscriptionPurchase(purchase: Purchase) {
        if (!purchase.isAcknowledged) {
            acknowledgePurchase(purchase.purchaseToken)
        }
    }

    /** Handles completed purchase */
    override fun onPurchasesUpdated(p0: BillingResult, list: MutableList<Purchase>?) {
        if (p0.responseCode == BillingClient.BillingResponseCode.OK) {
            // Only the first purchase in the list is considered; a null or empty list is reported
            // as Failed below.
            val result = list?.let { it.firstOrNull()?.let { it1 -> it1 } }


            if (result != null) {
                if (result.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    // The acknowledgement runs asynchronously, so premium is granted and Success
                    // is posted before the store has confirmed it.
                    coroutineScope.launch {
                        acknowledgePurchase(result.purchaseToken)

                    }
                    premiumState.value = true
                    purchaseResult.value = PurchaseState.Success(result)
                    // Observers of the old LiveData receive Success once; later results go to this
                    // new instance, so a new observer of the field does not get a stale Success
                    // replayed.
                    purchaseResult = MutableLiveData()
                } else {
                    // Pending and other states that are not PURCHASED are reported as Failed.
                    purchaseResult.value = PurchaseState.Failed()
                }
            } else {
                purchaseResult.value = PurchaseState.Failed()
            }
        } else {
            Log.d(TAG, "onPurchasesUpdated: ${p0.debugMessage}")
            purchaseResult.value = PurchaseState.Failed()
        }
    }

    /** Checks in-app (lifetime) purchase status */
    private  suspend fun checkInAppStatus(context: Context) {

        val queryPurchase = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP)

        // This is the coroutine extension, so the call suspends until the store answers; a non-OK
        // response leaves the stored flags untouched.
        val queryPurchaseResult = billingClient!!.queryPurchasesAsync(queryPurchase.build())
        if (queryPurchaseResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            if (!queryPurchaseResult.purchasesList.isNullOrEmpty()) {
                // Each purchase overwrites the same "life" flag, so with several purchases the
                // last one decides: PURCHASED then PENDING ends as false, while premiumState stays
                // true.
                for (purchase in queryPurchaseResult.purchasesList) {
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        // User has purchased the in-app product
                        Log.d(TAG, "checkInAppStatus: life time purchased ${purchase.orderId}")
                        val dp = context.getSharedPreferences("lomo_db", Context.MODE_PRIVATE).edit()
                        dp.putBoolean("life", true)
                        dp.apply()
                        // The token is kept in a separate preferences file named after the
                        // package.
                        val pt = purchase.purchaseToken
                        val pr =
                            context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
                                .edit()
                        pr.putString("token", pt)
                        pr.apply()
                        premiumState.value = true
                        coroutineScope.launch {
                            handleLifetimePurchase(purchase)

                        }
                    } else {
                        Log.d(TAG, "checkInAppStatus: not purchased")
                        val dp = context.getSharedPreferences("lomo_db", Context.MODE_PRIVATE).edit()
                        dp.putBoolean("life", false)
                        dp.apply()
                        // User has not purchased the in-app product
                    }

                }
            } else {
                Log.d(TAG, "checkInAppStatus: not purchased")
                val dp = context.getSharedPreferences("lomo_db", Context.MODE_PRIVATE).edit()
                dp.putBoolean("life", false)
                dp.apply()
            }
        }

    }

    /** Checks subscription status */
    private suspend fun checkSubscriptionStatus(context: Context) {


            val queryPurchaseParams = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)

            // Same flow as checkInAppStatus but for subscriptions, writing the "key" flag instead
            // of "life".
            val purchasesResult =
                    billingClient!!.queryPurchasesAsync(queryPurchaseParams.build())
            if (purchasesResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                if (!purchasesResult.purchasesList.isNullOrEmpty()) {
                    // As in checkInAppStatus, the last purchase in the list decides the "key"
                    // flag.
                    for (purchase in purchasesResult.purchasesList) {
                        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                            // User has an active subscription
                            Log.d(TAG, "checkInAppStatus: subscrption purchased")
                            coroutineScope.launch {
                                handleSubscriptionPurchase(purchase)
                            }

                            val dp = context.getSharedPreferences("lomo_db", Context.MODE_PRIVATE)
                                .edit()
                            dp.putBoolean("key", true)
                            dp.apply()
                            premiumState.value = true
                        } else {
                            Log.d(TAG, "checkSubscriptionStatus: not subscribe")
                            val dp = context.getSharedPreferences("lomo_db", Context.MODE_PRIVATE)
                                .edit()
                            dp.putBoolean("key", false)
                            dp.apply()

                        }
                    }

                } else {
                    Log.d(TAG, "checkSubscriptionStatus: not subscribe")
                    val dp = context.getSharedPreferences("lomo_db", Context.MODE_PRIVATE)
                        .edit()
                    dp.putBoolean("key", false)
                    dp.apply()
                }
            } else {

                // On a query error neither the flag nor premiumState changes.
                Log.d(TAG, "checkSubscriptionStatus: something went wrong")
            }




        }

    fun launchPurchaseFlow(
        activity: NewProScreen, productDetails: ProductDetails, offerToken: String
    ) {
        // The outcome of a launched flow arrives later through onPurchasesUpdated; only an
        // immediate launch failure is reported here.
        if (!isServiceConnected) {
            Log.d(TAG, "getSubscriptionData: service not connected")

            return
        }
        val listp = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetails)
        // The offer token selects the base plan or offer to buy; getProduct supplies it from the
        // first subscription offer.
        listp.setOfferToken(offerToken)

        val billingFlowParams =
            BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(listp.build()))
                .build()

        val responseCode = billingClient!!.launchBillingFlow(activity, billingFlowParams)
        if (responseCode.responseCode != BillingClient.BillingResponseCode.OK) {
            Log.d(TAG, "launchPurchaseFlow: ${responseCode.responseCode}")
            purchaseResult.value = PurchaseState.Failed()
        }
    }

    private suspend fun getProduct(
        productDetails: List<QueryProductDetailsParams.Product>, period: SubscriptionPeriod
    ): CaSubscriptionModel? {
        val productDetailsParams =
            QueryProductDetailsParams.newBuilder().setProductList(productDetails).build()


        // The query runs on the IO dispatcher; a null result falls through to the final return
        // null.
        val result = withContext(Dispatchers.IO) {
            billingClient!!.queryProductDetails(productDetailsParams)
        }
        result?.apply {
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                Log.d(
                    TAG, "getProduct: product detail result error ${billingResult.debugMessage}"
                )
                // A return inside the inline apply block exits getProduct itself.
                return null

            } else {

                // Returns on the first product that has any subscription offer, so with several
                // product IDs only one model comes back; products without an offer are skipped.
                for (value in productDetailsList.orEmpty()) {
                    // Only the first offer and its first pricing phase are used; first() throws if
                    // that phase list is empty.
                    val offer = value.subscriptionOfferDetails?.firstOrNull() ?: continue
                    // A null offerId gives false, the same as an empty one.
                    val hasOffer = offer.offerId?.isNotEmpty() ?: false
                    val first = offer.pricingPhases.pricingPhaseList.first()
                    // Converts micros to currency units, e.g. 4990000 becomes 4.99.
                    val actualPrice = first.priceAmountMicros / 1000000f
                    // Monthly assumes four weeks and yearly fifty-two, e.g. 20.00 per month gives
                    // 5.00 per week.
                    val perWeek = when (period) {
                        SubscriptionPeriod.WEEKLY -> 0f
                        SubscriptionPeriod.MONTHLY -> actualPrice / 4f
                        SubscriptionPeriod.YEARLY -> actualPrice / 52f
                    }
                    // The discount is the per-week percentage saved against unitPrice. A weekly
                    // 2.00 sets unitPrice to 2, and a yearly 52.00 then gives perWeek 1.00 and 100
                    // - 50 = 50, formatted as "50.0". If WEEKLY was never fetched, unitPrice is 1
                    // and the same yearly price shows 0.
                    val discount = when (period) {
                        SubscriptionPeriod.WEEKLY -> {
                            unitPrice = actualPrice
                            0f
                        }

                        SubscriptionPeriod.MONTHLY -> 100f - (perWeek / unitPrice) * 100f
                        SubscriptionPeriod.YEARLY -> 100f - (perWeek / unitPrice) * 100f

                    }

                    val sub = CaSubscriptionModel(
                        value.productId,
                        value.name,
                        first.formattedPrice,
                        actualPrice,
                        offer.offerToken,
                        String.format(Locale.ENGLISH, "%.1f", discount),
                        value,
                        first.priceCurrencyCode,
                        perWeek,
                        hasOffer
                    )
                    return sub
                }
            }
        }
        return null
    }

    private suspend fun getInAppProduct(productDetails: List<QueryProductDetailsParams.Product>): CaSubscriptionModel? {
        val productDetailsParams =
            QueryProductDetailsParams.newBuilder().setProductList(productDetails).build()


        val result = withContext(Dispatchers.IO) {
            billingClient!!.queryProductDetails(productDetailsParams)
        }
        result?.apply {
            return if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                Log.d(TAG, "getInAppProduct: ${billingResult.debugMessage}")
                null

            } else {

                Log.d(TAG, "getInAppProduct: ${productDetailsList?.isEmpty()}")
                for (value in productDetailsList.orEmpty()) {

                    // Only products with one-time offer details are used, and the first such
                    // product is returned.
                    val offer = value.oneTimePurchaseOfferDetails

                    Log.d(TAG, "getInAppProduct: ${offer?.formattedPrice}")

                    if (offer == null) continue

                    val actualPrice = offer.priceAmountMicros / 1000000f
                    // Here the discount is the price divided by 0.6, e.g. 6.00 gives "10.0", not a
                    // percentage as in getProduct.
                    val discount = actualPrice / 0.6f


                    // One-time products get an empty offer token, zero perWeek and hasOffer false.
                    val sub = CaSubscriptionModel(
                        value.productId,
                        value.name,
                        offer.formattedPrice,
                        actualPrice,
                        "",

                        String.format(Locale.ENGLISH, "%.1f", discount),
                        value,
                        offer.priceCurrencyCode,
                        0f,
                        false
                    )
                    return sub
                }
                // A successful query with no usable product also yields null.
                null

            }
        }
        return null

    }

    /**
     * Public entry point for a single subscription; callers should request WEEKLY before MONTHLY
     * or YEARLY so the discount has its baseline.
     */
    suspend fun getSubscriptionProduct(productId: String, period: SubscriptionPeriod): CaSubscriptionModel? {
        if (!isServiceConnected) {
            Log.d(TAG, "getSubscriptionData: service not connected")

            return null
        }
        val productList =
            QueryProductDetailsParams.Product.newBuilder().setProductId(productId)
                .setProductType(
                    BillingClient.ProductType.SUBS
                ).build()

        return getProduct(listOf(productList), period)


    }
}
