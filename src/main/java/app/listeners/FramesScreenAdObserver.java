/*
 * Receives frame-download results and an integer ad status for a NewFramesScreen. Each download
 * outcome first dismisses the screen's loading dialog when one is showing. A ready or downloaded
 * file is then passed by absolute path to NewFramesScreen.loadImageFile, while a failure shows a
 * generic error message. The status observer sets up three ad slots on the screen, and each slot
 * is gated by its own remote flag and by the ad-free preference.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.View;

import androidx.lifecycle.Observer;

import app.feature.AppConfig;
import app.feature.AppUtils;
import app.feature.FileDownloader;
import kotlin.jvm.internal.Intrinsics;
import com.example.filters.activities.NewFramesScreen;
import com.lomographic.vintage.camera.filters.R;
import ads.NativeAdLoader;
import app.config.RemoteConfig;

import java.io.File;

/**
 * Download callback implementation that receives notifications from [FileDownloader]
 * when a frame image has been successfully downloaded or when a download error occurs.
 * It forwards these events to [NewFramesScreen] to dismiss the loading dialog,
 * load the downloaded image file, or show an error message.
 */
public final class FramesScreenAdObserver implements FileDownloader.DownloadCallback, Observer {
    /**
     * The hosting [NewFramesScreen] which will be updated when downloads
     * succeed or fail.
     */
    public final NewFramesScreen screen;

    public FramesScreenAdObserver(NewFramesScreen screen) {
        this.screen = screen;
    }

    /**
     * Called with a file that is already available, and handled exactly as onDownloadSuccess.
     */
    @Override
    public void onFileReady(File file) {
        if (screen.loadingDialog != null) {
            screen.loadingDialog.dismiss();
        }
        NewFramesScreen screen = this.screen;
        String absolutePath = file.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
        NewFramesScreen.loadImageFile(screen, absolutePath);
    }

    @Override
    public void onDownloadFailed() {
        NewFramesScreen screen = this.screen;

        String message = screen.getString(R.string.something_went_wrong);
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.something_went_wrong)");
        // The generic error is shown on the screen first; the loading dialog, if any, is dismissed
        // after it.
        AppUtils.showActivityMessage(screen, message);
        if (screen.loadingDialog != null) {
            screen.loadingDialog.dismiss();
        }
    }

    @Override
    public void onDownloadSuccess(File file) {
        if (screen.loadingDialog != null) {
            screen.loadingDialog.dismiss();
        }

        NewFramesScreen screen = this.screen;
        String framesFile = file.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(framesFile, "file.absolutePath");
        NewFramesScreen.loadImageFile(screen, framesFile);
    }

    @Override
    public void onChanged(Object obj) {
        // Ads are only set up once the observed status reaches 3.
        Integer adStatus = (Integer) obj;
        // A null status is skipped as well, so only the value 3 reaches the ad setup below.
        if (adStatus == null || (int) adStatus != 3) {
            return;
        }

        // Without a network connection nothing below runs, so each ad view keeps whatever
        // visibility it already had.
        if (AppUtils.isNetworkAvailable(screen)) {
            // When the remote-config holder is absent, this slot is hidden. When the holder exists
            // but its preferences are null, checkNotNull throws instead.
            if (RemoteConfig.prefsHolder != null) {
                Intrinsics.checkNotNull(RemoteConfig.prefsHolder.preferences);
                // A slot is shown only if its flag is true (a missing key reads as false) and the
                // ad-free preference is false. For example, a true flag with ad-free also true
                // still hides the view.
                if (RemoteConfig.prefsHolder.preferences.getBoolean("backFromFrameEditingScreenNativeAd_RemoteFlag", false)
                        && !AppUtils.getBooleanPref(AppConfig.newAdFreeBuildKey)) {

                    Intrinsics.checkNotNull(screen.backAdView);
                    screen.backAdView.setVisibility(View.VISIBLE);
                    // The loader is given the container that was just made visible, and the
                    // instance is not kept.
                    new NativeAdLoader(screen, screen.backAdView);
                } else {
                    Intrinsics.checkNotNull(screen.backAdView);
                    screen.backAdView.setVisibility(View.GONE);
                }
            } else {
                Intrinsics.checkNotNull(screen.backAdView);
                screen.backAdView.setVisibility(View.GONE);
            }

            if (RemoteConfig.prefsHolder != null) {
                Intrinsics.checkNotNull(RemoteConfig.prefsHolder.preferences);
                if (RemoteConfig.prefsHolder.preferences.getBoolean("saveFromFrameEditingScreenNativeAd_RemoteFlag", false)
                        && !AppUtils.getBooleanPref(AppConfig.newAdFreeBuildKey)) {

                    screen.saveRootMain.adViewContainer2.setVisibility(View.VISIBLE);
                    new NativeAdLoader(screen, screen.saveRootMain.adViewContainer2);
                } else {
                    screen.saveRootMain.adViewContainer2
                            .setVisibility(View.GONE);
                }
            } else {
                screen.saveRootMain.adViewContainer2
                        .setVisibility(View.GONE);
            }

            if (RemoteConfig.prefsHolder != null) {
                Intrinsics.checkNotNull(RemoteConfig.prefsHolder.preferences);
                if (RemoteConfig.prefsHolder.preferences.getBoolean("newFrameScreenBannerAd_RemoteFlag", false)

                        && !AppUtils.getBooleanPref(AppConfig.newAdFreeBuildKey)) {

                    // The banner setup is queued on the container's message queue through post, so
                    // it runs after this observer returns rather than inline.
                    screen.mainBinding.containerLayout.post(new FramesScreenRunnable(screen, 8));
                } else {
                    screen.mainBinding.containerLayout.setVisibility(View.GONE);
                }
            } else {
                screen.mainBinding.containerLayout.setVisibility(View.GONE);
            }
        }
    }
}
