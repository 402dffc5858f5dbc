/*
 * Waits for a pending SuccessResponse exchange for at most the session's configured timeout. It
 * logs start, return and failure, tagged with the command id taken from the request body. A
 * timeout becomes a plain TimeoutException, and any other cancellation is rethrown unchanged.
 */
package app.vehicle.exchange

import api.request.ApiRequest
import api.request.body
import app.net.converter.Response
import app.socket.CommandIds
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import jlr.api.incar.model.SuccessResponse
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import beltavex.SessionConfig

@Throws(TimeoutException::class)
suspend fun TimedExchangeSuccess(
    config: SessionConfig<SuccessResponse>, commandIds: CommandIds,
    apiRequest: ApiRequest, deferred: Deferred<Response<SuccessResponse>>
): Response<SuccessResponse>{
    return try {
        withTimeout(config.timeout) {
            logging.Logger.debug("[${commandIds.commandId(apiRequest.request.body)}] started timeout")
            // Awaiting inside withTimeout bounds only this wait; a timed-out await does not cancel
            // the deferred itself.
            deferred.await().also {
                logging.Logger.debug("[${commandIds.commandId(apiRequest.request.body)}] returned await")
            }
        }
    } catch (timeout: TimeoutCancellationException) {
        // TimeoutCancellationException is a CancellationException, so this handler must come first
        // or timeouts would be rethrown as cancellations.
        logging.Logger.warn("[${commandIds.commandId(apiRequest.request.body)}] exceeded timeout")
        throw TimeoutException()
    } catch (err: CancellationException) {
        logging.Logger.warn("[${commandIds.commandId(apiRequest.request.body)}] cancelled")
        throw err
    }
}
