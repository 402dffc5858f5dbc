/*
 * Suspends until the deferred SuccessResponse is ready and returns it unchanged, with debug logs
 * tagged by command id on either side of the wait.
 */
package app.incar.settings

import api.request.ApiRequest
import app.net.converter.Response
import app.socket.CommandIds
import bb.CoroutineScope
import bb.Deferred
import jlr.api.incar.model.SuccessResponse

/**
 * Timeout-aware await action
 */
internal class SuccessTimeoutAwaitAction constructor(private val commandIds: CommandIds,
                                                     private val request: ApiRequest,
                                                     private val deferred: Deferred<Response<SuccessResponse>>)
{
  suspend operator fun invoke(scope: CoroutineScope): Response<SuccessResponse>
  {
    // SuccessExchangeCancelWrapper runs this inside its timeout block, so the wait here is limited
    // from outside.
    kc.Logger.debug("[${commandIds.commandId(request.request.action)}] started timeout")
    val response = deferred.await()
    kc.Logger.debug("[${commandIds.commandId(request.request.action)}] returned await")
    return response
  }
}
