/*
 * Observes the result of a purchase check for the photo enhance screen. When the value is true, it
 * asks BillingManager to load product details and hands the result to a ProductStatusObserver,
 * which only logs it. False or null does nothing.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import app.ads.BillingManager;
import com.example.filters.activities.PhotoEnhanceActivity;

public final class PhotoEnhanceBillingObserver implements Observer<Object> {
    public final PhotoEnhanceActivity _consumerClass;

    public PhotoEnhanceBillingObserver(PhotoEnhanceActivity photoEnhanceActivity) {
        this._consumerClass = photoEnhanceActivity;
    }

    @Override
    public final void onChanged(Object o) {
        Boolean ready = (Boolean) o;
        if (ready != null) {
            PhotoEnhanceActivity activity = this._consumerClass;
            if (ready) {
                BillingManager.loadProductDetails(activity, new ProductStatusObserver());
            }
        }
    }
}
