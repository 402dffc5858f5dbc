/*
 * isValid accepts a candidate only if it is a member of availableValues, whatever the stored
 * value.
 */
package jlr.api.incar.model

data class FeatureValueEnum<T>(
	override val value: T,
	val availableValues: Set<T>
) : FeatureValue<T> {

	override fun isValid(value: T) = value in availableValues

}
