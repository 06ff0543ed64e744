/*
 * Reports whether any network with internet capability is available. Construction registers a
 * NetworkCallback built around this instance. onNetworkChanged rescans every network, judging the
 * changed one by its flag and the rest by live capabilities, then passes the result to the
 * observer under its lock. shutdown stops the updates.
 */
package app.network

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import coil.util.o_2

@SuppressLint("MissingPermission")
class NetworkObserver(
    connectivityManager: ConnectivityManager,
    observer: o_2
) : NetworkStatus {
    val connectivityManager: ConnectivityManager
    val observer: o_2
    /**
     * Declared before the init block, so it already exists when init registers it.
     */
    val callback = NetworkCallback(this)

    init {
        this.connectivityManager = connectivityManager
        this.observer = observer
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build(),
            callback
        )
    }

    companion object {
        @JvmStatic
        fun onNetworkChanged(networkObserver: NetworkObserver, network: Network, isValidated: Boolean) {
            val connectivityManager = networkObserver.connectivityManager
            var isConnected = false
            for (next in connectivityManager.allNetworks) {
                // The changed network is judged by the flag alone; e.g. a network reported with
                // false still leaves the result true if another network has internet.
                val hasInternet = if (next == network) {
                    isValidated
                } else {
                    connectivityManager.getNetworkCapabilities(next)
                        ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
                }

                if (hasInternet) {
                    isConnected = true
                    break
                }
            }

            val observer = networkObserver.observer
            // When observer.p.get() returns null, b() is called and t is left as it was; otherwise
            // t receives the scan result.
            synchronized(observer) {
                val currentObserver = observer.p.get()
                if (currentObserver != null) {
                    observer.t = isConnected
                } else {
                    observer.b()
                }
            }
        }
    }

    override fun isConnected(): Boolean {
        return connectivityManager.allNetworks
            .mapNotNull(connectivityManager::getNetworkCapabilities)
            .any { it.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
    }

    /**
     * Android throws if a callback that is not registered is unregistered, so this runs once per
     * instance.
     */
    override fun shutdown() {
        connectivityManager.unregisterNetworkCallback(callback)
    }
}
