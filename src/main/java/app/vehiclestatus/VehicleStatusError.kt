package app.vehiclestatus

/**
 * The vehicle's state does not allow a feature now.
 */
sealed class VehicleStatusError : Exception() {
	/** The power mode is too low; the feed tells these apart from other causes. */
	sealed class PowerModeError : VehicleStatusError()
	object PowerMode : PowerModeError()
	object PowerLevelTooLow : PowerModeError()
	/** The power mode is not one that the feature allows. */
	object PowerModeNotAllowed : PowerModeError()
}
