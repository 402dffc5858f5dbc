package massage.domain

import jlr.api.incar.model.Seat
import kotlinx.coroutines.flow.Flow
import massage.MassageProgram
import massage.MassageZone
import massage.domain.model.MassageState

/**
 * The seats' massage for the screens, and the commands that change it; a command returns its error, null on success.
 */
interface MassageContract {
	fun leftSeatState(): Flow<MassageState>
	fun rightSeatState(): Flow<MassageState>
	/** Whether the started vehicle's API shows massage at all. */
	fun isVersionSupported(): Boolean
	fun isVisible() = isVersionSupported()

	suspend fun activate(seat: Seat, active: Boolean): Exception?
	suspend fun setActive(seat: Seat, active: Boolean) = activate(seat, active)
	suspend fun setProgram(seat: Seat, program: MassageProgram): Exception?
	suspend fun setZone(seat: Seat, zone: MassageZone): Exception?
	suspend fun setIntensity(seat: Seat, intensity: Int): Exception?
}

fun MassageContract.massageState(seat: Seat): Flow<MassageState> = if (seat == Seat.Left) leftSeatState() else rightSeatState()

@JvmName("massageStateOf")
fun massageState(contract: MassageContract, seat: Seat) = contract.massageState(seat)
