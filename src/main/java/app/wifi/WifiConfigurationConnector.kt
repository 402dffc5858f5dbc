/*
 * Joins a Wi‑Fi network by SSID and password through the legacy WifiConfiguration API and binds
 * the process to it once it comes up. connect first adds a configuration or finds one with the
 * same quoted SSID, and returns at once if that id is already connected. Otherwise it disables the
 * current network, enables the target, and waits on a conflated channel that a registered network
 * callback fills. A timeout yields false, and the callback is unregistered after the wait whether
 * it succeeds or times out.
 */
package app.wifi

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import logging.Logger
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withTimeout
import java.util.concurrent.TimeUnit

/**
 * timeoutMillis bounds only the wait for the callback's result, 15 000 ms by default.
 */
class WifiConfigurationConnector @JvmOverloads constructor(
    private val wifiManager: WifiManager,
    private val connectivityManager: ConnectivityManager,
    private val timeoutMillis: Long = TimeUnit.SECONDS.toMillis(15)
) : WifiConnector {

    override suspend fun connect(ssid: String, password: String): Boolean {
        val networkId = addOrFindNetwork(ssid, password)

        return if (networkId == -1) {
            false
        } else if (networkId == wifiManager.connectionInfo.networkId) {
            true
        } else {
            connectByNetworkId(networkId, timeoutMillis)
        }
    }

    // Returns the id of the added or already configured network, or -1 if neither exists
    @Suppress("DEPRECATION")
    private fun addOrFindNetwork(ssid: String, password: String): Int {
        // WifiConfiguration expects SSID and key wrapped in double quotes, e.g. MyNet becomes
        // "MyNet"; the same quoted form is used below to match existing configurations.
        val quotedSsid = """"$ssid""""
        val quotedPass = """"$password""""

        val wiConfig = WifiConfiguration().apply {
            SSID = quotedSsid
            allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN)
            // An empty password leaves only the OPEN auth algorithm and no pre-shared key;
            // otherwise WPA/WPA2 PSK with CCMP or TKIP is allowed.
            if (password.isNotEmpty()) {
                preSharedKey = quotedPass
                allowedProtocols.set(WifiConfiguration.Protocol.RSN)
                allowedProtocols.set(WifiConfiguration.Protocol.WPA)
                allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK)
                allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP)
                allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP)
                allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40)
                allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104)
                allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP)
                allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP)
            }
        }

        // addNetwork returns -1 on failure, which the search of configured networks below handles.
        val networkId = wifiManager.addNetwork(wiConfig)

        return if (networkId == -1) {
            Logger.error("Could not add WifiConfiguration, looking for existing config")
            // Only the first configuration whose quoted SSID matches is used; with no match, -1
            // goes back to connect, which then returns false.
            val wiFindConfig = wifiManager.configuredNetworks.find { it.SSID == quotedSsid }
            Logger.info("WifiConfiguration found $wiFindConfig")
            wiFindConfig?.networkId ?: -1
        } else {
            Logger.info("Added new WifiConfiguration networkId=$networkId")
            networkId
        }
    }

    private suspend fun connectByNetworkId(networkId: Int, timeoutMillis: Long): Boolean {
        // CONFLATED keeps only the latest value, so trySend in the callback never suspends or
        // fails for lack of space.
        val connectionResult = Channel<Boolean>(Channel.CONFLATED)
        val callback: ConnectionCallback

        wifiManager.apply {
            disableNetwork(connectionInfo.networkId)
            val request = NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build()
            callback = ConnectionCallback(networkId, this@WifiConfigurationConnector, connectionResult)
            // The callback is registered before enableNetwork and reconnect, so the target
            // network's onAvailable cannot arrive before anyone is listening.
            connectivityManager.registerNetworkCallback(request, callback) // remember to unregister
            // false leaves other configured networks enabled; only the previously connected one
            // was disabled above.
            enableNetwork(networkId, false)
            reconnect()
        }

        var connected = false
        try {
            withTimeout(timeoutMillis) {
                // The first value ends the wait, so a false from a failed bind returns false just
                // as a successful bind returns true.
                connected = connectionResult.receive()
            }
        } catch (e: TimeoutCancellationException) {
            Logger.error("Request to connect to WifiNetwork timed out after ${timeoutMillis}ms")
            connected = false
        } finally {
            // In finally, so the callback is also removed if the waiting coroutine is cancelled.
            connectivityManager.unregisterNetworkCallback(callback)
        }
        return connected
    }

    private class ConnectionCallback(
        private val networkId: Int,
        private val connector: WifiConfigurationConnector,
        private val result: Channel<Boolean>
    ) : ConnectivityManager.NetworkCallback() {

        /**
         * The request matches any Wi‑Fi network, so the connected id is checked against the target
         * first; other networks are only logged and the wait continues.
         */
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            if (networkId == connector.wifiManager.connectionInfo.networkId) {
                Logger.info("Successfully connected to network")
                // Binding routes the whole process's traffic over this network; its boolean
                // outcome is what connect finally returns.
                val bound = if (connector.connectivityManager.bindProcessToNetwork(network)) {
                    Logger.info("Successfully bound network to process")
                    true
                } else {
                    Logger.error("Error whilst binding network to process")
                    false
                }

                result.trySend(bound)
            } else {
                Logger.error("Connected to unknown network")
            }
        }
    }
}
