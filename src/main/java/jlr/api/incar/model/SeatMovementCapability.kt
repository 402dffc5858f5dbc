package jlr.api.incar.model

/**
 * A plain holder. No check ties supported to the contents of memorySlots.
 */
data class SeatMovementCapability(
    /**
     * Whether the seats in the vehicle are movable or not
     */
    val supported: Boolean,
    /**
     * The available memory slots for the seats.
     */
    val memorySlots: List<Int>,
)
