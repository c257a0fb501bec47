/*
 * Publishes SKU details to a LiveData when used as the (code, list) callback that
 * SkuDetailsCallback invokes.
 */
package app.ads;

import com.android.billingclient.api.SkuDetails;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class SkuDetailsLiveDataUpdater extends Lambda implements Function2  {
    public final androidx.lifecycle.MutableLiveData<List<SkuDetails>> liveData;

    public SkuDetailsLiveDataUpdater(androidx.lifecycle.MutableLiveData<List<SkuDetails>> liveData) {
        super(2);
        this.liveData = liveData;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Integer num = (Integer) obj;
        List<SkuDetails> list = (List) obj2;
        // Only a null code with a non-null list is posted. An error code or a null list leaves the
        // LiveData at its previous value.
        if (num == null && list != null) {
            this.liveData.postValue(list);
        }
        return Unit.INSTANCE;
    }
}
