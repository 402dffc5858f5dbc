package app.core

/**
 * The outcome of an operation on the vehicle: a value, or the error that stopped it.
 */
sealed class Result<out T> {

	/**
	 * Successful result holding a value.
	 */
	data class Success<T>(val value: T) : Result<T>() {
		// Kept without a value, like the value-less successes that callers return.
		@Suppress("UNCHECKED_CAST")
		constructor() : this(null as T)
	}

	/**
	 * Failed result holding the error, if any.
	 */
	data class Failure<T>(val error: Exception? = null) : Result<T>() {
		override fun toString() = "Error(error=$error)"

		// Callers read the error under this name too.
		val exception get() = error
	}
}
