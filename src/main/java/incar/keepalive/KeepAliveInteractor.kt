/*
 * Runs a keep-alive loop: suspendUntilDisconnected sets the shared connected flag, then pings
 * through the source and waits timeoutMs between pings. The loop stops when a ping fails, cancel
 * clears the flag, or the coroutine is cancelled.
 */
package incar.keepalive

import app.core.Result
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import logging.Logger

internal class KeepAliveInteractor internal constructor(
    dataSource: KeepAliveSource,
    timeoutMs: Long
) : KeepAliveMonitor {
    private val connector: KeepAliveSource = dataSource
    private val timeoutMs: Long = timeoutMs
    private var connected: Boolean = false

    /**
     * Only clears the flag, so a running loop stops at its next check, after the current ping and
     * delay.
     */
    override fun cancel() {
        connected = false
    }

    override suspend fun suspendUntilDisconnected() {
        coroutineScope {
            Logger.debug("starting keep alive")
            // A call made while the flag is already set returns at once instead of suspending.
            if (connected) {
                return@coroutineScope
            }
            val p0 = true
            connected = p0
            // Keep pinging while connected and the scope is active; the first failed ping ends the connection
            while (connected && isActive) {
                val f = connector.sendKeepAlive()
                if (f !is Result.Success) {
                    Logger.error("error: did not receive keep alive in ${timeoutMs}ms")
                    connected = false
                    return@coroutineScope
                }
                delay(timeoutMs)
            }
        }
    }
}
