/*
 * Bounds the wait for a pending exchange result by the session timeout, debug-logging the start
 * and end of the wait and warning with the request's command id when it fails.
 */
package mimera

import api.request.ApiRequest
import app.net.converter.Response
import app.socket.CommandIds
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import logging.Logger
import beltavex.SessionConfig

private suspend fun exchangeTimeoutSuspendCopy(
    config: SessionConfig,
    commandIds: CommandIds,
    apiRequest: ApiRequest,
    timeout: Deferred<Response<Int>>
): Response<Int> {
    return try {
        withTimeout(config.timeout) {
            Logger.debug("[${commandIds.commandId(apiRequest.request.body)}] started timeout")
            val awaited = timeout.await()
            Logger.debug("[${commandIds.commandId(apiRequest.request.body)}] returned await")
            awaited
        }
    }
    catch (e: TimeoutCancellationException) {
        Logger.warn("[${commandIds.commandId(apiRequest.request.body)}] exceeded timeout")
        // Turned into a plain TimeoutException so callers see an ordinary failure, not a coroutine
        // cancellation.
        throw TimeoutException()
    }
    catch (e: kotlinx.coroutines.CancellationException) {
        Logger.warn("[${commandIds.commandId(apiRequest.request.body)}] cancelled")
        // Rethrown so that cancellation from outside keeps propagating.
        throw e
    }
}
