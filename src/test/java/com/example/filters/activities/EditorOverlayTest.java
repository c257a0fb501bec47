package com.example.filters.activities;

import static com.example.filters.activities.EditorSteps.answerPicker;
import static com.example.filters.activities.EditorSteps.openEditor;
import static com.example.filters.activities.EditorSteps.tap;
import static com.example.filters.activities.EditorSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.example.filters.Screens;
import com.example.filters.customSticker.CustomImageView;
import com.lomographic.vintage.camera.filters.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import app.ads.BillingManager;
import app.feature.AppUtils;
import standin.StandInServer;

/** What the editor lays over the photo: effects, stickers and emoji from the stand-in CDN. */
@RunWith(RobolectricTestRunner.class)
public class EditorOverlayTest {
    /**
     * A fresh server for each test lets the effect and sticker downloads resolve, and `stopServer`
     * ends it so the next test starts from nothing.
     */
    @Before
    public void startServer() throws Exception {
        StandInServer.start();
    }

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    /**
     * Expected absolute path of a downloaded asset: the app's storage root joined with the
     * server-relative path, so "assets/stickers/1.webp" becomes that file under the root.
     */
    private static String downloaded(NewEditingScreen editor, String path) {
        return new File(AppUtils.getStorageRootPath(editor), path).getAbsolutePath();
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, and the meta state is zero; the event is recycled
        // after dispatch so the pooled object goes back.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * `position` indexes the sub-effect list, not the categories.
     */
    private static void pickEffect(NewEditingScreen editor, int position) {
        editor.buttonMenuView.effectRoot.performClick();
        // The category list may be hidden when the effect menu opens; if it shows, its first
        // category is tapped first, so the sub list belongs to category 0.
        if (editor.mainBinding.reEffectMain.getVisibility() == View.VISIBLE) {
            tap(editor.mainBinding.reEffectMain, 0);
        }
        tap(editor.mainBinding.reSubEffect, position);
    }

    private static CustomImageView pickSticker(NewEditingScreen editor, int position) {
        // The old view is kept so the wait can tell when the asynchronous pick has replaced it;
        // the new view is returned, and a pick that never lands fails `waitFor` after its timeout.
        CustomImageView before = editor.stickerView;
        editor.buttonMenuView.stickerRoot.performClick();
        tap(editor.mainBinding.reSticker, position);
        waitFor(() -> editor.stickerView != before);
        return editor.stickerView;
    }

    @Test
    public void anEffectLaysItsDownloadedPictureOverThePhotoAtHalfOpacity() throws Exception {
        NewEditingScreen editor = openEditor(Color.RED);
        pickEffect(editor, 0);
        // The effect view exists only after its picture has downloaded, so the test waits for it
        // before any check.
        waitFor(() -> editor.effectView != null);

        CustomImageView effect = editor.effectView;
        assertSame(editor.mainBinding.stickefEl, effect.getParent());
        assertEquals("effect", effect.getTag(R.id.viewType));
        assertEquals(downloaded(editor, "assets/effect/light/0.webp"), effect.imagePath);
        assertNotNull(effect.getImageView().getDrawable());
        // Effects sit at half opacity, checked as 0.5 within 0.001.
        assertEquals(0.5f, effect.getImageView().getAlpha(), 0.001f);
    }

    @Test
    public void aSecondEffectChangesTheOneOverlayInsteadOfAddingAnother() throws Exception {
        NewEditingScreen editor = openEditor(Color.RED);
        // A cached purchase is reported before picking, so position 2 can be taken and is then
        // awaited as 2.webp.
        BillingManager.setAnyCached(true);
        pickEffect(editor, 0);
        waitFor(() -> editor.effectView != null);
        CustomImageView effect = editor.effectView;
        // The layer's child count is taken before the second pick and must not change after it,
        // which together with `assertSame` shows the view is reused.
        int children = editor.mainBinding.stickefEl.getChildCount();

        pickEffect(editor, 2);
        // The wait watches the same view's path changing to the file ending in 2.webp, not a new
        // view appearing.
        waitFor(() -> effect.imagePath.endsWith("2.webp"));
        assertSame(effect, editor.effectView);
        assertEquals(children, editor.mainBinding.stickefEl.getChildCount());
    }

    @Test
    public void stickersAndEmojiComeDownAsStickersAFingerMoves() throws Exception {
        NewEditingScreen editor = openEditor(Color.RED);
        CustomImageView sticker = pickSticker(editor, 0);
        assertSame(editor.mainBinding.stickefEl, sticker.getParent());
        // Row 0 of the sticker list maps to the file named 1.webp.
        assertEquals(downloaded(editor, "assets/stickers/1.webp"), sticker.imagePath);
        assertNotNull(sticker.getImageView().getDrawable());

        // The drag goes from (10, 10) to (60, 40), a move of 50 in x and 30 in y, which is the
        // translation checked below.
        touch(sticker, MotionEvent.ACTION_DOWN, 10, 10);
        touch(sticker, MotionEvent.ACTION_MOVE, 60, 40);
        touch(sticker, MotionEvent.ACTION_UP, 60, 40);
        Screens.settle();
        // Touching it opens the opacity bar, which moves the photo's frame: the drag shows in the
        // sticker's offset from its place.
        assertEquals(50f, sticker.getTranslationX(), 0.5f);
        assertEquals(30f, sticker.getTranslationY(), 0.5f);

        editor.buttonMenuView.emojieRoot.performClick();
        tap(editor.mainBinding.reEmojie, 0);
        // An emoji also becomes the editor's `stickerView`, so the wait compares it with the
        // sticker placed first; row 0 maps to emojies/1.webp.
        waitFor(() -> editor.stickerView != sticker);
        assertEquals(downloaded(editor, "assets/emojies/1.webp"), editor.stickerView.imagePath);
        assertSame(editor.mainBinding.stickefEl, editor.stickerView.getParent());
    }

    @Test
    public void aLockedStickerAsksForProAndAddsNothing() throws Exception {
        NewEditingScreen editor = openEditor(Color.RED);
        editor.buttonMenuView.stickerRoot.performClick();
        int children = editor.mainBinding.stickefEl.getChildCount();
        // Row 3 shows the loading helper's dialog; `stickerView` stays null and the layer keeps
        // the child count taken before the tap.
        tap(editor.mainBinding.reSticker, 3);
        Screens.settle();
        assertTrue(editor.loadingHelper.dialog.isShowing());
        assertNull(editor.stickerView);
        assertEquals(children, editor.mainBinding.stickefEl.getChildCount());
    }

    @Test
    public void aTouchedStickerGetsAnOpacityBarThatFadesFlipsAndDeletesIt() throws Exception {
        NewEditingScreen editor = openEditor(Color.RED);
        CustomImageView sticker = pickSticker(editor, 1);
        // A tap without movement opens the opacity bar for this sticker, with its bar starting at
        // 100.
        touch(sticker, MotionEvent.ACTION_DOWN, 10, 10);
        touch(sticker, MotionEvent.ACTION_UP, 10, 10);
        assertEquals(View.VISIBLE, editor.opacityLayoutStickerBinding.root.getVisibility());
        assertEquals(100, editor.opacityLayoutStickerBinding.opacitySeekBar.getProgress());

        // One left key step lowers the bar, and alpha must follow it as progress divided by 100;
        // for example, progress 99 would give alpha 0.99.
        editor.opacityLayoutStickerBinding.opacitySeekBar.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT,
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        assertEquals(editor.opacityLayoutStickerBinding.opacitySeekBar.getProgress() / 100f,
                sticker.getImageView().getAlpha(), 0.001f);
        assertTrue(sticker.getImageView().getAlpha() < 1f);

        editor.opacityLayoutStickerBinding.flipButton.performClick();
        // Flip mirrors the picture horizontally by setting the image view's `scaleX` to -1.
        assertEquals(-1f, sticker.getImageView().getScaleX(), 0.001f);

        editor.opacityLayoutStickerBinding.deleteButton.performClick();
        // Delete asks through the filter helper's dialog; only its yes button takes the sticker
        // off the photo and hides the bar.
        editor.filterHelper.dialog.findViewById(R.id.yes).performClick();
        assertNull(sticker.getParent());
        assertEquals(View.GONE, editor.opacityLayoutStickerBinding.root.getVisibility());
    }

    @Test
    public void aPhotoImportedFromTheGalleryBecomesASticker() throws Exception {
        NewEditingScreen editor = openEditor(Color.RED);
        editor.buttonMenuView.stickerRoot.performClick();
        // A down touch on `stickerUp` opens the sticker panel that holds the import button.
        touch(editor.mainBinding.stickerUp, MotionEvent.ACTION_DOWN, 1, 1);
        assertEquals(View.VISIBLE, editor.stickerRootBinding.root.getVisibility());

        editor.stickerRootBinding.importSticker.performClick();
        Bitmap photo = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        // The picker is answered with a 20 by 20 blue bitmap; the sticker built from it uses the
        // editor's `tempFilePath`, and the panel closes.
        answerPicker(editor, photo);
        waitFor(() -> editor.stickerView != null);
        assertEquals(editor.tempFilePath, editor.stickerView.imagePath);
        assertNotSame(null, editor.stickerView.getParent());
        assertEquals(View.GONE, editor.stickerRootBinding.root.getVisibility());
    }
}
