/*
 * Sends one keep-alive command through the seat API and waits for its reply. It builds the
 * request, obtains the pending reply from fetch with a session matched to that request's action,
 * and only then executes the request. The reply is awaited under the session timeout. A timeout
 * becomes Result.Failure(Error.Timeout), and any received reply becomes Result.Success, with the
 * reply itself only logged.
 */
package incar.keepalive

import api.request.ActionMatcher
import api.request.ApiRequest
import app.core.Result
import app.socket.CommandIds
import jlr.api.incar.error.Error
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withTimeout
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import logging.Logger
import beltavex.AdapterFactory
import beltavex.NoOpBuilderAction
import beltavex.SeatApi
import beltavex.SeatCommand
import beltavex.SessionConfig

internal class KeepAliveService internal constructor(private val vehicleClient: SeatApi) : KeepAliveSource {
    override suspend fun sendKeepAlive(): Result<Unit> {
        try {
            val apiRequest = ApiRequest {
                action(SeatCommand.KeepAlive)
            }
            val commandIds = CommandIds()
            val builder = SessionConfig.Builder<Unit>()
            val commandIds2 = CommandIds()
            builder.adapter(AdapterFactory.create(Unit::class.java))
            builder.id(commandIds2.commandId(apiRequest.request.action).toString())
            builder.matcher(ActionMatcher(apiRequest))
            NoOpBuilderAction(builder)
            val sessionConfig = builder.build()
            // The deferred reply is requested before execute sends the command, and it is awaited
            // below.
            val f = vehicleClient.fetch(sessionConfig)
            vehicleClient.execute(apiRequest)
            // Wait for the response within the session timeout; a timeout surfaces as TimeoutException
            val result = supervisorScope {
                try {
                    withTimeout(sessionConfig.timeout) {
                        Logger.debug("[${commandIds.commandId(apiRequest.request.action)}] started timeout")
                        val items = f.await()
                        Logger.debug("[${commandIds.commandId(apiRequest.request.action)}] returned await")
                        items
                    }
                } catch (ex: TimeoutCancellationException) {
                    Logger.error("[${commandIds.commandId(apiRequest.request.action)}] exceeded timeout")
                    throw TimeoutException()
                } catch (ex: CancellationException) {
                    // Other cancellations are rethrown unchanged, so they cancel the caller rather
                    // than producing a Failure.
                    Logger.error("[${commandIds.commandId(apiRequest.request.action)}] cancelled")
                    throw ex
                }
            }
            Logger.debug("Keep alive response $result")
            return Result.Success()
        } catch (err: TimeoutException) {
            return Result.Failure(Error.Timeout)
        }
    }
}
