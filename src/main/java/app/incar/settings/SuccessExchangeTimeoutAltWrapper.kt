/*
 * Applies the session timeout to awaiting a SuccessResponse through SuccessAltTimeoutAwaitAction,
 * which is its only difference from SuccessExchangeCancelWrapper. On expiry it logs the command id
 * and throws TimeoutException. Other cancellations are logged and rethrown so they still reach the
 * caller.
 */
package app.incar.settings

import api.request.ApiRequest
import app.net.converter.Response
import app.socket.CommandIds
import bb.Deferred
import jlr.api.incar.model.SuccessResponse
import beltavex.SessionConfig

internal class SuccessExchangeTimeoutAltWrapper constructor(private val session: SessionConfig,
                                                         private val commandIds: CommandIds,
                                                         private val request: ApiRequest,
                                                         private val deferred: Deferred<Response<SuccessResponse>>)
{
  suspend operator fun invoke(): Response<SuccessResponse>
  {
    try
    {
      return bb.withTimeout(session.timeout) { SuccessAltTimeoutAwaitAction(commandIds, request, deferred)(this) }
    }
    catch (e: bb.TimeoutCancellationException)
    {
      kc.Logger.warn("[${commandIds.commandId(request.request.action)}] exceeded timeout")
      // A new TimeoutException replaces the caught one, and the command id appears only in the log
      // line above.
      throw java.util.concurrent.TimeoutException()
    }
    catch (e: java.util.concurrent.CancellationException)
    {
      kc.Logger.warn("[${commandIds.commandId(request.request.action)}] cancelled")
      throw e
    }
  }
}
