/*
 * Logs each non-null Boolean it observes under the "myProduct" tag and has no other effect.
 */
package app.listeners;

import android.util.Log;

import androidx.lifecycle.Observer;

public final class ProductLogObserver implements Observer {
    @Override
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        if (bool != null) {
            Log.d("myProduct", String.valueOf(bool.booleanValue()));
        }
    }
}
