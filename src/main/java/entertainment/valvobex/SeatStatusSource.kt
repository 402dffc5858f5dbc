/*
 * Gives each seat's rear screen features as flows, with suspending brightness, power-off and
 * power-on commands that return an Exception.
 */
package entertainment.valvobex

import app.core.SeatFlows
import app.valvobex.RearSeatScreenFeature
import jlr.api.incar.model.Seat

interface SeatStatusSource : SeatFlows<RearSeatScreenFeature> {
	suspend fun setBrightness(seat: Seat, level: Int): Exception?
	suspend fun turnOff(seat: Seat): Exception?
	suspend fun turnOn(seat: Seat): Exception?
	val isSupported: Boolean
}
