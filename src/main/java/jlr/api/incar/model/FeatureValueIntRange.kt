/*
 * isValid tests a candidate against the inclusive range. For example, 3 passes for 1..3 and 4
 * fails.
 */
package jlr.api.incar.model

data class FeatureValueIntRange(
	override val value: Int,
	val range: IntRange
) : FeatureValue<Int> {

	override fun isValid(value: Int) = value in range

}
