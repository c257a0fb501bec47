/*
 * Logs the message "delayed" under the tag "myHandler" each time it runs, and does nothing else.
 */
package app.listeners;

import android.util.Log;

public final class DelayedLogRunnable implements Runnable {
    @Override
    public final void run() {
        Log.d("myHandler", "delayed");
    }
}
