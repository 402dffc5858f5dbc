package app.cabin

import app.core.SeatFlows
import jlr.api.incar.model.Seat
import kotlinx.coroutines.flow.Flow

/**
 * The cabin temperature feature of each seat (left: observeAirTemperature, right:
 * observeAirTemperatureSettings), and the request that sets a seat's temperature.
 */
interface SeatFeatureRepository : SeatFlows<CabinTemperatureFeature> {
	fun observeAirTemperature(): Flow<CabinTemperatureFeature>

	fun observeAirTemperatureSettings(): Flow<CabinTemperatureFeature>

	suspend fun setTemperature(seat: Seat, temperature: Double): Exception?

	override fun getLeftFlow() = observeAirTemperature()

	override fun getRightFlow() = observeAirTemperatureSettings()
}
