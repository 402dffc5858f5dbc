package app.errors

/**
 * Why a rear-seat screen cannot be used although it is fitted and the power mode allows it.
 */
sealed class ValvoBexErrors : Exception() {
	object NotReady : ValvoBexErrors()
	object Locked : ValvoBexErrors()
}
