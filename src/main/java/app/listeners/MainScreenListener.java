/*
 * Single callback object for the main screen, serving as ad callback, network listener, dialog
 * callback and observer of billing error codes. The ad callbacks end in checkCameraPermissions,
 * postDialogUpdate(false) or both, and do nothing once the activity is destroyed or finishing. A
 * network arrival triggers a remote config fetch, error code 3 restores the free-user interface,
 * and the dialog buttons lead either to a rewarded ad or to a pro screen.
 */
package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Network;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;

import ads.AdManager;
import app.ads.BillingManager;
import app.feature.AppConfig;
import app.feature.AppUtils;
import app.feature.NetworkMonitor;
import app.config.RemoteConfig;
import dialogs.DialogHelper;
import prefs.PrefsHolder;

import com.example.filters.activities.NewMainScreen;
import com.example.filters.activities.NewProScreen;
import com.example.filters.activities.WinterProScreen;

public final class MainScreenListener implements AdManager.AdCallback, NetworkMonitor.NetworkListener, DialogHelper.DialogCallback, Observer<Object> {

    public final NewMainScreen screen;

    public MainScreenListener(NewMainScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onDismissed(boolean z) {
        // 忽略已销毁或正在结束的 Activity
        if (screen.isDestroyed() || screen.isFinishing()) return;
        screen.checkCameraPermissions();
    }

    @Override
    public void onShown() {
        // 忽略已销毁或正在结束的 Activity
        if (screen.isDestroyed() || screen.isFinishing()) return;
        screen.postDialogUpdate(false);
    }

    @Override
    public void onError(String s) {
        // 忽略已销毁或正在结束的 Activity
        if (screen.isDestroyed() || screen.isFinishing()) return;
        screen.postDialogUpdate(false);
        // On error both steps run: the dialog update and then the permission check that a
        // dismissal would otherwise trigger.
        screen.checkCameraPermissions();
    }

    @Override
    public void onNetworkLost(Network network) {
    }

    /**
     * 网络连接后拉取远程配置。
     */
    @Override
    public void onNetworkAvailable(Network network) {
        Log.d("myNetWork", "network is connect");
        // A fetch is made on every network arrival, so a config missed while offline is requested
        // again.
        screen.firebaseRemoteConfigUtils.fetchRemoteConfig(screen);
    }

    /**
     * 处理内购错误码；错误码为 3 时恢复广告相关视图。
     */
    @Override
    public void onChanged(Object code) {
        Integer ecode = (Integer) code;
        if (ecode != null) {
            Log.d("myBillingError", String.valueOf(ecode));
            // Only code 3 changes the interface; other codes are just logged. For code 3 the
            // banner area is shown, the pro button too when the premium screen preference is set,
            // and the user is saved as not pro with "0".
            if (ecode == 3) {
                screen.mainBinding.bannerLayout.setVisibility(View.VISIBLE);
                if (AppUtils.getBooleanPref(AppConfig.premiumScreenKey)) {
                    screen.mainBinding.proButton.setVisibility(View.VISIBLE);
                }
                AppUtils.saveProUser("0");
                // 根据远程配置和网络状态，决定横幅展示
                if (AppUtils.isNetworkAvailable(screen)) {
                    PrefsHolder prefsHolder = RemoteConfig.prefsHolder;
                    if (prefsHolder != null) {
                        SharedPreferences preferences = prefsHolder.preferences;
                        if (preferences.getBoolean("homeScreenBannerAd_RemoteFlag", false) && !AppUtils.getBooleanPref(AppConfig.newAdFreeBuildKey)) {
                            // The banner load is posted so it runs after the layout is made
                            // visible, and the return keeps the layout visible. With no prefs
                            // holder, the flag off or the ad-free key set, the layout is hidden
                            // again; offline it stays visible.
                            screen.mainBinding.bannerLayout.post(screen::loadExternalBannerAd);
                            return;
                        }
                    }
                    screen.mainBinding.bannerLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 当用户点击“Watch Ad”按钮时触发。
     * 已购买 Pro 时直接打开相册选择器，否则先展示广告。
     */
    @Override
    public void onWatchAdClick() {
        AppUtils.logAnalyticsEvent(screen, "pro_dialog_template_watch_ad");
        if (BillingManager.isPurchased()) {
            screen.openGalleryPicker();
        } else {
            screen.postDialogUpdate(true);
            // The dialog update comes before the rewarded ad loads; MainAdCallback handles how the
            // ad ends.
            AdManager.loadAndShowRewarded(screen, new MainAdCallback(screen));
        }
    }

    /**
     * 当用户点击“Go Premium”按钮时触发，记录日志并打开对应的 Pro Activity。
     */
    @Override
    public void onGoPremiumClick() {
        AppUtils.logAnalyticsEvent(screen, "pro_dialog_template_go_premium");
        if (AppUtils.getBooleanPref(AppConfig.blackFridayScreenKey)) {
            screen.startActivity(new Intent(screen, WinterProScreen.class));
        } else {
            screen.startActivity(new Intent(screen, NewProScreen.class));
        }
    }
}
