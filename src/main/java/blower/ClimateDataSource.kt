package blower

/**
 * The fan speeds that the blower accepts in manual mode.
 */
object ClimateDataSource {
	fun empty(): IntRange = 1..7
}
