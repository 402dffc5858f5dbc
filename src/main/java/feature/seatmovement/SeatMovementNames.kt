package feature.seatmovement

import app.seat.movement.SeatPosition

/*
 * Seat movement's helpers under the names that the view model and the feed card use for them.
 */

/** The analytics events of seat movement. */
val SeatMovementEvent: SeatMovementCommands get() = SeatMovementCommands.INSTANCE

/** The label of a seat position. */
fun SeatPosition.getTextRes(): Int = SeatPositionKt.positionTextRes(this)
