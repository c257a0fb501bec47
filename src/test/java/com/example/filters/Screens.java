package com.example.filters;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.core.content.FileProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedLooper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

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
        forgetFileProviderFolders();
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

    /** Runs the main looper until a screen of the app has asked for another activity (see waitFor). */
    public static void waitForNext() {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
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

    /**
     * Runs the main looper, its clock 100 ms a round, until the condition holds: the app's
     * background threads (network calls, uploads, coroutines) post their results to it.
     * Fails when the condition doesn't hold within SETTLE (real time).
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.nanoTime() + SETTLE.toNanos();
        ShadowPausedLooper main = Shadow.extract(Looper.getMainLooper());
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) {
                throw new AssertionError("not done within " + SETTLE);
            }
            main.poll(50);
            main.idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * FileProvider keeps the folders of its authority in a static cache, which outlives a test
     * while each test gets new app folders: cleared, so this test's folders are read.
     */
    public static void forgetFileProviderFolders() {
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            Map<?, ?> folders = (Map<?, ?>) cache.get(null);
            synchronized (folders) {
                folders.clear();
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
