package com.mod;

import android.content.Context;

/**
 * Stand-in for com.mod.dlg, a dialog that a modded copy of the app injected into the splash
 * screens (not part of the app, and not to be had). The calls stay; here Show does nothing.
 */
public final class dlg {
    private dlg() {
    }

    public static void Show(Context context) {
    }
}
