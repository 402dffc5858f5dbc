package app.vehiclestatus

/**
 * Why a seat feature cannot be used now, as the error that its Availability.Unavailable carries.
 */
enum class UnavailableReason(val message: Exception) {
	/** The power mode is below what the feature needs. */
	Default(VehicleStatusError.PowerMode),
}
