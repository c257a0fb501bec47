/*
 * Observes a premium flag for the camera preview screen and decides whether its banner container
 * is hidden or handed to an ActionRunner posted on that container. A null value is ignored. A
 * premium value hides the banner at once. A non-premium value with no network leaves the banner as
 * it was.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.View;

import androidx.lifecycle.Observer;

import app.config.RemoteConfig;
import app.databinding.CameraPreviewBinding;
import app.dispatch2.ActionRunner;
import app.feature.AppConfig;
import app.feature.AppUtils;
import prefs.PrefsHolder;
import com.example.filters.activities.CameraPreview;

public final class CameraPreviewBannerObserver implements Observer<Object> {
    public final CameraPreview _callbackClass;

    public CameraPreviewBannerObserver(CameraPreview cameraPreview) {
        this._callbackClass = cameraPreview;
    }

    // Hides the banner for premium users; otherwise shows it when the remote flag allows it.
    @Override
    public final void onChanged(Object o) {
        // The cast assumes the observed value is a Boolean; any other type throws
        // ClassCastException.
        Boolean isPremium = (Boolean) o;
        if (isPremium != null) {
            if (isPremium) {
                CameraPreview preview = this._callbackClass;
                CameraPreviewBinding binding = preview.mainBinding;
                binding.bannerContainer.setVisibility(View.GONE);
            } else if (AppUtils.isNetworkAvailable(this._callbackClass)) {
                PrefsHolder holder = RemoteConfig.prefsHolder;
                if (holder != null) {
                    SharedPreferences prefs = holder.preferences;
                    if (prefs.getBoolean("cameraPreviewScreenBannerAd_RemoteFlag", false)
                            && !AppUtils.getBooleanPref(AppConfig.newAdFreeBuildKey)) {
                        CameraPreview preview = this._callbackClass;
                        CameraPreviewBinding binding = preview.mainBinding;
                        // Posting to the container defers ActionRunner type 4 until the view's
                        // message queue runs it, and the return keeps the container from being
                        // hidden below.
                        binding.bannerContainer.post(new ActionRunner(preview, 4));
                        return;
                    }
                }
                // Reached when the remote config prefs holder is null, the remote flag is off, or
                // the ad-free build pref is set.
                CameraPreviewBinding binding = this._callbackClass.mainBinding;
                binding.bannerContainer.setVisibility(View.GONE);
            }
        }
    }
}
