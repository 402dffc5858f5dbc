package app.seat.frontseataway

import kotlinx.coroutines.flow.SharedFlow

/**
 * The vehicle's front seat away: its two status flags, the status subscription and the two commands.
 * The flags replay their latest value, and a failed command delivers them again.
 */
interface SeatAwayRepository {
  /** The front seat away function is running: the seat is on its way. */
  val frontSeatAwayStatus: SharedFlow<Boolean>

  /** The passenger seat stands in the away position. */
  val passengerSeatAwayStatus: SharedFlow<Boolean>

  fun subscribe()

  suspend fun requestPassengerSeatAway(): Exception?

  suspend fun requestStopPassengerSeatAway(): Exception?
}
