/*
 * Toggles the photo enhance screen between its pro and non-pro states from a Boolean delivered to
 * an androidx Observer. True calls applyProUserUi, false calls updateNonProVisibility, and null is
 * ignored.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import com.example.filters.activities.PhotoEnhanceActivity;

public final class PhotoEnhanceObserver implements Observer {
    public final PhotoEnhanceActivity activity;

    public PhotoEnhanceObserver(PhotoEnhanceActivity photoEnhanceActivity) {
        this.activity = photoEnhanceActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        if (bool != null) {
            if (bool.booleanValue()) {
                PhotoEnhanceActivity.applyProUserUi(this.activity);
            } else {
                PhotoEnhanceActivity.updateNonProVisibility(this.activity);
            }
        }
    }
}
