package massage.domain.model

import jlr.api.incar.model.Feature
import jlr.api.incar.model.FeatureValue

typealias MassageZone = massage.MassageZone
typealias MassageProgram = massage.MassageProgram

/**
 * One seat's massage as the screens show it: whether it is on and can be used, and its settings.
 */
data class MassageState(
	val status: Feature,
	val zone: FeatureValue<MassageZone>,
	val program: FeatureValue<MassageProgram>,
	val intensity: FeatureValue<Int>,
) {
	val seatState get() = status
}
