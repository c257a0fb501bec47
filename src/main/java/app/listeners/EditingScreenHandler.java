/*
 * Reacts to two things for the editing screen: the outcome of a file download and changes to a
 * Boolean pro flag. Either download outcome ends by dismissing the screen's downloadProgress
 * dialog if it exists. A file from onFileReady or onDownloadSuccess is first passed by absolute
 * path to NewEditingScreen.processFileAsync, while a failure shows a something-went-wrong message.
 * A pro value of true refreshes the screen's adapters; false, with a network, shows or hides three
 * ad slots according to remote flags.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.filters.activities.NewEditingScreen;
import com.google.android.ads.nativetemplates.TemplateView;
import com.lomographic.vintage.camera.filters.R;

import java.io.File;

import ads.NativeAdLoader;
import app.config.RemoteConfig;
import dialogs.LoadingDialog;
import app.feature.AppConfig;
import app.feature.AppUtils;
import app.feature.FileDownloader;
import prefs.PrefsHolder;
import app.runner.ScreenActionRunnable;

public final class EditingScreenHandler implements FileDownloader.DownloadCallback, androidx.lifecycle.Observer {

    public final NewEditingScreen screen;

    public EditingScreenHandler(NewEditingScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onFileReady(File file) {
        NewEditingScreen context = this.screen;
        String localPath = file.getAbsolutePath();
        NewEditingScreen.processFileAsync(context, localPath);
        LoadingDialog loadingDialog = this.screen.downloadProgress;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDownloadFailed() {
        // The screen doubles as the Context for both the string lookup and the message.
        Context context = this.screen;
        String string = context.getString(R.string.something_went_wrong);
        AppUtils.showActivityMessage(context, string);
        LoadingDialog loadingDialog = this.screen.downloadProgress;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDownloadSuccess(File file) {
        NewEditingScreen context = this.screen;
        String localFile = file.getAbsolutePath();
        NewEditingScreen.processFileAsync(context, localFile);
        LoadingDialog loadingDialog = this.screen.downloadProgress;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onChanged(Object value) {
        Boolean isPro = (Boolean) value;
        // A null value changes nothing; false without a network also leaves every ad slot as it
        // was.
        if (isPro != null) {
            if (isPro.booleanValue()) {
                NewEditingScreen editingScreen = this.screen;
                editingScreen.notifyAdapters();
            } else if (AppUtils.isNetworkAvailable(this.screen)) {
                PrefsHolder remoteConfig = RemoteConfig.prefsHolder;
                // Each of the three slots follows one rule: it is shown only if
                // RemoteConfig.prefsHolder exists, its flag is stored as true (an absent key
                // counts as false) and the ad-free build pref is false; otherwise it is hidden.
                if (remoteConfig == null || !remoteConfig.preferences.getBoolean("newEditingScreenBannerAd_RemoteFlag", false) || AppUtils.getBooleanPref(AppConfig.newAdFreeBuildKey)) {
                    this.screen.mainBinding.adLayout.setVisibility(View.GONE);
                } else {
                    NewEditingScreen editingScreen2 = this.screen;
                    // The banner load is posted to adLayout's message queue as
                    // ScreenActionRunnable kind 9, so it runs after the current UI work rather
                    // than inline.
                    editingScreen2.mainBinding.adLayout.post(new ScreenActionRunnable(editingScreen2, 9));
                }
                PrefsHolder remoteConfig2 = RemoteConfig.prefsHolder;
                if (remoteConfig2 == null || !remoteConfig2.preferences.getBoolean("backFromEditingScreenNativeAd_RemoteFlag", false) || AppUtils.getBooleanPref(AppConfig.newAdFreeBuildKey)) {
                    TemplateView nativeAdContainer = this.screen.nativeAdView;
                    if (nativeAdContainer != null) {
                        nativeAdContainer.setVisibility(View.GONE);
                    }
                } else {
                    // The view is made visible before a NativeAdLoader is built for it; the same
                    // pattern repeats for nativeAdView2 below.
                    TemplateView nativeAdContainer2 = this.screen.nativeAdView;
                    if (nativeAdContainer2 != null) {
                        nativeAdContainer2.setVisibility(View.VISIBLE);
                    }
                    NewEditingScreen editingScreen3 = this.screen;
                    TemplateView templateView = editingScreen3.nativeAdView;
                    new NativeAdLoader(editingScreen3, templateView);
                }
                PrefsHolder remoteConfig3 = RemoteConfig.prefsHolder;
                // This slot reads its own flag, so the save-screen ad can be on while the
                // back-screen ad is off, or the reverse.
                if (remoteConfig3 == null || !remoteConfig3.preferences.getBoolean("saveFromEditingScreenNativeAd_RemoteFlag", false) || AppUtils.getBooleanPref(AppConfig.newAdFreeBuildKey)) {
                    TemplateView nativeAdContainer3 = this.screen.nativeAdView2;
                    if (nativeAdContainer3 != null) {
                        nativeAdContainer3.setVisibility(View.GONE);
                    }
                } else {
                    TemplateView nativeAdContainer4 = this.screen.nativeAdView2;
                    if (nativeAdContainer4 != null) {
                        nativeAdContainer4.setVisibility(View.VISIBLE);
                    }
                    NewEditingScreen editingScreen4 = this.screen;
                    TemplateView templateView2 = editingScreen4.nativeAdView2;
                    new NativeAdLoader(editingScreen4, templateView2);
                }
            }
        }
    }
}
