package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref.BooleanRef;

/**
 * The app's one billing connection, shared by every screen. App builds billingClient (with
 * ResultAdapter as its purchase listener), sets context and calls setup.
 *
 * Purchase state is only what the billing client reports: the owned-product flags are written
 * from its purchase queries and from the purchases it completes, and kept in the "billing"
 * preferences so a later start knows them before the client answers again. With no store the
 * client never reports a purchase, so every check answers false. Failed calls post the client's
 * response code to observeProducts observers (3 is BILLING_UNAVAILABLE).
 */
public final class BillingManager {
    public static final String TAG = "BillingManager";
    public static Context context;
    public static BillingClient billingClient;

    /**
     * Each purchase the client completes (and, when acknowledged first, once the acknowledgement
     * succeeds) is posted here.
     */
    public static final MutableLiveData<Purchase> purchaseLiveData = new MutableLiveData<>();
    // The response code of the last failed billing call.
    private static final MutableLiveData<Integer> responseCodeLiveData = new MutableLiveData<>();

    // The product and type of the purchase flow launched last; ResultAdapter handles only that
    // product's updates.
    public static String skuId = "";
    public static String billingType = BillingClient.SkuType.SUBS;

    /**
     * When set, a newly bought product of that type is acknowledged first and published from the
     * acknowledgement's callback; when clear, it is published at once and left unacknowledged.
     * The store refunds purchases that are never acknowledged.
     */
    public static boolean inAppAcknowledged = true;
    public static boolean subsAcknowledged = true;
    // Set while a new purchase's acknowledgement is pending.
    public static boolean acknowledgingInapp;
    public static boolean acknowledgingSubs;

    // Owned products from the last purchase queries, and those of them already acknowledged.
    public static final ArrayList<String> purchasedSkus = new ArrayList<>();
    public static final ArrayList<String> acknowledgedSkus = new ArrayList<>();
    public static final ArrayList<String> subscriptionSkus = new ArrayList<>();
    public static final ArrayList<String> subscriptionAcknowledgedSkus = new ArrayList<>();
    public static boolean listLoaded;
    public static boolean subscriptionListLoaded;
    // Whether a query acknowledges the owned purchases it finds unacknowledged.
    public static boolean autoAcknowledgeInApp = true;
    public static boolean autoAcknowledgeSubscriptions = true;
    // Set while the AI art product is being consumed.
    public static boolean isConsuming;

    /**
     * The ad-free build's own flag (the screens set it instead of connecting). It is not a
     * purchase, so the purchase checks don't read it.
     */
    public static boolean premium;

    // Queries asked for before the client was connected; they run once it is.
    private static final ArrayList<Runnable> pendingQueries = new ArrayList<>();

    private BillingManager() {
    }

    public static void setup(Context appContext) {
        context = appContext;
        startConnection();
    }

    public static boolean isBillingReady() {
        return billingClient != null && billingClient.isReady();
    }

    /**
     * True when the last purchase queries (or a purchase completed since) found an owned in-app
     * product or subscription.
     */
    public static boolean isPurchased() {
        return prefs().getBoolean("anyCached", false);
    }

    public static boolean isInAppCached() {
        return prefs().getBoolean("inAppCached", false);
    }

    public static boolean isSubscriptionCached() {
        return prefs().getBoolean("subscriptionCached", false);
    }

    public static void setInAppCached(boolean owned) {
        prefs().edit().putBoolean("inAppCached", owned).apply();
    }

    public static void setSubscriptionCached(boolean owned) {
        prefs().edit().putBoolean("subscriptionCached", owned).apply();
    }

    public static void setAnyCached(boolean owned) {
        prefs().edit().putBoolean("anyCached", owned).apply();
    }

    public static void setPremium(boolean adFree) {
        premium = adFree;
    }

    public static void handleError(int responseCode) {
        Log.e(TAG, "Billing response code " + responseCode);
        responseCodeLiveData.postValue(responseCode);
    }

