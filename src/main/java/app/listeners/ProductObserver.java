package app.listeners;

import android.util.Log;

import androidx.lifecycle.s_2;

public final class ProductObserver implements s_2 {
    @Override // androidx.lifecycle.s_2
    public final void i(Object value) {
        Boolean productState = (Boolean) value;
        if (productState != null) {
            Log.d("myProduct", String.valueOf(productState.booleanValue()));
        }
    }
}
