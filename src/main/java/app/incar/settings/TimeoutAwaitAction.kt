/*
 * Awaits the deferred activate-profile response and returns it unchanged, logging the command id
 * before and after. ExchangeTimeoutWrapper calls it inside its timeout block.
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
internal class TimeoutAwaitAction constructor(private val commandIds: CommandIds,
                                              private val request: ApiRequest,
                                              private val deferred: Deferred<Response<ActivateProfileResponse>>)
{
  suspend operator fun invoke(scope: CoroutineScope): Response<ActivateProfileResponse>
  {
    kc.Logger.debug("[${commandIds.commandId(request.request.action)}] started timeout")
    // Only a completed await reaches the "returned await" log.
    val response = deferred.await()
    kc.Logger.debug("[${commandIds.commandId(request.request.action)}] returned await")
    return response
  }
}
