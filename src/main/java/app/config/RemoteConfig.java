package app.config;

import prefs.PrefsHolder;

/**
 * Owner of the remote-flag store. App sets it after each remote-config fetch has written the
 * flags; until the first fetch it is null, and readers treat that as every flag off.
 */
public final class RemoteConfig {
    public static PrefsHolder prefsHolder;
}
