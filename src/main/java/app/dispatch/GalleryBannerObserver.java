/*
 * Hides or loads the gallery folder screen's banner from a Boolean value. True hides adLayout.
 * False, with the network up, posts a ScreenActionRunnable with code 4 if the gallery remote flag
 * is on and the build is not ad-free, or else hides the container. Null values and offline false
 * values do nothing.
 */
package app.dispatch;

import android.content.SharedPreferences;
import android.view.View;

import androidx.lifecycle.Observer;
import app.config.RemoteConfig;
import app.feature.AppConfig;
import app.feature.AppUtils;
import prefs.PrefsHolder;
import app.runner.ScreenActionRunnable;
import com.example.filters.LomographGalleryFolder;
import kotlin.jvm.internal.Intrinsics;

public final class GalleryBannerObserver implements Observer {
    public final LomographGalleryFolder folder;

    public GalleryBannerObserver(LomographGalleryFolder lomographGalleryFolder) {
        this.folder = lomographGalleryFolder;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        if (bool != null) {
            LomographGalleryFolder lomographGalleryFolder = this.folder;
            // A null adLayout is tolerated in every branch here, unlike the camera screen
            // observers.
            if (bool.booleanValue()) {
                View view = lomographGalleryFolder.adLayout;
                if (view != null) {
                    view.setVisibility(View.GONE);
                    return;
                }
                return;
            }
            if (AppUtils.isNetworkAvailable(lomographGalleryFolder)) {
                PrefsHolder remotePrefs = RemoteConfig.prefsHolder;
                if (remotePrefs != null) {
                    SharedPreferences prefs = remotePrefs.preferences;
                    Intrinsics.checkNotNull(prefs);
                    if (prefs.getBoolean("lomographIngalleryScreenBannerAd_RemoteFlag", false) && !AppUtils.getBooleanPref(AppConfig.newAdFreeBuildKey)) {
                        View view3 = lomographGalleryFolder.adLayout;
                        if (view3 != null) {
                            // Unlike the camera screen, visibility is not set to VISIBLE here; the
                            // posted runnable gets the folder and code 4.
                            view3.post(new ScreenActionRunnable(lomographGalleryFolder, 4));
                        }
                        return;
                    }
                }
                // Covers both a null prefs holder and a failed flag or ad-free check.
                View view2 = lomographGalleryFolder.adLayout;
                if (view2 != null) {
                    view2.setVisibility(View.GONE);
                }
            }
        }
    }
}
