package app.vehicle.climate

/**
 * A seat's air distribution: the face outlet (active), the foot outlet (heatOn), the electric vents'
 * position and whether the vents are locked.
 */
data class ObreTraState(
	val active: Boolean,
	val heatOn: Boolean,
	val ventPosition: Int,
	val locked: Boolean
) {
	fun frontOn() = active
	fun rearOn() = heatOn
	/** Locked vents cannot be moved. */
	fun hasFault() = locked
	fun ventPosition() = ventPosition

	companion object {
		fun initial() = ObreTraState(false, false, 0, false)
	}
}
