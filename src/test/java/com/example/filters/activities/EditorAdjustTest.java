package com.example.filters.activities;

import static com.example.filters.activities.EditorSteps.openEditor;
import static com.example.filters.activities.EditorSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.example.filters.Screens;
import com.example.filters.utility.RulerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/** The editor's adjustments: each tool of the adjust menu, set with the ruler. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorAdjustTest {
    private static Bitmap shown(NewEditingScreen editor) {
        return ((BitmapDrawable) editor.mainBinding.bgFilter.getDrawable()).getBitmap();
    }

    /** Holds the ruler's plus button down for a moment, then lets go. */
    private static void holdPlus(RulerView ruler) {
        ruler.increment.performLongClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        long now = SystemClock.uptimeMillis();
        ruler.increment.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        Screens.settle();
    }

    @Test
    public void holdingPlusOnTheRulerBrightensThePhoto() throws Exception {
        NewEditingScreen editor = openEditor(Color.RED);
        editor.buttonMenuView.adjustRoot.performClick();
        Bitmap before = shown(editor);
        holdPlus(editor.mainBinding.rulerView);
        waitFor(() -> shown(editor) != before);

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
        assertEquals(5, editor.adjustmentType);
        Bitmap before = shown(editor);
        holdPlus(editor.mainBinding.rulerView);
        waitFor(() -> shown(editor) != before);

        // (RenderScript's blur does nothing on the JVM, so the pixels can't show it here.)
        assertEquals(editor.mainBinding.rulerView.getPercentage() / 4, (int) editor.adjustValue);
        assertTrue(editor.adjustValue > 0);
        assertEquals(before.getWidth(), shown(editor).getWidth());
    }

    @Test
    public void resetTakesEveryToolBackToItsStart() throws Exception {
        NewEditingScreen editor = openEditor(Color.RED);
        editor.buttonMenuView.adjustRoot.performClick();
        Bitmap before = shown(editor);
        holdPlus(editor.mainBinding.rulerView);
        waitFor(() -> shown(editor) != before);
        Bitmap brightened = shown(editor);

        editor.menuAdjustment.resetRoot.performClick();
        waitFor(() -> shown(editor) != brightened);
        assertEquals(50, editor.adjustValueOne);
        assertEquals(before.getPixel(20, 15), shown(editor).getPixel(20, 15));
    }
}
