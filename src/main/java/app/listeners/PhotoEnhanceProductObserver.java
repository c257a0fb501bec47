/*
 * Switches the photo enhance screen between its premium and free states from an observed
 * subscription flag. True calls showPremiumState, false calls showFreeState, and null leaves the
 * screen unchanged. A value that is not a Boolean throws ClassCastException on the cast.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import com.example.filters.activities.PhotoEnhanceActivity;

public final class PhotoEnhanceProductObserver implements Observer<Object> {
    public final PhotoEnhanceActivity _consumerClass;

    public PhotoEnhanceProductObserver(PhotoEnhanceActivity photoEnhanceActivity) {
        this._consumerClass = photoEnhanceActivity;
    }

    @Override
    public final void onChanged(Object o) {
        Boolean subscribed = (Boolean) o;
        if (subscribed != null) {
            if (subscribed) {
                PhotoEnhanceActivity.showPremiumState(this._consumerClass);
            } else {
                PhotoEnhanceActivity.showFreeState(this._consumerClass);
            }
        }
    }
}
