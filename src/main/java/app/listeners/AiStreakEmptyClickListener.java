/*
 * Click handler whose only effect is a debug log. Actions 0 and 1 write "Empty Click Root" under
 * the "updateSelectModel" tag, and any other value writes "Empty Click Handler" under
 * "myEmptyClick".
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import com.example.filters.activities.NewAIScreen;
import com.example.filters.activities.NewStreakScreen;

public final class AiStreakEmptyClickListener implements View.OnClickListener {
    /**
     * Chooses only which log tag and message onClick writes; no value triggers any other behavior.
     */
    public final int action;

    public AiStreakEmptyClickListener(int i) {
        this.action = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                Log.d("updateSelectModel", "Empty Click Root");
                return;
            case 1:
                Log.d("updateSelectModel", "Empty Click Root");
                return;
            case 2:
                Log.d("myEmptyClick", "Empty Click Handler");
                return;
            default:
                Log.d("myEmptyClick", "Empty Click Handler");
                return;
        }
    }
}
