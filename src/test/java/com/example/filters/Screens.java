package com.example.filters;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedLooper;

import java.lang.reflect.Field;
import java.util.Map;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.config.RemoteConfig;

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

    /**
     * The system reports the default network as available, as a device does once it is up: App's
     * NetworkMonitor then fetches the remote config and stores its flags. The store stays in a static
     * field for the tests after it: they call forgetRemoteFlags when done.
     */
    public static void networkAvailable() {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks()) {
            callback.onAvailable(manager.getActiveNetwork());
        }
        settle();
    }

    /** A fresh process has fetched no remote flags yet. */
    public static void forgetRemoteFlags() {
        RemoteConfig.prefsHolder = null;
    }

    /** The next activity intent that any screen of the app started, or null. */
    public static Intent nextIntent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Runs the main looper until a screen of the app has asked for another activity (see waitFor). */
    public static void waitForNext() {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    }

    /** The next activity intent that any screen of the app started, left in place, or null. */
    public static Intent peekIntent() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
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

    /** Settles until the condition holds, waiting for work that background threads post (at most 20 s). */
    public static void settleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20_000;
        for (settle(); !done.getAsBoolean(); settle()) {
            long left = end - System.currentTimeMillis();
            if (left <= 0) {
                throw new AssertionError("timed out");
            }
            ((org.robolectric.shadows.ShadowPausedLooper) shadowOf(Looper.getMainLooper())).poll(Math.min(left, 500));
        }
    }

    /** A gallery app that answers the system picker (ACTION_PICK of images). */
    public static void installGallery() {
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "com.android.gallery";
        gallery.activityInfo.name = "com.android.gallery.Picker";
        Intent pick = new Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(pick, gallery);
    }

    /** Answers the activity the screen started for a result (the picker) with the picture. */
    public static void pick(Activity screen, Uri picture) {
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        if (asked == null) {
            throw new AssertionError("no activity was started for a result");
        }
        nextIntent();
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(picture));
        settle();
    }

    /** A small one-colour PNG in the app's cache folder, as a file Uri. */
    public static Uri photo(int width, int height, int color) {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo-" + SystemClock.uptimeMillis() + ".png");
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return Uri.fromFile(file);
    }
}
