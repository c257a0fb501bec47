package app.ads;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LiveDataCacheResultUpdater extends Lambda implements Function1 {
    public final r_2<Boolean> $liveData;

    public LiveDataCacheResultUpdater(r_2<Boolean> liveData) {
        super(1);
        this.$liveData = liveData;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        this.$liveData.j(Boolean.valueOf(booleanValue));
        Context context = BillingManager.context;
        BillingManager.setSubscriptionCached(booleanValue);
        BillingManager.setAnyCached(BillingManager.isInAppCached() || BillingManager.isSubscriptionCached());
        Log.e(BillingManager.TAG, "Not Cached Result " + booleanValue);
        return Unit.INSTANCE;
    }
}
