package app.seat.frontseataway

import api.request.ResponseMarker
import com.google.gson.annotations.SerializedName

/**
 * FrontSeatAwayStatus (2101) notification: {"frontSeatAway": bool, "passengerSeatAway": bool}.
 */
@ResponseMarker
data class FrontSeatAwayStatusResponse(
  @SerializedName("frontSeatAway")
  val frontSeatAway: Boolean?,
  @SerializedName("passengerSeatAway")
  val passengerSeatAway: Boolean?
)
