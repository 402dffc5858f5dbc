package app.seat.frontseataway

import app.core.isTrue
import jlr.api.incar.error.Error
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import session.VehicleStateSource
import session.getStartedVehicle

/**
 * Front seat away between the repository and the sheet: subscribes to the status on every started
 * session of a vehicle that has the feature, and turns the two status flags into a SeatState.
 */
class FrontSeatAwayInteractor(
  scope: CoroutineScope,
  private val session: VehicleStateSource,
  private val repository: SeatAwayRepository
) : SeatStateUseCase {

  init {
    scope.launch {
      session.observeState().collect {
        if (it is VehicleStateSource.VehicleState.Started && isSupported) repository.subscribe()
      }
    }
  }

  private val isSupported: Boolean
    get() = session.getStartedVehicle()?.configuration?.capabilities?.passengerSeatAwaySupport.isTrue()

  override fun seatStateFlow(): Flow<SeatState> =
    combine(session.observeState(), repository.frontSeatAwayStatus, repository.passengerSeatAwayStatus) { _, moving, away ->
      when {
        !isSupported -> SeatState.Unsupported
        away -> SeatState.Away
        moving -> SeatState.Moving
        else -> SeatState.Stopped
      }
    }

  override suspend fun setFrontSeatAway(): Exception? =
    if (isSupported) repository.requestPassengerSeatAway() else Error.CapabilityUnsupported

  override suspend fun stopFrontSeatAway(): Exception? =
    if (isSupported) repository.requestStopPassengerSeatAway() else Error.CapabilityUnsupported
}
