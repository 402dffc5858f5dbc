package app.devicename

/**
 * The name the phone goes by when the user has not set one.
 */
interface DeviceNameProvider {
	val deviceName: String
}
