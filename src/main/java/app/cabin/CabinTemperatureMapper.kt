package app.cabin

import jlr.api.incar.model.Feature
import jlr.api.incar.model.FeatureValueDoubleRange
import jlr.api.incar.model.TemperatureUnit

/**
 * Joins the climate feature with a seat's temperature values. The step follows the unit's format:
 * half degrees Celsius, whole degrees Fahrenheit.
 */
class CabinTemperatureMapper {
	fun map(availability: Feature, values: CabinTemperatureSeatValues) = CabinTemperatureFeature(
		availability,
		FeatureValueDoubleRange(values.actual, values.min, values.max),
		values.unit,
		if (values.unit == TemperatureUnit.Fahrenheit) 1.0 else 0.5
	)
}
