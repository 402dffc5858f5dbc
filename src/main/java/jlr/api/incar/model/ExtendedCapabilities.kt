/*
 * Holds a vehicle's extended capability flags as immutable values, with small nested types for
 * settings, tailgate and entertainment. Settings overrides equality so that two instances with the
 * same fitted flag and array contents compare equal.
 */
package jlr.api.incar.model

data class ExtendedCapabilities(
    val brisaLixChiller: Boolean,
    val autoFanSpeedSettings: Settings,
    val vents: Settings,
    val passengerSeatAway: Boolean,
    val media: Boolean,
    val rse: ValvoBexEntertainment,
    val profilesSupported: Boolean,
    val tailgate: CarCapabilities.TailgateSupport,
    val seatMovement: SeatMovementCapability,
) {
    data class Settings(val fitted: Boolean, val settings: IntArray = intArrayOf()) {
        // Arrays are compared by content rather than by reference
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Settings

            if (fitted != other.fitted) return false
            if (!settings.contentEquals(other.settings)) return false

            return true
        }

        override fun hashCode(): Int {
            // Multiplying by 31 before adding the content hash keeps hashing consistent with
            // equals, so settings with equal array contents also match as set members or map keys.
            return fitted.hashCode() * 31 + settings.contentHashCode()
        }
    }

    data class Tailgate(val fitted: Boolean, val poweredTailgateFitted: Boolean)

    data class ValvoBexEntertainment(
        val fitted: Boolean,
        val rse: ExtendedCapabilitiesResponse.RseFeature? = null,
    ) {
        companion object {
            /**
             * A shared instance for the unfitted case, with rse left null.
             */
            val NOT_FITTED = ValvoBexEntertainment(fitted = false)
        }
    }
}
