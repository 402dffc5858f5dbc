package massage.model

typealias MassageZone = massage.MassageZone
typealias MassageProgram = massage.MassageProgram

/**
 * One seat's massage as the vehicle reports it.
 */
data class MassageState(
	val enabled: Boolean,
	val intensity: Int,
	val program: MassageProgram,
	val zone: MassageZone,
) {
	companion object {
		fun initial() = MassageState(false, 0, MassageProgram.Wave, MassageZone.Rolling)
	}
}
