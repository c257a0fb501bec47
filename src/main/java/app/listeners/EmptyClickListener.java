/*
 * Click listener that only writes a debug log line. The kind chosen at construction picks the log
 * tag and whether the clicked view's id is included. Kinds 0 and 2 log the same way.
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyClickListener implements View.OnClickListener {
    public final int kind;

    public EmptyClickListener(int i) {
        this.kind = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // The null check on the view appears only in the kinds that read its id.
                Intrinsics.checkNotNullParameter(view, "v");
                Log.d("emptyClick", "Empty Click " + view.getId());
                return;
            case 1:
                Log.d("myCropping", "Empty Click");
                return;
            case 2:
                Intrinsics.checkNotNullParameter(view, "v");
                Log.d("emptyClick", "Empty Click " + view.getId());
                return;
            default:
                Log.d("myEmptyClick", "Empty Click Handler");
                return;
        }
    }
}
