package app.cabin

import jlr.api.incar.model.Seat
import kotlinx.coroutines.flow.Flow

/**
 * The cabin temperature values of each seat as the vehicle reports them, and the request that sets one.
 */
interface SeatTemperatureRepository {
	val leftTemperatureFlow: Flow<CabinTemperatureSeatValues>
	val rightTemperatureFlow: Flow<CabinTemperatureSeatValues>

	suspend fun setTemperature(seat: Seat, temperature: Double): Exception?

	/** The left seat's values, as the interactor reads them. */
	fun observeSeatTemperature() = leftTemperatureFlow

	/** The right seat's values, as the interactor reads them. */
	fun observeSeatTemperatureSettings() = rightTemperatureFlow
}
