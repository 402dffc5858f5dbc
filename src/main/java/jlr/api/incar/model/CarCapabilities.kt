/*
 * Describes which seat, climate, media, profile, tailgate and seat-movement features a car
 * supports, built from a BaseCapabilities record plus an optional ExtendedCapabilities record.
 * buildCapabilities is the entry point. When MEDIA_ONLY_APP_VERSION is set, it returns a fixed set
 * where only the media player is on. Otherwise it copies base fields directly and reads each
 * extended field with a fallback for when the extended record is null. The nested enums turn raw
 * ints or strings into typed support levels, falling back to NotSupported on unknown input. The
 * foot-rest and calf-rest enums also answer per-seat queries for Seat.Left and Seat.Right.
 */
package jlr.api.incar.model

/**
 * Immutable value; mediaPlayerSupport is the only parameter with a default (false), so every other
 * field must be supplied by the caller.
 */
data class CarCapabilities(
    val version: CapabilitiesVersion,
    val handOfDrive: HandOfDrive,
    val massageSupport: Boolean,
    val seatType: SeatType,
    val seatDoorArmRestSupport: Boolean,
    val seatCalfRestSupport: CalfRestSupport,
    val seatCentreArmrestSupport: Boolean,
    val passengerFootRestSupport: FootRestSupport,
    val passengerSeatAwaySupport: Boolean,
    val climateChillerSupported: Boolean,
    val climateBlowerSupport: BlowerSupport,
    val climateObreTraSupport: ObreTraSupport,
    val climateAirTemperatureSupport: AirTemperatureSupport,
    val autoFanSpeed: ExtendedCapabilities.Settings,
    val ventControl: ExtendedCapabilities.Settings,
    val valvoBexEntertainment: ExtendedCapabilities.ValvoBexEntertainment,
    val mediaPlayerSupport: Boolean = false,
    val smartProfilesSupport: SmartProfileSupport,
    val tailgateSupport: TailgateSupport,
    val seatMovementConfig: SeatMovementConfig
) {

    companion object {
        /**
         * Sets every feature to its unsupported value except mediaPlayerSupport, which is true.
         * The caller's version and handOfDrive are still kept, so the result keeps describing the
         * same car.
         */
        private fun createMediaOnlyCapabilities(version: CapabilitiesVersion, drive: HandOfDrive): CarCapabilities =
            CarCapabilities(
                version = version,
                handOfDrive = drive,
                massageSupport = false,
                seatType = SeatType.NotSupported,
                seatDoorArmRestSupport = false,
                seatCalfRestSupport = CalfRestSupport.NotSupported,
                seatCentreArmrestSupport = false,
                passengerFootRestSupport = FootRestSupport.NotSupported,
                passengerSeatAwaySupport = false,
                climateChillerSupported = false,
                climateBlowerSupport = BlowerSupport.NotSupported,
                climateObreTraSupport = ObreTraSupport.NotSupported,
                climateAirTemperatureSupport = AirTemperatureSupport.NotSupported,
                autoFanSpeed = ExtendedCapabilities.Settings(false),
                ventControl = ExtendedCapabilities.Settings(false),
                valvoBexEntertainment = ExtendedCapabilities.ValvoBexEntertainment.NOT_FITTED,
                mediaPlayerSupport = true,
                smartProfilesSupport = SmartProfileSupport.NotSupported,
                tailgateSupport = TailgateSupport.NotSupported,
                seatMovementConfig = SeatMovementConfig.Unsupported
            )

        /**
         * In both branches the version is BasicExtended exactly when extendedCapabilities is
         * non-null, even though the media-only branch ignores the rest of that record.
         */
        fun buildCapabilities(base: BaseCapabilities, extendedCapabilities: ExtendedCapabilities? = null): CarCapabilities =
            // Media-only builds expose nothing but the media player.
            if (MEDIA_ONLY_APP_VERSION) {
                createMediaOnlyCapabilities(CapabilitiesVersion.build(extendedCapabilities != null), base.handOfDrive)
            } else {
                // Base fields are copied as given, while each extended field falls back to false,
                // Settings(false), NOT_FITTED or NotSupported when the record or the field is
                // null. profilesSupported is compared with true, so null counts as false, and this
                // path only yields SupportedWithOffBoardProfiles or NotSupported. seatMovement
                // becomes Supported(memorySlots) only when it is present and its supported flag is
                // true; for example, supported = false with 3 slots still gives Unsupported.
                CarCapabilities(
                    version = CapabilitiesVersion.build(extendedCapabilities != null),
                    handOfDrive = base.handOfDrive,
                    massageSupport = base.massageSupport,
                    seatType = SeatType.build(base),
                    seatDoorArmRestSupport = base.doorArmRestSupport,
                    seatCalfRestSupport = base.calfRestSupport,
                    seatCentreArmrestSupport = base.centreArmrestSupport,
                    passengerFootRestSupport = base.passengerFootRestSupport,
                    passengerSeatAwaySupport = extendedCapabilities?.passengerSeatAway ?: false,
                    climateChillerSupported = extendedCapabilities?.brisaLixChiller ?: false,
                    climateBlowerSupport = base.climateBlowerSupport,
                    climateObreTraSupport = base.climateObreTraSupport,
                    climateAirTemperatureSupport = base.climateAirTemperatureSupport,
                    autoFanSpeed = extendedCapabilities?.autoFanSpeedSettings ?: ExtendedCapabilities.Settings(false),
                    ventControl = extendedCapabilities?.vents ?: ExtendedCapabilities.Settings(false),
                    valvoBexEntertainment = extendedCapabilities?.rse ?: ExtendedCapabilities.ValvoBexEntertainment.NOT_FITTED,
                    mediaPlayerSupport = extendedCapabilities?.media ?: false,
                    smartProfilesSupport = if (extendedCapabilities?.profilesSupported == true) SmartProfileSupport.SupportedWithOffBoardProfiles else SmartProfileSupport.NotSupported,
                    tailgateSupport = extendedCapabilities?.tailgate ?: TailgateSupport.NotSupported,
                    seatMovementConfig = extendedCapabilities?.seatMovement?.takeIf { it.supported } ?.let { SeatMovementConfig.Supported(it.memorySlots) } ?: SeatMovementConfig.Unsupported,
                )
            }
    }

    /**
     * Records only whether an ExtendedCapabilities record took part in the build, not which
     * extended features it enabled.
     */
    enum class CapabilitiesVersion {
        Basic,
        BasicExtended;

        companion object {
            fun build(extended: Boolean): CapabilitiesVersion =
                if (extended) BasicExtended else Basic
        }
    }


    enum class SeatType {
        NotSupported,
        HeatedOnly,
        HeatedAndCooled;

        companion object {
            /**
             * executiveSeatSupport takes priority: when it is true the result is HeatedAndCooled
             * whatever heatedOnlySeatSupport says, and only when both flags are false is the
             * result NotSupported.
             */
            fun build(capabilities: BaseCapabilities): SeatType =
                when {
                    !capabilities.executiveSeatSupport && !capabilities.heatedOnlySeatSupport -> NotSupported
                    !capabilities.executiveSeatSupport && capabilities.heatedOnlySeatSupport -> HeatedOnly
                    else -> HeatedAndCooled
                }
        }
    }

    enum class FootRestSupport {
        Left,
        Right,
        LeftAndRight,
        NotSupported;

        companion object {
            /**
             * The foot rest is placed on the side opposite the hand of drive: a supported
             * left-hand-drive car gives Right, and right-hand drive gives Left. LeftAndRight is
             * never produced here, and supported = false gives NotSupported.
             */
            fun defineSupport(handOfDrive: HandOfDrive, supported: Boolean): FootRestSupport =
                when {
                    supported && handOfDrive == HandOfDrive.LeftHandDrive -> Right
                    supported && handOfDrive == HandOfDrive.RightHandDrive -> Left
                    else -> NotSupported
                }
        }

        /**
         * LeftAndRight counts for both seats. The when has no else branch, so a new Seat value
         * would have to be handled here before this compiles.
         */
        fun isSupportedForSeat(seat: Seat): Boolean {
            return when(seat) {
                Seat.Left -> this == Left || this == LeftAndRight
                Seat.Right -> this == Right || this == LeftAndRight
            }
        }

    }

    /**
     * The two-character code holds one flag per seat: the first character is the left seat and the
     * second the right, so "10" is LeftOnly and "11" is Supported.
     */
    enum class CalfRestSupport(private val value: String) {
        NotSupported ("00"),
        LeftOnly("10"),
        RightOnly("01"),
        Supported("11");


        fun isSupportedForSeat(seat: Seat): Boolean {
            return when(seat) {
                Seat.Left -> this == LeftOnly || this == Supported
                Seat.Right -> this == RightOnly || this == Supported
            }
        }

        companion object {
            /**
             * Matching is exact, so any code not among the four, such as "1", "" or "2", falls
             * back to NotSupported rather than throwing.
             */
            fun fromString(newValue: String): CalfRestSupport = values().firstOrNull { it.value == newValue } ?: NotSupported
        }
    }

    /**
     * Raw ids run 0 to 3; fromInt maps, for example, 2 to Independent and any other number, such
     * as 7 or -1, to NotSupported.
     */
    enum class BlowerSupport(private val id: Int) {
        NotSupported(0),
        Shared(1),
        Independent(2),
        SharedWithBooster(3);

        companion object {
            fun fromInt(value: Int) = values().firstOrNull { it.id == value } ?: NotSupported
        }
    }

    /**
     * Same id lookup as BlowerSupport, with ids 0 to 2; any other id resolves to NotSupported.
     */
    enum class ObreTraSupport(private val id: Int) {
        NotSupported(0),
        LeftAndRight(1),
        Independent(2);

        companion object {
            fun fromInt(value: Int) = values().firstOrNull { it.id == value } ?: NotSupported
        }
    }

    /**
     * Ids 0 to 2 are mapped by fromInt; for example, 1 gives Shared and an unknown id gives
     * NotSupported.
     */
    enum class AirTemperatureSupport(private val id: Int) {
        NotSupported(0),
        Shared(1),
        Independent(2);

        companion object {
            fun fromInt(value: Int) = values().firstOrNull { it.id == value } ?: NotSupported
        }
    }

    /**
     * fromInt can return any of the three values, but buildCapabilities never produces
     * SupportedWithoutOffBoardProfiles.
     */
    enum class SmartProfileSupport(private val id: Int) {
        NotSupported(0),
        SupportedWithoutOffBoardProfiles(1),
        SupportedWithOffBoardProfiles(2);

        companion object {
            fun fromInt(value: Int) = values().firstOrNull { it.id == value } ?: NotSupported
        }
    }

    /**
     * There is no raw-id lookup here; buildCapabilities takes the value directly from
     * extendedCapabilities.tailgate.
     */
    enum class TailgateSupport {
        NotSupported,
        PoweredTailgate,
        ManualTailgate
    }

    /**
     * Produces one "Label: value" line per field, each ending in a newline. Some labels differ
     * from the property names, for example climateObreTraSupport prints as "Climate Air
     * Distribution Support", so search the output by label rather than by property name.
     */
    override fun toString(): String {
        return "Version: $version\n" +
                "Hand Of Drive: $handOfDrive\n" +
                "Massage Supported: $massageSupport\n" +
                "Seat Type: $seatType\n" +
                "Heated Door Arm Rest Supported: $seatDoorArmRestSupport\n" +
                "Heated Calf Rest Support: $seatCalfRestSupport\n" +
                "Heated Centre Arm Rest Supported: $seatCentreArmrestSupport\n" +
                "Heated Passenger Foot Rest Supported: $passengerFootRestSupport\n" +
                "Passenger Seat Away Supported: $passengerSeatAwaySupport\n" +
                "Climate Blower Support: $climateBlowerSupport\n" +
                "Climate Air Distribution Support: $climateObreTraSupport\n" +
                "Climate Air Temperature Support: $climateAirTemperatureSupport\n" +
                "Climate Chiller Control: $climateChillerSupported\n" +
                "Climate Vent Control: $ventControl\n" +
                "Auto Fan Speed: $autoFanSpeed\n" +
                "Rear Seat Entertainment Supported: $valvoBexEntertainment\n" +
                "Media Player Supported: $mediaPlayerSupport\n" +
                "Smart Profile Support: $smartProfilesSupport\n" +
                "Tailgate Support: $tailgateSupport\n"
    }
}
