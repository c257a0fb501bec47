/*
 * Runs the same three-slot ad decision as SpiralAdsBooleanObserver, but an Integer LiveData value
 * triggers it. Only the exact value 3, with a network connection, changes anything. Any other
 * value, null included, leaves every ad view as it is. The banner load is posted as a
 * SpiralSetupRunnable instead of a lambda. Each slot is shown only when the remote holder exists,
 * its flag is true and the ad-free preference is false; otherwise its view is set to GONE.
 */
package app.view;

import android.content.SharedPreferences;
import android.view.View;

import androidx.lifecycle.Observer;

import ads.NativeAdLoader;

import com.example.filters.spiralsEffect.activity.NewSpiralsEffect;

import app.config.RemoteConfig;
import app.databinding.SaveRootBinding;
import app.databinding.SpiralBinding;
import app.feature.AppConfig;
import app.feature.AppUtils;
import prefs.PrefsHolder;

public final class SpiralAdsIntegerObserver implements Observer {
    public final NewSpiralsEffect screen;

    public SpiralAdsIntegerObserver(NewSpiralsEffect newSpiralsEffect) {
        this.screen = newSpiralsEffect;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object o) {
        // The cast assumes Integer values; another type throws ClassCastException before any check
        // runs.
        Integer num = (Integer) o;
        // For example, 2 fails the equality test and nothing happens, and 3 while offline also
        // does nothing.
        if (num != null && num.intValue() == 3 && AppUtils.isNetworkAvailable(this.screen)) {
            // Banner ad, shown only when enabled remotely and the build is not ad-free
            PrefsHolder prefsHolder = RemoteConfig.prefsHolder;
            if (prefsHolder != null
                    && prefsHolder.preferences.getBoolean("spiralEffectScreenBannerAd_RemoteFlag", false)
                    && !AppUtils.getBooleanPref(AppConfig.newAdFreeBuildKey)) {
                NewSpiralsEffect newSpiralsEffect = this.screen;
                SpiralBinding spiralBinding = newSpiralsEffect.mainBinding;
                // Action 1 falls into SpiralSetupRunnable's default branch, which calls
                // NewSpiralsEffect.loadBannerAd; action 0 would rebuild the sticker adapter
                // instead.
                spiralBinding.bannerAd.post(new SpiralSetupRunnable(newSpiralsEffect, 1));
            } else {
                SpiralBinding spiralBinding2 = this.screen.mainBinding;
                spiralBinding2.bannerAd.setVisibility(View.GONE);
            }
            // Native ad in the back dialog
            PrefsHolder prefsHolder2 = RemoteConfig.prefsHolder;
            if (prefsHolder2 != null
                    && prefsHolder2.preferences.getBoolean("backFromSpiralEditingScreenNativeAd_RemoteFlag", false)
                    && !AppUtils.getBooleanPref(AppConfig.newAdFreeBuildKey)) {
                com.google.android.ads.nativetemplates.TemplateView templateView = this.screen.backAdContainer;
                if (templateView != null) {
                    templateView.setVisibility(View.VISIBLE);
                }
                NewSpiralsEffect newSpiralsEffect2 = this.screen;
                com.google.android.ads.nativetemplates.TemplateView templateView2 = newSpiralsEffect2.backAdContainer;
                // This throws NullPointerException when the back-dialog container is null, even
                // though the lines above tolerate null.
                java.util.Objects.requireNonNull(templateView2);
                // The loader is created only for its constructor call and is not kept.
                new NativeAdLoader(newSpiralsEffect2, templateView2);
            } else {
                com.google.android.ads.nativetemplates.TemplateView templateView4 = this.screen.backAdContainer;
                if (templateView4 != null) {
                    templateView4.setVisibility(View.GONE);
                }
            }
            // Native ad on the save screen
            PrefsHolder prefsHolder3 = RemoteConfig.prefsHolder;
            if (prefsHolder3 != null
                    && prefsHolder3.preferences.getBoolean("saveFromSpiralEditingScreenNativeAd_RemoteFlag", false)
                    && !AppUtils.getBooleanPref(AppConfig.newAdFreeBuildKey)) {
                SaveRootBinding saveRootBinding = this.screen.saveBinding;
                saveRootBinding.adViewContainer2.setVisibility(View.VISIBLE);
                NewSpiralsEffect newSpiralsEffect3 = this.screen;
                SaveRootBinding saveRootBinding2 = newSpiralsEffect3.saveBinding;
                com.google.android.ads.nativetemplates.TemplateView templateView3 = saveRootBinding2.adViewContainer2;
                new NativeAdLoader(newSpiralsEffect3, templateView3);
                // The early return means the GONE step below runs only when the save-panel check
                // fails.
                return;
            }
            SaveRootBinding saveRootBinding3 = this.screen.saveBinding;
            saveRootBinding3.adViewContainer2.setVisibility(View.GONE);
        }
    }
}
