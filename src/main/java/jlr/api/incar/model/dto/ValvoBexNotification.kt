package jlr.api.incar.model.dto

import api.request.ResponseMarker
import json.JsonField

/**
 * Every field is nullable, so a key missing from the payload stays null.
 */
@ResponseMarker
data class ValvoBexNotification(
	@JsonField("ecuState")
	val ecuState: String?,

	@JsonField("locked")
	val locked: Boolean?,

	@JsonField("screen")
	val screen: Screen?
) {
	data class Screen(
		@JsonField("brightness")
		val brightness: Int?,

		@JsonField("enabled")
		val enabled: Boolean?
	)
}
