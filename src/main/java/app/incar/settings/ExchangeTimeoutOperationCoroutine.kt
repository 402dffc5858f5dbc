/*
 * Waits for an operation response for no longer than the session timeout. It logs the start, the
 * return and any failure, each tagged with the command id looked up from the request's action.
 */
package app.incar.settings

import api.request.ApiRequest
import app.net.converter.Response
import app.socket.CommandIds
import kc.a_2
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import beltavex.SessionConfig
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException

/**
 * Awaits the response within the session timeout; running out of time is rethrown as [TimeoutException].
 */
private suspend fun exchangeTimeoutOperation(
    sessionConfig: SessionConfig,
    commandIds: CommandIds,
    apiRequest: ApiRequest,
    deferredResponse: Deferred<Response<OperationResponse>>
): Response<OperationResponse> {
    return try {
        withTimeout(sessionConfig.timeout) {
            a_2.f("[${commandIds.commandId(apiRequest.request.action)}] started timeout")
            val response = deferredResponse.await()
            a_2.f("[${commandIds.commandId(apiRequest.request.action)}] returned await")
            response
        }
    } catch (t: TimeoutCancellationException) {
        a_2.b("[${commandIds.commandId(apiRequest.request.action)}] exceeded timeout")
        throw TimeoutException()
    } catch (r: CancellationException) {
        a_2.b("[${commandIds.commandId(apiRequest.request.action)}] cancelled")
        throw r
    }
}
