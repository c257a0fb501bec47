package app.listeners;

import android.util.Log;

import androidx.lifecycle.s_2;

public final class BillingObserver implements s_2 {
    @Override // androidx.lifecycle.s_2
    public final void i(Object value) {
        Integer billingState = (Integer) value;
        if (billingState != null) {
            Log.d("myBilling", String.valueOf(billingState));
        }
    }
}
