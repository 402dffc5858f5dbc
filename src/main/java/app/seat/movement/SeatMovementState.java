/*
 * Holds a seat's position and five flags saying which movement commands are available, as an
 * immutable value. A shared default instance has position Unknown and every flag false. It is
 * exposed both through the static getDefault and through the Companion, and both return the same
 * object. Equality and hashing cover the position and all five flags.
 */
package app.seat.movement;

import kotlin.jvm.internal.Intrinsics;

public final class SeatMovementState {
    /**
     * Built once when the class loads, so callers share this instance instead of creating a new
     * one.
     */
    private static final SeatMovementState DEFAULT = new SeatMovementState(SeatPosition.Unknown, false, false, false, false, false);
    public static final Companion Companion = new Companion(null);
    private final boolean isFullyReclineAvailable;
    private final boolean isMemoryRecallAvailable;
    private final boolean isReclineAvailable;
    private final boolean isStopAvailable;
    private final boolean isUprightAvailable;
    private final SeatPosition position;

    /**
     * Only position is null-checked, because the flags are primitives and need no check.
     */
    public SeatMovementState(SeatPosition position, boolean isUprightAvailable, boolean isReclineAvailable, boolean isFullyReclineAvailable, boolean isStopAvailable, boolean isMemoryRecallAvailable) {
        Intrinsics.checkNotNullParameter(position, "position");
        this.position = position;
        this.isUprightAvailable = isUprightAvailable;
        this.isReclineAvailable = isReclineAvailable;
        this.isFullyReclineAvailable = isFullyReclineAvailable;
        this.isStopAvailable = isStopAvailable;
        this.isMemoryRecallAvailable = isMemoryRecallAvailable;
    }

    public static SeatMovementState getDefault() {
        return DEFAULT;
    }

    public final SeatPosition getPosition() {
        return this.position;
    }

    public final boolean isFullyReclineAvailable() {
        return this.isFullyReclineAvailable;
    }

    public String toString() {
        return "SeatMovementState(position=" + this.position + ", isUprightAvailable=" + this.isUprightAvailable + ", isReclineAvailable=" + this.isReclineAvailable + ", isFullyReclineAvailable=" + this.isFullyReclineAvailable + ", isStopAvailable=" + this.isStopAvailable + ", isMemoryRecallAvailable=" + this.isMemoryRecallAvailable + ")";
    }

    public int hashCode() {
        // Starts from the position hash, then for each flag in order multiplies by 31 and adds 1
        // for true or 0 for false.
        int hashCode = this.position.hashCode() * 31;
        boolean upright = this.isUprightAvailable;
        int memoryRecallBit = 1;
        int withUpright = (hashCode + (upright ? 1 : 0)) * 31;
        boolean recline = this.isReclineAvailable;
        int withRecline = (withUpright + (recline ? 1 : 0)) * 31;
        boolean fullyRecline = this.isFullyReclineAvailable;
        int withFullyRecline = (withRecline + (fullyRecline ? 1 : 0)) * 31;
        boolean stop = this.isStopAvailable;
        int withStop = (withFullyRecline + (stop ? 1 : 0)) * 31;
        boolean memoryRecall = this.isMemoryRecallAvailable;
        // The last flag is added without a further multiply. With every flag false, the result is
        // the position hash times 31 to the fifth, wrapping on int overflow.
        if (!memoryRecall) {
            memoryRecallBit = 0;
        }
        return withStop + memoryRecallBit;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SeatMovementState)) {
            return false;
        }
        SeatMovementState seatMovementState = (SeatMovementState) other;
        // Position is compared by identity, which is enough for an enum, and each flag must match
        // exactly.
        if (this.position != seatMovementState.position || this.isUprightAvailable != seatMovementState.isUprightAvailable || this.isReclineAvailable != seatMovementState.isReclineAvailable || this.isFullyReclineAvailable != seatMovementState.isFullyReclineAvailable || this.isStopAvailable != seatMovementState.isStopAvailable || this.isMemoryRecallAvailable != seatMovementState.isMemoryRecallAvailable) {
            return false;
        }
        return true;
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Returns the same instance as the static getDefault.
         */
        public final SeatMovementState getDefault() {
            return SeatMovementState.DEFAULT;
        }
    }
}
