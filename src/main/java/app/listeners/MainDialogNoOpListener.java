/*
 * A dialog click listener that ignores every click. The stored type is kept, but both switch
 * branches return at once, so no value changes the outcome.
 */
package app.listeners;

import android.content.DialogInterface;

import com.example.filters.activities.NewMainScreen;

public final class MainDialogNoOpListener implements DialogInterface.OnClickListener {
    public final int type;

    public MainDialogNoOpListener(int type) {
        this.type = type;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0:
                return;
            default:
                return;
        }
    }
}
