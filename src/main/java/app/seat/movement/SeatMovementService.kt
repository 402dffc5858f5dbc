package app.seat.movement

import app.core.Action
import app.core.Result
import app.core.SeatFlows
import jlr.api.incar.model.Seat

/**
 * Each seat action reports its outcome as a Result. State is published as SeatMovementState.
 * The callers' names (cancelAll, moveUpright, …) stand for the repository's (subscribe, requestUpright, …).
 */
interface SeatMovementService : Action, SeatFlows<SeatMovementState> {
  fun subscribe()

  override fun perform() = subscribe()

  fun cancelAll() = perform()

  suspend fun requestFullyRecline(seat: Seat): Result<Unit>

  suspend fun requestRecline(seat: Seat): Result<Unit>

  suspend fun requestUpright(seat: Seat): Result<Unit>

  suspend fun requestRecallMemorySlot(seat: Seat, slot: Int): Result<Unit>

  suspend fun requestStop(seat: Seat): Result<Unit>

  suspend fun moveFullyRecline(seat: Seat) = requestFullyRecline(seat)

  suspend fun moveRecline(seat: Seat) = requestRecline(seat)

  suspend fun moveUpright(seat: Seat) = requestUpright(seat)

  suspend fun recallMemorySlot(seat: Seat, slot: Int) = requestRecallMemorySlot(seat, slot)

  suspend fun stopMovement(seat: Seat) = requestStop(seat)
}
