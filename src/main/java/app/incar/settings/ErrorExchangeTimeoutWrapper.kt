/*
 * Awaits a delete-profile response within the time limit from the session config, and hands the
 * wait itself to ErrorTimeoutAwaitAction. On expiry it logs the command id and throws
 * TimeoutException. Any other cancellation is logged and rethrown.
 */
package app.incar.settings

import api.request.ApiRequest
import app.net.converter.Response
import app.socket.CommandIds
import bb.Deferred
import beltavex.SessionConfig

internal class ErrorExchangeTimeoutWrapper constructor(private val session: SessionConfig,
                                                       private val commandIds: CommandIds,
                                                       private val request: ApiRequest,
                                                       private val deferred: Deferred<Response<DeleteProfileResponse>>)
{
  suspend operator fun invoke(): Response<DeleteProfileResponse>
  {
    try
    {
      return bb.withTimeout(session.timeout) { ErrorTimeoutAwaitAction(commandIds, request, deferred)(this) }
    }
    catch (e: bb.TimeoutCancellationException)
    {
      kc.Logger.warn("[${commandIds.commandId(request.request.action)}] exceeded timeout")
      // Callers see a TimeoutException rather than a cancellation, and the caught exception is not
      // kept as its cause.
      throw java.util.concurrent.TimeoutException()
    }
    catch (e: java.util.concurrent.CancellationException)
    {
      kc.Logger.warn("[${commandIds.commandId(request.request.action)}] cancelled")
      // Rethrowing after the log line lets the cancellation keep propagating to the caller.
      throw e
    }
  }
}
