package com.example.filters.activities;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.filters.Screens;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;

import app.config.RemoteConfig;
import app.feature.AppConfig;

/** What the home screen's tests need of the device: the network, a gallery app, a user's taps. */
final class HomeDevice {
    private HomeDevice() {
    }

    /** The state a fresh process starts in: no remote flags fetched yet, no taps counted. */
    static void freshProcess() {
        Screens.forgetRemoteFlags();
        AppConfig.selectedIndex = 0;
    }

    /** The system reports the default network as available, as a device does once it is up. */
    static void networkAvailable() {
        Screens.networkAvailable();
    }

    /** The remote-config value of one flag, as App copies it into the remote-flag store. */
    static void remoteFlag(String name, boolean on) {
        RemoteConfig.prefsHolder.preferences.edit().putBoolean(name, on).commit();
    }

    /** The user has bought pro (the billing stand-in never answers paid). */
    static void paid() {
        RuntimeEnvironment.getApplication().getSharedPreferences("billing", Context.MODE_PRIVATE)
                .edit().putBoolean("anyCached", true).commit();
    }

    /** A gallery app that answers the picker's ACTION_PICK of images. */
    static void installGallery() {
        Screens.installGallery();
    }

    /** The user picks a red 40 x 60 photo in the picker the screen started last. */
    static void pickPhoto(Activity screen) throws IOException {
        Intent picker = Screens.nextIntent();
        assertTrue("the picker was started: " + picker, picker != null && Intent.ACTION_PICK.equals(picker.getAction()));
        File file = new File(screen.getCacheDir(), "picked.png");
        Bitmap photo = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xffff0000);
        try (OutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Screens.settle();
    }

    /** Whether the app started an activity that no test has taken yet. */
    static boolean started() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
    }

    /** The display draws the window's frames for a second, so that animations run. */
    static void drawFrames(Activity screen) {
        View root = screen.getWindow().getDecorView();
        Bitmap frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(new Canvas(frame));
        }
    }

    /** The clickable view that shows the text (a menu item, a button). */
    static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            View clickable = view;
            while (!clickable.hasOnClickListeners() && clickable.getParent() instanceof View) {
                clickable = (View) clickable.getParent();
            }
            return clickable;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
