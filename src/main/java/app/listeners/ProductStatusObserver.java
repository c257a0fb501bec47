/*
 * Logs each non-null Boolean it observes as "true" or "false" under the tag "myProduct"; null
 * values are skipped.
 */
package app.listeners;

import android.util.Log;

import androidx.lifecycle.Observer;

public final class ProductStatusObserver implements Observer<Object> {
    @Override
    public final void onChanged(Object o) {
        Boolean status = (Boolean) o;
        if (status != null) {
            Log.d("myProduct", String.valueOf(status.booleanValue()));
        }
    }
}
