package app.ads;

import com.android.billingclient.api.Purchase;
import functions.OneArgFunction;
import results.VoidResult;
import support.Lambda;

import java.util.List;

/**
 * Wraps a typed purchases callback behind the untyped one-argument invoke, and always returns
 * VoidResult.INSTANCE.
 */
public final class PurchasesCallbackAdapter extends Lambda implements OneArgFunction  {
    public final OneArgFunction<List<? extends Purchase>, VoidResult> callback;

    public PurchasesCallbackAdapter(OneArgFunction<? super List<? extends Purchase>, VoidResult> callback) {
        super(1);
        // Unchecked cast that widens the callback's declared parameter type.
        this.callback = (OneArgFunction<List<? extends Purchase>, VoidResult>) (OneArgFunction) callback;
    }

    @Override
    public final Object invoke(Object obj) {
        List<? extends Purchase> list = (List) obj;
        this.callback.invoke(list);
        return VoidResult.INSTANCE;
    }
}
