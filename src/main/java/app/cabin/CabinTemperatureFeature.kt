package app.cabin

import jlr.api.incar.model.Feature
import jlr.api.incar.model.FeatureValueDoubleRange
import jlr.api.incar.model.TemperatureUnit

/**
 * A seat's cabin temperature as a feature: whether it can be set, its value and range, its unit and
 * the step between values.
 */
data class CabinTemperatureFeature(
	val availability: Feature,
	val current: FeatureValueDoubleRange,
	val unit: TemperatureUnit,
	val step: Double
)
