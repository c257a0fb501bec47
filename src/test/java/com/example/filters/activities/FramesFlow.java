package com.example.filters.activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.example.filters.Screens;
import com.lomographic.vintage.camera.filters.R;

import org.robolectric.shadows.ShadowActivity;

import app.feature.AppConfig;
import app.feature.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The frame templates' way in, as a user takes it: home, templates panel, a template, the picker. */
final class FramesFlow {
    /** The picked photo: 40 x 60, blue. */
    static final int PHOTO_WIDTH = 40;
    static final int PHOTO_HEIGHT = 60;
    static final int PHOTO_COLOR = Color.BLUE;

    /** A pixel of the photo, as far as the JPEG the app keeps it in lets it be told. */
    static boolean isPhotoColour(int pixel) {
        return Color.blue(pixel) > 220 && Color.red(pixel) < 30 && Color.green(pixel) < 30;
    }

    private FramesFlow() {
    }

    /** The home screen, with a gallery app on the device that answers the image picker. */
    static NewMainScreen home() {
        NewMainScreen home = (NewMainScreen) Screens.startApp();
        Screens.installGallery();
        return home;
    }

    /**
     * An unpaid user of the full build: an earlier launch stored the remote config's in-app
     * defaults (not the ad-free build, no seasonal pro screen), and this launch has no remote ad
     * flags yet. (Under the host no network callback arrives, so a first launch reads the missing
     * ad-free key as true.)
     */
    static void unpaidUserOfTheFullBuild() {
        AppUtils.saveBoolean(AppConfig.newAdFreeBuildKey, false);
        AppUtils.saveBoolean(AppConfig.blackFridayScreenKey, false);
        Screens.forgetRemoteFlags();
    }

    /** The next screen the app started (the pickers it started for a result left out), or null. */
    static Intent nextScreen() {
        for (Intent intent = Screens.nextIntent(); intent != null; intent = Screens.nextIntent()) {
            if (intent.getComponent() != null) {
                return intent;
            }
        }
        return null;
    }

    /** Opens the templates panel and taps the template at position (0 is the free one). */
    static void tapTemplate(NewMainScreen home, int position) {
        home.mainBinding.templatesButton.performClick();
        Screens.settle();
        RecyclerView list = home.findViewById(R.id.reTemplateTemplate);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Screens.settle();
    }

    /** The image picker the screen started, or null. */
    static ShadowActivity.IntentForResult picker(Activity activity) {
        for (ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
                started != null; started = shadowOf(activity).getNextStartedActivityForResult()) {
            if (Intent.ACTION_PICK.equals(started.intent.getAction())) {
                return started;
            }
        }
        return null;
    }

    /** The gallery hands back the photo (a small PNG in the app's cache). */
    static void pickPhoto(Activity activity) throws IOException {
        Bitmap photo = Bitmap.createBitmap(PHOTO_WIDTH, PHOTO_HEIGHT, Bitmap.Config.ARGB_8888);
        photo.eraseColor(PHOTO_COLOR);
        File file = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(picker(activity).intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(file)));
    }

    /** Waits for the next screen the app starts (skipping the picker) and starts it. */
    static <T extends Activity> T awaitNext(Class<T> type) {
        Intent[] next = new Intent[1];
        Screens.waitFor(() -> next[0] != null || (next[0] = nextScreen()) != null);
        if (next[0] == null || !type.getName().equals(next[0].getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getName() + " to be started, was " + next[0]);
        }
        return type.cast(Screens.start(next[0]));
    }

    /** From the start: the free template with the photo, once its JSON, pictures and font are in. */
    static NewFramesScreen openFreeTemplate() throws IOException {
        NewMainScreen home = home();
        tapTemplate(home, 0);
        pickPhoto(home);
        NewFramesScreen frames = awaitNext(NewFramesScreen.class);
        Screens.waitFor(() -> !frames.textViews.isEmpty());
        Screens.settle();
        return frames;
    }
}
