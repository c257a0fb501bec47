/*
 * Observes an Integer value and logs it under the tag myBilling, skipping null. It changes no
 * state.
 */
package app.listeners;

import android.util.Log;

import androidx.lifecycle.Observer;

public final class BillingObserver implements Observer {
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        Integer billingState = (Integer) value;
        if (billingState != null) {
            Log.d("myBilling", String.valueOf(billingState));
        }
    }
}
