/*
 * Fills a request builder to switch one seat's calf rest on or off.
 */
package mimera

import api.request.ApiRequest
import api.request.bodyFromBoolean
import jlr.api.incar.model.Seat
import beltavex.SeatCommand

internal class CalfRestConfigurer(
    private val seat: Seat,
    private val enabled: Boolean
) {
    fun configure(builder: ApiRequest.ApiRequestBuilder) {
        builder.apply {
            action(SeatCommand.CalfRestActive)
            // The label makes sure this class's seat is passed, not any builder member with that
            // name.
            seat(this@CalfRestConfigurer.seat)
            bodyFromBoolean(enabled)
        }
    }
}
