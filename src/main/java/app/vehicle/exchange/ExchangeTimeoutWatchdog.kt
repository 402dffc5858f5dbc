package app.vehicle.exchange

import api.request.ApiRequest
import app.net.converter.Response
import app.socket.CommandIds
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import logging.Logger
import beltavex.SessionConfig

/**
 * Enforces timeout boundaries around exchange coroutine execution.
 */
class ExchangeTimeoutWatchdog(
    private val session: SessionConfig,
    private val commandIds: CommandIds,
    private val request: ApiRequest,
    private val deferred: Deferred<Response<Unit>>,
) {
    /**
     * Executes the timeout guard, awaiting the deferred response within the configured time limit.
     * A timeout is reported as [TimeoutException]; a cancellation is rethrown.
     */
    suspend fun exchange(): Response<Unit> {
        // The timeout catch must come before the cancellation catch, because
        // TimeoutCancellationException is itself a CancellationException.
        return try {
            withTimeout(session.timeout) {
                // On timeout only this wait is cancelled; the deferred itself keeps running.
                ExchangeTimeoutWatchdogAwait(commandIds, request, deferred).await()
            }
        } catch (e: TimeoutCancellationException) {
            Logger.warn("[" + commandIds.commandId(request.request.body) + "] exceeded timeout")
            // Reported as TimeoutException so callers do not treat it as a cancellation.
            throw TimeoutException()
        } catch (e: CancellationException) {
            Logger.warn("[" + commandIds.commandId(request.request.body) + "] cancelled")
            // Rethrown so cancellation still propagates to the caller.
            throw e
        }
    }
}
