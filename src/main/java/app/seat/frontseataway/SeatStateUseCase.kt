package app.seat.frontseataway

import kotlinx.coroutines.flow.Flow

/**
 * Where the front passenger seat stands, as the front-seat-away sheet and card show it.
 */
enum class SeatState {
  /** Upright, in its place. */
  Stopped,
  /** On its way to the away position. */
  Moving,
  /** In the away position. */
  Away,
  /** The vehicle has no front seat away. */
  Unsupported
}

/**
 * Front seat away for the sheet and the card; each command returns its error, or null on success.
 */
interface SeatStateUseCase {
  fun seatStateFlow(): Flow<SeatState>

  suspend fun setFrontSeatAway(): Exception?

  suspend fun stopFrontSeatAway(): Exception?
}
