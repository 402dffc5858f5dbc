package app.tailgate.model

import app.core.Result
import kotlinx.coroutines.flow.Flow

/**
 * isActive reads the current state without suspending. setActive and refresh report their outcome
 * as Result<Unit>; they are the callers' names for starting and stopping the event experience.
 */
interface TailgateStore {
  fun isActive(): Boolean

  fun observeState(): Flow<Tailgate>

  suspend fun startEventExperience(): Result<Unit>

  suspend fun stopEventExperience(closeTailgate: Boolean): Result<Unit>

  suspend fun refresh(): Result<Unit> = startEventExperience()

  suspend fun setActive(closeTailgate: Boolean): Result<Unit> = stopEventExperience(closeTailgate)
}
