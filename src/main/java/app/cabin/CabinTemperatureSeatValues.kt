package app.cabin

import jlr.api.incar.model.TemperatureUnit

/**
 * A seat's cabin temperature: the value set, the range that the vehicle accepts, and the unit.
 */
data class CabinTemperatureSeatValues(
	val actual: Double,
	val min: Double,
	val max: Double,
	val unit: TemperatureUnit
) {
	companion object {
		val ZERO = CabinTemperatureSeatValues(0.0, 0.0, 0.0, TemperatureUnit.Celsius)
	}
}