    /**
     * Acknowledges an owned purchase. With "CALL_BACK" it is a new purchase of billingType, which
     * AcknowledgeCallback publishes once acknowledged; other tags only acknowledge.
     */
    public static void acknowledgePurchase(Purchase purchase, String type) {
        if ("CALL_BACK".equals(type)) {
            if (BillingClient.SkuType.INAPP.equals(billingType)) {
                acknowledgingInapp = true;
            } else {
                acknowledgingSubs = true;
            }
        }
        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
        billingClient.acknowledgePurchase(params, new AcknowledgeCallback(0, type, purchase));
    }

    /**
     * Opens the store's purchase screen for a subscription.
     */
    public static void launchPurchase(Activity activity, String productId) {
        launchPurchase(activity, productId, BillingClient.SkuType.SUBS);
    }

    /**
     * Opens the store's purchase screen for a product of the given type ("inapp" or "subs"). The
     * outcome reaches ResultAdapter; failures post their response code.
     */
    public static void launchPurchase(final Activity activity, String productId, String type) {
        skuId = productId;
        billingType = type;
        ArrayList<String> productIds = new ArrayList<>(Collections.singletonList(productId));
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(productIds).setType(type).build();
        billingClient.querySkuDetailsAsync(params, new SkuDetailsCallback(true, productIds, new Function2<Integer, List<SkuDetails>, Unit>() {
            @Override
            public Unit invoke(Integer responseCode, List<SkuDetails> details) {
                if (responseCode != null || details == null || details.isEmpty()) {
                    Log.e(TAG, "No details for " + skuId);
                    return Unit.INSTANCE;
                }
                BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(details.get(0)).build();
                BillingResult result = billingClient.launchBillingFlow(activity, flowParams);
                if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    handleError(result.getResponseCode());
                }
                return Unit.INSTANCE;
            }
        }));
    }

    /**
     * Whether any of these subscriptions or in-app products is owned: the in-app purchases are
     * queried first and the subscriptions only when none is owned. The answer reaches the observer
     * once the client has answered; a failure posts its response code instead.
     */
    public static void connect(final List<String> subscriptionIds, final List<String> inAppIds, LifecycleOwner owner, Observer<? super Boolean> observer) {
        final MutableLiveData<Boolean> result = new MutableLiveData<>();
        result.observe(owner, observer);
        whenReady(new Runnable() {
            @Override
            public void run() {
                queryPurchasesOfType(BillingClient.SkuType.INAPP, new SubscribedListPurchaseHandler(new CacheResultForwarder(new InAppCacheCallback(result, subscriptionIds)), new BooleanRef(), new ArrayList<>(inAppIds)));
            }
        });
    }

    /**
     * Whether any of these subscriptions is owned.
     */
    public static void observeSubscriptions(List<String> subscriptionIds, LifecycleOwner owner, Observer<? super Boolean> observer) {
        MutableLiveData<Boolean> result = new MutableLiveData<>();
        result.observe(owner, observer);
        queryOwnedSubscriptions(subscriptionIds, new LiveDataCacheResultUpdater(result));
    }

    // Hands the callback whether any of these subscriptions is owned.
    static void queryOwnedSubscriptions(final List<String> subscriptionIds, final Function1 callback) {
        whenReady(new Runnable() {
            @Override
            public void run() {
                queryPurchasesOfType(BillingClient.SkuType.SUBS, new SubscribedSkuListHandler(callback, new BooleanRef(), new ArrayList<>(subscriptionIds)));
            }
        });
    }

    /**
     * Whether this one subscription is owned.
     */
    public static void subscribeToProduct(final String subscriptionId, LifecycleOwner owner, Observer<? super Boolean> observer) {
        final MutableLiveData<Boolean> result = new MutableLiveData<>();
        result.observe(owner, observer);
        whenReady(new Runnable() {
            @Override
            public void run() {
                queryPurchasesOfType(BillingClient.SkuType.SUBS, new SkuDetailsHandler(new LiveDataCacheResultUpdater(result), new BooleanRef(), subscriptionId));
            }
        });
    }

    /**
     * Whether the AI art product is owned.
     */
    public static void checkPurchase(LifecycleOwner owner, Observer<? super Boolean> observer) {
        final MutableLiveData<Boolean> result = new MutableLiveData<>();
        result.observe(owner, observer);
        whenReady(new Runnable() {
            @Override
            public void run() {
                queryPurchasesOfType(BillingClient.SkuType.INAPP, new SubscribedProductHandler(new LiveDataCacheUpdater(result), new BooleanRef()));
            }
        });
    }

    /**
     * Consumes the owned AI art product so it can be bought again; the observer hears true for
     * each consumed purchase and false when the query fails.
     */
    public static void loadProductDetails(LifecycleOwner owner, Observer<? super Boolean> observer) {
        final MutableLiveData<Boolean> result = new MutableLiveData<>();
        result.observe(owner, observer);
        isConsuming = true;
        whenReady(new Runnable() {
            @Override
            public void run() {
                billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, new ConsumeListener(result));
            }
        });
    }

    /**
     * The store's details (prices) of these products of one type ("inapp" or "subs"), in the order
     * asked, once the client has answered. A failed query posts its response code instead, and the
     * observer hears nothing.
     */
    public static void querySkuDetails(List<String> productIds, final String type, LifecycleOwner owner, Observer<? super List<SkuDetails>> observer) {
        final MutableLiveData<List<SkuDetails>> result = new MutableLiveData<>();
        result.observe(owner, observer);
        final ArrayList<String> ids = new ArrayList<>(productIds);
        whenReady(new Runnable() {
            @Override
            public void run() {
                SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(ids).setType(type).build();
                billingClient.querySkuDetailsAsync(params, new SkuDetailsCallback(true, ids, new SkuDetailsLiveDataUpdater(result)));
            }
        });
    }

    /**
     * The response codes of failed billing calls.
     */
    public static void observeProducts(LifecycleOwner owner, Observer<? super Integer> observer) {
        responseCodeLiveData.observe(owner, observer);
    }

    public static void observePurchases(LifecycleOwner owner, Observer<? super Purchase> observer) {
        purchaseLiveData.observe(owner, observer);
    }

    /**
     * Each purchase the client completes, as the purchase state it leaves.
     */
    public static void querySubscriptions(LifecycleOwner owner, Observer<? super Boolean> observer) {
        LiveData<Boolean> state = Transformations.map(purchaseLiveData, purchase -> purchase != null && isPurchased());
        state.observe(owner, observer);
    }

    private static SharedPreferences prefs() {
        return context.getSharedPreferences("billing", Context.MODE_PRIVATE);
    }

    private static void whenReady(Runnable query) {
        if (isBillingReady()) {
            query.run();
            return;
        }
        pendingQueries.add(query);
        // A connection already under way runs the pending queries when it is up.
        if (billingClient.getConnectionState() != BillingClient.ConnectionState.CONNECTING) {
            startConnection();
        }
    }

    private static void startConnection() {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    pendingQueries.clear();
                    handleError(billingResult.getResponseCode());
                    return;
                }
                queryPurchasesOfType(BillingClient.SkuType.INAPP, PurchasedListHandler.INSTANCE);
                queryPurchasesOfType(BillingClient.SkuType.SUBS, SubscribedListHandler.INSTANCE);
                ArrayList<Runnable> queries = new ArrayList<>(pendingQueries);
                pendingQueries.clear();
                for (Runnable query : queries) {
                    query.run();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                Log.e(TAG, "Billing service disconnected");
            }
        });
    }

    // Hands the owned purchases of this type to the handler; a failure posts its response code.
    private static void queryPurchasesOfType(String type, final Function1 handler) {
        billingClient.queryPurchasesAsync(type, (billingResult, list) -> {
            if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                handleError(billingResult.getResponseCode());
                return;
            }
            handler.invoke(list);
        });
    }
}
