package services

import android.app.Application
import logging.Logger
import utils.LoggingUtils

/**
 * What the application sets up once Koin has started: the file log that the demo screen mails.
 */
object AppServices {
	fun init(application: Application) {
		Logger.file = LoggingUtils.getLoggingFile(application)
	}
}
