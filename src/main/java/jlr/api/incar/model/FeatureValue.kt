package jlr.api.incar.model

/**
 * A feature's current value with the rule for the values it accepts.
 */
interface FeatureValue<T> {
	val value: T

	fun isValid(value: T): Boolean
}
