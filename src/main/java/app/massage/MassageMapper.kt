package app.massage

import jlr.api.incar.model.dto.VehicleStatusNotification
import massage.MassageProgram
import massage.MassageZone
import massage.model.MassageState

/** The repository's name for its data-source interface. */
typealias ClimateDataSource = massage.domain.MassageRepository

/**
 * Massage codes on the wire and in the vehicle status; an unknown code reads as the first zone or program.
 */
open class MassageMapper {
	fun toState(status: VehicleStatusNotification) =
		MassageState(status.massageActive, status.massageIntensity, toProgram(status.massageProgram), toZone(status.massageZone))

	fun toProgram(code: Int) = MassageProgram.values().firstOrNull { it.value == code } ?: MassageProgram.Wave
	fun toZone(code: Int) = MassageZone.values().firstOrNull { it.value == code } ?: MassageZone.Rolling
	fun programId(program: MassageProgram) = program.value
	fun zoneId(zone: MassageZone) = zone.value

	companion object Default : MassageMapper()
}
