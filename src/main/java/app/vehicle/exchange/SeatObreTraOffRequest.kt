package app.vehicle.exchange

import api.request.ApiRequest
import api.request.bodyFromNumber
import jlr.api.incar.model.Seat
import beltavex.SeatCommand

/**
 * Builds a ClimateObreTraOff request for a specific seat.
 */
class SeatObreTraOffRequest(private val seat: Seat) : (ApiRequest.ApiRequestBuilder) -> Unit {
    override fun invoke(request: ApiRequest.ApiRequestBuilder) {
        populate(request)
    }

    private fun populate(request: ApiRequest.ApiRequestBuilder) {
        request.seat(seat)
        request.action(SeatCommand.ClimateObreTraOff)
        // Body is always 0 here, the same value SeatObreTraRequest sends.
        request.bodyFromNumber(0)
    }
}
