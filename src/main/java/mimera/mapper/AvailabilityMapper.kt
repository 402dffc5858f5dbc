package mimera.mapper

import app.vehiclestatus.UnavailableReason
import jlr.api.incar.model.Availability
import jlr.api.incar.model.CarCapabilities.SeatType
import jlr.api.incar.model.Feature
import jlr.api.incar.model.FeatureValueEnum
import jlr.api.incar.model.PowerMode
import jlr.api.incar.model.Seat
import mimera.ClimatisedSeat
import mimera.MimeRaState
import mimera.SeatIntensity
import session.Vehicle

/**
 * Builds a seat's climate features from the vehicle's capabilities, the seat's reported state and the power mode.
 */
interface AvailabilityMapper {
	fun toMimeRaState(seat: Seat, configuration: Vehicle.VehicleConfiguration, climatisedSeat: ClimatisedSeat, powerMode: PowerMode): MimeRaState

	/**
	 * The seat type gives the intensities (heat levels; cool levels too for a heated and cooled seat); the seat and
	 * its parts are usable with the engine running and the seat not folded; calf rest, door arm rest and foot rest
	 * only where fitted for this seat.
	 */
	object Default : AvailabilityMapper {
		private val heat = setOf(SeatIntensity.MinHeat, SeatIntensity.MidHeat, SeatIntensity.MaxHeat)
		private val cool = setOf(SeatIntensity.MinCool, SeatIntensity.MidCool, SeatIntensity.MaxCool)

		fun intensitiesFor(seatType: SeatType): Set<SeatIntensity> = when (seatType) {
			SeatType.NotSupported -> emptySet()
			SeatType.HeatedOnly -> heat
			SeatType.HeatedAndCooled -> heat + cool
		}

		override fun toMimeRaState(seat: Seat, configuration: Vehicle.VehicleConfiguration, climatisedSeat: ClimatisedSeat, powerMode: PowerMode): MimeRaState {
			val capabilities = configuration.capabilities
			val intensity = FeatureValueEnum(climatisedSeat.intensity, intensitiesFor(capabilities.seatType))
			if (capabilities.seatType == SeatType.NotSupported) {
				val none = Feature.UNSUPPORTED
				return MimeRaState(none, intensity, none, none, none, none, none)
			}
			val availability = when {
				!powerMode.isAtLeastPowerLevel(PowerMode.Running) -> Availability.Unavailable(UnavailableReason.Default.message)
				climatisedSeat.isFolded -> Availability.Unavailable()
				else -> Availability.Available
			}
			fun part(fitted: Boolean, active: Boolean) = if (fitted) Feature(active, availability) else Feature.UNSUPPORTED
			return MimeRaState(
				Feature(climatisedSeat.isActive, availability),
				intensity,
				part(true, climatisedSeat.isBackEnabled),
				part(true, climatisedSeat.isBottomEnabled),
				part(capabilities.seatCalfRestSupport.isSupportedForSeat(seat), climatisedSeat.isCalfEnabled),
				part(capabilities.seatDoorArmRestSupport, climatisedSeat.isDoorEnabled),
				part(capabilities.passengerFootRestSupport.isSupportedForSeat(seat), climatisedSeat.isFootEnabled),
			)
		}
	}
}
