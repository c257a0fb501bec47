/*
 * Records an in-app lookup result in BillingManager and hands it on. invoke stores the unboxed
 * Boolean as the in-app-cached flag, then recomputes the combined flag as in-app OR subscription,
 * then passes the same value to the wrapped callback.
 */
package app.ads;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CacheResultForwarder extends Lambda implements Function1 {
    public final Function1<Boolean, Unit> $callback;

    public CacheResultForwarder(InAppCacheCallback function1) {
        super(1);
        this.$callback = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        Context context = BillingManager.context;
        BillingManager.setInAppCached(booleanValue);
        // This reads the flag written just above, so swapping these two lines would combine the
        // stale in-app value.
        BillingManager.setAnyCached(BillingManager.isInAppCached() || BillingManager.isSubscriptionCached());
        this.$callback.invoke(Boolean.valueOf(booleanValue));
        return Unit.INSTANCE;
    }
}
