/*
 * Robolectric tests run with native graphics so that saved pictures decode and their pixels can be
 * read. The `save` helper taps the toolbar, confirms yes in the loading dialog and waits for the
 * save panel. `savedFile` then demands exactly one file in the saveData folder under the storage
 * root, so each test saves once. The tests check the file's size and colour and its gallery entry.
 * They also check the chooser and view intents, which go through the file provider. Further tests
 * cover the watermark drawn into an unpaid user's picture, the three-second guard on the save
 * button and the order in which back closes things.
 */
package com.example.filters.activities;

import static com.example.filters.activities.EditorSteps.openEditor;
import static com.example.filters.activities.EditorSteps.tap;
import static com.example.filters.activities.EditorSteps.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import com.example.filters.Screens;
import com.lomographic.vintage.camera.filters.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;

import app.feature.AppConfig;
import app.feature.AppUtils;

/** Saving the edited picture, sharing it, the watermark of an unpaid user and leaving the editor. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorSaveTest {
    /** Save in the toolbar, yes in the dialog; waits for the save panel. */
    private static void save(NewEditingScreen editor) {
        // The confirm dialog is shown by the toolbar click, so the yes button is only found after
        // it; settling runs posted work before the wait starts.
        editor.mainBinding.toolbarSave.performClick();
        editor.loadingDialog.dialog.findViewById(R.id.yes).performClick();
        Screens.settle();
        waitFor(() -> editor.saveRootMain.root.getVisibility() == View.VISIBLE);
    }

    private static File savedFile(NewEditingScreen editor) {
        // The folder must hold exactly one file; a second save in the same test would fail this
        // count.
        File[] saved = new File(AppUtils.getStorageRootPath(editor), "saveData").listFiles();
        assertEquals(1, saved.length);
        return saved[0];
    }

    @Test
    public void theEditedPictureIsSavedAndSharedThroughTheFileProvider() throws Exception {
        NewEditingScreen editor = openEditor(Color.RED);
        // The first filter category and its first filter are applied before saving.
        editor.buttonMenuView.filterRoot.performClick();
        tap(editor.mainBinding.reFilterMain, 0);
        tap(editor.mainBinding.reSubFilter, 0);
        save(editor);

        File file = savedFile(editor);
        // The toast joins the `file_saved_in` string, one space and the file's path.
        assertEquals(editor.getString(R.string.file_saved_in) + " " + file, ShadowToast.getTextOfLatestToast());
        Bitmap saved = BitmapFactory.decodeFile(file.getPath());
        // The saved width equals the `editingroot` view's width, so the picture is rendered at
        // view size, not at the 40 by 30 of the photo.
        assertEquals(editor.mainBinding.editingroot.getWidth(), saved.getWidth());
        // The red photo, faded by the lomo filter, fills the middle of the picture.
        int middle = saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2);
        // The middle pixel must be near red 231 and green 40, each within 8.
        assertEquals(231, Color.red(middle), 8);
        assertEquals(40, Color.green(middle), 8);
        // The first image row's `RELATIVE_PATH` in the media store shows where the gallery copy
        // landed.
        try (Cursor gallery = editor.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.RELATIVE_PATH}, null, null, null)) {
            assertTrue(gallery.moveToFirst());
            assertEquals("DCIM/Lomographic", gallery.getString(0));
        }
        assertEquals(View.VISIBLE, editor.saveRootMain.savedLayout.getVisibility());
        // The save panel's preview shows the very `Bitmap` object held in `savedBitmap`.
        assertSame(editor.savedBitmap, ((BitmapDrawable) editor.saveRootMain.savedPreview.getDrawable()).getBitmap());

        editor.saveRootMain.shareButton.performClick();
        // Share starts a chooser wrapping `ACTION_SEND`, whose stream URI must belong to the app's
        // provider authority and read back the saved file byte for byte.
        Intent chooser = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(AppConfig.providerAuthority, shared.getAuthority());
        try (InputStream in = editor.getContentResolver().openInputStream(shared)) {
            assertArrayEquals(Files.readAllBytes(file.toPath()), in.readAllBytes());
        }

        editor.saveRootMain.previewButton.performClick();
        // Preview opens `ACTION_VIEW` on the same URI that share used.
        Intent view = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(shared, view.getData());
    }

    @Test
    public void aWatermarkRemoteConfigAsksForIsSavedIntoAnUnpaidUsersPictureAndOffersPro() throws Exception {
        // The remote watermark flag is turned on and the ad-free flag off before the editor opens,
        // since these values decide whether the mark shows.
        AppUtils.saveBoolean(AppConfig.waterMarkEditingKey, true);
        AppUtils.saveBoolean(AppConfig.newAdFreeBuildKey, false);
        NewEditingScreen editor = openEditor(Color.RED);
        View watermark = editor.mainBinding.waterMark;
        assertEquals(View.VISIBLE, watermark.getVisibility());

        // Tapping the mark shows the pro prompt; its cross closes it before saving.
        watermark.performClick();
        assertTrue(editor.loadingHelper.dialog.isShowing());
        editor.loadingHelper.dialog.findViewById(R.id.crossButton).performClick();

        // The colour expected in the saved picture is the centre pixel of the `splash_icon`
        // resource.
        Bitmap icon = BitmapFactory.decodeResource(editor.getResources(), R.drawable.splash_icon);
        int mark = icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2);
        editor.mainBinding.toolbarSave.performClick();
        editor.loadingDialog.dialog.findViewById(R.id.yes).performClick();
        // The first wait passes only once the watermark view shows a bitmap whose centre pixel
        // equals that icon colour; the second waits for the save panel.
        waitFor(() -> {
            Drawable shown = editor.mainBinding.waterMark.getDrawable();
            if (!(shown instanceof BitmapDrawable)) {
                return false;
            }
            Bitmap glyph = ((BitmapDrawable) shown).getBitmap();
            return glyph.getPixel(glyph.getWidth() / 2, glyph.getHeight() / 2) == mark;
        });
        waitFor(() -> editor.saveRootMain.root.getVisibility() == View.VISIBLE);

        Bitmap saved = BitmapFactory.decodeFile(savedFile(editor).getPath());
        // The centre of the watermark view, from its left, top and size, is looked up in the saved
        // picture, and each channel must match within 8.
        int x = watermark.getLeft() + watermark.getWidth() / 2;
        int y = watermark.getTop() + watermark.getHeight() / 2;
        int pixel = saved.getPixel(x, y);
        assertEquals(Color.red(mark), Color.red(pixel), 8);
        assertEquals(Color.green(mark), Color.green(pixel), 8);
        assertEquals(Color.blue(mark), Color.blue(pixel), 8);
    }

    @Test
    public void aSecondSaveTapWithinThreeSecondsIsIgnored() throws Exception {
        NewEditingScreen editor = openEditor(Color.RED);
        editor.mainBinding.toolbarSave.performClick();
        // Answering no closes the dialog, and a tap straight after opens nothing. After 3 s of
        // main-looper time pass, a tap opens it again.
        editor.loadingDialog.dialog.findViewById(R.id.no).performClick();
        assertFalse(editor.loadingDialog.dialog.isShowing());

        editor.mainBinding.toolbarSave.performClick();
        assertFalse(editor.loadingDialog.dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        editor.mainBinding.toolbarSave.performClick();
        assertTrue(editor.loadingDialog.dialog.isShowing());
    }

    @Test
    public void backClosesTheSavePanelFirstThenAsksBeforeLeaving() throws Exception {
        NewEditingScreen editor = openEditor(Color.RED);
        save(editor);

        // The first back hides the save panel and shows the saving layout again without finishing;
        // the second shows the back dialog, and `textView27` finishes the screen.
        editor.onBackPressed();
        assertEquals(View.GONE, editor.saveRootMain.root.getVisibility());
        assertEquals(View.VISIBLE, editor.saveRootMain.savingLayout.getVisibility());
        assertFalse(editor.isFinishing());

        editor.onBackPressed();
        assertTrue(editor.backDialog.isShowing());
        editor.backDialog.findViewById(R.id.textView27).performClick();
        assertTrue(editor.isFinishing());
    }
}
