package app.vehicle.manager

import app.climate.di.ClimateDependencies
import app.incar.connection.AuthenticationRepository
import app.seat.frontseataway.SeatStateUseCase
import app.tailgate.model.TailgateStore
import entertainment.valvobex.SeatStatusSource
import massage.domain.MassageRepository
import mimera.MimeRaRepository
import session.VehicleStateSource

/**
 * Holds the vehicle session with the feature stores that belong to it. The vehicle module registers
 * it as a singleton; nothing asks it for anything yet.
 */
class VehicleSessionManager(
	val authentication: AuthenticationRepository,
	val session: VehicleStateSource,
	val massage: MassageRepository,
	val seatClimate: MimeRaRepository,
	val climate: ClimateDependencies,
	val tailgate: TailgateStore,
	val seatAway: SeatStateUseCase,
	val rearScreens: SeatStatusSource,
)
