/*
 * Configures an API request that sets the temperature intensity of one seat.
 */
package mimera

import api.request.ApiRequestBuilder
import api.request.bodyFromNumber
import jlr.api.incar.model.Seat
import beltavex.SeatCommand

internal class SeatTemperatureIntensityRequest(
		private val seat: Seat,
		private val intensity: Int
) : (ApiRequestBuilder) -> Unit {
	override fun invoke(p1: ApiRequestBuilder) {
		p1.apply {
			action = SeatCommand.SeatTemperatureIntensity
			// The qualified this takes the seat held by this request object, not the builder's own
			// seat field.
			this.seat = this@SeatTemperatureIntensityRequest.seat
			// The intensity goes into the body unchanged; no range is checked here.
			bodyFromNumber(this, intensity)
		}
	}
}
