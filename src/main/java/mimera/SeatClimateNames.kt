package mimera

/*
 * The names under which the seat-climate code reads its Java value types.
 */

typealias CentreArmRest = CentreRest
typealias ArmRestPosition = ConsoleRestPosition
typealias MimeRaMode = CushionMode

val ClimatisedSeat.backEnabled get() = isBackEnabled
val ClimatisedSeat.bottomEnabled get() = isBottomEnabled

/** A copy with the given fields changed; the others keep their stored values (Java's copy$default). */
fun ClimatisedSeat.copy(
	active: Boolean? = null, intensity: SeatIntensity? = null, folded: Boolean? = null, backEnabled: Boolean? = null,
	bottomEnabled: Boolean? = null, calfEnabled: Boolean? = null, doorEnabled: Boolean? = null, footEnabled: Boolean? = null,
): ClimatisedSeat {
	val given = listOf(active, intensity, folded, backEnabled, bottomEnabled, calfEnabled, doorEnabled, footEnabled)
	val keep = given.foldIndexed(0) { i, mask, v -> if (v == null) mask or (1 shl i) else mask }
	return ClimatisedSeat.`copy$default`(this, active ?: false, intensity ?: SeatIntensity.Unknown, folded ?: false, backEnabled ?: false,
		bottomEnabled ?: false, calfEnabled ?: false, doorEnabled ?: false, footEnabled ?: false, keep, null)
}

/** A copy with the given fields changed; `default` is the heating's active flag. */
fun CentreRest.copy(default: Boolean = isActive, deployed: Boolean = isDeployed) = CentreRest(default, deployed)

val MimeRaState.baseCushion get() = bottomCushion
val MimeRaState.doorRest get() = doorCushion
val MimeRaState.backrest get() = backCushion
val MimeRaState.doorArmRest get() = doorCushion
val MimeRaState.calfRest get() = calfCushion
