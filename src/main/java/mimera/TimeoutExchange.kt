/*
 * Bounds how long a caller waits for a pending integer response, logging start, return, timeout
 * and cancellation tagged with the command id taken from the request body.
 */
package mimera

import api.request.ApiRequest
import app.net.converter.Response
import app.socket.CommandIds
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import logging.Logger
import beltavex.SessionConfig
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException

// Awaits the response within the configured timeout; a timeout is reported as TimeoutException.
internal suspend fun timeoutExchange(
    config: SessionConfig,
    commandIds: CommandIds,
    request: ApiRequest,
    response: Deferred<Response<Int>>
): Response<Int> {

    try {
        // If config.timeout elapses during await, withTimeout cancels this block only; the
        // Deferred itself keeps running.
        return withTimeout(
            config.timeout
        ) {
            Logger.debug("[" + commandIds.commandId(request.request.body) + "] started timeout")
            val result = response.await()
            Logger.debug("[" + commandIds.commandId(request.request.body) + "] returned await")
            result
        }
    } catch (e: TimeoutCancellationException) {
        // This catch must stay first, because TimeoutCancellationException is a subclass of
        // CancellationException and would otherwise be rethrown unchanged.
        Logger.error("[" + commandIds.commandId(request.request.body) + "] exceeded timeout")
        throw TimeoutException()
    } catch (e: CancellationException) {
        // Any other cancellation, such as of the caller or the Deferred, is logged and rethrown so
        // it still propagates.
        Logger.error("[" + commandIds.commandId(request.request.body) + "] cancelled")
        throw e
    }
}
