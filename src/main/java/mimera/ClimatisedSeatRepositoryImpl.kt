/*
 * Keeps live state for two climatised seats and a centre arm rest, and sends change requests for
 * them over the seat API. Construction launches every consumer in the given scope. Most
 * subscriptions update one field by copying the last value of the matching state flow, and whole
 * vehicle-status notifications go to a collector that is handed this repository. Request methods
 * send an ApiRequest and turn only a TimeoutException into Result.Failure(Error.Timeout).
 * Observers get read-only views of the three flows.
 */
package mimera

import api.request.ApiRequest
import app.core.Result
import app.core.createSharedFlow
import app.core.isTrue
import app.core.lastValueOf
import app.vehiclestatus.VehicleState
import jlr.api.incar.error.Error
import jlr.api.incar.model.HandOfDrive
import jlr.api.incar.model.Seat
import jlr.api.incar.model.dto.VehicleStatusNotification
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import beltavex.SeatApi
import session.VehicleStateSource
import session.getStartedVehicle
import java.util.concurrent.TimeoutException

class ClimatisedSeatRepositoryImpl(
  private val coroutineScope: CoroutineScope,
  private val vehicleClient: SeatApi,
  private val vehicleStateDataSource: VehicleState,
  private val session: VehicleStateSource,
) : ClimatisedSeatRepository {

  /**
   * Each flow holds its default until the first matching update arrives. These declarations must
   * stay above the init block, because property initializers and init run in source order and the
   * consumers read these flows.
   */
  internal val leftSeatState = MutableStateFlow(ClimatisedSeat.getDefault())
  internal val rightSeatState = MutableStateFlow(ClimatisedSeat.getDefault())
  internal val centreArmRestState = MutableStateFlow(CentreRest.getDefault())

  /**
   * Runs during construction, so the repository starts listening as soon as it exists. Each call
   * only launches a coroutine and returns at once.
   */
  init {
    consumeActive()
    consumeIntensity()
    consumeClimateMode()
    consumeArmRest()
    consumeCalfRest()
    consumeCentreArmRest()
    consumeHeatedMapPocket()
    consumeSeatPosition()
    consumeVehicleState()
  }

  /**
   * Updates with no target seat are dropped. isTrue turns the body into the active flag, and every
   * other seat field is kept from the last value.
   */
  private fun consumeActive() { coroutineScope.launch { vehicleClient.subscribe(SeatTemperatureActiveProducer).consumeEach { response -> response.target.seat?.let { seat -> seatStateFlow(seat).apply { value = lastValueOf(this).copy(active = isTrue(response.body)) } } } } }
  /**
   * Finds the intensity whose code equals the body. A null body or an unmatched code gives
   * SeatIntensity.Unknown.
   */
  private fun consumeIntensity() { coroutineScope.launch { vehicleClient.subscribe(IntensityFlowBuilder).consumeEach { response -> response.target.seat?.let { seat -> seatStateFlow(seat).apply { value = lastValueOf(this).copy(intensity = SeatIntensity.values().firstOrNull { it.code == response.body } ?: SeatIntensity.Unknown) } } } } }
  /**
   * A null body is read as 0. BottomAndBackCushion sets both flags, BackCushionOnly or
   * BottomCushionOnly sets just its own flag, and any other mode clears both.
   */
  private fun consumeClimateMode() { coroutineScope.launch { vehicleClient.subscribe(SeatTemperatureModeProducer).consumeEach { response -> response.target.seat?.let { seat -> val mode = CushionMode.fromValue(response.body ?: 0); seatStateFlow(seat).apply { value = lastValueOf(this).copy(backEnabled = mode == CushionMode.BackCushionOnly || mode == CushionMode.BottomAndBackCushion, bottomEnabled = mode == CushionMode.BottomCushionOnly || mode == CushionMode.BottomAndBackCushion) } } } } }
  private fun consumeArmRest() { coroutineScope.launch { vehicleClient.subscribe(DoorArmRestActiveProducer).consumeEach { response -> response.target.seat?.let { seat -> seatStateFlow(seat).apply { value = lastValueOf(this).copy(doorEnabled = isTrue(response.body)) } } } } }
  private fun consumeCalfRest() { coroutineScope.launch { vehicleClient.subscribe(CalfRestActiveProducer).consumeEach { response -> response.target.seat?.let { seat -> seatStateFlow(seat).apply { value = lastValueOf(this).copy(calfEnabled = isTrue(response.body)) } } } } }
  private fun consumeCentreArmRest() {
    // A null body leaves the state untouched through return@consumeEach. Otherwise the body is
    // stored in the default field.
    coroutineScope.launch { vehicleClient.subscribe(CentreArmRestActiveProducer).consumeEach { response -> centreArmRestState.emit(lastValueOf(centreArmRestState).copy(default = response.body ?: return@consumeEach)) } }
    // deployed is true only when the position equals ConsoleRestPosition.Deployed. A null body is
    // skipped.
    coroutineScope.launch { vehicleClient.subscribe(CentreArmRestPositionProducer).consumeEach { response -> centreArmRestState.emit(lastValueOf(centreArmRestState).copy(deployed = (response.body ?: return@consumeEach) == ConsoleRestPosition.Deployed)) } }
  }

  private fun consumeHeatedMapPocket() {
    coroutineScope.launch {
      vehicleClient.subscribe(SeatStateFlowBuilder).consumeEach { response ->
        // Applied to the seat opposite the driver's side.
        when (session.getStartedVehicle()?.configuration?.capabilities?.handOfDrive) {
          HandOfDrive.LeftHandDrive -> seatStateFlow(Seat.Right).apply { value = lastValueOf(this).copy(footEnabled = isTrue(response.body)) }
          HandOfDrive.RightHandDrive -> seatStateFlow(Seat.Left).apply { value = lastValueOf(this).copy(footEnabled = isTrue(response.body)) }
          else -> Unit
        }
      }
    }
  }

  /**
   * A null body counts as Unknown, so the seat reads as not folded. Only FullyFolded sets folded.
   */
  private fun consumeSeatPosition() { coroutineScope.launch { vehicleClient.subscribe(RearSeatPositionFlowBuilder).consumeEach { response -> response.target.seat?.let { seat -> seatStateFlow(seat).apply { value = lastValueOf(this).copy(folded = (response.body ?: ConsoleRestState.Unknown) == ConsoleRestState.FullyFolded) } } } } }

  private fun consumeVehicleState() {
    coroutineScope.launch {
      // collect suspends for as long as the status flow keeps running, so this coroutine lives
      // with the scope.
      vehicleStateDataSource.statuses().collect(ClimatisedSeatStateCollector(this@ClimatisedSeatRepositoryImpl))
    }
  }

  /**
   * Maps the two Seat values to their backing flows. Both the consumers and the cushion requests
   * read state through this.
   */
  private fun seatStateFlow(seat: Seat): MutableStateFlow<ClimatisedSeat> {
    return when (seat) {
      Seat.Left -> leftSeatState
      Seat.Right -> rightSeatState
    }
  }

  /**
   * Success means only that send returned, and its Int reply is discarded. Any exception other
   * than TimeoutException reaches the caller.
   */
  override suspend fun requestSeatActive(seat: Seat, enabled: Boolean): Result<Unit> {
    return try {
      vehicleClient.send<Int>(ApiRequest(SeatTemperatureSetter(seat, enabled)::applySeatTemperature))
      Result.Success()
    } catch (e: TimeoutException) {
      Result.Failure(Error.Timeout)
    }
  }

  override suspend fun requestBackCushionActive(seat: Seat, enabled: Boolean): Result<Unit> {
    return try {
      // The request also carries the seat's current bottomEnabled flag from local state, so the
      // cushion not being changed keeps its last known setting.
      vehicleClient.send<Int>(ApiRequest(SeatCushionModeRequest(seat, lastValueOf(seatStateFlow(seat)).bottomEnabled, enabled)))
      Result.Success()
    } catch (e: TimeoutException) {
      Result.Failure(Error.Timeout)
    }
  }

  override suspend fun requestBottomCushionActive(seat: Seat, enabled: Boolean): Result<Unit> {
    return try {
      // Mirrors requestBackCushionActive. The current backEnabled flag is sent next to the new
      // bottom value.
      vehicleClient.send<Int>(ApiRequest(AlternateSeatCushionModeRequest(seat, lastValueOf(seatStateFlow(seat)).backEnabled, enabled)))
      Result.Success()
    } catch (e: TimeoutException) {
      Result.Failure(Error.Timeout)
    }
  }

  /**
   * The intensity is passed on as given and is not checked against SeatIntensity codes.
   */
  override suspend fun requestSeatIntensity(seat: Seat, intensity: Int): Result<Unit> {
    return try {
      vehicleClient.send<Int>(ApiRequest(SeatTemperatureIntensityRequest(seat, intensity)))
      Result.Success()
    } catch (e: TimeoutException) {
      Result.Failure(Error.Timeout)
    }
  }

  /**
   * asStateFlow gives callers a read-only view, so only this class changes the centre arm rest
   * state.
   */
  override fun observeCentreRest(): Flow<CentreArmRest> = centreArmRestState.asStateFlow()

  override suspend fun requestCalfRestActive(seat: Seat, enabled: Boolean): Result<Unit> {
    return try {
      vehicleClient.send<Int>(ApiRequest(CalfRestConfigurer(seat, enabled)::configure))
      Result.Success()
    } catch (e: TimeoutException) {
      Result.Failure(Error.Timeout)
    }
  }

  override suspend fun requestDoorArmRestActive(seat: Seat, enabled: Boolean): Result<Unit> {
    return try {
      vehicleClient.send<Int>(ApiRequest(DoorArmRestConfigurer(seat, enabled)::configure))
      Result.Success()
    } catch (e: TimeoutException) {
      Result.Failure(Error.Timeout)
    }
  }

  override suspend fun requestCentreArmRestActive(active: Boolean): Result<Unit> {
    return try {
      vehicleClient.send<Int>(ApiRequest(CentreArmRestConfigurer(active)::configure))
      Result.Success()
    } catch (e: TimeoutException) {
      Result.Failure(Error.Timeout)
    }
  }

  /**
   * Takes no seat. This request does not touch the local state; footEnabled changes only when a
   * later subscription update or status notification arrives.
   */
  override suspend fun requestFootRestActive(active: Boolean): Result<Unit> {
    return try {
      vehicleClient.send<Int>(ApiRequest(HeatedMapPocketSetter(active)::applySettings))
      Result.Success()
    } catch (e: TimeoutException) {
      Result.Failure(Error.Timeout)
    }
  }

  override fun getLeftFlow(): Flow<ClimatisedSeat> = leftSeatState.asStateFlow()
  override fun getRightFlow(): Flow<ClimatisedSeat> = rightSeatState.asStateFlow()

  /** The collector's name for [toSeatState]. */
  internal fun notificationToSeatState(notification: VehicleStatusNotification) = toSeatState(notification)

  /**
   * Builds a full seat state from one notification, with the same mappings the subscriptions use.
   * For example, a mode that maps to BottomCushionOnly gives bottom true and back false. The
   * ClimatisedSeat arguments are positional, so their order must match its constructor.
   */
  internal fun toSeatState(notification: VehicleStatusNotification): ClimatisedSeat {
    val mode = CushionMode.fromValue(notification.seatTemperatureMode)
    val isActive = notification.seatTemperatureActive
    val isFolded = ConsoleRestState.fromValue(notification.seatPosition) == ConsoleRestState.FullyFolded
    val intensity = SeatIntensity.values().firstOrNull { it.code == notification.seatTemperatureIntensity } ?: SeatIntensity.Unknown
    val isDoorEnabled = notification.armRestTemperatureActive
    val isBottomEnabled = mode == CushionMode.BottomCushionOnly || mode == CushionMode.BottomAndBackCushion
    val isBackEnabled = mode == CushionMode.BackCushionOnly || mode == CushionMode.BottomAndBackCushion
    val isFootEnabled = notification.footrestTemperatureActive
    val isCalfEnabled = notification.calfCushionTemperatureActive
    return ClimatisedSeat(isActive, intensity, isFolded, isBackEnabled, isBottomEnabled, isCalfEnabled, isDoorEnabled, isFootEnabled)
  }

}
