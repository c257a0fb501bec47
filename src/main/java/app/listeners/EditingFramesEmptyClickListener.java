package app.listeners;

import android.util.Log;
import android.view.View;

import com.example.filters.activities.NewEditingScreen;
import com.example.filters.activities.NewFramesScreen;
import com.example.filters.activities.NewStreakScreen;

/**
 * Changes no state. Action 0 logs "emptyClick", action 1 does nothing at all, and any other code
 * logs under "myEmptyClick".
 */
public final class EditingFramesEmptyClickListener implements View.OnClickListener {
    public final int action;

    public EditingFramesEmptyClickListener(int i) {
        this.action = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                int i = NewEditingScreen.ZERO_VALUE;
                Log.d("emptyClick", "Empty Click");
                return;
            case 1:
                int i2 = NewFramesScreen.defaultIndex;
                return;
            default:
                int i3 = NewStreakScreen.DEFAULT_RATIO_INDEX;
                Log.d("myEmptyClick", "Empty Click Handler");
                return;
        }
    }
}
