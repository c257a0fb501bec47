package core;

import android.content.Context;

/**
 * Keeps the application context the legacy MyApplication hands over, for code that has no
 * context of its own.
 */
public final class AppContextManager {
    public static Context appContext;

    private AppContextManager() {
    }

    public static void initialize(Context context) {
        appContext = context.getApplicationContext();
    }
}
