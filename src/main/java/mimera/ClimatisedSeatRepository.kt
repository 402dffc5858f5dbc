/*
 * Declares the climate state of both seats and the centre arm rest, with requests that each return
 * a Result. The defaults in the second group add no logic: each reads a SeatFlows flow or forwards
 * to one request, so an implementation supplies only the abstract members.
 */
package mimera

import app.core.Result
import app.core.SeatFlows
import jlr.api.incar.model.Seat
import kotlinx.coroutines.flow.Flow

/**
 * Climate of the left and right seats and of the centre arm rest as the vehicle reports it, and the requests.
 * The second group holds the names that the interactor calls, joined by role.
 */
interface ClimatisedSeatRepository : SeatFlows<ClimatisedSeat> {
	fun observeCentreRest(): Flow<CentreRest>
	suspend fun requestSeatActive(seat: Seat, enabled: Boolean): Result<Unit>
	suspend fun requestBackCushionActive(seat: Seat, enabled: Boolean): Result<Unit>
	suspend fun requestBottomCushionActive(seat: Seat, enabled: Boolean): Result<Unit>
	suspend fun requestSeatIntensity(seat: Seat, intensity: Int): Result<Unit>
	suspend fun requestCalfRestActive(seat: Seat, enabled: Boolean): Result<Unit>
	suspend fun requestDoorArmRestActive(seat: Seat, enabled: Boolean): Result<Unit>
	/**
	 * Unlike the seat requests above, these two take no Seat and name no side.
	 */
	suspend fun requestCentreArmRestActive(active: Boolean): Result<Unit>
	suspend fun requestFootRestActive(active: Boolean): Result<Unit>

	/**
	 * These return whatever the implementation gives for SeatFlows' leftFlow and rightFlow.
	 */
	fun observeLeftSeat(): Flow<ClimatisedSeat> = leftFlow
	fun observeRightSeat(): Flow<ClimatisedSeat> = rightFlow
	/**
	 * Each setter passes its arguments unchanged to the request on its right, e.g. setFolded(true)
	 * becomes requestFootRestActive(true).
	 */
	suspend fun setBottomEnabled(seat: Seat, enabled: Boolean) = requestSeatActive(seat, enabled)
	suspend fun setBackEnabled(seat: Seat, enabled: Boolean) = requestBackCushionActive(seat, enabled)
	suspend fun setFootEnabled(seat: Seat, enabled: Boolean) = requestBottomCushionActive(seat, enabled)
	suspend fun setIntensity(seat: Seat, intensity: Int) = requestSeatIntensity(seat, intensity)
	suspend fun setCalfEnabled(seat: Seat, enabled: Boolean) = requestCalfRestActive(seat, enabled)
	suspend fun setDoorEnabled(seat: Seat, enabled: Boolean) = requestDoorArmRestActive(seat, enabled)
	suspend fun setActive(active: Boolean) = requestCentreArmRestActive(active)
	suspend fun setFolded(folded: Boolean) = requestFootRestActive(folded)
}
