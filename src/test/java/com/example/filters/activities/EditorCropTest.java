/*
 * Opens the editor's crop panel on a 40 by 30 photo, picks a ratio from its list, optionally turns
 * the photo first, and then taps the tick or the cross. After the tick, the test reads back the
 * newest file in the app's external Pictures folder and checks its size. The cropped bitmap must
 * become the original, the filtered and the shown photo, and the export size must follow the
 * ratio. The cross must leave the original bitmap untouched.
 */
package com.example.filters.activities;

import static com.example.filters.activities.EditorSteps.openEditor;
import static com.example.filters.activities.EditorSteps.tap;
import static com.example.filters.activities.EditorSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import app.feature.AppConfig;

/** The editor's crop panel: a ratio from its list, the turn buttons, the tick and the cross. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorCropTest {
    /** The newest picture the cropper wrote (Robolectric's MediaStore reads it back as a stand-in). */
    private static Bitmap cropped(NewEditingScreen editor) {
        // Keeps the file with the latest modification time; because the comparison is >=, a file
        // listed later wins a tie.
        File newest = null;
        for (File file : new File(editor.getExternalFilesDir(null), "Pictures").listFiles()) {
            if (newest == null || file.lastModified() >= newest.lastModified()) {
                newest = file;
            }
        }
        return BitmapFactory.decodeFile(newest.getPath());
    }

    /** Taps the tick and waits for the cropped photo to come back. */
    private static void tick(NewEditingScreen editor) {
        // The tick swaps in a new originalBitmap once cropping finishes, so the wait watches that
        // reference change.
        Bitmap before = editor.originalBitmap;
        editor.croppingRootBinding.checkButton.performClick();
        waitFor(() -> editor.originalBitmap != before);
    }

    @Test
    public void aChosenRatioCropsThePhotoToIt() throws Exception {
        NewEditingScreen editor = openEditor(Color.RED);
        editor.buttonMenuView.cropRoot.performClick();
        assertEquals(View.VISIBLE, editor.croppingRootBinding.root.getVisibility());
        // The ratio at position 2 labels the panel 1080X1350.
        tap(editor.croppingRootBinding.ratioRecycler, 2);
        assertEquals("1080X1350", editor.croppingRootBinding.textSizeText.getText().toString());

        tick(editor);
        assertEquals(View.GONE, editor.croppingRootBinding.root.getVisibility());
        // 4:5 out of the 40 x 30 photo.
        Bitmap cropped = cropped(editor);
        // The full height of 30 is kept, and the width is 30 * 4 / 5 = 24.
        assertEquals(24, cropped.getWidth());
        assertEquals(30, cropped.getHeight());
        // After the tick the same cropped bitmap is the original, the filtered one and the one in
        // bgmain, and the export size takes the ratio's 1080 by 1350.
        assertSame(editor.originalBitmap, ((BitmapDrawable) editor.mainBinding.bgmain.getDrawable()).getBitmap());
        assertSame(editor.originalBitmap, editor.filteredBitmap);
        assertEquals(1080, AppConfig.exportSize);
        assertEquals(1350, AppConfig.thumbHeight);
    }

    @Test
    public void aTurnBeforeTheTickCropsTheTurnedPhoto() throws Exception {
        NewEditingScreen editor = openEditor(Color.RED);
        editor.buttonMenuView.cropRoot.performClick();
        editor.croppingRootBinding.rotationButton.performClick();
        tap(editor.croppingRootBinding.ratioRecycler, 2);

        tick(editor);
        // The turned photo is 30 x 40; its 4:5 part is 30 wide.
        Bitmap cropped = cropped(editor);
        assertEquals(30, cropped.getWidth());
        // 30 * 5 / 4 = 37.5, so a height of 37 or 38 passes with the delta of 1.
        assertEquals(37, cropped.getHeight(), 1);
    }

    @Test
    public void theCrossClosesThePanelAndKeepsThePhoto() throws Exception {
        NewEditingScreen editor = openEditor(Color.RED);
        Bitmap photo = editor.originalBitmap;
        editor.buttonMenuView.cropRoot.performClick();
        tap(editor.croppingRootBinding.ratioRecycler, 2);
        // The cross after a ratio is chosen hides the panel and crops nothing.
        editor.croppingRootBinding.closeButton.performClick();
        assertEquals(View.GONE, editor.croppingRootBinding.root.getVisibility());
        assertSame(photo, editor.originalBitmap);
    }
}
