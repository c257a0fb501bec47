package app.ads;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import persistence.LockManager;
import kotlin.jvm.internal.Intrinsics;
import synchronization.LockTimeoutException;
import transport.EventEncoding;
import transport.ValueFunction;

import java.util.List;

/**
 * Each instance fills one callback role, picked by kind, so one class can serve billing, lock,
 * library-version and remote-config callbacks.
 */
public final class ResultAdapter implements ValueFunction, LockManager.Callback, LibraryVersionComponent.VersionExtractor, SuccessContinuation {
    // Selects which of the callback behaviours this instance provides.
    public final int kind;

    public ResultAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * Routes purchase updates for BillingManager.skuId. Non-matching purchases are ignored, and a
     * null list does nothing.
     */
    public static final void onPurchasesUpdated(BillingResult billingResult, List list) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Any non-zero billingResult.a goes to BillingManager.handleError, and the list is not
        // looked at.
        if (billingResult.a != 0) {
            Log.e(BillingManager.TAG, "ErrorPoint1");
            Context context = BillingManager.context;
            BillingManager.handleError(billingResult.a);
            return;
        }

        if (list != null) {
            for (Purchase purchase : (List<Purchase>) list) {
                // Matches by containment, so purchases that bundle other products along with skuId
                // are still handled.
                if (purchase.b().contains(BillingManager.skuId)) {
                    Log.e(BillingManager.TAG, " PurchaseUpdatedListener Called");
                    if (Intrinsics.areEqual(BillingManager.billingType, "subs")) {

                        // If not yet acknowledged, the purchase is published only when
                        // purchase.a() is 1. If already acknowledged, it is acknowledged again,
                        // tagged "CALL_BACK".
                        if (!BillingManager.subsAcknowledged) {
                            if (purchase.a() == 1) {
                                Context context = BillingManager.context;
                                BillingManager.setSubsPending(true);
                                BillingManager.setLoading(true);
                                BillingManager.purchaseLiveData.j(purchase);
                            }
                        } else {
                            Log.e(BillingManager.TAG, "acknowledge Called1");
                            Context context = BillingManager.context;
                            BillingManager.acknowledgePurchase(purchase, "CALL_BACK");
                        }
                    }

                    // This is a separate check, not an else branch, but billingType can equal only
                    // one of "subs" or "inapp".
                    if (Intrinsics.areEqual(BillingManager.billingType, "inapp")) {
                        if (!BillingManager.inAppAcknowledged) {
                            if (purchase.a() == 1) {
                                Context context = BillingManager.context;
                                BillingManager.setInappPending(true);
                                BillingManager.setLoading(true);
                                BillingManager.purchaseLiveData.j(purchase);
                            }
                        } else {
                            Log.e(BillingManager.TAG, "acknowledge Called2");
                            Context context = BillingManager.context;
                            BillingManager.acknowledgePurchase(purchase, "CALL_BACK");
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onFailure(Exception exception) {
    }

    /**
     * Kind 2 always throws, kind 3 returns a Boolean, kind 4 returns a Boolean, and other kinds
     * return a Long or null.
     */
    @Override
    public final Object apply(Object obj) {
        int kind = this.kind;
        boolean fallback = false;

        switch (kind) {
            case 2: {
                Throwable throwable = (Throwable) obj;
                EventEncoding encoding = LockManager.encoding;
                // The incoming throwable is kept as the cause of the timeout exception.
                throw new LockTimeoutException("Timed out while trying to acquire the lock.", throwable);
            }

            case 3: {
                Cursor cursor = (Cursor) obj;
                EventEncoding encoding = LockManager.encoding;
                // True when the cursor has at least one row. An empty cursor gives false.
                return cursor.getCount() > 0 ? true : fallback;
            }

            case 4:
                return ((Cursor) obj).moveToNext();

            default: {
                Cursor cursor = (Cursor) obj;
                EventEncoding encoding = LockManager.encoding;
                // Reads column 0 of the next row. Null means the cursor had no further row.
                return !cursor.moveToNext() ? null : Long.valueOf(cursor.getLong(0));
            }
        }
    }

    @Override
    public final String extract(Object obj) {
        return FirebaseCommonRegistrar.c((Context) obj);
    }

    /**
     * Kind 7 continues from a ConfigContainer. Every other kind expects a FetchResponse.
     */
    @Override
    public final Task then(Object obj) {
        switch (this.kind) {
            case 7:
                return FirebaseRemoteConfig.e((ConfigContainer) obj);

            default:
                return FirebaseRemoteConfig.c((ConfigFetchHandler.FetchResponse) obj);
        }
    }
}
