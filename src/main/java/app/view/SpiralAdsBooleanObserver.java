/*
 * Reacts to a Boolean LiveData value from the spiral editing screen. True hides the editor views;
 * false, with a network connection, decides for each of three ad slots whether to show it or hide
 * it. The slots are handled in a fixed order: the screen's banner, the native ad container in the
 * back dialog, and the native ad container in the save panel. A slot is shown only when the remote
 * preferences holder exists, the slot's own flag is true and the ad-free preference is false;
 * otherwise its view is set to GONE. A null value changes nothing, and so does false while
 * offline.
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

public final class SpiralAdsBooleanObserver implements Observer {
    /**
     * Activity whose bindings, containers and dialogs this observer changes; every branch reaches
     * the views through it.
     */
    public final NewSpiralsEffect screen;

    public SpiralAdsBooleanObserver(NewSpiralsEffect newSpiralsEffect) {
        this.screen = newSpiralsEffect;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object o) {
        // The cast assumes the observed LiveData carries Boolean values; any other type throws
        // ClassCastException here.
        Boolean bool = (Boolean) o;
        if (bool != null) {
            // A true value skips all ad logic, so the ad views keep whatever visibility they
            // already had.
            if (bool.booleanValue()) {
                NewSpiralsEffect newSpiralsEffect = this.screen;
                android.widget.ImageView imageView = NewSpiralsEffect.stickerImage;
                newSpiralsEffect.hideEditorViews();
            } else if (AppUtils.isNetworkAvailable(this.screen)) {
                // Banner ad, shown only when enabled remotely and the build is not ad-free
                PrefsHolder prefsHolder = RemoteConfig.prefsHolder;
                // getBoolean defaults to false, so a missing flag key leads to the hide branch, as
                // does a null holder; the ad-free preference is read only when the first two
                // checks pass.
                if (prefsHolder != null
                        && prefsHolder.preferences.getBoolean("spiralEffectScreenBannerAd_RemoteFlag", false)
                        && !AppUtils.getBooleanPref(AppConfig.newAdFreeBuildKey)) {
                    NewSpiralsEffect newSpiralsEffect2 = this.screen;
                    SpiralBinding spiralBinding = newSpiralsEffect2.mainBinding;
                    // Posting defers the load to the main thread's message queue, so it runs after
                    // onChanged returns rather than inside it.
                    spiralBinding.bannerAd.post(() -> NewSpiralsEffect.loadBannerAd(newSpiralsEffect2));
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
                    NewSpiralsEffect newSpiralsEffect3 = this.screen;
                    com.google.android.ads.nativetemplates.TemplateView templateView2 = newSpiralsEffect3.backAdContainer;
                    // The container was null-checked above, but this line throws
                    // NullPointerException when it is null, so this branch requires the
                    // back-dialog container to exist.
                    java.util.Objects.requireNonNull(templateView2);
                    // The loader is not stored; only its constructor is called, with the activity
                    // and the container it should fill.
                    new NativeAdLoader(newSpiralsEffect3, templateView2);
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
                    NewSpiralsEffect newSpiralsEffect4 = this.screen;
                    SaveRootBinding saveRootBinding2 = newSpiralsEffect4.saveBinding;
                    com.google.android.ads.nativetemplates.TemplateView templateView3 = saveRootBinding2.adViewContainer2;
                    new NativeAdLoader(newSpiralsEffect4, templateView3);
                    // Returning here means the hide step below runs only when the save-panel check
                    // fails.
                    return;
                }
                SaveRootBinding saveRootBinding3 = this.screen.saveBinding;
                saveRootBinding3.adViewContainer2.setVisibility(View.GONE);
            }
        }
    }
}
