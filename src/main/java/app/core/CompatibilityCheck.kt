package app.core

/**
 * Whether this phone can join the vehicle's hotspot itself.
 */
fun interface CompatibilityCheck {
	fun isCompatible(): Boolean
}
