/*
 * Does the same timed wait as TimedExchangeSuccess, but for exchanges whose response carries Unit.
 * Expiry of the configured timeout is logged and raised as a TimeoutException. Other cancellations
 * are logged and rethrown.
 */
package app.vehicle.exchange

import api.request.ApiRequest
import api.request.body
import app.net.converter.Response
import app.socket.CommandIds
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import beltavex.SessionConfig

@Throws(TimeoutException::class)
suspend fun TimedExchangeUnit(
    config: SessionConfig<Unit>, commandIds: CommandIds,
    apiRequest: ApiRequest, deferred: Deferred<Response<Unit>>
): Response<Unit>{
    try {
        // The return sits inside the try, and both catch blocks throw, so every path either
        // returns the awaited response or throws.
        return withTimeout(config.timeout) {
            logging.Logger.debug("[${commandIds.commandId(apiRequest.request.body)}] started timeout")
            deferred.await().also {
                logging.Logger.debug("[${commandIds.commandId(apiRequest.request.body)}] returned await")
            }
        }
    } catch (timeout: TimeoutCancellationException) {
        logging.Logger.warn("[${commandIds.commandId(apiRequest.request.body)}] exceeded timeout")
        // Ordering matters here too: this catch precedes the broader CancellationException one.
        throw TimeoutException()
    } catch (err: CancellationException) {
        logging.Logger.warn("[${commandIds.commandId(apiRequest.request.body)}] cancelled")
        throw err
    }
}
