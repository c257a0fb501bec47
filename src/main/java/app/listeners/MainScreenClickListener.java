/*
 * Handles taps on the main screen for five branches chosen by the number set at construction:
 * dismissing the permission dialog, opening AIToolsActivity, returning from the tools layout to
 * home, a no-op, and opening the AI screen. The last branch is the involved one. It checks
 * network, purchase state, a tap counter kept in AppConfig, a remote flag and an ad-free
 * preference to decide whether an interstitial ad runs first. When the ad path is taken, this
 * method returns without opening NewAIScreen itself and passes a MainScreenCallbacks2 to
 * AdManager.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import app.ads.BillingManager;
import app.databinding.MainBinding2;
import app.feature.AppConfig;
import app.feature.AppUtils;
import ads.AdManager;
import prefs.PrefsHolder;
import app.config.RemoteConfig;
import kotlin.jvm.internal.Intrinsics;

import com.example.filters.activities.AIToolsActivity;
import com.example.filters.activities.NewAIScreen;
import com.example.filters.activities.NewMainScreen;

public final class MainScreenClickListener implements View.OnClickListener {
    public final int action;
    public final NewMainScreen screen;

    public MainScreenClickListener(NewMainScreen newMainScreen, int id) {
        this.action = id;
        this.screen = newMainScreen;
    }

    @Override
    public final void onClick(View view) {
        NewMainScreen screen = this.screen;
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(screen, "this$0");
                // The dialog field may be null; the tap then does nothing.
                Dialog dialog = screen.permissionDialog;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(screen, "this$0");
                screen.startActivity(new Intent(screen, AIToolsActivity.class));
                return;
            case 2:
                Intrinsics.checkNotNullParameter(screen, "this$0");
                MainBinding2 mainBinding2 = screen.mainBinding;
                if (mainBinding2 != null) {
                    // Switches only while home is hidden; if home is already showing, the tap is
                    // ignored.
                    if (mainBinding2.homeLayout.getVisibility() == View.GONE) {
                        screen.beginLayoutTransition();
                        MainBinding2 mainBinding22 = screen.mainBinding;
                        if (mainBinding22 != null) {
                            mainBinding22.toolsLayout.setVisibility(View.GONE);
                            MainBinding2 mainBinding23 = screen.mainBinding;
                            if (mainBinding23 != null) {
                                mainBinding23.homeLayout.setVisibility(View.VISIBLE);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                            throw null;
                        }
                    } else {
                        return;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                    throw null;
                }
            case 3:
                Intrinsics.checkNotNullParameter(screen, "this$0");
                // Action 3 performs only the null check and otherwise does nothing.
                return;
            default:
                Intrinsics.checkNotNullParameter(screen, "this$0");
                // Without a network, the permissionDialog is shown and the AI screen is not
                // opened; if that dialog was never created, the tap does nothing.
                if (!AppUtils.isNetworkAvailable(screen)) {
                    Dialog dialog2 = screen.permissionDialog;
                    if (dialog2 != null) {
                        dialog2.show();
                        return;
                    }
                    return;
                } else if (BillingManager.isPurchased()) {
                    screen.startActivity(new Intent(screen, NewAIScreen.class));
                    return;
                } else {
                    // every other tap may show an interstitial ad before opening the AI screen
                    AppConfig.selectedIndex++;
                    // If the counter starts at 0, the first non-purchaser tap makes it 1, which is
                    // odd and may show an ad. The second makes it 2, which is even and opens the
                    // screen directly. The third makes it 3, which may show an ad again.
                    if (AppConfig.selectedIndex % 2 != 0) {
                        // With no PrefsHolder yet, a false or missing remote flag, or the ad-free
                        // key set, the AI screen opens without an ad.
                        PrefsHolder prefsHolder = RemoteConfig.prefsHolder;
                        if (prefsHolder != null) {
                            SharedPreferences sharedPreferences = prefsHolder.preferences;
                            // Throws if the holder exists but its preferences were never set.
                            Intrinsics.checkNotNull(sharedPreferences);
                            if (sharedPreferences.getBoolean("tapOnAiButtonInterstitialAd_RemoteFlag", false) && !AppUtils.getBooleanPref(AppConfig.newAdFreeBuildKey)) {
                                // The dialog update is posted before the ad request. On this path
                                // the method returns without starting NewAIScreen, so anything
                                // after the ad is up to MainScreenCallbacks2.
                                screen.postDialogUpdate(true);
                                AdManager adManager = AdManager.instance;
                                MainScreenCallbacks2 mainScreenCallbacks2 = new MainScreenCallbacks2(screen);
                                // getClass on the singleton throws NullPointerException if
                                // AdManager.instance is null, even though the call that follows is
                                // static.
                                adManager.getClass();
                                AdManager.loadAndShowInterstitial(screen, mainScreenCallbacks2);
                                return;
                            }
                        }
                        screen.startActivity(new Intent(screen, NewAIScreen.class));
                        return;
                    }
                    screen.startActivity(new Intent(screen, NewAIScreen.class));
                    return;
                }
        }
    }
}
