/*
 * Awaits a command response for at most the session timeout. A timeout is turned into a
 * TimeoutException, and a cancellation is logged and rethrown.
 */
package mimera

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

@Throws(TimeoutException::class)
suspend fun exchangeTimeoutCoroutine(
      s: SessionConfig, commandIds: CommandIds, q: ApiRequest<*>,
      response: Deferred<Response<Int>>
): Response<Int> {
   return try {
      // If the response does not complete within s.timeout, withTimeout cancels the wait and
      // throws TimeoutCancellationException.
      withTimeout(s.timeout) {
         a_2.f("[" + commandIds.commandId(q.request.action) + "] started timeout")
         response.await().also {
            a_2.f("[" + commandIds.commandId(q.request.action) + "] returned await")
         }
      }
   } catch (ignored: TimeoutCancellationException) {
      a_2.b("[" + commandIds.commandId(q.request.action) + "] exceeded timeout")
      throw TimeoutException()
   } catch (c: CancellationException) {
      a_2.b("[" + commandIds.commandId(q.request.action) + "] cancelled")
      // Rethrowing keeps coroutine cancellation working for the caller.
      throw c
   }
}
