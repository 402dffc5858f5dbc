package massage.domain

import app.vehiclestatus.VehicleStatusError
import jlr.api.incar.model.Availability
import jlr.api.incar.model.Feature
import jlr.api.incar.model.FeatureValueEnum
import jlr.api.incar.model.FeatureValueIntRange
import jlr.api.incar.model.PowerMode
import massage.MassageProgram
import massage.MassageZone
import massage.domain.model.MassageState
import session.Vehicle

/**
 * Builds a seat's massage as the screens show it from the vehicle's capabilities, its power mode and the seat's
 * reported massage: usable with massage fitted and the ignition on; zone, program and intensity take their
 * choices only while the massage runs.
 */
object MassageMapper {
	val intensities = 1..5

	fun map(configuration: Vehicle.VehicleConfiguration?, currentPowerMode: PowerMode, state: massage.model.MassageState): MassageState {
		val availability = when {
			configuration == null -> Availability.Unavailable()
			!configuration.capabilities.massageSupport -> Availability.Unsupported
			!currentPowerMode.isAtLeastPowerLevel(MassageInteractor.defaultPowerMode) -> Availability.Unavailable(VehicleStatusError.PowerMode)
			else -> Availability.Available
		}
		val on = state.enabled && availability == Availability.Available
		return MassageState(
			status = Feature(state.enabled, availability),
			zone = FeatureValueEnum(state.zone, if (on) MassageZone.values().toSet() else emptySet()),
			program = FeatureValueEnum(state.program, if (on) MassageProgram.values().toSet() else emptySet()),
			intensity = FeatureValueIntRange(state.intensity, if (on) intensities else IntRange.EMPTY),
		)
	}
}
