/*
 * Turns the vehicle's extended capabilities JSON into the app's capability model in two steps.
 * Gson calls deserialize on the feature array, which keeps each entry's id and, for ids that
 * functionalityClass knows, parses its functionality as that class. toExtendedCapabilities then
 * reads the parsed response by id. Listed ids become support flags, and the typed functionality
 * supplies the settings, the tailgate kind and the seat movement memory slots.
 */
package jlr.api.incar.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import jlr.api.incar.model.ExtendedCapabilitiesResponse.Companion.AUTO_FAN_SPEED_ID
import jlr.api.incar.model.ExtendedCapabilitiesResponse.Companion.ELECTRICAL_VENTS_ID
import jlr.api.incar.model.ExtendedCapabilitiesResponse.Companion.RSE_ID
import jlr.api.incar.model.ExtendedCapabilitiesResponse.Companion.SEAT_MOVEMENT_ID
import jlr.api.incar.model.ExtendedCapabilitiesResponse.Companion.TAILGATE_ID

/**
 * Reads the extended capabilities' feature list, turning each entry's functionality into the class
 * that its id names; features without a functionality class keep none.
 */
class FeaturesDeserializer : JsonDeserializer<List<ExtendedCapabilitiesResponse.Feature>> {

	override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext) =
		json.asJsonArray.map { element ->
			val feature = element.asJsonObject
			val id = feature.get("id").asInt
			val functionality = feature.get("functionality")?.takeUnless { it.isJsonNull }
			// A missing or JSON-null functionality, or an id with no class, gives null. return@let
			// leaves only the let lambda, so such an entry is still kept with its id. For example,
			// an RSE_ID entry with a functionality object becomes Feature(RSE_ID, RseFeature).
			ExtendedCapabilitiesResponse.Feature(id, functionality?.let { context.deserialize<Any>(it, functionalityClass(id) ?: return@let null) })
		}

	private fun functionalityClass(id: Int): Class<*>? = when (id) {
		// Auto fan speed and electrical vents share one shape, a settings list, so both parse as
		// SettingsFeature; any id not named here maps to null.
		AUTO_FAN_SPEED_ID, ELECTRICAL_VENTS_ID -> ExtendedCapabilitiesResponse.SettingsFeature::class.java
		RSE_ID -> ExtendedCapabilitiesResponse.RseFeature::class.java
		TAILGATE_ID -> ExtendedCapabilitiesResponse.TailgateFeature::class.java
		SEAT_MOVEMENT_ID -> ExtendedCapabilitiesResponse.SeatMovementFeature::class.java
		else -> null
	}
}

/**
 * A feature is supported when the vehicle lists its id.
 */
fun ExtendedCapabilitiesResponse.toExtendedCapabilities(): ExtendedCapabilities {
	// Pairs the support flag with the listed settings; a feature with no SettingsFeature or no
	// settings list gets an empty array rather than null.
	fun settings(id: Int) = ExtendedCapabilities.Settings(supports(id),
		functionality<ExtendedCapabilitiesResponse.SettingsFeature>(id)?.settings?.toIntArray() ?: intArrayOf())
	val tailgate = functionality<ExtendedCapabilitiesResponse.TailgateFeature>(ExtendedCapabilitiesResponse.TAILGATE_ID)
	return ExtendedCapabilities(
		brisaLixChiller = supports(ExtendedCapabilitiesResponse.SECOND_ROW_CHILLER_ID),
		autoFanSpeedSettings = settings(AUTO_FAN_SPEED_ID),
		vents = settings(ELECTRICAL_VENTS_ID),
		passengerSeatAway = supports(ExtendedCapabilitiesResponse.PASSENGER_SEAT_AWAY_ID),
		media = supports(ExtendedCapabilitiesResponse.MEDIA_ID),
		rse = ExtendedCapabilities.ValvoBexEntertainment(supports(RSE_ID), functionality(RSE_ID)),
		profilesSupported = supports(ExtendedCapabilitiesResponse.PROFILE_ID),
		tailgate = when {
			// Support is checked first, so an unlisted tailgate is NotSupported whatever its
			// functionality says. A listed tailgate is manual unless poweredTailgate is exactly
			// true, which includes the case where it has no functionality.
			!supports(TAILGATE_ID) -> CarCapabilities.TailgateSupport.NotSupported
			tailgate?.poweredTailgate == true -> CarCapabilities.TailgateSupport.PoweredTailgate
			else -> CarCapabilities.TailgateSupport.ManualTailgate
		},
		seatMovement = SeatMovementCapability(supports(SEAT_MOVEMENT_ID),
			functionality<ExtendedCapabilitiesResponse.SeatMovementFeature>(SEAT_MOVEMENT_ID)?.memorySlots ?: emptyList()),
	)
}
