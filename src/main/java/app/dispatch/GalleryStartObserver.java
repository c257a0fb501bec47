/*
 * Runs the gallery banner decision when the observed Integer equals 3. Online, it posts a
 * ScreenActionRunnable with code 4 to adLayout if the gallery remote flag is on and the build is
 * not ad-free, or else hides adLayout. Offline it changes nothing.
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

public final class GalleryStartObserver implements Observer {
    public final LomographGalleryFolder folder;

    public GalleryStartObserver(LomographGalleryFolder lomographGalleryFolder) {
        this.folder = lomographGalleryFolder;
    }

    @Override
    public final void onChanged(Object obj) {
        Integer num = (Integer) obj;
        // Guard clause: null or any value other than 3, such as 1, exits with no effect.
        if (num == null || num.intValue() != 3) {
            return;
        }
        LomographGalleryFolder lomographGalleryFolder = this.folder;
        if (AppUtils.isNetworkAvailable(lomographGalleryFolder)) {
            PrefsHolder remotePrefs = RemoteConfig.prefsHolder;
            if (remotePrefs != null) {
                SharedPreferences prefs = remotePrefs.preferences;
                Intrinsics.checkNotNull(prefs);
                // A missing remote key reads as false, so the banner path needs the key set to
                // true.
                if (prefs.getBoolean("lomographIngalleryScreenBannerAd_RemoteFlag", false) && !AppUtils.getBooleanPref(AppConfig.newAdFreeBuildKey)) {
                    View view2 = lomographGalleryFolder.adLayout;
                    if (view2 != null) {
                        view2.post(new ScreenActionRunnable(lomographGalleryFolder, 4));
                    }
                    return;
                }
            }
            // A null adLayout is skipped rather than checked, so no exception arises here.
            View view = lomographGalleryFolder.adLayout;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }
}
