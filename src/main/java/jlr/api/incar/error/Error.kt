package jlr.api.incar.error

/**
 * Why a request to the vehicle, or the link to it, failed.
 */
sealed class Error : Exception() {
	object Connection : Error()
	object Timeout : Error()
	object Unknown : Error()
	object WifiDisabled : Error()
	object WifiNetworkFailed : Error()
	object VehicleNotFound : Error()
	object CapabilityUnsupported : Error()
	object InvalidInput : Error()
	object RequestFailed : Error()

	override fun toString(): String = javaClass.simpleName
}
