package app.storage

/**
 * The phone's device id, sent as every frame's header.
 */
interface UuidStore {
	fun getUuid(): String
}
