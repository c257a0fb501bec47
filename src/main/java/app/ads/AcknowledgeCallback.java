package app.ads;

import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import app.transport.TransportContext;
import scheduling.EventStoreHolder;
import kotlin.jvm.internal.Intrinsics;
import app.task2.TaskRunner;

import java.util.Date;

/**
 * The type and purchase fields change meaning with the role. They can be an event store and a
 * context or events, an acknowledge type and a purchase, or a fetch handler and a date.
 */
public final class AcknowledgeCallback implements TaskRunner.Job, Continuation {
    // Selects which of the callback behaviours this instance provides.
    public final int kind;
    public final Object type;

    public final Object purchase;

    public AcknowledgeCallback(int kind, Object type, Object purchase) {
        this.kind = kind;
        this.type = type;
        this.purchase = purchase;
    }



    /**
     * Kind 1 loads events for a context. Every other kind deletes the given events and returns
     * null.
     */
    @Override
    public final Object execute() {
        switch (this.kind) {
            case 1: {
                EventStoreHolder holder = (EventStoreHolder) this.type;
                TransportContext context = (TransportContext) this.purchase;
                return holder.eventStore.loadEvents(context);
            }

            default: {
                EventStoreHolder holder = (EventStoreHolder) this.type;
                Iterable events = (Iterable) this.purchase;
                holder.eventStore.deleteEvents(events);
                return null;
            }
        }
    }

    /**
     * Only acknowledgements tagged "CALL_BACK" update state and publish the purchase. Other tags
     * only log.
     */
    public final void onAcknowledgeResponse(BillingResult billingResult) {
        String type = (String) this.type;
        Purchase purchase = (Purchase) this.purchase;
        Intrinsics.checkNotNullParameter(type, "$type");
        Intrinsics.checkNotNullParameter(purchase, "$purchase");
        Intrinsics.checkNotNullParameter(billingResult, "itBillingResult");
        if (billingResult.a != 0) {
            Log.e(BillingManager.TAG, "ErrorPoint18");
            Context context = BillingManager.context;
            BillingManager.handleError(billingResult.a);
            return;
        }

        Log.e(BillingManager.TAG, "Acknowledged Purchase");
        if (Intrinsics.areEqual(type, "CALL_BACK")) {
            String billingType = BillingManager.billingType;
            if (Intrinsics.areEqual(billingType, "inapp")) {
                BillingManager.acknowledgingInapp = false;
                Context context = BillingManager.context;
                // The pending flag is set to true again after a successful acknowledge, and the
                // acknowledging flag for that type is cleared.
                BillingManager.setInappPending(true);
            } else if (Intrinsics.areEqual(billingType, "subs")) {
                BillingManager.acknowledgingSubs = false;
                Context context = BillingManager.context;
                BillingManager.setSubsPending(true);
            } else {
                BillingManager.acknowledgingInapp = false;
                BillingManager.acknowledgingSubs = false;
            }
            // Loading and publishing happen for every billing type on the "CALL_BACK" path.
            Context context = BillingManager.context;
            BillingManager.setLoading(true);
            BillingManager.purchaseLiveData.j(purchase);
        }
    }

    @Override
    public final Object then(Task task) {
        return ConfigFetchHandler.d((ConfigFetchHandler) this.type, (Date) this.purchase, task);
    }
}
