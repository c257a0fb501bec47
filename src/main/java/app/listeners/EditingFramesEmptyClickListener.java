/*
 * Click handler with no effect beyond logging. Action 0 logs "Empty Click", action 1 does nothing
 * at all, and any other value logs "Empty Click Handler".
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import com.example.filters.activities.NewEditingScreen;
import com.example.filters.activities.NewFramesScreen;
import com.example.filters.activities.NewStreakScreen;

public final class EditingFramesEmptyClickListener implements View.OnClickListener {
    /**
     * Selects only which message, if any, is logged on a click.
     */
    public final int action;

    public EditingFramesEmptyClickListener(int i) {
        this.action = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                Log.d("emptyClick", "Empty Click");
                return;
            case 1:
                return;
            default:
                Log.d("myEmptyClick", "Empty Click Handler");
                return;
        }
    }
}
