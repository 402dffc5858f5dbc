/*
 * Response whose JSON keys map to ECU state, a lock flag and nested screen brightness and enabled
 * settings; every field is nullable.
 */
package jlr.api.incar.model.dto

import api.request.ResponseMarker
import com.google.gson.annotations.SerializedName

@ResponseMarker
data class ValvoBexNotification(
	@SerializedName("ecuState")
	val ecuState: String?,

	@SerializedName("locked")
	val locked: Boolean?,

	@SerializedName("screen")
	val screen: Screen?
) {
	data class Screen(
		@SerializedName("brightness")
		val brightness: Int?,

		@SerializedName("enabled")
		val enabled: Boolean?
	)
}
