package entertainment.valvobex

import app.core.Action
import app.core.SeatFlows
import app.valvobex.RearSeatScreen
import jlr.api.incar.model.Seat

/**
 * Suspending commands for a seat's rear screen, each returning its Exception, or null on success.
 */
interface BeltaVex : Action, SeatFlows<RearSeatScreen> {
	suspend fun setSeatLevel(seat: Seat, level: Int): Exception?
	suspend fun disableSeat(seat: Seat): Exception?
	suspend fun enableSeat(seat: Seat): Exception?
}
