/*
 * Hides or shows the camera image preview screen's banner container, adLayout, in response to a
 * Boolean value. True hides it. False, with the network up, shows it and posts an ActionRunner
 * only if a remote flag is on and the build is not ad-free. Null values, and false values while
 * offline, leave the view untouched.
 */
package app.dispatch;

import android.content.SharedPreferences;
import android.view.View;

import androidx.lifecycle.Observer;
import app.dispatch2.ActionRunner;
import app.config.RemoteConfig;
import app.feature.AppConfig;
import app.feature.AppUtils;
import prefs.PrefsHolder;
import com.example.filters.CameraImagePreview;
import kotlin.jvm.internal.Intrinsics;

public final class CameraPreviewBannerObserver implements Observer {
    public final CameraImagePreview preview;

    public CameraPreviewBannerObserver(CameraImagePreview cameraImagePreview) {
        this.preview = cameraImagePreview;
    }

    @Override
    public final void onChanged(Object obj) {
        // The cast assumes the observed value is a Boolean; any other type throws
        // ClassCastException.
        Boolean bool = (Boolean) obj;
        if (bool != null) {
            CameraImagePreview cameraImagePreview = this.preview;
            if (bool.booleanValue()) {
                View view = cameraImagePreview.adLayout;
                if (view != null) {
                    view.setVisibility(View.GONE);
                    return;
                }
                return;
            }
            if (AppUtils.isNetworkAvailable(cameraImagePreview)) {
                PrefsHolder remotePrefs = RemoteConfig.prefsHolder;
                if (remotePrefs != null) {
                    SharedPreferences prefs = remotePrefs.preferences;
                    Intrinsics.checkNotNull(prefs);
                    // getBoolean defaults to false, so a missing remote key counts as off.
                    if (prefs.getBoolean("cameraImagePreviewBannerAd_RemoteFlag", false) && !AppUtils.getBooleanPref(AppConfig.newAdFreeBuildKey)) {
                        View view3 = cameraImagePreview.adLayout;
                        if (view3 != null) {
                            view3.setVisibility(View.VISIBLE);
                            View view4 = cameraImagePreview.adLayout;
                            Intrinsics.checkNotNull(view4);
                            // post queues the runner on the view's message queue, so it runs on
                            // the UI thread after the visibility change.
                            view4.post(new ActionRunner(cameraImagePreview, 3));
                            return;
                        }
                        if (view3 != null) {
                            view3.setVisibility(View.GONE);
                            return;
                        }
                        return;
                    }
                }
                // Reached when remote prefs are absent or the flag check fails; checkNotNull
                // throws if adLayout is null here.
                View view2 = cameraImagePreview.adLayout;
                Intrinsics.checkNotNull(view2);
                view2.setVisibility(View.GONE);
            }
        }
    }
}
