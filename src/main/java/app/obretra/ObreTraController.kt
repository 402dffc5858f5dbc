package app.obretra

import app.core.SeatFlows
import jlr.api.incar.model.Seat
import kotlinx.coroutines.flow.Flow

/**
 * The air distribution as the cabin climate screen uses it: each seat's upper (face) and lower (foot)
 * outlets and electric vents.
 */
interface ObreTraController : SeatFlows<ClimateDataSource.SeatState> {
	fun leftState(): Flow<ClimateDataSource.SeatState>

	fun rightState(): Flow<ClimateDataSource.SeatState>

	suspend fun turnOnUpper(seat: Seat): Exception?

	suspend fun turnOffUpper(seat: Seat): Exception?

	suspend fun turnOnLower(seat: Seat): Exception?

	suspend fun turnOffLower(seat: Seat): Exception?

	suspend fun setVentPosition(seat: Seat, position: Int): Exception?

	override fun getLeftFlow() = leftState()

	override fun getRightFlow() = rightState()

	// The names that the view model calls.
	suspend fun enableUpperDistribution(seat: Seat) = turnOnUpper(seat)
	suspend fun disableUpperDistribution(seat: Seat) = turnOffUpper(seat)
	suspend fun enableLowerDistribution(seat: Seat) = turnOnLower(seat)
	suspend fun disableLowerDistribution(seat: Seat) = turnOffLower(seat)
}
