/*
 * Awaits a command response with no time limit, logging the command id before and after the wait.
 */
package mimera

import api.request.ApiRequest
import app.net.converter.Response
import app.socket.CommandIds
import kc.a_2
import kotlinx.coroutines.Deferred

/**
 * Returns whatever the deferred completes with and rethrows its failure or cancellation.
 */
suspend fun exchangeAwaitCoroutine(
      commandIds: CommandIds, q: ApiRequest<*>,
      response: Deferred<Response<Int>>
): Response<Int> {
   a_2.f("[" + commandIds.commandId(q.request.action) + "] started timeout")
   return response.await().also {
      a_2.f("[" + commandIds.commandId(q.request.action) + "] returned await")
   }
}
