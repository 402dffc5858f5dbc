package jlr.api.incar.error

/**
 * Why the vehicle refused or ended the session.
 */
sealed class SessionError : Error() {
	object MaxSessions : SessionError()
	object DeviceDeleted : SessionError()
	object SessionStoppedByIVI : SessionError()

	override fun toString(): String = javaClass.simpleName
}
