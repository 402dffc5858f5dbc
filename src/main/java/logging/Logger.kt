package logging

import android.util.Log
import java.io.File

/**
 * The app's one logger: every line goes to logcat under the app's tag, and to [file] once the application has set
 * it (the log that the demo screen mails). Arguments, where given, fill the message's format specifiers.
 */
object Logger {
	private const val TAG = "InVehicleController"

	@Volatile
	var file: File? = null

	@JvmStatic
	fun debug(message: String, vararg args: Any?) = write(Log.DEBUG, format(message, args))

	@JvmStatic
	fun d(message: String) = debug(message)

	@JvmStatic
	fun log(message: String) = debug(message)

	@JvmStatic
	fun info(message: String, vararg args: Any?) = write(Log.INFO, format(message, args))

	@JvmStatic
	fun i(message: String) = info(message)

	@JvmStatic
	fun warn(message: String, vararg args: Any?) = write(Log.WARN, format(message, args))

	@JvmStatic
	fun error(message: String) = write(Log.ERROR, message)

	@JvmStatic
	fun error(throwable: Throwable?) = error(throwable, throwable?.message ?: "error")

	@JvmStatic
	fun e(throwable: Throwable?) = error(throwable)

	@JvmStatic
	fun error(throwable: Throwable?, message: String) =
		write(Log.ERROR, if (throwable == null) message else message + "\n" + Log.getStackTraceString(throwable))

	private fun write(priority: Int, message: String) {
		Log.println(priority, TAG, message)
		file?.let { synchronized(this) { it.appendText("${"VDIWE"[priority - Log.VERBOSE]} $message\n") } }
	}

	private fun format(message: String, args: Array<out Any?>) =
		if (args.isEmpty()) message else String.format(message, *args)
}
