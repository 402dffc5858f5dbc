/*
 * Limits the wait for an activate-profile response to the session timeout and delegates the await
 * to TimeoutAwaitAction inside the timeout block. Expiry is logged with the command id and
 * rethrown as TimeoutException. Other cancellations are logged and passed on unchanged.
 */
package app.incar.settings

import api.request.ApiRequest
import app.net.converter.Response
import app.socket.CommandIds
import bb.Deferred
import beltavex.SessionConfig

internal class ExchangeTimeoutWrapper constructor(private val session: SessionConfig,
                                         private val commandIds: CommandIds,
                                         private val request: ApiRequest,
                                         private val deferred: Deferred<Response<ActivateProfileResponse>>)
{
  suspend operator fun invoke(): Response<ActivateProfileResponse>
  {
    try
    {
      // The block's receiver is passed as the scope argument that the await action requires.
      return bb.withTimeout(session.timeout) { TimeoutAwaitAction(commandIds, request, deferred)(this) }
    }
    catch (e: bb.TimeoutCancellationException)
    {
      kc.Logger.warn("[${commandIds.commandId(request.request.action)}] exceeded timeout")
      throw java.util.concurrent.TimeoutException()
    }
    catch (e: java.util.concurrent.CancellationException)
    {
      kc.Logger.warn("[${commandIds.commandId(request.request.action)}] cancelled")
      throw e
    }
  }
}
