/*
 * Publishes a subscription lookup result to a LiveData and mirrors it into BillingManager. invoke
 * posts the Boolean, sets the subscription-cached flag, then recomputes the combined flag from the
 * in-app and subscription flags before logging.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LiveDataCacheResultUpdater extends Lambda implements Function1 {
    public final MutableLiveData<Boolean> $liveData;

    public LiveDataCacheResultUpdater(MutableLiveData<Boolean> liveData) {
        super(1);
        this.$liveData = liveData;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        // postValue can be called from any thread and hands the value to the main thread later, so
        // observers may see it after the BillingManager flags below have changed.
        this.$liveData.postValue(Boolean.valueOf(booleanValue));
        Context context = BillingManager.context;
        BillingManager.setSubscriptionCached(booleanValue);
        BillingManager.setAnyCached(BillingManager.isInAppCached() || BillingManager.isSubscriptionCached());
        Log.e(BillingManager.TAG, "Not Cached Result " + booleanValue);
        return Unit.INSTANCE;
    }
}
