package formatting

/**
 * Turns a past time into text relative to now, e.g. "5 minutes ago" (the vehicle list's
 * "last connected").
 */
interface ClimateDataSource {
	fun prettify(time: Long, now: Long): String
}
