package app.listeners;

import android.util.Log;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

/**
 * Closing of the home screen's consent form: a form that could not be loaded or shown is logged;
 * the consent state itself stays with the consent SDK.
 */
public final class ConsentFormDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    @Override
    public final void onConsentFormDismissed(FormError formError) {
        if (formError != null) {
            Log.w("myConsent", formError.getErrorCode() + ": " + formError.getMessage());
        }
    }
}
