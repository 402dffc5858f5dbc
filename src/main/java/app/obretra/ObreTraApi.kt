package app.obretra

import app.core.SeatFlows
import app.vehicle.climate.ObreTraState
import jlr.api.incar.model.Seat
import kotlinx.coroutines.flow.Flow

/**
 * The air distribution as the vehicle reports it per seat, and its requests: face and foot outlets
 * on and off, and the electric vents' position.
 */
interface ObreTraApi : SeatFlows<ObreTraState> {
	/** Starts listening to the vehicle and subscribes to the vents of both seats. */
	fun start()

	suspend fun requestLowerActive(seat: Seat): Exception?

	suspend fun requestLowerInactive(seat: Seat): Exception?

	suspend fun requestFaceZoneActive(seat: Seat): Exception?

	suspend fun requestFaceZoneInactive(seat: Seat): Exception?

	suspend fun sendVentPosition(seat: Seat, ventPosition: Int): Exception?

	fun getLeftSeatStateFlow(): Flow<ObreTraState>

	fun getRightSeatStateFlow(): Flow<ObreTraState>

	override fun getLeftFlow() = getLeftSeatStateFlow()

	override fun getRightFlow() = getRightSeatStateFlow()

	// The names that the interactor calls.
	fun onVehicleStarted() = start()
	suspend fun turnOnLower(seat: Seat) = requestLowerActive(seat)
	suspend fun turnOffLower(seat: Seat) = requestLowerInactive(seat)
	suspend fun turnOnUpper(seat: Seat) = requestFaceZoneActive(seat)
	suspend fun turnOffUpper(seat: Seat) = requestFaceZoneInactive(seat)
	suspend fun setVentPosition(seat: Seat, value: Int) = sendVentPosition(seat, value)
}
