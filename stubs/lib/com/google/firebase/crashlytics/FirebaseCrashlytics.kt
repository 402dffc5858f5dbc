/*
 * Stand-in for the crash-reporting service's client (an outside service that no registry here
 * serves): it keeps the members that the app calls and writes each reported exception to the log
 * instead of uploading it.
 */
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {

	fun recordException(throwable: Throwable) {
		Log.w("Crashlytics", "recorded exception", throwable)
	}

	companion object {
		private val instance = FirebaseCrashlytics()

		@JvmStatic
		fun getInstance() = instance
	}
}
