/*
 * Observes a Boolean value and logs it under the tag myProduct, skipping null. It changes no
 * state.
 */
package app.listeners;

import android.util.Log;

import androidx.lifecycle.Observer;

public final class ProductObserver implements Observer {
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        Boolean productState = (Boolean) value;
        if (productState != null) {
            Log.d("myProduct", String.valueOf(productState.booleanValue()));
        }
    }
}
