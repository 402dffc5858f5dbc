/*
 * Wi-Fi status: disabled, disconnected, connected or invalid gateway, the last two with a nullable
 * SSID.
 */
package jlr.api.incar.model

sealed class WifiState {
    object Disabled : WifiState()
    object Disconnected : WifiState()
    data class Connected(val ssid: String?) : WifiState()
    data class InvalidGateway(val ssid: String?) : WifiState()
}
