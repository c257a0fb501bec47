/*
 * Keeps one process-wide default-network callback and turns its availability and loss events into
 * numbered changes for a single listener. get builds the instance once from the application
 * context. start sets the listener and registers the callback, and stop unregisters it and drops
 * the listener. Events are posted to the main looper, so changed and its fields are only touched
 * on the main thread.
 */
package g3;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;
import android.os.Looper;

/**
 * The process' one watcher of the default network, for the legacy Splash: between start and stop
 * it tells its listener of each change on the main thread, with the change's number, whether a
 * network is there now and whether one was there before.
 */
public final class ConnectivityMonitor {
    private static ConnectivityMonitor instance;

    private final ConnectivityManager connectivityManager;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Listener listener;
    /**
     * Starts false, so the first change always reports wasConnected as false; stop does not reset
     * it.
     */
    private boolean connected;
    /**
     * Never reset, so ids keep rising across stop and start; the first change gets 1.
     */
    private int changeCount;
    private boolean registered;

    /**
     * The system calls these off the main thread; posting moves the state update onto it.
     */
    private final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            mainHandler.post(() -> changed(true));
        }

        @Override
        public void onLost(Network network) {
            mainHandler.post(() -> changed(false));
        }
    };

    private ConnectivityMonitor(Context context) {
        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static synchronized ConnectivityMonitor get(Context context) {
        if (instance == null) {
            instance = new ConnectivityMonitor(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Calling start again only swaps the listener, because the registered flag keeps the callback
     * from being registered twice.
     */
    public void start(Listener listener) {
        this.listener = listener;
        if (!registered) {
            connectivityManager.registerDefaultNetworkCallback(networkCallback);
            registered = true;
        }
    }

    public void stop() {
        if (registered) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
            registered = false;
        }
        listener = null;
    }

    /**
     * A change posted just before stop can still run after it; it is counted but reaches no
     * listener. For example, a loss and then a network coming back give (1, false, false) and then
     * (2, true, false).
     */
    private void changed(boolean nowConnected) {
        boolean wasConnected = connected;
        connected = nowConnected;
        changeCount++;
        if (listener != null) {
            listener.onConnectivityChanged(changeCount, nowConnected, wasConnected);
        }
    }

    public interface Listener {
        void onConnectivityChanged(int id, boolean connected, boolean wasConnected);
    }
}
