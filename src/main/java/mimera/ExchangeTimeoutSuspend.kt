/*
 * Awaits a pending exchange result for no longer than the session timeout, logging the request
 * body's command id if the wait times out or is cancelled.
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

private suspend fun exchangeTimeoutSuspend(
    config: SessionConfig,
    commandIds: CommandIds,
    apiRequest: ApiRequest,
    timeout: Deferred<Response<Int>>
): Response<Int> {
    return try {
        withTimeout(config.timeout) {
            timeout.await()
        }
    }
    catch (e: TimeoutCancellationException) {
        Logger.warn("[${commandIds.commandId(apiRequest.request.body)}] exceeded timeout")
        // A plain TimeoutException makes callers see a failure, not a silent coroutine
        // cancellation.
        throw TimeoutException()
    }
    catch (e: kotlinx.coroutines.CancellationException) {
        Logger.warn("[${commandIds.commandId(apiRequest.request.body)}] cancelled")
        // Rethrown so that cancellation from outside keeps propagating.
        throw e
    }
}
