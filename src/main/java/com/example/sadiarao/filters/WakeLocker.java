/*
 * Keeps one process-wide screen wake lock in a static field. acquire releases any lock this class
 * already holds before taking a new one, so repeated calls never stack, and release drops the
 * lock.
 */
package com.example.sadiarao.filters;

import android.content.Context;
import android.os.PowerManager;

public abstract class WakeLocker {
    private static PowerManager.WakeLock wakeLock;

    public static void acquire(Context context) {
        // set wake lock so screen won't dim
        if (wakeLock != null) wakeLock.release();

        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);

        int flags = PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE;

        wakeLock = pm.newWakeLock(flags, "WakeLock");

        wakeLock.acquire();
    }

    public static void release() {
        // The field is set to null even when no lock was held.
        if (wakeLock != null) wakeLock.release(); wakeLock = null;
    }
}
