/*
 * Covers the spirals effect screen, reached from the home screen's spirals button through a
 * gallery pick of a 40 x 60 red photo and a model download from a local server run for each test.
 * The main path lays a downloaded spiral's back and front layers around the segmented photo, drags
 * and fades them together, saves to app storage and the gallery, then shares and previews the
 * saved file. Other tests cover the leave dialog, pro locks driven by a remote flag, no ad being
 * served, no network, removing the spiral, a failed model download and a photo file that does not
 * exist.
 */
package com.example.filters.spiralsEffect.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.example.filters.Screens;
import com.example.filters.activities.NewMainScreen;
import com.example.filters.activities.NewProScreen;
import com.lomographic.vintage.camera.filters.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.config.RemoteConfig;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewSpiralsEffectTest {
    @Before
    public void startServer() throws Exception {
        StandInServer.start();
    }

    @After
    public void stopServer() {
        StandInServer.stop();
        // Flags written by lockSpiralsForUnpaidUsers live in preferences, so they are cleared here
        // before the next test.
        Screens.forgetRemoteFlags();
    }

    @Test
    public void theSpiralsButtonPutsASpiralRoundThePickedPhotoThatIsSavedAndShared() {
        NewSpiralsEffect spirals = openSpirals((NewMainScreen) Screens.startApp());
        // The photo is shown, and the segmentation model's cut-out of it lies over the spiral's back layer.
        int cutOut = ((BitmapDrawable) spirals.mainBinding.setimg.getDrawable()).getBitmap().getPixel(20, 30);
        // Pixel (20, 30) is the centre of the 40 x 60 photo, so reading red above 240 with green
        // and blue under 16 shows the cut-out kept the photo's colour there.
        assertTrue(Color.red(cutOut) > 240 && Color.green(cutOut) < 16 && Color.blue(cutOut) < 16);
        // ivFace also holds an image before any spiral is chosen.
        assertNotNull(spirals.mainBinding.ivFace.getDrawable());

        // Choosing the first spiral downloads its layers; settleUntil keeps the app running until
        // both layer views hold an image.
        spirals.mainBinding.recyclerSticker.getChildAt(0).performClick();
        Screens.settleUntil(() -> spirals.mainBinding.setback.getDrawable() != null
                && spirals.mainBinding.setfront.getDrawable() != null);

        View back = spirals.mainBinding.setback;
        touch(back, MotionEvent.ACTION_DOWN, 50, 50);
        touch(back, MotionEvent.ACTION_MOVE, 70, 80);
        touch(back, MotionEvent.ACTION_UP, 70, 80);
        // The drag moves 30 pixels down, from y 50 to y 80, which shows as translationY 30 on the
        // back layer, and the front layer's x shift matches the back's.
        assertEquals(30f, back.getTranslationY(), 0f);
        assertEquals(back.getTranslationX(), spirals.mainBinding.setfront.getTranslationX(), 0f);
        // Dragging the layer also brings up the opacity controls.
        assertEquals(View.VISIBLE, spirals.mainBinding.opacityRoot.getVisibility());

        SeekBar opacity = spirals.mainBinding.opacityStickerBar;
        // A press 40% along the bar lowers progress below 100.
        touch(opacity, MotionEvent.ACTION_DOWN, opacity.getWidth() * 0.4f, opacity.getHeight() / 2f);
        touch(opacity, MotionEvent.ACTION_UP, opacity.getWidth() * 0.4f, opacity.getHeight() / 2f);
        assertTrue(opacity.getProgress() < 100);
        // Both layers take alpha equal to progress / 100, so they fade together.
        assertEquals(opacity.getProgress() / 100f, back.getAlpha(), 0f);
        assertEquals(opacity.getProgress() / 100f, spirals.mainBinding.setfront.getAlpha(), 0f);

        spirals.toolbarBinding.toolbarSaveText.performClick();
        // The save dialog's yes button confirms the save.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        Screens.settleUntil(() -> spirals.savedUri != null
                && spirals.mainBinding.saveRootContainer.root.getVisibility() == View.VISIBLE);
        // The file sits in the app's .lomograph/saveData folder, named by the saved URI's last
        // segment.
        File saved = new File(new File(spirals.getExternalFilesDir(".lomograph"), "saveData"),
                spirals.savedUri.getLastPathSegment());
        assertTrue(saved.length() > 0);
        try (Cursor gallery = spirals.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.MediaColumns.RELATIVE_PATH}, null, null, null)) {
            assertTrue(gallery.moveToFirst());
            // A gallery row must exist under DCIM/Lomographic; a trailing slash is stripped before
            // comparing.
            assertEquals("DCIM/Lomographic", gallery.getString(0).replaceAll("/$", ""));
        }

        spirals.saveBinding.shareButton.performClick();
        // Share starts a chooser wrapping an ACTION_SEND whose stream is the saved URI.
        Intent chooser = Screens.nextIntent();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(spirals.savedUri, send.getParcelableExtra(Intent.EXTRA_STREAM));

        spirals.saveBinding.previewButton.performClick();
        // Preview opens the saved URI directly.
        assertEquals(spirals.savedUri, Screens.nextIntent().getData());
    }

    @Test
    public void theBackArrowAsksBeforeLeaving() {
        NewSpiralsEffect spirals = openSpirals((NewMainScreen) Screens.startApp());
        spirals.toolbarBinding.toolbarBackButton.performClick();
        assertTrue(spirals.backDialog.isShowing());
        // textView25 dismisses the dialog and keeps the screen open; textView27 below leaves it.
        spirals.backDialog.findViewById(R.id.textView25).performClick();
        assertFalse(spirals.backDialog.isShowing());
        assertFalse(spirals.isFinishing());

        spirals.toolbarBinding.toolbarBackButton.performClick();
        spirals.backDialog.findViewById(R.id.textView27).performClick();
        assertTrue(spirals.isFinishing());
    }

    @Test
    public void aLockedSpiralOffersThePro() {
        NewSpiralsEffect spirals = openSpirals(lockSpiralsForUnpaidUsers());
        View first = spirals.mainBinding.recyclerSticker.getChildAt(0);
        View second = spirals.mainBinding.recyclerSticker.getChildAt(1);
        // With the lock flag on, the first spiral stays free while the second shows the lock icon.
        assertEquals(View.GONE, first.findViewById(R.id.loackIcon).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.loackIcon).getVisibility());

        second.performClick();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        offer.findViewById(R.id.goPremiumButton).performClick();
        // The offer dialog's go premium button opens NewProScreen.
        assertEquals(NewProScreen.class.getName(), Screens.nextIntent().getComponent().getClassName());
    }

    @Test
    public void aLockedSpiralStaysLockedWhenNoAdIsServed() {
        NewSpiralsEffect spirals = openSpirals(lockSpiralsForUnpaidUsers());
        spirals.mainBinding.recyclerSticker.getChildAt(1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.watchAdButton).performClick();
        Screens.settle();
        assertEquals("Ad not loaded", ShadowToast.getTextOfLatestToast());
        // With no ad to show, the second spiral is neither loaded nor unlocked.
        assertNull(spirals.mainBinding.setback.getDrawable());
        assertEquals(View.VISIBLE, spirals.mainBinding.recyclerSticker.getChildAt(1)
                .findViewById(R.id.loackIcon).getVisibility());
    }

    @Test
    public void withoutNetworkNoSpiralIsDownloaded() {
        NewSpiralsEffect spirals = openSpirals((NewMainScreen) Screens.startApp());
        ConnectivityManager connectivity = spirals.getSystemService(ConnectivityManager.class);
        // Offline is set only after the screen has opened, because reaching it needed the server
        // for the model download.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        spirals.mainBinding.recyclerSticker.getChildAt(0).performClick();
        Screens.settle();
        assertEquals(spirals.getString(R.string.internet_not_connected), ShadowToast.getTextOfLatestToast());
        // The first spiral's back layer is never written to the app's spirals folder.
        assertFalse(new File(spirals.getExternalFilesDir(".lomograph"), "assets/spirals/spirals/back/0.webp").exists());
    }

    @Test
    public void theNoneButtonTakesTheSpiralOffOnceConfirmed() {
        NewSpiralsEffect spirals = openSpirals((NewMainScreen) Screens.startApp());
        spirals.mainBinding.recyclerSticker.getChildAt(0).performClick();
        Screens.settleUntil(() -> spirals.mainBinding.setback.getDrawable() != null
                && spirals.mainBinding.setfront.getDrawable() != null);
        spirals.mainBinding.noneFilter.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        // After confirming, both layer views are emptied.
        assertNull(spirals.mainBinding.setback.getDrawable());
        assertNull(spirals.mainBinding.setfront.getDrawable());
    }

    @Test
    public void aFailedModelDownloadKeepsTheHomeScreenWithAnError() {
        // With the server down before the app starts, the model download on the way to the spirals
        // screen fails.
        StandInServer.stop();
        NewMainScreen home = (NewMainScreen) Screens.startApp();
        Screens.installGallery();
        home.mainBinding.spiralButton.performClick();
        Screens.pick(home, Screens.photo(40, 60, Color.RED));
        String error = home.getString(R.string.something_went_wrong);
        Screens.settleUntil(() -> error.equals(ShadowToast.getTextOfLatestToast()));
        // No spirals screen was launched, so home stays in front.
        assertNull(Screens.nextIntent());
    }

    @Test
    public void aPhotoThatIsGoneClosesTheScreenWithAMessage() {
        Screens.startApp();
        Context app = RuntimeEnvironment.getApplication();
        // The imageUri extra names a cache file that is never created.
        NewSpiralsEffect spirals = (NewSpiralsEffect) Screens.start(new Intent(app, NewSpiralsEffect.class)
                .putExtra("imageUri", new File(app.getCacheDir(), "gone.jpg").getPath()));
        // The screen finishes itself at once and shows the error toast.
        assertTrue(spirals.isFinishing());
        assertEquals(app.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());
    }

    /** From the home screen's spirals button, through the picker and the model download. */
    private static NewSpiralsEffect openSpirals(NewMainScreen home) {
        // Installed before the button is pressed so the pick below can answer the screen's
        // request.
        Screens.installGallery();
        home.mainBinding.spiralButton.performClick();
        Screens.pick(home, Screens.photo(40, 60, Color.RED));
        // The spirals screen is launched only after the photo has been processed, so the test
        // settles until an intent is queued.
        Screens.settleUntil(() -> Screens.peekIntent() != null);
        NewSpiralsEffect spirals = Screens.next(NewSpiralsEffect.class);
        // setimg is filled asynchronously after the screen opens.
        Screens.settleUntil(() -> spirals.mainBinding.setimg.getDrawable() != null);
        return spirals;
    }

    /** The remote config's flag that shows the pro locks on spirals (off in the app's defaults). */
    private static NewMainScreen lockSpiralsForUnpaidUsers() {
        NewMainScreen home = (NewMainScreen) Screens.startApp();
        Screens.networkAvailable();
        // Committed synchronously so the spirals screen opened next reads the flag as on.
        RemoteConfig.prefsHolder.preferences.edit().putBoolean("removeProIconFromSpiralEffects_RemoteFlag", true).commit();
        return home;
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now with no meta state, so the view handles it as a
        // finger at (x, y) in its own coordinates.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }
}
