package support;

import android.content.Context;

/**
 * Keeps the context of the screen that made it, for helpers working on that screen's behalf.
 */
public final class ContextHelper {
    public final Context context;

    public ContextHelper(Context context) {
        this.context = context;
    }
}
