package app.vehicle.exchange

import api.request.ApiRequest
import api.request.bodyFromNumber
import jlr.api.incar.model.Seat
import beltavex.SeatCommand

/**
 * Builds a ClimateObreTra request for a specific seat.
 */
class SeatObreTraRequest(private val seat: Seat) : (ApiRequest.ApiRequestBuilder) -> Unit {
    override fun invoke(request: ApiRequest.ApiRequestBuilder) {
        populate(request)
    }

    private fun populate(request: ApiRequest.ApiRequestBuilder) {
        request.seat(seat)
        request.action(SeatCommand.ClimateObreTra)
        // Body is always 0; SeatObreTraLevelRequest sends the same action with 1.
        request.bodyFromNumber(0)
    }
}
