/*
 * Fills a request builder with the given seat, the ClimateVentControl command and the caller's
 * value as the numeric body.
 */
package app.vehicle.exchange

import api.request.ApiRequest
import api.request.bodyFromNumber
import jlr.api.incar.model.Seat
import beltavex.SeatCommand

internal class VentControlConfigurer(
    private val seat: Seat?,
    private val value: Int
) : (ApiRequest.ApiRequestBuilder) -> Unit {
    override fun invoke(builder: ApiRequest.ApiRequestBuilder) {
        builder.seat(seat)
        builder.action(SeatCommand.ClimateVentControl)
        builder.bodyFromNumber(value)
    }
}
