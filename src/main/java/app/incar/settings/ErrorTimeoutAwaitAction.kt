/*
 * Suspends until the supplied deferred delete-profile response completes, logging the command id
 * before and after the wait. The caller's timeout block limits how long this can take.
 */
package app.incar.settings

import api.request.ApiRequest
import app.net.converter.Response
import app.socket.CommandIds
import bb.CoroutineScope
import bb.Deferred

/**
 * Timeout-aware await action
 */
internal class ErrorTimeoutAwaitAction constructor(private val commandIds: CommandIds,
                                                   private val request: ApiRequest,
                                                   private val deferred: Deferred<Response<DeleteProfileResponse>>)
{
  suspend operator fun invoke(scope: CoroutineScope): Response<DeleteProfileResponse>
  {
    kc.Logger.debug("[${commandIds.commandId(request.request.action)}] started timeout")
    // Only an await that returns reaches the "returned await" log, so a missing second line marks
    // a wait that never finished.
    val response = deferred.await()
    kc.Logger.debug("[${commandIds.commandId(request.request.action)}] returned await")
    return response
  }
}
