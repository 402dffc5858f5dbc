package app.device

/**
 * The name that the vehicle gives this phone when it pairs.
 */
fun interface DeviceNameSource {
	/**
	 * @throws java.util.concurrent.TimeoutException when the vehicle sends no name in time.
	 */
	suspend fun awaitName(): String?
}
