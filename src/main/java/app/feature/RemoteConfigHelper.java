/*
 * Fetches and activates remote config values, then passes the config instance to a callback once
 * that succeeds. The constructor starts the fetch at once. fetchRemoteConfig takes the shared
 * instance, sets a minimum fetch interval of 1000 seconds, starts fetchAndActivate with a
 * ConfigFetchListener, and then sets in-app defaults from an XML resource.
 */
package app.feature;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.lomographic.vintage.camera.filters.R;

public final class RemoteConfigHelper {
    /**
     * Reassigned on each fetchRemoteConfig call; the listener reads it when the fetch completes,
     * not when the fetch started.
     */
    public FirebaseRemoteConfig remoteConfig;

    public static interface ConfigFetchCallback {
        public void onConfigFetched(FirebaseRemoteConfig firebaseRemoteConfig);
    }

    /**
     * Hands the helper's config to the callback once fetchAndActivate has succeeded; a failed
     * fetch calls nothing.
     */
    public static final class ConfigFetchListener implements OnCompleteListener<Boolean> {
        public final RemoteConfigHelper helper;
        public final ConfigFetchCallback callback;

        public ConfigFetchListener(RemoteConfigHelper helper, ConfigFetchCallback callback) {
            this.helper = helper;
            this.callback = callback;
        }

        @Override
        public final void onComplete(Task<Boolean> task) {
            if (task.isSuccessful()) {
                callback.onConfigFetched(helper.remoteConfig);
            }
        }
    }

    public RemoteConfigHelper(ConfigFetchCallback configFetchCallback) {
        fetchRemoteConfig(configFetchCallback);
    }

    public final void fetchRemoteConfig(ConfigFetchCallback configFetchCallback) {
        this.remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings build = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(1000L).build();
        FirebaseRemoteConfig firebaseRemoteConfig = this.remoteConfig;
        // None of the settings, fetch or defaults tasks is awaited, so the fetch is already
        // started when the defaults are set.
        firebaseRemoteConfig.setConfigSettingsAsync(build);
        FirebaseRemoteConfig firebaseRemoteConfig2 = this.remoteConfig;
        firebaseRemoteConfig2.fetchAndActivate().addOnCompleteListener(new ConfigFetchListener(this, configFetchCallback));
        FirebaseRemoteConfig firebaseRemoteConfig3 = this.remoteConfig;
        firebaseRemoteConfig3.setDefaultsAsync(R.xml.remote_config_defaults);
    }
}
