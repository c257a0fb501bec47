package app.ads;

import com.android.billingclient.api.SkuDetails;
import functions.TwoArgFunction;
import results.VoidResult;
import support.Lambda;

import java.util.List;

public final class SkuDetailsLiveDataUpdater extends Lambda implements TwoArgFunction  {
    public final androidx.lifecycle.r_2<List<SkuDetails>> liveData;

    public SkuDetailsLiveDataUpdater(androidx.lifecycle.r_2<List<SkuDetails>> liveData) {
        super(2);
        this.liveData = liveData;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Integer num = (Integer) obj;
        List<SkuDetails> list = (List) obj2;
        // Updates only on success, meaning a null code and a non-null list. An error leaves the
        // live data's current value unchanged.
        if (num == null && list != null) {
            this.liveData.j(list);
        }
        return VoidResult.INSTANCE;
    }
}
