package app.wifi

/**
 * Joins a Wi-Fi network; true when the phone is on it.
 */
interface WifiConnector {
	suspend fun connect(ssid: String, passphrase: String): Boolean
}
