/*
 * Represents a vehicle's seat memory support as either Unsupported or Supported with a list of
 * slot numbers, and maps it to and from JSON through the Gson adapter named in the class
 * annotation. Serializing writes a "type" string, plus a "memorySlots" integer array for
 * Supported. Deserializing reads the same keys back, so a value produced by serialize turns back
 * into an equal value.
 */
package jlr.api.incar.model

import java.lang.reflect.Type
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

/**
 * Seat Movement Parameters.
 *
 * In case vehicle supports automatic seat movement config contains possible
 * slots it can store seat position settings into.
 */
@com.google.gson.annotations.JsonAdapter(SeatMovementConfig.JsonAdapter::class)
sealed class SeatMovementConfig {
    /**
     * This vehicle does not support automatic seat movement
     */
    object Unsupported : SeatMovementConfig()

    /**
     * This vehicle does support automatic seat movement
     * @property slots list of possible slot numbers
     */
    data class Supported(val slots: List<Int>) : SeatMovementConfig()

    /**
     * Both directions share the key and type strings below, which keeps reading and writing in
     * step.
     */
    class JsonAdapter : JsonDeserializer<SeatMovementConfig>, JsonSerializer<SeatMovementConfig> {
        companion object {
            private const val TYPE_KEY = "type"
            private const val MEMORY_SLOTS_KEY = "memorySlots"
            private const val UNSUPPORTED_TYPE = "UNSUPPORTED"
            private const val SUPPORTED_TYPE = "SUPPORTED"
        }

        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): SeatMovementConfig {
            val type = json?.asJsonObject?.get(TYPE_KEY)?.asString
            // Anything but "SUPPORTED", including a missing "type" key or a null element, falls to
            // Unsupported.
            return when (type) {
                SUPPORTED_TYPE -> {
                    // A missing "memorySlots" key gives an empty list; for example
                    // {"type":"SUPPORTED","memorySlots":[1,3]} yields Supported([1, 3]).
                    val memorySlots = json?.asJsonObject?.get(MEMORY_SLOTS_KEY)?.asJsonArray?.map { it.asInt }.orEmpty()
                    Supported(memorySlots)
                }
                else -> SeatMovementConfig.Unsupported
            }
        }

        override fun serialize(src: SeatMovementConfig?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
            return JsonObject()
                .apply {
                    // A null src takes the else branch and is written as {"type":"UNSUPPORTED"}.
                    when (src) {
                        is Supported -> {
                            addProperty(TYPE_KEY, SUPPORTED_TYPE)
                            add(
                                MEMORY_SLOTS_KEY,
                                JsonArray().apply {
                                    // Slot numbers are written in list order.
                                    src.slots
                                        .forEach { add(JsonPrimitive(it)) }
                                },
                            )
                        }
                        else -> addProperty(TYPE_KEY, UNSUPPORTED_TYPE)
                    }
                }
        }
    }
}
