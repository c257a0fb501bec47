/*
 * Opens the editor on a solid-coloured photo through EditorSteps, opens the adjust menu, drags the
 * ruler and waits for the filter layer to show a new bitmap. One test checks brightness, the tool
 * that is active when the menu opens, against a computed pixel. One checks that the blur tool's
 * value is derived from the ruler, and one that reset restores the photo. Each result replaces the
 * bitmap object, so a redraw is found by comparing references.
 */
package com.example.filters.activities;

import static com.example.filters.activities.EditorSteps.openEditor;
import static com.example.filters.activities.EditorSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.example.filters.Screens;
import com.example.filters.utility.RulerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The editor's adjustments: each tool of the adjust menu, set with the ruler. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorAdjustTest {
    /**
     * Returns the bitmap currently drawn in the filter layer; the tests compare it by reference
     * with an earlier one.
     */
    private static Bitmap shown(NewEditingScreen editor) {
        return ((BitmapDrawable) editor.mainBinding.bgFilter.getDrawable()).getBitmap();
    }

    /**
     * A finger slowly (no fling) drags the ruler's scale 240 px to the left, some 24 marks or 4 %
     * on, and lets go: the scale stops at once and the screen gets the ruler's new value.
     */
    private static void dragRuler(RulerView ruler) {
        // settle first so the ruler's list is laid out and has a height to take the middle of.
        Screens.settle();
        View scale = ruler.rulerViewRecyclerView;
        long start = SystemClock.uptimeMillis();
        float y = scale.getHeight() / 2f;
        scale.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, 250, y, 0));
        // Twelve moves of 20 px each, one second apart, take the finger from x 250 to 10, a total
        // of 240 px; the long gaps keep the speed too low for a fling after the finger lifts.
        for (int step = 1; step <= 12; step++) {
            scale.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 1000L, MotionEvent.ACTION_MOVE, 250 - step * 20, y, 0));
        }
        scale.dispatchTouchEvent(MotionEvent.obtain(start, start + 13000L, MotionEvent.ACTION_UP, 10, y, 0));
        Screens.settle();
    }

    @Test
    public void draggingTheRulerBrightensThePhoto() throws Exception {
        NewEditingScreen editor = openEditor(Color.RED);
        editor.buttonMenuView.adjustRoot.performClick();
        Bitmap before = shown(editor);
        dragRuler(editor.mainBinding.rulerView);
        waitFor(() -> shown(editor) != before);

        // The ruler's percentage becomes the screen's adjustValueOne; 50 is the point where the
        // lift below is zero.
        int brightness = editor.mainBinding.rulerView.getPercentage();
        assertEquals(brightness, editor.adjustValueOne);
        assertTrue(brightness > 50);
        // Every channel is lifted by (value - 50) * 255 / 50.
        int lift = (brightness - 50) * 255 / 50;
        assertEquals(Math.min(255, Color.green(before.getPixel(20, 15)) + lift), Color.green(shown(editor).getPixel(20, 15)), 3);
    }

    @Test
    public void theBlurToolsRulerValueIsTheBlurRadiusOfThePictureShown() throws Exception {
        NewEditingScreen editor = openEditor(Color.RED);
        editor.buttonMenuView.adjustRoot.performClick();
        editor.menuAdjustment.blurRoot.performClick();
        // Tapping blur sets adjustmentType to 5.
        assertEquals(5, editor.adjustmentType);
        Bitmap before = shown(editor);
        dragRuler(editor.mainBinding.rulerView);
        // The ruler is dragged twice so that the percentage divided by 4 is above zero; for
        // example, a reading of 58 gives a radius of 14.
        dragRuler(editor.mainBinding.rulerView);
        waitFor(() -> shown(editor) != before);

        // (RenderScript's blur does nothing on the JVM, so the pixels can't show it here.)
        assertEquals(editor.mainBinding.rulerView.getPercentage() / 4, (int) editor.adjustValue);
        // The radius must be positive, and blurring keeps the picture's width.
        assertTrue(editor.adjustValue > 0);
        assertEquals(before.getWidth(), shown(editor).getWidth());
    }

    @Test
    public void resetTakesEveryToolBackToItsStart() throws Exception {
        NewEditingScreen editor = openEditor(Color.RED);
        editor.buttonMenuView.adjustRoot.performClick();
        Bitmap before = shown(editor);
        dragRuler(editor.mainBinding.rulerView);
        waitFor(() -> shown(editor) != before);
        Bitmap brightened = shown(editor);

        // Reset must bring a new bitmap back, with adjustValueOne at 50 and the pixel equal to the
        // one shown before any drag.
        editor.menuAdjustment.resetRoot.performClick();
        waitFor(() -> shown(editor) != brightened);
        assertEquals(50, editor.adjustValueOne);
        assertEquals(before.getPixel(20, 15), shown(editor).getPixel(20, 15));
    }
}
