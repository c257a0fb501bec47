/*
 * Deferred step run when an editing action is confirmed on NewEditingScreen; the screen, target
 * view and mode are captured at construction and used only in onConfirmed.
 */
package app.listeners;

import android.view.View;

import com.example.filters.activities.NewEditingScreen;

import editing.EditingAction;

/**
 * On confirm, mode 0 runs handleViewAction on the view; any other mode puts the view back, without
 * selection.
 */
public final class EditingScreenAction implements EditingAction {
    public final NewEditingScreen screen;
    public final View view;
    public final int mode;

    /**
     * mode is not range checked; every value other than 0 takes the re-add path.
     */
    public EditingScreenAction(NewEditingScreen screen, View view, int mode) {
        this.screen = screen;
        this.view = view;
        this.mode = mode;
    }

    @Override
    public final void onConfirmed() {
        NewEditingScreen screen = this.screen;
        View view = this.view;
        switch (this.mode) {
            case 0:
                screen.handleViewAction(view);
                break;
            default:
                screen.addViewToContainer(view, false);
                break;
        }
    }
}
