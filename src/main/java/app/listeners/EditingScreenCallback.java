/*
 * Confirmation callback that always passes the captured view to handleViewAction on
 * NewEditingScreen; it matches mode 0 of EditingScreenAction, without a mode switch.
 */
package app.listeners;

import android.view.View;

import com.example.filters.activities.NewEditingScreen;

import editing.EditingAction;

public final class EditingScreenCallback implements EditingAction {
    public final NewEditingScreen screen;
    public final View view;

    public EditingScreenCallback(NewEditingScreen screen, View view) {
        this.screen = screen;
        this.view = view;
    }

    @Override
    public final void onConfirmed() {
        this.screen.handleViewAction(this.view);
    }
}
