package app.vehicle.exchange

import api.request.ApiRequest
import app.net.converter.Response
import app.socket.CommandIds
import kotlinx.coroutines.Deferred
import logging.Logger

/**
 * Awaits a deferred response and logs timeout lifecycle.
 */
class ExchangeTimeoutProbeAwait(
    private val commandIds: CommandIds,
    private val request: ApiRequest,
    private val deferred: Deferred<Response<Unit>>,
) {
    /**
     * Waits for the deferred response, logging before and after the wait.
     */
    suspend fun await(): Response<Unit> {
        Logger.debug("[" + commandIds.commandId(request.request.body) + "] started timeout")
        // This await has no limit of its own and returns only when the deferred completes.
        val result = deferred.await()
        // Logged only on normal completion; a failed or cancelled wait skips this line.
        Logger.debug("[" + commandIds.commandId(request.request.body) + "] returned await")
        return result
    }
}
