/*
 * Reacts to download, ad and purchase events for one NewMainScreen, one instance serving as
 * download callback, ad callback and LiveData observer of a Boolean purchase state. Download
 * outcomes close the screen's downloadListener dialog and either show an error or post
 * TaskRunnable action 6 with the file's absolute path to mainHandler. onDismissed and onError open
 * NewAIScreen, but only while the screen is alive. Purchase updates store the pro flag and switch
 * the premium button, badge and banner.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import com.example.filters.activities.NewAIScreen;
import com.example.filters.activities.NewMainScreen;
import com.lomographic.vintage.camera.filters.R;

import ads.AdManager;
import app.config.RemoteConfig;
import app.feature.AppConfig;
import app.feature.AppUtils;
import app.feature.FileDownloader;
import prefs.PrefsHolder;
import app.runner.ScreenActionRunnable;
import kotlin.jvm.internal.Intrinsics;
import app.task.TaskRunnable;
import dialogs.LoadingDialog;

public final class MainScreenCallbacks2 implements FileDownloader.DownloadCallback, androidx.lifecycle.Observer, AdManager.AdCallback {
    public final NewMainScreen screen;

    public MainScreenCallbacks2(NewMainScreen newMainScreen) {
        this.screen = newMainScreen;
    }

    @Override
    public void onDismissed(boolean z) {
        // Skips starting an activity from a screen that is destroyed or finishing; the boolean
        // argument is not used.
        if (!this.screen.isDestroyed() && !this.screen.isFinishing()) {
            Context context = this.screen;
            context.startActivity(new Intent(context, NewAIScreen.class));
        }
    }

    @Override
    public void onDownloadFailed() {
        NewMainScreen newMainScreen = this.screen;
        String string = newMainScreen.getString(R.string.something_went_wrong);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.something_went_wrong)");
        AppUtils.showActivityMessage(newMainScreen, string);
        // downloadListener may be null, in which case the dismiss is skipped.
        LoadingDialog loadingDialog = this.screen.downloadListener;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDownloadSuccess(java.io.File file) {
        LoadingDialog loadingDialog = this.screen.downloadListener;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        NewMainScreen newMainScreen = this.screen;
        String absolutePath = file.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
        // onDownloadSuccess and onFileReady take the same path: close the dialog, then post action
        // 6 with the absolute path so the file is handled in a later mainHandler message.
        newMainScreen.mainHandler.post(new TaskRunnable(6, newMainScreen, absolutePath));
    }

    @Override
    public void onError(String str) {
        // The error text is ignored; the screen still moves on to NewAIScreen, after
        // postDialogUpdate(false), as long as it is alive.
        if (!this.screen.isDestroyed() && !this.screen.isFinishing()) {
            this.screen.postDialogUpdate(false);
            NewMainScreen newMainScreen = this.screen;
            newMainScreen.startActivity(new Intent(newMainScreen, NewAIScreen.class));
        }
    }

    @Override
    public void onFileReady(java.io.File file) {
        LoadingDialog loadingDialog = this.screen.downloadListener;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        NewMainScreen newMainScreen = this.screen;
        String absolutePath = file.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
        newMainScreen.mainHandler.post(new TaskRunnable(6, newMainScreen, absolutePath));
    }

    @Override
    public void onShown() {
        if (!this.screen.isDestroyed() && !this.screen.isFinishing()) {
            this.screen.postDialogUpdate(false);
        }
    }

    @Override
    public void onChanged(Object obj) {
        // A null value is ignored, leaving every view as it is.
        Boolean bool = (Boolean) obj;
        if (bool != null) {
            // True means purchased: "1" is saved and all three views are hidden, so no banner ad
            // is requested.
            if (bool.booleanValue()) {
                Log.d("myBilling", "Billing is buy");
                AppUtils.saveProUser("1");
                this.screen.mainBinding.premiumButton.setVisibility(View.GONE);
                this.screen.mainBinding.proBadge.setVisibility(View.GONE);
                this.screen.mainBinding.bannerContainer.setVisibility(View.GONE);
                return;
            }
            Log.d("myBilling", "Billing  is not  buy");
            // Not purchased: "0" is saved, the premium button follows the premiumScreenKey
            // preference and the pro badge is left unchanged.
            AppUtils.saveProUser("0");
            if (AppUtils.getBooleanPref(AppConfig.premiumScreenKey)) {
                this.screen.mainBinding.premiumButton.setVisibility(View.VISIBLE);
            } else {
                this.screen.mainBinding.premiumButton.setVisibility(View.GONE);
            }
            // The banner is made visible first and hidden again unless an ad is to load, which
            // needs a prefsHolder, homeScreenBannerAd_RemoteFlag true (default false) and no
            // ad-free build flag.
            this.screen.mainBinding.bannerContainer.setVisibility(View.VISIBLE);
            PrefsHolder prefsHolder = RemoteConfig.prefsHolder;
            if (prefsHolder != null) {
                SharedPreferences sharedPreferences = prefsHolder.preferences;
                Intrinsics.checkNotNull(sharedPreferences);
                if (sharedPreferences.getBoolean("homeScreenBannerAd_RemoteFlag", false) && !AppUtils.getBooleanPref(AppConfig.newAdFreeBuildKey)) {
                    NewMainScreen newMainScreen = this.screen;
                    // The ad load (ScreenActionRunnable action 11) is posted to the banner
                    // container, so it runs in a later UI message after the visibility change.
                    newMainScreen.mainBinding.bannerContainer.post(new ScreenActionRunnable(newMainScreen, 11));
                    return;
                }
            }
            this.screen.mainBinding.bannerContainer.setVisibility(View.GONE);
        }
    }
}
