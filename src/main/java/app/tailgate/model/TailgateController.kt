package app.tailgate.model

import app.core.Action
import app.core.Result
import kotlinx.coroutines.flow.Flow

/**
 * Results come back as Result<Unit>. State changes are delivered through observeTailgateState,
 * not through these return values.
 */
interface TailgateController : Action {
  suspend fun fetchStatus(): Result<Unit>

  suspend fun setPaused(closeTailgate: Boolean): Result<Unit>

  fun observeTailgateState(): Flow<TailgateState>
}
