package logging

import android.util.Log

/**
 * The app's one logger: every line goes to logcat under the app's tag. Arguments, where given,
 * fill the message's format specifiers.
 */
object Logger {
	private const val TAG = "InVehicleController"

	@JvmStatic
	fun debug(message: String, vararg args: Any?) {
		Log.d(TAG, format(message, args))
	}

	@JvmStatic
	fun d(message: String) = debug(message)

	@JvmStatic
	fun log(message: String) = debug(message)

	@JvmStatic
	fun info(message: String, vararg args: Any?) {
		Log.i(TAG, format(message, args))
	}

	@JvmStatic
	fun i(message: String) = info(message)

	@JvmStatic
	fun warn(message: String, vararg args: Any?) {
		Log.w(TAG, format(message, args))
	}

	@JvmStatic
	fun error(message: String) {
		Log.e(TAG, message)
	}

	@JvmStatic
	fun error(throwable: Throwable?) {
		Log.e(TAG, throwable?.message ?: "error", throwable)
	}

	@JvmStatic
	fun e(throwable: Throwable?) = error(throwable)

	@JvmStatic
	fun error(throwable: Throwable?, message: String) {
		Log.e(TAG, message, throwable)
	}

	private fun format(message: String, args: Array<out Any?>) =
		if (args.isEmpty()) message else String.format(message, *args)
}
