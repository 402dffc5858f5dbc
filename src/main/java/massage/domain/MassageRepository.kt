package massage.domain

import jlr.api.incar.model.Seat
import kotlinx.coroutines.flow.Flow
import massage.MassageProgram
import massage.MassageZone
import massage.model.MassageState

/** The interactor's name for the massage data source. */
typealias ClimateDataSource = MassageRepository

/**
 * The seats' massage as the vehicle reports it, and the requests that change it (null on success).
 */
interface MassageRepository {
	val leftStateFlow: Flow<MassageState>
	val rightStateFlow: Flow<MassageState>

	suspend fun requestActive(seat: Seat, active: Boolean): Exception?
	suspend fun requestZone(seat: Seat, zone: MassageZone): Exception?
	suspend fun requestIntensity(seat: Seat, intensity: Int): Exception?
	suspend fun requestProgram(seat: Seat, program: MassageProgram): Exception?

	// The names that the interactor uses.
	fun leftSeatState() = leftStateFlow
	fun rightSeatState() = rightStateFlow
	/** Emits whenever the seat's massage changes. */
	fun seatAvailability(seat: Seat) = if (seat == Seat.Left) leftStateFlow else rightStateFlow
	suspend fun activate(seat: Seat, active: Boolean) = requestActive(seat, active)
	suspend fun setZone(seat: Seat, zone: MassageZone) = requestZone(seat, zone)
	suspend fun setIntensity(seat: Seat, intensity: Int) = requestIntensity(seat, intensity)
	suspend fun setProgram(seat: Seat, program: MassageProgram) = requestProgram(seat, program)
}
