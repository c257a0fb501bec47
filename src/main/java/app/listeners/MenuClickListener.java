/*
 * Click handlers for the main screen's menu, picked by a kind code. Kinds 0 and 1 switch from the
 * home layout to the template layout, each logging its own analytics event. Kind 2 opens the
 * navigation drawer. Any other kind is the camera button. Buyers go straight to the camera
 * permission check. Other users may first get an interstitial, subject to a static tap counter, a
 * remote flag and an ad-free preference, and otherwise go to the permission check.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import ads.AdManager;
import app.ads.BillingManager;
import app.config.RemoteConfig;
import app.databinding.MainBinding2;
import app.feature.AppConfig;
import app.feature.AppUtils;
import prefs.PrefsHolder;

import kotlin.jvm.internal.Intrinsics;

import com.example.filters.activities.NewMainScreen;

public final class MenuClickListener implements View.OnClickListener {
    public final int kind;
    public final NewMainScreen screen;

    public MenuClickListener(NewMainScreen newMainScreen, int i) {
        this.kind = i;
        this.screen = newMainScreen;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                NewMainScreen newMainScreen = this.screen;
                Intrinsics.checkNotNullParameter(newMainScreen, "this$0");
                MainBinding2 mainBinding2 = newMainScreen.mainBinding;
                if (mainBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                    throw null;
                }
                // Acts only while the template layout is hidden, so taps while it is showing
                // change nothing and log no event.
                if (mainBinding2.templateLayout.getVisibility() == View.GONE) {
                    AppUtils.logAnalyticsEvent(newMainScreen, "btn_template");
                    // Called before either visibility change.
                    newMainScreen.beginLayoutTransition();
                    MainBinding2 mainBinding22 = newMainScreen.mainBinding;
                    if (mainBinding22 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                        throw null;
                    }
                    mainBinding22.homeLayout.setVisibility(View.GONE);
                    MainBinding2 mainBinding23 = newMainScreen.mainBinding;
                    if (mainBinding23 != null) {
                        mainBinding23.templateLayout.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                        throw null;
                    }
                }
                return;
            case 1:
                NewMainScreen newMainScreen2 = this.screen;
                Intrinsics.checkNotNullParameter(newMainScreen2, "this$0");
                MainBinding2 mainBinding24 = newMainScreen2.mainBinding;
                if (mainBinding24 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                    throw null;
                }
                // Same switch as kind 0, logged under a separate event name so the two entry
                // points can be told apart.
                if (mainBinding24.templateLayout.getVisibility() == View.GONE) {
                    AppUtils.logAnalyticsEvent(newMainScreen2, "btn_template_more");
                    newMainScreen2.beginLayoutTransition();
                    MainBinding2 mainBinding25 = newMainScreen2.mainBinding;
                    if (mainBinding25 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                        throw null;
                    }
                    mainBinding25.homeLayout.setVisibility(View.GONE);
                    MainBinding2 mainBinding26 = newMainScreen2.mainBinding;
                    if (mainBinding26 != null) {
                        mainBinding26.templateLayout.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                        throw null;
                    }
                }
                return;
            case 2:
                NewMainScreen newMainScreen3 = this.screen;
                Intrinsics.checkNotNullParameter(newMainScreen3, "this$0");
                MainBinding2 mainBinding27 = newMainScreen3.mainBinding;
                if (mainBinding27 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                    throw null;
                }
                DrawerLayout drawerLayout = mainBinding27.drawerLayout;
                // 8388611 is Gravity.START. If no view is found for the start gravity, openDrawer
                // treats it as a layout error and throws.
                drawerLayout.openDrawer(8388611);
                return;
            default:
                NewMainScreen newMainScreen4 = this.screen;
                Intrinsics.checkNotNullParameter(newMainScreen4, "this$0");
                AppUtils.logAnalyticsEvent(newMainScreen4, "analog_camera");
                if (BillingManager.isPurchased()) {
                    newMainScreen4.checkCameraPermissions();
                    return;
                }
                // an interstitial may only be shown on every other tap
                if (++AppConfig.selectedIndex % 2 != 0) {
                    PrefsHolder prefsHolder = RemoteConfig.prefsHolder;
                    // With no remote config holder, the ad is skipped and the permission check
                    // below runs.
                    if (prefsHolder != null) {
                        SharedPreferences sharedPreferences = prefsHolder.preferences;
                        Intrinsics.checkNotNull(sharedPreferences);
                        // The remote flag defaults to false, and the ad-free preference turns the
                        // ad off even when the flag is set.
                        if (sharedPreferences.getBoolean("tapOnCameraButtonInterstitialAd_RemoteFlag", false) && !AppUtils.getBooleanPref(AppConfig.newAdFreeBuildKey)) {
                            newMainScreen4.postDialogUpdate(true);
                            // This path returns without calling checkCameraPermissions. What
                            // happens after the ad is left to MainScreenListener.
                            AdManager.loadAndShowInterstitial(newMainScreen4, new MainScreenListener(newMainScreen4));
                            return;
                        }
                    }
                }
                // Reached on even taps, when config is missing, when the flag is off or when the
                // build is ad-free.
                newMainScreen4.checkCameraPermissions();
                return;
        }
    }
}
