/*
 * Fills a request builder with the given seat, the ClimateObreTraOff command and a numeric body of
 * 1.
 */
package app.vehicle.exchange

import api.request.ApiRequest
import api.request.bodyFromNumber
import jlr.api.incar.model.Seat
import beltavex.SeatCommand

internal class SeatAirOffConfigurer(
    private val seat: Seat?
) : (ApiRequest.ApiRequestBuilder) -> Unit {
    override fun invoke(builder: ApiRequest.ApiRequestBuilder) {
        builder.seat(seat)
        builder.action(SeatCommand.ClimateObreTraOff)
        builder.bodyFromNumber(1)
    }
}
