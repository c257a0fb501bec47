/*
 * Lets a purchases callback typed on a list of Purchase be passed where Kotlin's untyped
 * one-argument function is expected, by casting the argument and forwarding it.
 */
package app.ads;

import com.android.billingclient.api.Purchase;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import java.util.List;

/**
 * Wraps a typed purchases callback behind the untyped one-argument invoke, and always returns
 * Unit.INSTANCE.
 */
public final class PurchasesCallbackAdapter extends Lambda implements Function1  {
    public final Function1<List<? extends Purchase>, Unit> callback;

    public PurchasesCallbackAdapter(Function1<? super List<? extends Purchase>, Unit> callback) {
        super(1);
        // The double cast changes only the static type, and no element types are checked at
        // runtime.
        this.callback = (Function1<List<? extends Purchase>, Unit>) (Function1) callback;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not a List throws ClassCastException, and null is forwarded to the
        // callback as is.
        List<? extends Purchase> list = (List) obj;
        this.callback.invoke(list);
        return Unit.INSTANCE;
    }
}
