package app.util

import android.content.Context
import utils.VibrationHelper

/** The QR scanner's name for [VibrationHelper]: a short vibration on a rejected scan. */
class FeedbackController(context: Context) {
	private val vibration = VibrationHelper(context)

	fun vibrate(millis: Long) = vibration.vibrate(millis)
}
