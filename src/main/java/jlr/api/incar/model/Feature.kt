/*
 * Pairs an active flag with an availability. The companion builds inactive presets for unsupported
 * features, or unavailable ones with an optional cause.
 */
package jlr.api.incar.model

data class Feature(
	val active: Boolean,
	val available: Availability
) {

	override fun toString() = "Active: $active, Available: $available"

	companion object {
		val UNSUPPORTED = Feature(false, Availability.Unsupported)
		fun unavailable(cause: Exception? = null) = Feature(false, Availability.Unavailable(cause))
	}

}
