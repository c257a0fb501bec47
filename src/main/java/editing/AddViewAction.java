package editing;

import android.view.View;

import com.example.filters.activities.NewEditingScreen;

/**
 * Undo step recorded when a view is put back on the editing screen: undoing it takes the view off
 * again (which records the step that redoes the add).
 */
public final class AddViewAction implements EditingAction {
    public final NewEditingScreen screen;
    public final View view;

    public AddViewAction(NewEditingScreen screen, View view) {
        this.screen = screen;
        this.view = view;
    }

    @Override
    public final void onConfirmed() {
        screen.removeViewWithUndo(view);
    }
}
