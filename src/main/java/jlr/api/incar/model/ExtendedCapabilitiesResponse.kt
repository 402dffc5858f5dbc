/*
 * Models a vehicle capabilities response as a nullable list of features, each pairing an integer
 * id with an untyped functionality payload. The list is filled through a custom Gson adapter.
 * Callers check supports(id) for presence and call functionality<T>(id) to read the payload as a
 * typed class such as TailgateFeature.
 */
package jlr.api.incar.model

import api.request.ResponseMarker
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

@ResponseMarker data class ExtendedCapabilitiesResponse(
	@SerializedName("features") @JsonAdapter(FeaturesDeserializer::class)
	val features: List<Feature>?
) {

	data class Feature(
		@SerializedName("id") val id: Int,
		@SerializedName("functionality") val functionality: Any? = null
	)

	data class SettingsFeature(
		@SerializedName("settingsAvailable") val settings: List<Int>
	)

	data class TailgateFeature(
		@SerializedName("leisureBatteryFitted") val leisureBattery: Boolean,
		@SerializedName("poweredTailgateFitted") val poweredTailgate: Boolean
	)

	data class SeatMovementFeature(
		@SerializedName("memorySlotsAvailable") val memorySlots: List<Int>
	)

	data class RseFeature(
		val volumeAdjustmentSupported: Boolean,
		val minimumVolume: Int,
		val maximumVolume: Int,
		val volumeIncrement: Int,
		val brightnessAdjustmentSupported: Boolean,
		val minimumBrightness: Int,
		val maximumBrightness: Int,
		val brightnessIncrement: Int
	)

	/**
	 * Uses the first feature with a matching id, so duplicates after it are ignored. It returns
	 * null when the list is null, the id is absent, or the payload is not a T.
	 */
	inline fun <reified T : Any> functionality(id: Int): T? =
		features?.firstOrNull { it.id == id }?.functionality as? T

	/**
	 * Returns false when the features list is null.
	 */
	fun supports(id: Int) = features?.any { it.id == id } ?: false

	companion object {
		/**
		 * These ids are compared against Feature.id by supports and functionality.
		 */
		const val AUTO_FAN_SPEED_ID = 11
		const val ELECTRICAL_VENTS_ID = 12
		const val SECOND_ROW_CHILLER_ID = 13
		const val PASSENGER_SEAT_AWAY_ID = 21
		const val RSE_ID = 22
		const val MEDIA_ID = 23
		const val PROFILE_ID = 24
		const val TAILGATE_ID = 25
		const val SEAT_MOVEMENT_ID = 26
	}

}
