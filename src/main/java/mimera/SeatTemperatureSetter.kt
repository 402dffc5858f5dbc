/*
 * Fills a request builder with the SeatTemperatureActive action, the chosen seat and the stored
 * flag as body.
 */
package mimera

import api.request.ApiRequest.ApiRequestBuilder
import api.request.bodyFromBoolean
import jlr.api.incar.model.Seat
import beltavex.SeatCommand

internal class SeatTemperatureSetter(private val s: Seat, private val b: Boolean) {

    fun applySeatTemperature(b: ApiRequestBuilder) {
        b.action(SeatCommand.SeatTemperatureActive)
        b.seat(s)
        b.bodyFromBoolean(this.b)
    }
}
