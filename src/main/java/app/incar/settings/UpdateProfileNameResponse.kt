package app.incar.settings

import api.request.ResponseMarker
import com.google.gson.annotations.SerializedName

/**
 * The vehicle's reply to a profile rename; [action] is "NAME_UPDATED" when the name was changed.
 */
@ResponseMarker
internal data class UpdateProfileNameResponse(
	@SerializedName("profileID") val profileId: Int?,
	@SerializedName("action") val action: String?,
)

/** ProfilesRepository names SeatStateMapper by its job. */
internal typealias ProfileMapper = SeatStateMapper
