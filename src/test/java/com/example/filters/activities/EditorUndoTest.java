package com.example.filters.activities;

import static com.example.filters.activities.EditorSteps.openEditor;
import static com.example.filters.activities.EditorSteps.tap;
import static com.example.filters.activities.EditorSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.example.filters.customSticker.CustomImageView;
import com.lomographic.vintage.camera.filters.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** The editor's undo and redo buttons, over the stickers laid on the photo. */
@RunWith(RobolectricTestRunner.class)
public class EditorUndoTest {
    @Before
    public void startServer() throws Exception {
        StandInServer.start();
    }

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    private static CustomImageView addSticker(NewEditingScreen editor) {
        CustomImageView before = editor.stickerView;
        editor.buttonMenuView.stickerRoot.performClick();
        // Row 0 is taken each time; the helper returns the view placed for it.
        tap(editor.mainBinding.reSticker, 0);
        waitFor(() -> editor.stickerView != before);
        return editor.stickerView;
    }

    private static CustomImageView addEmoji(NewEditingScreen editor) {
        CustomImageView before = editor.stickerView;
        editor.buttonMenuView.emojieRoot.performClick();
        tap(editor.mainBinding.reEmojie, 0);
        waitFor(() -> editor.stickerView != before);
        return editor.stickerView;
    }

    @Test
    public void undoTakesTheLastStickerOffAndRedoPutsItBack() throws Exception {
        NewEditingScreen editor = openEditor(Color.RED);
        FrameLayout photo = editor.mainBinding.stickefEl;
        CustomImageView sticker = addSticker(editor);
        CustomImageView emoji = addEmoji(editor);
        // After two additions, undo is in its selected state.
        assertTrue(editor.mainBinding.undoButton.isSelected());

        // Undo removes only the last view added, the emoji, and leaves the sticker on the photo.
        editor.mainBinding.undoButton.performClick();
        assertNull(emoji.getParent());
        assertSame(photo, sticker.getParent());

        editor.mainBinding.redoButton.performClick();
        assertSame(photo, emoji.getParent());
        // Redo puts the emoji back as the last child, so it is drawn on top again.
        assertSame(emoji, photo.getChildAt(photo.getChildCount() - 1));
        assertSame(photo, sticker.getParent());
    }

    @Test
    public void undoBringsBackADeletedSticker() throws Exception {
        NewEditingScreen editor = openEditor(Color.RED);
        CustomImageView sticker = addSticker(editor);
        long now = SystemClock.uptimeMillis();
        // One down event on the sticker is enough to open the opacity bar used for deleting.
        sticker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        editor.opacityLayoutStickerBinding.deleteButton.performClick();
        editor.filterHelper.dialog.findViewById(R.id.yes).performClick();
        assertNull(sticker.getParent());

        // Undoing the delete reattaches the same view instance, not a copy.
        editor.mainBinding.undoButton.performClick();
        assertSame(editor.mainBinding.stickefEl, sticker.getParent());
    }

    @Test
    public void undoWithNothingDoneChangesNothingAndTurnsBothButtonsOff() throws Exception {
        NewEditingScreen editor = openEditor(Color.RED);
        int children = editor.mainBinding.stickefEl.getChildCount();
        // Undo with an empty history leaves the child count alone, clears `canUndo` and leaves
        // both buttons unselected.
        editor.mainBinding.undoButton.performClick();

        assertEquals(children, editor.mainBinding.stickefEl.getChildCount());
        assertFalse(editor.undoManager.canUndo);
        assertFalse(editor.mainBinding.undoButton.isSelected());
        assertFalse(editor.mainBinding.redoButton.isSelected());
    }
}
