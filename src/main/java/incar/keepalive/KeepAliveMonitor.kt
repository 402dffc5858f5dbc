package incar.keepalive

/**
 * Keeps the session alive until the vehicle stops answering.
 */
interface KeepAliveMonitor {
	/**
	 * Returns when the link to the vehicle is lost.
	 */
	suspend fun suspendUntilDisconnected()

	fun cancel()
}
