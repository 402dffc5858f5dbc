package blower

import app.core.Result
import jlr.api.incar.model.Feature
import jlr.api.incar.model.FeatureValueIntRange
import kotlinx.coroutines.flow.Flow

/**
 * The blower as the cabin climate screen and card use it: its state, the booster, the chiller and
 * the fan speed.
 */
interface BlowerController {
	fun onBlowerChanged(): Flow<BlowerState>

	suspend fun turnOnBooster(): Exception?

	suspend fun turnOffBooster(): Exception?

	suspend fun turnOnChiller(): Result<Unit>

	suspend fun turnOffChiller(): Result<Unit>

	suspend fun setFanSpeed(fanSpeed: Int): Result<Unit>

	// The names that the view model and the feed card call.
	fun observeState() = onBlowerChanged()
	fun observe() = onBlowerChanged()
	suspend fun enableBooster() = turnOnBooster()
	suspend fun disableBooster() = turnOffBooster()
	suspend fun enableChiller() = turnOnChiller()
	suspend fun disableChiller() = turnOffChiller()

	/**
	 * lastActive is whether the automatic mode is on; fanSpeed is the speed with the range that is accepted now.
	 */
	data class BlowerState(
		val blower: Feature,
		val fan: Feature,
		val fanSpeed: FeatureValueIntRange,
		val lastActive: Boolean,
		val chiller: Feature,
		val booster: Feature
	) {
		// The names that the view model reads: the fan, the chiller button and the booster button.
		val airflowState get() = fan
		val blowerMode get() = chiller
		val cabinHeating get() = booster

		companion object {
			fun empty() = BlowerState(
				Feature.UNSUPPORTED, Feature.UNSUPPORTED, FeatureValueIntRange(0, IntRange.EMPTY), false,
				Feature.UNSUPPORTED, Feature.UNSUPPORTED
			)
		}
	}
}
