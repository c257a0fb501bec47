package app.listeners;

import android.util.Log;

import androidx.lifecycle.Observer;

/**
 * Logs the result of the AI screen's consume of the owned AI art product (each non-null Boolean,
 * tag myProduct); null is skipped.
 */
public final class AiScreenCallback implements Observer<Object> {
    @Override
    public final void onChanged(Object o) {
        Boolean consumed = (Boolean) o;
        if (consumed != null) {
            Log.d("myProduct", String.valueOf(consumed.booleanValue()));
        }
    }
}
