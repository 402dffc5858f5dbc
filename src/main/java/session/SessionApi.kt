package session

import app.core.Result
import kotlinx.coroutines.channels.ReceiveChannel

/**
 * The session with the vehicle; each suspend operation delivers its outcome as a Result.
 */
interface SessionApi {
	suspend fun requestSessionStart(pin: String): Result<RegistrationResult>

	suspend fun disconnect(): Result<Unit>

	suspend fun requestSessionStop(): Result<Unit>

	suspend fun connect(host: String, fingerprint: String): Result<Unit>

	fun openStopSessionChannel(): ReceiveChannel<Unit>

	fun openDeviceDeletedChannel(): ReceiveChannel<Unit>

	/**
	 * Wire codes are -1 Malformed, 0 Success, 1 MaxSessionReached and 2 InvalidPassword. Codes
	 * must stay unique, because fromCode returns the first constant that matches.
	 */
	enum class RegistrationResult(val code: Int) {
		Malformed(-1),
		Success(0),
		MaxSessionReached(1),
		InvalidPassword(2);

		companion object {
			// Unknown codes map to Malformed, so callers cannot tell a real -1 from an unknown code.
			fun fromCode(code: Int) = values().firstOrNull { it.code == code } ?: Malformed
		}
	}
}
