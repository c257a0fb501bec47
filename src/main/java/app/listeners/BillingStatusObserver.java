/*
 * Logs each non-null integer billing status it observes and ignores null values, without changing
 * any state.
 */
package app.listeners;

import android.util.Log;

import androidx.lifecycle.Observer;

public final class BillingStatusObserver implements Observer<Object> {
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Integer num = (Integer) obj;
        if (num != null) {
            Log.d("myBilling", String.valueOf(num));
        }
    }
}
