/*
 * isValid checks a candidate against the inclusive min..max range. For example, 5.0 passes for
 * 0.0..5.0.
 */
package jlr.api.incar.model

data class FeatureValueDoubleRange(
	override val value: Double,
	val min: Double,
	val max: Double
) : FeatureValue<Double> {

	override fun isValid(value: Double) = value in min..max

}
