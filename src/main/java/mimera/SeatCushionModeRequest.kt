/*
 * Configures an API request that sets one seat's temperature mode, choosing a MimeRaMode from the
 * bottom and back cushion flags.
 */
package mimera

import api.request.ApiRequestBuilder
import api.request.bodyFromNumber
import jlr.api.incar.model.Seat
import beltavex.SeatCommand

internal class SeatCushionModeRequest(
		private val seat: Seat,
		private val bottomOn: Boolean,
		private val backOn: Boolean
) : (ApiRequestBuilder) -> Unit {

	override fun invoke(p: ApiRequestBuilder) {
		p.apply {
			action = SeatCommand.SeatTemperatureMode
			seat = this@SeatCushionModeRequest.seat
			// Example: bottomOn true with backOn false gives BottomCushionOnly, both true give
			// BottomAndBackCushion, and both false give SeatOff.
			val constantInt = when {
				bottomOn && !backOn -> MimeRaMode.BottomCushionOnly
				bottomOn && backOn -> MimeRaMode.BottomAndBackCushion
				!bottomOn && backOn -> MimeRaMode.BackCushionOnly
				else -> MimeRaMode.SeatOff
			}
			// Only the mode's numeric code is sent.
			bodyFromNumber<Int>(this, constantInt.code)
		}
	}

}
