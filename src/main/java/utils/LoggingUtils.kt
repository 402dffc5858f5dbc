package utils

import android.content.Context
import java.io.File

/** Where the app's file log lives (in the app's own files). */
object LoggingUtils {
	@JvmStatic
	fun getLoggingDirectory(context: Context) = File(context.filesDir, "logs").apply { mkdirs() }

	@JvmStatic
	fun getLoggingFile(context: Context) = File(getLoggingDirectory(context), "app.log")
}
