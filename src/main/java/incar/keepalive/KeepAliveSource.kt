package incar.keepalive

import app.core.Result

/**
 * Sends one keep-alive to the vehicle and waits for its answer.
 */
interface KeepAliveSource {
	suspend fun sendKeepAlive(): Result<Unit>
}
