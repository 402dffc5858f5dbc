/*
 * Seat movement commands that each report a Result<Unit>, with seat state published through the
 * SeatFlows left and right flows.
 */
package app.seat.movement

import app.core.Result
import app.core.SeatFlows
import jlr.api.incar.model.Seat

interface SeatMovementController : SeatFlows<SeatMovement> {
  suspend fun moveFullyRecline(seat: Seat): Result<Unit>

  /**
   * Read without suspending, unlike the commands.
   */
  val isMoving: Boolean

  suspend fun moveRecline(seat: Seat): Result<Unit>

  suspend fun moveUpright(seat: Seat): Result<Unit>

  suspend fun recallMemorySlot(seat: Seat, slot: Int): Result<Unit>

  suspend fun stopMovement(seat: Seat): Result<Unit>
}
