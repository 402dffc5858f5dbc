package app.vehicle.exchange

import api.request.ApiRequest
import app.net.converter.Response
import app.socket.CommandIds
import kotlinx.coroutines.Deferred
import logging.Logger

/**
 * Awaits a deferred response and logs timeout lifecycle.
 */
class ExchangeTimeoutGuardAwait(
    private val commandIds: CommandIds,
    private val request: ApiRequest,
    private val deferred: Deferred<Response<Unit>>,
) {
    /**
     * Waits for the deferred response, logging before and after the wait.
     */
    suspend fun await(): Response<Unit> {
        Logger.debug("[" + commandIds.commandId(request.request.body) + "] started timeout")
        // No time limit here; ExchangeTimeoutGuard bounds this wait with withTimeout.
        val result = deferred.await()
        // Logged only on normal completion; a failed or cancelled wait skips this line.
        Logger.debug("[" + commandIds.commandId(request.request.body) + "] returned await")
        return result
    }
}
