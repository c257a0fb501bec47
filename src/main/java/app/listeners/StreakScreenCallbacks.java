/*
 * Callbacks for NewStreakScreen that add a downloaded sticker and react to pro status. Both file
 * callbacks dismiss the loader dialog and add the sticker from the file's absolute path, while
 * failure shows an error and dismisses the dialog. As an observer of a Boolean pro flag, it saves
 * the status and then either hides the banner or, for free users who are online, posts a banner
 * task.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.lifecycle.Observer;

import app.feature.AppConfig;
import app.feature.AppUtils;
import app.feature.FileDownloader;

import com.example.filters.activities.NewStreakScreen;
import com.lomographic.vintage.camera.filters.R;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import prefs.PrefsHolder;
import app.config.RemoteConfig;

public final class StreakScreenCallbacks implements FileDownloader.DownloadCallback, Observer<Boolean> {

    public final NewStreakScreen streakScreen;

    public StreakScreenCallbacks(NewStreakScreen screen) {
        this.streakScreen = screen;
    }

    @Override
    public void onFileReady(File file) {
        // loaderDialog may be null, so it is checked first. It is dismissed before the sticker
        // is added.
        if (streakScreen.loaderDialog != null) streakScreen.loaderDialog.dismiss();
        String path = file.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(path, "file.absolutePath");
        NewStreakScreen.addStickerFromPath(streakScreen, path);
    }

    @Override
    public void onDownloadFailed() {
        Context context = streakScreen;
        String msg = context.getString(R.string.something_went_wrong);
        Intrinsics.checkNotNullExpressionValue(msg, "getString(R.string.something_went_wrong)");
        AppUtils.showActivityMessage(context, msg);
        if (streakScreen.loaderDialog != null) streakScreen.loaderDialog.dismiss();
    }

    @Override
    public void onDownloadSuccess(File file) {
        if (streakScreen.loaderDialog != null) streakScreen.loaderDialog.dismiss();
        String path = file.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(path, "file.absolutePath");
        NewStreakScreen.addStickerFromPath(streakScreen, path);
    }

    @Override
    public void onChanged(Boolean pro) {
        // A null value is ignored, so the saved status and the banner stay as they were.
        if (pro != null) {
            if (pro) {
                AppUtils.saveProUser("1");
                streakScreen.mainBinding.bannerContainer.setVisibility(View.GONE);
            } else {
                AppUtils.saveProUser("0");
                // When offline, nothing more happens and the banner keeps its current visibility.
                if (AppUtils.isNetworkAvailable(streakScreen)) {
                    // StreakScreenRunnable with mode 1 is posted only when remote config
                    // preferences are loaded, the remote flag is true and the ad-free build key is
                    // not set; in every other online case the banner is hidden.
                    PrefsHolder prefsHolder = RemoteConfig.prefsHolder;
                    if (prefsHolder != null) {
                        SharedPreferences preferences = prefsHolder.preferences;
                        // checkNotNull throws if the holder exists but its preferences are null.
                        Intrinsics.checkNotNull(preferences);
                        if (preferences.getBoolean("newStreakScreenBannerAd_RemoteFlag", false) && !AppUtils.getBooleanPref(AppConfig.newAdFreeBuildKey)) {
                            // Posting to the root layout runs the task later on the UI thread, and
                            // the return skips hiding the banner.
                            streakScreen.mainBinding.rootLayout.post(new StreakScreenRunnable(streakScreen, 1));
                            return;
                        }
                    }
                    streakScreen.mainBinding.bannerContainer.setVisibility(View.GONE);
                }
            }
        }
    }
}
