/*
 * Decides banner visibility from a boolean, and a null value is ignored. True hides the ad layout
 * and the remove-ads button. False shows the banner through a posted task when there is a network
 * connection, the remote banner flag is on and the ad-free preference is off, and hides it when
 * the flag or the preference rules it out. The flag test repeats BannerRemoteFlagObserver's, but
 * here ActivityTask with code 2 is posted instead of ActivityTaskNoFilter with code 1.
 */
package app.dispatch;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import app.config.RemoteConfig;
import app.databinding.MainBinding;
import kotlin.jvm.internal.Intrinsics;
import com.example.filters.CameraDemoActivity;
import prefs.PrefsHolder;
import app.feature.AppConfig;
import app.feature.AppUtils;

/** Hides the banner when ads are removed, otherwise shows it if the remote flag allows it. */
public final class BannerVisibilityObserver implements Observer {

    public final CameraDemoActivity activity;

    public BannerVisibilityObserver(CameraDemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        Boolean bool = (Boolean) o;
        if (bool != null) {
            // With true, the ad layout is always hidden, and the remove-ads button only if the
            // activity has one.
            if (bool.booleanValue()) {
                MainBinding mainBinding = this.activity.mainBinding;
                if (mainBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                    throw null;
                }
                mainBinding.adLayout.setVisibility(View.GONE);
                ImageView imageView = this.activity.removeAdsButton;
                if (imageView != null) {
                    imageView.setVisibility(View.GONE);
                    return;
                }
                return;
            }
            // Without network nothing changes, so a banner that is already shown stays visible and
            // a hidden one stays hidden.
            if (!AppUtils.isNetworkAvailable(this.activity)) {
                return;
            }
            PrefsHolder prefsHolder = RemoteConfig.prefsHolder;
            if (prefsHolder != null) {
                SharedPreferences sharedPreferences = prefsHolder.preferences;
                Intrinsics.checkNotNull(sharedPreferences);
                // A null prefsHolder or a missing flag, which defaults to false, both end in the
                // hide step below.
                if (sharedPreferences.getBoolean("cameraDemoScreenBannerAd_RemoteFlag", false)
                        && !AppUtils.getBooleanPref(AppConfig.newAdFreeBuildKey)) {
                    CameraDemoActivity cameraDemoActivity = this.activity;
                    MainBinding mainBinding = cameraDemoActivity.mainBinding;
                    if (mainBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                        throw null;
                    }
                    mainBinding.root.post(new ActivityTask(cameraDemoActivity, 2));
                    return;
                }
            }
            // Reached whenever the banner is not shown; like every branch here, it needs
            // mainBinding to be set.
            MainBinding mainBinding = this.activity.mainBinding;
            if (mainBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                throw null;
            }
            mainBinding.adLayout.setVisibility(View.GONE);
        }
    }
}
