package app.climate.di

/**
 * A closed set of climate failures. Each case is a stateless singleton, so callers compare with
 * `is` or by identity.
 */
sealed class ClimateError : Exception() {
	object Unsupported : ClimateError()
	object Failed : ClimateError()
	object NotAvailable : ClimateError()
	object Disconnected : ClimateError()
	object Inactive : ClimateError()
	object NotActive : ClimateError()
	object Locked : ClimateError()
	object Disabled : ClimateError()
	object BlowerShared : ClimateError()
	object AutoFanNotFitted : ClimateError()
	object StateFault : ClimateError()

	override fun toString(): String = javaClass.simpleName
}
