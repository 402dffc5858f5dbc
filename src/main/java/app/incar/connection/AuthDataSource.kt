package app.incar.connection

import app.core.Result
import app.device.DeviceNameSource
import session.RegistrationDetails

/**
 * Pairs this phone with the vehicle over its own connection.
 */
interface AuthDataSource {
	suspend fun connect(ip: String, details: RegistrationDetails): Result<Unit>

	suspend fun resetConnection()

	/**
	 * Starts listening for the name the vehicle gives this phone; ask for it before registering.
	 */
	fun getDeviceNameSource(): DeviceNameSource

	suspend fun registerDevice(password: String): Result<RegistrationStatus>

	suspend fun updateDevice(password: String): Result<PasswordStatus>

	/**
	 * The vehicle's answer to CreateDevice. Unknown codes map to Malformed.
	 */
	enum class RegistrationStatus(val code: Int) {
		Malformed(-1),
		Success(0),
		AlreadyRegistered(1),
		InvalidQrCode(2);

		companion object {
			fun fromCode(code: Int) = values().firstOrNull { it.code == code } ?: Malformed
		}
	}

	/**
	 * The vehicle's answer to UpdateDevice. Unknown codes map to Malformed.
	 */
	enum class PasswordStatus(val code: Int) {
		Malformed(-1),
		Success(0),
		InvalidPassword(2);

		companion object {
			fun fromCode(code: Int) = values().firstOrNull { it.code == code } ?: Malformed
		}
	}
}
