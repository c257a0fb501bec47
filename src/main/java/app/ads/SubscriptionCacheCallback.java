/*
 * Final step of BillingManager.connect when no in-app product is owned: the subscription answer
 * goes to the observer unchanged.
 */
package app.ads;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Passes the subscription answer on as the final one.
 */
public final class SubscriptionCacheCallback extends Lambda implements Function1 {
    public final MutableLiveData<Boolean> $result;

    public SubscriptionCacheCallback(MutableLiveData<Boolean> result) {
        super(1);
        this.$result = result;
    }

    @Override
    public final Object invoke(Object obj) {
        // postValue works from any thread; the observer gets the value on the main thread.
        this.$result.postValue((Boolean) obj);
        return Unit.INSTANCE;
    }
}
