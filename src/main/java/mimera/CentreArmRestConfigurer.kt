/*
 * Fills a request builder to switch the centre arm rest on or off, setting no seat on the request.
 */
package mimera

import api.request.ApiRequest
import api.request.bodyFromBoolean
import beltavex.SeatCommand

internal class CentreArmRestConfigurer(
    private val enabled: Boolean
) {
    fun configure(builder: ApiRequest.ApiRequestBuilder) {
        builder.apply {
            action(SeatCommand.CentreArmRestActive)
            bodyFromBoolean(enabled)
        }
    }
}
