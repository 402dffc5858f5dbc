/*
 * Awaits a pending exchange result within the session timeout, debug-logging around the wait and
 * warning with the request body's command id on timeout or cancellation.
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

private suspend fun exchangeTimeoutSuspendAlt(
    config: SessionConfig,
    commandIds: CommandIds,
    apiRequest: ApiRequest,
    timeout: Deferred<Response<Int>>
): Response<Int> {
    return try {
        withTimeout(config.timeout) {
            Logger.debug("[${commandIds.commandId(apiRequest.request.body)}] started timeout")
            // On timeout only this wait is cancelled, because cancelling an await does not cancel
            // the Deferred itself.
            val awaited = timeout.await()
            Logger.debug("[${commandIds.commandId(apiRequest.request.body)}] returned await")
            awaited
        }
    }
    catch (e: TimeoutCancellationException) {
        // This catch must come before the general cancellation catch below, which would otherwise
        // take it as a subclass.
        Logger.warn("[${commandIds.commandId(apiRequest.request.body)}] exceeded timeout")
        throw TimeoutException()
    }
    catch (e: kotlinx.coroutines.CancellationException) {
        Logger.warn("[${commandIds.commandId(apiRequest.request.body)}] cancelled")
        throw e
    }
}
