/*
 * Exposes one shared LiveData that is true while the device is online. It reads the current state
 * and registers a network callback when the LiveData becomes active, and unregisters the callback
 * when it becomes inactive.
 */
package unnamed

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import androidx.lifecycle.LiveData

/**
 * Whether the device is online, watched while anything observes it.
 */
object ConnectivityMonitor {

    private val stateLiveData = object : LiveData<Boolean>() {
        private val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                postValue(true)
            }

            override fun onLost(network: Network) {
                // Losing one network may leave another one connected, so the state is read again
                // instead of posting false.
                postValue(AppDependencies.connectionManager.isConnected())
            }
        }

        override fun onActive() {
            value = AppDependencies.connectionManager.isConnected()
            AppDependencies.connectionManager.connectivityManager
                .registerNetworkCallback(NetworkRequest.Builder().build(), callback)
        }

        override fun onInactive() {
            AppDependencies.connectionManager.connectivityManager.unregisterNetworkCallback(callback)
        }
    }

    @JvmStatic
    fun getStateLiveData(): LiveData<Boolean> = stateLiveData
}
