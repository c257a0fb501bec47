/*
 * Receives whether an owned in-app product was found and finishes the answer of
 * BillingManager.connect, either at once or by chaining a subscription query that posts into the
 * same LiveData.
 */
package app.ads;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Second step of BillingManager.connect: an owned in-app product answers true at once; otherwise
 * the subscriptions decide.
 */
public final class InAppCacheCallback extends Lambda implements Function1 {
    public final MutableLiveData<Boolean> $result;
    public final List<String> $subscriptionIds;

    public InAppCacheCallback(MutableLiveData<Boolean> result, List<String> subscriptionIds) {
        super(1);
        this.$result = result;
        this.$subscriptionIds = subscriptionIds;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing needs a non-null Boolean; a null would throw a NullPointerException here.
        boolean owned = ((Boolean) obj).booleanValue();
        if (owned) {
            this.$result.postValue(Boolean.TRUE);
        } else {
            // Only a false answer costs a second query.
            BillingManager.queryOwnedSubscriptions(this.$subscriptionIds, new CacheAnyResultForwarder(new SubscriptionCacheCallback(this.$result)));
        }
        return Unit.INSTANCE;
    }
}
