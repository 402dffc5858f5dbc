package blower

import app.core.Result
import kotlinx.coroutines.flow.Flow

/**
 * The blower's state as the vehicle reports it, and its requests: booster, manual fan speed (1024),
 * automatic fan speed (1102) and second-row chiller.
 */
interface BlowerDataSource {
	val state: Flow<BlowerSourceState>

	/** Subscribes to the chiller status and the automatic fan speed. */
	fun start()

	suspend fun setBoosterEnabled(enabled: Boolean): Exception?

	/** Sets the manual fan speed (ClimateBlowerSpeed). */
	suspend fun setFanSpeed(speed: Int): Result<Unit>

	/** Sets the fan speed of the automatic mode (SetClimateAutoModeFanSpeed). */
	suspend fun setAutoFanSpeed(speed: Int): Result<Unit>

	suspend fun setChillerEnabled(enabled: Boolean): Result<Unit>

	fun observeSourceState() = state

	data class BlowerSourceState(
		val fanSpeed: Int,
		val autoFanSpeed: Int,
		val boosterActive: Boolean,
		val secondRowChillerEnabled: Boolean,
		val secondRowChillerAvailable: Boolean
	) {
		fun fanSpeedWhenActive() = autoFanSpeed
		fun fanSpeedWhenInactive() = fanSpeed
		fun isChillerActive() = secondRowChillerEnabled
		fun isChillerAvailable() = secondRowChillerAvailable
		fun isBoosterActive() = boosterActive

		companion object ClimateStateCompanion {
			fun initial() = BlowerSourceState(0, 0, false, false, false)
		}
	}
}
