package app.obretra

import jlr.api.incar.model.Feature
import jlr.api.incar.model.FeatureValueEnum

/**
 * The air distribution interface under the name that its implementation declares, with its seat state.
 */
interface ClimateDataSource : ObreTraController {
	/**
	 * front: the upper (face) outlet; rear: the lower (foot) outlet; vent: the electric vents, with
	 * their position and the positions offered.
	 */
	data class SeatState(
		val front: Feature,
		val rear: Feature,
		val vent: Feature,
		val ventOptions: FeatureValueEnum<Int>
	) {
		// The names that the view model reads.
		val driver get() = front
		val passenger get() = rear
		val fanSpeed get() = ventOptions
	}
}
