/*
 * Wraps the same timed await as a suspend function object taking a CoroutineScope. A timeout
 * becomes a TimeoutException; a cancellation is logged and rethrown.
 */
package mimera

import api.request.ApiRequest
import app.net.converter.Response
import app.socket.CommandIds
import kc.a_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import beltavex.SessionConfig
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException

/**
 * All four values are fixed at construction, so every call awaits the same deferred response.
 */
class ExchangeWithTimeout(val s: SessionConfig, val commandIds: CommandIds, val q: ApiRequest<*>,
                          val response: Deferred<Response<Int>>
) : suspend (CoroutineScope) -> Response<Int> {
   override suspend fun invoke(scope: CoroutineScope): Response<Int> {
      return try {
         // Waits at most s.timeout; past that, withTimeout cancels the await.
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
         // Rethrown so that cancellation still reaches the enclosing coroutine.
         throw c
      }
   }
}
