/*
 * Configures an API request that sets the seat temperature mode of one seat, choosing a MimeRaMode
 * from the bottom and back cushion flags.
 */
package mimera

import api.request.ApiRequestBuilder
import api.request.bodyFromNumber
import jlr.api.incar.model.Seat
import beltavex.SeatCommand

internal class AlternateSeatCushionModeRequest(
		private val seat: Seat,
		private val bottomOn: Boolean,
		private val backOn: Boolean
) : (ApiRequestBuilder) -> Unit {

	override fun invoke(p: ApiRequestBuilder) {
		p.apply {
			action = SeatCommand.SeatTemperatureMode
			seat = this@AlternateSeatCushionModeRequest.seat
			// The else branch is reached only when both flags are false, giving SeatOff.
			val constantInt = when {
				bottomOn && !backOn -> MimeRaMode.BackCushionOnly
				bottomOn && backOn -> MimeRaMode.BottomAndBackCushion
				!bottomOn && backOn -> MimeRaMode.BottomCushionOnly
				else -> MimeRaMode.SeatOff
			}
			// The request body is the numeric code of the chosen mode, not the enum itself.
			bodyFromNumber<Int>(this, constantInt.code)
		}
	}
}
