/*
 * Publishes an in-app lookup result to a LiveData and mirrors it into BillingManager. invoke posts
 * the Boolean, stores it as the in-app-cached flag, then recomputes the combined flag as in-app OR
 * subscription.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LiveDataCacheUpdater extends Lambda implements Function1 {
    public final MutableLiveData<Boolean> $liveData;

    public LiveDataCacheUpdater(MutableLiveData<Boolean> liveData) {
        super(1);
        this.$liveData = liveData;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        // Observers get this value on the main thread. Several quick posts may collapse into the
        // latest one.
        this.$liveData.postValue(Boolean.valueOf(booleanValue));
        Context context = BillingManager.context;
        BillingManager.setInAppCached(booleanValue);
        BillingManager.setAnyCached(BillingManager.isInAppCached() || BillingManager.isSubscriptionCached());
        Log.e(BillingManager.TAG, "Not Cached");
        return Unit.INSTANCE;
    }
}
