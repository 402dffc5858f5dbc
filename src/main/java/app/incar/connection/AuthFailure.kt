package app.incar.connection

/**
 * Why pairing with the vehicle failed.
 */
sealed class AuthFailure : Exception() {
	object GenericFailure : AuthFailure()
	object VersionUnknown : AuthFailure()
	object CertificateValidationError : AuthFailure()

	override fun toString(): String = javaClass.simpleName
}
