/*
 * Watches connectivity through ConnectivityManager and hands network changes to the main thread.
 * On API 24 and later, register follows the default network; before that, it follows any network
 * with internet capability. unregister removes the same callback object again.
 * NetworkStateCallback holds its monitor and posts a runnable to the main looper for each
 * available or lost network, passing the monitor and the network along.
 */
package app.feature

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.Handler
import android.os.Looper
import app.dispatch.SwitchRunnable
import app.task.TaskRunnable

class NetworkMonitor(context: Context) {
    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * One callback instance is kept per monitor, because unregisterNetworkCallback needs the exact
     * object that was registered.
     */
    private val networkCallback = NetworkStateCallback(this)
    @JvmField
    var listener: NetworkListener? = null

    // Java callers both assign the field and call the setter.
    fun setListener(listener: NetworkListener?) {
        this.listener = listener
    }

    fun register() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager.registerDefaultNetworkCallback(networkCallback)
        } else {
            val request = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build()
            connectivityManager.registerNetworkCallback(request, networkCallback)
        }
    }

    fun unregister() {
        // Any exception from unregistering, for example for a callback that was never registered,
        // is printed and swallowed, so calling unregister more than once does not crash the
        // caller.
        try {
            connectivityManager.unregisterNetworkCallback(networkCallback)
        } catch (e: java.lang.RuntimeException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    interface NetworkListener {
        fun onNetworkAvailable(network: Network)
        fun onNetworkLost(network: Network)
    }

    class NetworkStateCallback(private val monitor: NetworkMonitor) : ConnectivityManager.NetworkCallback() {
        companion object {
            const val INITIAL_STATE = 0
        }

        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            // ConnectivityManager delivers these callbacks off the main thread, so the work is
            // posted to the main looper together with the monitor and the network.
            Handler(Looper.getMainLooper()).post(SwitchRunnable(17, monitor, network))
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            Handler(Looper.getMainLooper()).post(TaskRunnable(11, monitor, network))
        }
    }
}
