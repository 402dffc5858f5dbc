/*
 * Applies the session timeout to waiting for a SuccessResponse and delegates the wait to
 * SuccessTimeoutAwaitAction. Expiry is logged and turned into a TimeoutException, and any other
 * cancellation is logged and rethrown. It works like SuccessExchangeTimeoutAltWrapper except for
 * which await action it builds.
 */
package app.incar.settings

import api.request.ApiRequest
import app.net.converter.Response
import app.socket.CommandIds
import bb.Deferred
import jlr.api.incar.model.SuccessResponse
import beltavex.SessionConfig

internal class SuccessExchangeCancelWrapper constructor(private val session: SessionConfig,
                                                        private val commandIds: CommandIds,
                                                        private val request: ApiRequest,
                                                        private val deferred: Deferred<Response<SuccessResponse>>)
{
  suspend operator fun invoke(): Response<SuccessResponse>
  {
    try
    {
      return bb.withTimeout(session.timeout) { SuccessTimeoutAwaitAction(commandIds, request, deferred)(this) }
    }
    catch (e: bb.TimeoutCancellationException)
    {
      // The timeout catch comes before the general cancellation catch, so expiry is reported as a
      // timeout rather than as a cancellation.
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
