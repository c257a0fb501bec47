/*
 * Observes an integer state. When the state equals 3 and the network is up, it either schedules
 * the settings banner action or hides the settings root. The banner path needs a remote-config
 * holder, the remote flag settingScreenBannerAd_RemoteFlag set to true and the ad-free preference
 * off; any failed check hides the root instead.
 */
package app.dispatch;

import android.content.SharedPreferences;
import android.view.View;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import app.config.RemoteConfig;
import app.databinding.SettingsBinding;
import app.feature.AppUtils;
import app.feature.AppConfig;
import prefs.PrefsHolder;
import app.runner.ScreenActionRunnable;
import com.example.filters.SettingsScreen;

public final class SettingsAdObserver implements Observer {
    public final SettingsScreen screen;

    public SettingsAdObserver(SettingsScreen settingsScreen) {
        this.screen = settingsScreen;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Integer num = (Integer) obj;
        // A null value, any value other than 3, or no network leaves the screen untouched.
        if (num != null && num.intValue() == 3 && AppUtils.isNetworkAvailable(this.screen)) {
            PrefsHolder prefsHolder = RemoteConfig.prefsHolder;
            // With no remote-config holder, the banner check is skipped and control falls through
            // to hiding the root.
            if (prefsHolder != null) {
                SharedPreferences preferences = prefsHolder.preferences;
                Intrinsics.checkNotNull(preferences);
                if (preferences.getBoolean("settingScreenBannerAd_RemoteFlag", false) && !AppUtils.getBooleanPref(AppConfig.newAdFreeBuildKey)) {
                    SettingsScreen settingsScreen = this.screen;
                    SettingsBinding binding = settingsScreen.mainBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                        throw null;
                    }
                    // Posting runs ScreenActionRunnable kind 5 later on the view's UI thread queue
                    // rather than inside this callback; the return skips the hide below.
                    binding.root.post(new ScreenActionRunnable(settingsScreen, 5));
                    return;
                }
            }
            // Reached when the holder is missing, the flag is off or missing, or the ad-free
            // preference is set.
            SettingsBinding binding = this.screen.mainBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                throw null;
            }
            binding.root.setVisibility(View.GONE);
        }
    }
}
