package jlr.api.incar.model

/**
 * Whether a feature can be used now: not fitted, fitted but not usable (with the cause), or usable.
 */
sealed class Availability {
	object Unsupported : Availability()
	data class Unavailable(val cause: Exception? = null) : Availability() {
		val error get() = cause
	}
	object Available : Availability()

	val available: Boolean
		get() = this == Available

	fun errorOrNull(): Exception? = (this as? Unavailable)?.cause
}
