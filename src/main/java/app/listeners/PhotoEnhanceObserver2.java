/*
 * Reacts to a Boolean delivered to an androidx Observer. Each time the value is true, it loads
 * product details through BillingManager with a ProductStateLogObserver; null and false values are
 * ignored.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import com.example.filters.activities.PhotoEnhanceActivity;

import app.ads.BillingManager;

public final class PhotoEnhanceObserver2 implements Observer<Object> {
    public final PhotoEnhanceActivity activity;

    public PhotoEnhanceObserver2(PhotoEnhanceActivity photoEnhanceActivity) {
        this.activity = photoEnhanceActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // A value that is not a Boolean throws ClassCastException here.
        Boolean isPro = (Boolean) obj;
        if (isPro != null) {
            PhotoEnhanceActivity photoEnhanceActivity = this.activity;
            isPro.booleanValue();
            if (isPro.booleanValue()) {
                BillingManager.loadProductDetails(photoEnhanceActivity, new ProductStateLogObserver());
            }
        }
    }
}
