package undo;

import android.app.Activity;

import java.util.Stack;

import com.example.filters.activities.NewEditingScreen;

import editing.EditingAction;

/**
 * The editor's undo history: each edit records the action that reverses it, and the undo and redo
 * buttons pop the latest one and run it. An action recorded while one is being undone is the one
 * that redoes it.
 */
public final class UndoManager {
    public final Activity owner;
    public final Stack<EditingAction> undoStack = new Stack<>();
    public Boolean canUndo = Boolean.FALSE;
    public Boolean canRedo = Boolean.FALSE;
    // Set by the buttons while they undo; cleared once the action that redoes it is recorded.
    public Boolean isUndoing = Boolean.FALSE;

    public UndoManager(Activity owner) {
        this.owner = owner;
    }

    public final void record(EditingAction action) {
        undoStack.push(action);
        canUndo = Boolean.TRUE;
        if (isUndoing) {
            canRedo = Boolean.TRUE;
        }
        isUndoing = Boolean.FALSE;
        ((NewEditingScreen) owner).updateUndoRedoState();
    }

    /**
     * Called before the latest action is popped and run: undo stays possible only while another
     * action remains behind it.
     */
    public final void prepareUndo() {
        canUndo = undoStack.size() > 1;
    }
}
