/*
 * Tests the streak editor: adding stickers and text, their opacity, cropping to a preset ratio,
 * saving to files and the media store, sharing, swapping the photo, and the error paths. Every
 * test except the last reaches the screen through openStreak, which sets AppConfig.pageIndex to 3
 * and runs the home screen's own picker with a red photo 40 by 60. The helpers act as the user
 * would: menu buttons found by id, raw touch events to select views and move seek bars, and dialog
 * buttons reached through ShadowDialog. NATIVE graphics mode gives decoded pictures real pixels,
 * so saved files are checked by size and colour. StandInServer runs for every test, and the remote
 * flags are cleared once each test ends.
 */
package com.example.filters.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.example.filters.Screens;
import com.example.filters.customSticker.CustomImageView;
import com.example.filters.customSticker.CustomTextView;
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
import app.feature.AppConfig;
import standin.StandInServer;

/**
 * Nothing in the app reaches the streak screen: the home screen's picker opens it for page 3, which
 * only the top menu's adapter would set, and no screen shows that menu. These tests set page 3 as
 * that menu would and take the home screen's own picker path.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewStreakScreenTest {
    @Before
    public void startServer() throws Exception {
        // Sticker images are fetched from this server; aFailedStickerDownloadShowsAnError stops it
        // partway through to force a failed download.
        StandInServer.start();
    }

    @After
    public void stopServer() {
        StandInServer.stop();
        // One test writes a remote flag into shared preferences; forgetting the flags keeps it
        // from reaching later tests.
        Screens.forgetRemoteFlags();
    }

    @Test
    public void aStickerAndATextGoOnTheCroppedPhotoWhichIsSavedAndShared() {
        NewStreakScreen streak = openStreak();
        CustomImageView sticker = addSticker(streak);
        select(sticker);
        // Sticker opacity is progress / 100, checked with zero delta; at progress 50, for example,
        // alpha is exactly 0.5. The expected value is read back from the bar because the progress
        // a touch at half width produces depends on the bar's width and padding.
        slide(streak.mainBinding.opacityBar, 0.5f);
        assertEquals(streak.mainBinding.opacityBar.getProgress() / 100f, sticker.getImageView().getAlpha(), 0f);

        CustomTextView text = addText(streak, "Hello");
        assertEquals("Hello", text.textView.getText().toString());
        select(text);
        assertEquals(View.VISIBLE, streak.mainBinding.textControl.getVisibility());
        // Text opacity follows the same progress / 100 rule on seekBarkText, but it is applied to
        // the whole CustomTextView rather than to its inner view.
        slide(streak.mainBinding.seekBarkText, 0.6f);
        assertEquals(streak.mainBinding.seekBarkText.getProgress() / 100f, text.getAlpha(), 0f);

        // imageView90 opens the crop panel; ratio child 2 selects resolutionPresets[2], which
        // textView32 shows as "<first>X<second>".
        streak.mainBinding.streakMenu.findViewById(R.id.imageView90).performClick();
        Screens.settle();
        streak.mainBinding.reRatio.getChildAt(2).performClick();
        Screens.settle();
        assertEquals(AppConfig.resolutionPresets[2].getFirst() + "X" + AppConfig.resolutionPresets[2].getSecond(),
                streak.mainBinding.textView32.getText().toString());
        Drawable before = streak.mainBinding.mainImg.getDrawable();
        // The crop is applied asynchronously, so the test waits until the crop panel hides; a
        // different drawable object shows the image was replaced.
        streak.findViewById(R.id.croppingCheck).performClick();
        Screens.settleUntil(() -> streak.mainBinding.croppingControl.getVisibility() == View.GONE);
        assertNotSame(before, streak.mainBinding.mainImg.getDrawable());

        save(streak);
        // Saves go to the "saveData" folder of the ".lomograph" external files dir with a JPEG_
        // prefix; after a crop the picture measures AppConfig.exportSize by AppConfig.thumbHeight.
        File saved = newest(new File(streak.getExternalFilesDir(".lomograph"), "saveData"), "JPEG_");
        Bitmap picture = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(AppConfig.exportSize, picture.getWidth());
        assertEquals(AppConfig.thumbHeight, picture.getHeight());
        // The save also inserts the picture into the media store, so the images query must return
        // at least one row.
        try (Cursor gallery = streak.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.MediaColumns.DISPLAY_NAME}, null, null, null)) {
            assertTrue(gallery.moveToFirst());
        }
        // The save ends in a chooser whose EXTRA_INTENT is the ACTION_SEND; its stream URI must
        // end in the saved file's name.
        Intent send = Screens.nextIntent().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(saved.getName(), ((android.net.Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment());
    }

    @Test
    public void theSavedPictureIsThePhotoOverItsWholeSizeWithTheStickerOnIt() {
        NewStreakScreen streak = openStreak();
        addSticker(streak);
        save(streak);
        // Without a crop the picture keeps the photo's own size of 40 by 60.
        Bitmap picture = BitmapFactory.decodeFile(newest(new File(streak.getExternalFilesDir(".lomograph"), "saveData"), "JPEG_").getPath());
        assertEquals(40, picture.getWidth());
        assertEquals(60, picture.getHeight());
        // All four corners must still be red, so the photo fills the whole picture; the thresholds
        // allow for JPEG loss, and the hex string becomes the failure message.
        for (int[] corner : new int[][]{{0, 0}, {39, 0}, {0, 59}, {39, 59}}) {
            int pixel = picture.getPixel(corner[0], corner[1]);
            assertTrue(Integer.toHexString(pixel), Color.red(pixel) > 200 && Color.green(pixel) < 60 && Color.blue(pixel) < 60);
        }
    }

    @Test
    public void theShareButtonSharesThePictureAsItStands() {
        NewStreakScreen streak = openStreak();
        // imageView82 shares streak.imageUri as it stands, without saving first; that file sits in
        // the cache dir's saveData folder.
        streak.findViewById(R.id.imageView82).performClick();
        Screens.settle();
        Intent send = Screens.nextIntent().getParcelableExtra(Intent.EXTRA_INTENT);
        android.net.Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(streak.imageUri, shared);
        assertTrue(new File(new File(streak.getCacheDir(), "saveData"), shared.getLastPathSegment()).length() > 0);
    }

    @Test
    public void thePhotoButtonPutsAnotherPickedPhotoUnderTheStickers() {
        NewStreakScreen streak = openStreak();
        // imageView63 opens the picker again; the picked 30 by 30 blue photo replaces the main
        // image, and its centre pixel must be exactly blue.
        streak.findViewById(R.id.imageView63).performClick();
        Screens.pick(streak, Screens.photo(30, 30, Color.BLUE));
        Bitmap shown = ((BitmapDrawable) streak.mainBinding.mainImg.getDrawable()).getBitmap();
        assertEquals(Color.BLUE, shown.getPixel(15, 15));
    }

    @Test
    public void theColourPickedInTheTextPanelColoursTheNewText() {
        NewStreakScreen streak = openStreak();
        streak.mainBinding.streakMenu.findViewById(R.id.imageView89).performClick();
        Screens.settle();
        View colours = streak.mainBinding.colorSeekBar;
        // A tap 30% along the colour bar picks a colour, and the text field takes that colour at
        // once.
        touch(colours, MotionEvent.ACTION_DOWN, colours.getWidth() * 0.3f, colours.getHeight() / 2f);
        touch(colours, MotionEvent.ACTION_UP, colours.getWidth() * 0.3f, colours.getHeight() / 2f);
        int picked = streak.mainBinding.colorSeekBar.getColor();
        assertEquals(picked, streak.mainBinding.addText2.getCurrentTextColor());

        streak.mainBinding.addText2.setText("Hi");
        streak.findViewById(R.id.imageView84).performClick();
        Screens.settle();
        // New text views are appended to frameLayout2, so the last child is the one just added,
        // and it keeps the picked colour.
        CustomTextView text = (CustomTextView) streak.mainBinding.frameLayout2
                .getChildAt(streak.mainBinding.frameLayout2.getChildCount() - 1);
        assertEquals(picked, text.textView.getCurrentTextColor());
    }

    @Test
    public void anEmptyTextAddsNothing() {
        NewStreakScreen streak = openStreak();
        int children = streak.mainBinding.frameLayout2.getChildCount();
        streak.mainBinding.streakMenu.findViewById(R.id.imageView89).performClick();
        // Whitespace-only input counts as empty: the screen shows please_entersome_text and adds
        // no view.
        streak.mainBinding.addText2.setText("  ");
        streak.findViewById(R.id.imageView84).performClick();
        assertEquals(streak.getString(R.string.please_entersome_text), ShadowToast.getTextOfLatestToast());
        assertEquals(children, streak.mainBinding.frameLayout2.getChildCount());
    }

    @Test
    public void aStickerIsDeletedOnlyOnceConfirmed() {
        NewStreakScreen streak = openStreak();
        CustomImageView sticker = addSticker(streak);
        select(sticker);
        streak.findViewById(R.id.opacityBarDelete).performClick();
        // Deleting asks for confirmation; "no" leaves the sticker in frameLayout2.
        ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();
        assertEquals(streak.mainBinding.frameLayout2, sticker.getParent());

        streak.findViewById(R.id.opacityBarDelete).performClick();
        // "yes" detaches the sticker and hides the sticker control panel.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertEquals(null, sticker.getParent());
        assertEquals(View.GONE, streak.mainBinding.stickerControl.getVisibility());
    }

    @Test
    public void withTheSaveAdFlagOnTheSaveGoesOnWhenNoAdIsServed() {
        NewStreakScreen streak = openStreak();
        Screens.networkAvailable();
        // With the flag on and the network reported as available, no ad is served in the test, and
        // the save must still write its file.
        RemoteConfig.prefsHolder.preferences.edit().putBoolean("tapOnSaveInStreakScreen_RemoteFlag", true).commit();
        save(streak);
        assertTrue(newest(new File(streak.getExternalFilesDir(".lomograph"), "saveData"), "JPEG_").length() > 0);
    }

    @Test
    public void aFailedStickerDownloadShowsAnError() {
        NewStreakScreen streak = openStreak();
        StandInServer.stop();
        int children = streak.mainBinding.frameLayout2.getChildCount();
        streak.mainBinding.streakMenu.findViewById(R.id.imageView88).performClick();
        Screens.settle();
        // With the server stopped, the first sticker's download fails asynchronously, so the test
        // waits for the something_went_wrong toast and then checks that no view was added.
        stickers(streak).getChildAt(0).performClick();
        String error = streak.getString(R.string.something_went_wrong);
        Screens.settleUntil(() -> error.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(children, streak.mainBinding.frameLayout2.getChildCount());
    }

    @Test
    public void aPhotoThatIsGoneClosesTheScreenWithAMessage() {
        Screens.startApp();
        Context app = RuntimeEnvironment.getApplication();
        // The screen is started directly with a path to a file that does not exist; it must finish
        // straight away and show file_not_found.
        NewStreakScreen streak = (NewStreakScreen) Screens.start(new Intent(app, NewStreakScreen.class)
                .putExtra("imageUri", new File(app.getCacheDir(), "gone.jpg").getPath()));
        assertTrue(streak.isFinishing());
        assertEquals(app.getString(R.string.file_not_found), ShadowToast.getTextOfLatestToast());
    }

    /** The home screen's picker with page 3 set, as the top menu's adapter would set it. */
    private static NewStreakScreen openStreak() {
        NewMainScreen home = (NewMainScreen) Screens.startApp();
        Screens.installGallery();
        // AppConfig.pageIndex is static, and the home screen's picker opens NewStreakScreen when
        // it is 3.
        AppConfig.pageIndex = 3;
        home.openGalleryPicker();
        Screens.pick(home, Screens.photo(40, 60, Color.RED));
        NewStreakScreen streak = Screens.next(NewStreakScreen.class);
        // Lets the picked photo load into the editor before the test uses it.
        Screens.settle();
        return streak;
    }

    /** The streak menu's sticker button, then the first emoji of the sticker panel. */
    private static CustomImageView addSticker(NewStreakScreen streak) {
        // The child count before the click is the index at which the new sticker will be appended.
        int children = streak.mainBinding.frameLayout2.getChildCount();
        streak.mainBinding.streakMenu.findViewById(R.id.imageView88).performClick();
        Screens.settle();
        stickers(streak).getChildAt(0).performClick();
        // The sticker is added only once its image has downloaded, so the test waits until the
        // count grows.
        Screens.settleUntil(() -> streak.mainBinding.frameLayout2.getChildCount() > children);
        return (CustomImageView) streak.mainBinding.frameLayout2.getChildAt(children);
    }

    private static RecyclerView stickers(NewStreakScreen streak) {
        return streak.mainBinding.stickerLayout.findViewById(R.id.recyclerView);
    }

    /** The streak menu's text button, the text typed, then the add button. */
    private static CustomTextView addText(NewStreakScreen streak, String words) {
        int children = streak.mainBinding.frameLayout2.getChildCount();
        streak.mainBinding.streakMenu.findViewById(R.id.imageView89).performClick();
        streak.mainBinding.addText2.setText(words);
        streak.findViewById(R.id.imageView84).performClick();
        Screens.settle();
        // The new text view lands at the old child count, the first free index.
        return (CustomTextView) streak.mainBinding.frameLayout2.getChildAt(children);
    }

    /** The save button, yes in the save dialog, then the save's own follow-up: the share chooser. */
    private static void save(NewStreakScreen streak) {
        streak.findViewById(R.id.imageView80).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        // The save runs in the background and ends by launching the share chooser, so any pending
        // intent marks it as done.
        Screens.settleUntil(() -> Screens.peekIntent() != null);
    }

    private static void select(View view) {
        // A down and an up at (5, 5), inside the view, amount to a tap that selects it and brings
        // up its control panel.
        touch(view, MotionEvent.ACTION_DOWN, 5, 5);
        touch(view, MotionEvent.ACTION_UP, 5, 5);
        Screens.settle();
    }

    private static void slide(SeekBar bar, float fraction) {
        // Down and up at the same x with no move events make the bar jump to that fraction of its
        // width.
        touch(bar, MotionEvent.ACTION_DOWN, bar.getWidth() * fraction, bar.getHeight() / 2f);
        touch(bar, MotionEvent.ACTION_UP, bar.getWidth() * fraction, bar.getHeight() / 2f);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same instant, and the meta state is 0.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    private static File newest(File folder, String prefix) {
        File newest = null;
        for (File file : folder.listFiles()) {
            // Using >= lets a later-listed file win a tie on lastModified; the method returns null
            // when no file has the prefix.
            if (file.getName().startsWith(prefix) && (newest == null || file.lastModified() >= newest.lastModified())) {
                newest = file;
            }
        }
        return newest;
    }
}
