package app.vehicle.exchange

import api.request.ApiRequest
import api.request.bodyFromNumber
import jlr.api.incar.model.Seat
import beltavex.SeatCommand

/**
 * Builds a ClimateObreTra request for a specific seat.
 */
class SeatObreTraLevelRequest(private val seat: Seat) : (ApiRequest.ApiRequestBuilder) -> Unit {
    override fun invoke(request: ApiRequest.ApiRequestBuilder) {
        populate(request)
    }

    private fun populate(request: ApiRequest.ApiRequestBuilder) {
        request.seat(seat)
        request.action(SeatCommand.ClimateObreTra)
        // Same action as SeatObreTraRequest, but the body is 1 instead of 0.
        request.bodyFromNumber(1)
    }
}
