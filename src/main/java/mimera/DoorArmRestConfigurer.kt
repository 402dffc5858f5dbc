/*
 * Fills a request builder to switch the door arm rest of one seat on or off.
 */
package mimera

import api.request.ApiRequest
import api.request.bodyFromBoolean
import jlr.api.incar.model.Seat
import beltavex.SeatCommand

internal class DoorArmRestConfigurer(
    private val seat: Seat,
    private val enabled: Boolean
) {
    fun configure(builder: ApiRequest.ApiRequestBuilder) {
        builder.apply {
            action(SeatCommand.DoorArmRestActive)
            // The label makes sure this class's seat is passed, not any builder member with that
            // name.
            seat(this@DoorArmRestConfigurer.seat)
            bodyFromBoolean(enabled)
        }
    }
}
