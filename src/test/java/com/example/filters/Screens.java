package com.example.filters;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Drives the app under Robolectric as a user's device would: the launcher is started from the
 * manifest, and each screen that the app starts is started in turn, with the intent the app gave it.
 */
public final class Screens {
    /** How long the main looper's clock runs after a screen is started. */
    public static final Duration SETTLE = Duration.ofSeconds(10);

    private Screens() {
    }

    /** Starts the manifest's launcher and follows the screens the app opens; returns the last one. */
    public static Activity startApp() {
        Application app = RuntimeEnvironment.getApplication();
        Activity activity = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        for (Intent next = nextIntent(); next != null; next = nextIntent()) {
            activity = start(next);
        }
        return activity;
    }

    /** The next activity intent that any screen of the app started, or null. */
    public static Intent nextIntent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the screen the app asked for last, which must be of the given type. */
    public static <T extends Activity> T next(Class<T> type) {
        Intent intent = nextIntent();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getName() + " to be started, was " + intent);
        }
        return type.cast(start(intent));
    }

    /** Starts the activity that the intent names (created, started, resumed and shown), then settles. */
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper's clock for SETTLE, so that posted and delayed work runs. */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(SETTLE);
    }
}
