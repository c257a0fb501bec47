package helpers;

import android.content.Context;

import com.google.firebase.FirebaseApp;

/**
 * First set-up step of the legacy MyApplication: Firebase, which the messaging service and the
 * remote config need.
 */
public final class AppInitializer {
    private AppInitializer() {
    }

    public static void init(Context context) {
        FirebaseApp.initializeApp(context);
    }
}
