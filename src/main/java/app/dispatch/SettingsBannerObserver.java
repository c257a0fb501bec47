/*
 * Observes a boolean that drives the settings root. True hides the root. False first needs the
 * network; it then schedules the banner action under the same remote-flag and ad-free checks that
 * SettingsAdObserver uses, and hides the root when any check fails. A null value does nothing.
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

public final class SettingsBannerObserver implements Observer {
    public final SettingsScreen screen;

    public SettingsBannerObserver(SettingsScreen screen) {
        this.screen = screen;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Boolean value = (Boolean) obj;
        // Null is ignored, so the root keeps whatever state it had.
        if (value != null) {
            if (value) {
                SettingsBinding binding = this.screen.mainBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                    throw null;
                }
                binding.root.setVisibility(View.GONE);
            } else if (AppUtils.isNetworkAvailable(this.screen)) {
                // Reached only for false with the network up; false without network leaves the
                // root neither hidden nor scheduled.
                PrefsHolder prefsHolder = RemoteConfig.prefsHolder;
                if (prefsHolder != null) {
                    SharedPreferences preferences = prefsHolder.preferences;
                    Intrinsics.checkNotNull(preferences);
                    // A missing key reads as false, so the banner shows only when remote config
                    // turns it on; the ad-free preference overrides the flag.
                    if (preferences.getBoolean("settingScreenBannerAd_RemoteFlag", false) && !AppUtils.getBooleanPref(AppConfig.newAdFreeBuildKey)) {
                        SettingsScreen settingsScreen = this.screen;
                        SettingsBinding binding = settingsScreen.mainBinding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                            throw null;
                        }
                        binding.root.post(new ScreenActionRunnable(settingsScreen, 5));
                        return;
                    }
                }
                // Reached when the holder is missing or either check fails.
                SettingsBinding binding = this.screen.mainBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                    throw null;
                }
                binding.root.setVisibility(View.GONE);
            }
        }
    }
}
