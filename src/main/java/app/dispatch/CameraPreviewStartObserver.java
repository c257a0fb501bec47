/*
 * Runs the camera preview banner decision when the observed Integer equals 3. With the network up,
 * the banner container is shown and a ScreenActionRunnable with code 3 is posted if the remote
 * flag is on and the build is not ad-free. Otherwise the container is hidden.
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
import com.example.filters.CameraImagePreview;
import kotlin.jvm.internal.Intrinsics;

public final class CameraPreviewStartObserver implements Observer {
    public final CameraImagePreview preview;

    public CameraPreviewStartObserver(CameraImagePreview cameraImagePreview) {
        this.preview = cameraImagePreview;
    }

    @Override
    public final void onChanged(Object obj) {
        Integer num = (Integer) obj;
        // Only 3 acts; for example, null or 2 returns at once with no view change.
        if (num != null && num.intValue() == 3) {
            CameraImagePreview cameraImagePreview = this.preview;
            if (AppUtils.isNetworkAvailable(cameraImagePreview)) {
                PrefsHolder remotePrefs = RemoteConfig.prefsHolder;
                if (remotePrefs != null) {
                    SharedPreferences prefs = remotePrefs.preferences;
                    Intrinsics.checkNotNull(prefs);
                    // Same test as the Boolean banner observer: the key missing counts as false,
                    // and the ad-free preference vetoes the banner.
                    if (prefs.getBoolean("cameraImagePreviewBannerAd_RemoteFlag", false) && !AppUtils.getBooleanPref(AppConfig.newAdFreeBuildKey)) {
                        View view2 = cameraImagePreview.adLayout;
                        if (view2 != null) {
                            view2.setVisibility(View.VISIBLE);
                            View view3 = cameraImagePreview.adLayout;
                            Intrinsics.checkNotNull(view3);
                            // Posting defers the runnable until the view's message queue runs it
                            // on the UI thread.
                            view3.post(new ScreenActionRunnable(cameraImagePreview, 3));
                            return;
                        }
                        if (view2 != null) {
                            view2.setVisibility(View.GONE);
                        }
                        return;
                    }
                }
                // Reached when remote prefs are null or the check fails; adLayout must be non-null
                // or checkNotNull throws.
                View view = cameraImagePreview.adLayout;
                Intrinsics.checkNotNull(view);
                view.setVisibility(View.GONE);
            }
        }
    }
}
