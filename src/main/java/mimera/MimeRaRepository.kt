/*
 * Declares the seat-climate repository: per-seat MimeRaState streams inherited from SeatFlows, an
 * active check, the centre arm rest's Feature stream and suspend commands that each return a
 * Result. Per-seat commands take the Seat to act on, and the centre rest commands take none. The
 * default methods at the end hold no logic of their own and forward each call to one command
 * above, so an implementer supplies only the abstract members.
 */
package mimera

import app.core.Result
import app.core.SeatFlows
import jlr.api.incar.model.Feature
import jlr.api.incar.model.Seat
import kotlinx.coroutines.flow.Flow

/**
 * Per-seat climate over MimeRaState streams, the centre arm rest feature (no seat), and the commands.
 * The second group holds the names that the seat-climate screen's view model calls, joined by role.
 */
interface MimeRaRepository : SeatFlows<MimeRaState> {
	fun isActive(): Boolean
	fun observeFeature(): Flow<Feature>
	suspend fun turnOnSeat(seat: Seat): Result<Unit>
	suspend fun turnOffSeat(seat: Seat): Result<Unit>
	suspend fun setIntensity(seat: Seat, intensity: SeatIntensity): Result<Unit>
	suspend fun turnOnBackCushion(seat: Seat): Result<Unit>
	suspend fun turnOffBackCushion(seat: Seat): Result<Unit>
	suspend fun turnOnBaseCushion(seat: Seat): Result<Unit>
	suspend fun turnOffBaseCushion(seat: Seat): Result<Unit>
	suspend fun turnOnCalfCushion(seat: Seat): Result<Unit>
	suspend fun turnOffCalfCushion(seat: Seat): Result<Unit>
	suspend fun turnOnDoorRest(seat: Seat): Result<Unit>
	suspend fun turnOffDoorRest(seat: Seat): Result<Unit>
	suspend fun turnOnFootRest(seat: Seat): Result<Unit>
	suspend fun turnOffFootRest(seat: Seat): Result<Unit>
	suspend fun turnOnCentreRest(): Result<Unit>
	suspend fun turnOffCentreRest(): Result<Unit>

	/**
	 * Each default below forwards to one abstract command: setSeatFolded(seat) runs
	 * turnOnSeat(seat) and returns its Result.
	 */
	suspend fun setSeatFolded(seat: Seat) = turnOnSeat(seat)
	suspend fun setBottomCushion(seat: Seat) = turnOffSeat(seat)
	suspend fun setCalfCushion(seat: Seat) = turnOnBackCushion(seat)
	suspend fun setBackCushion(seat: Seat) = turnOffBackCushion(seat)
	suspend fun setSeatHeating(seat: Seat) = turnOnBaseCushion(seat)
	suspend fun setSeatVentilation(seat: Seat) = turnOffBaseCushion(seat)
	suspend fun setSeatOff(seat: Seat) = turnOnCalfCushion(seat)
	suspend fun setFootRest(seat: Seat) = turnOffCalfCushion(seat)
	suspend fun setSeatEnabled(seat: Seat) = turnOnDoorRest(seat)
	/**
	 * Both setSeatEnable and setSeatEnabled reach turnOnDoorRest.
	 */
	suspend fun setSeatEnable(seat: Seat) = turnOnDoorRest(seat)
	suspend fun setSeatPosition(seat: Seat) = turnOffDoorRest(seat)
	suspend fun setSeatCooling(seat: Seat) = turnOnFootRest(seat)
	suspend fun setDoorCushion(seat: Seat) = turnOffFootRest(seat)
	/**
	 * These two take no seat and reach the centre rest commands, so turnOff runs turnOnCentreRest.
	 */
	suspend fun turnOff() = turnOnCentreRest()
	suspend fun turnOn() = turnOffCentreRest()
}
