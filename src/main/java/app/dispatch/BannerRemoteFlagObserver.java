/*
 * Reacts to an integer state on the camera demo screen, and only state 3 with a network connection
 * leads anywhere. In that case the banner is shown through a task posted to the root view when the
 * remote banner flag is on and the ad-free preference is off; otherwise the ad layout is hidden.
 * Any other state, a null value or no network leaves the banner as it is.
 */
package app.dispatch;

import android.content.SharedPreferences;
import android.view.View;

import androidx.lifecycle.Observer;

import app.config.RemoteConfig;
import app.databinding.MainBinding;
import kotlin.jvm.internal.Intrinsics;
import com.example.filters.CameraDemoActivity;
import prefs.PrefsHolder;
import app.feature.AppConfig;
import app.feature.AppUtils;

/** On state 3 shows the banner if the remote flag allows it, otherwise hides it. */
public final class BannerRemoteFlagObserver implements Observer {

    public final CameraDemoActivity activity;

    public BannerRemoteFlagObserver(CameraDemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        Integer num = (Integer) o;
        if (num != null && num.intValue() == 3 && AppUtils.isNetworkAvailable(this.activity)) {
            PrefsHolder prefsHolder = RemoteConfig.prefsHolder;
            if (prefsHolder != null) {
                SharedPreferences sharedPreferences = prefsHolder.preferences;
                Intrinsics.checkNotNull(sharedPreferences);
                // The flag defaults to false when absent, so a missing remote value hides the
                // banner. A null prefsHolder also falls through to the hide step.
                if (sharedPreferences.getBoolean("cameraDemoScreenBannerAd_RemoteFlag", false)
                        && !AppUtils.getBooleanPref(AppConfig.newAdFreeBuildKey)) {
                    CameraDemoActivity cameraDemoActivity = this.activity;
                    MainBinding mainBinding = cameraDemoActivity.mainBinding;
                    if (mainBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                        throw null;
                    }
                    // Posting runs the task later from the view's message queue rather than inside
                    // this callback.
                    mainBinding.root.post(new ActivityTaskNoFilter(cameraDemoActivity, 1));
                    return;
                }
            }
            // mainBinding must be set before a value arrives, otherwise this throws
            // UninitializedPropertyAccessException.
            MainBinding mainBinding = this.activity.mainBinding;
            if (mainBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                throw null;
            }
            mainBinding.adLayout.setVisibility(View.GONE);
        }
    }
}
