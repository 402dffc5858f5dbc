/*
 * Receives a seat movement status from JSON through Gson: a position as raw text and five
 * availability flags. Every field is a boxed Boolean or a String, so a key missing from the reply
 * leaves the field null rather than false. Equality and hashing treat null as a distinct value and
 * cover all six fields. They take the fields in the order memory recall, upright, recline, full
 * recline, stop, position.
 */
package app.seat.movement;

import api.request.ResponseMarker;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

@ResponseMarker
public final class SeatMovementStatus {
    @SerializedName("fullReclineAvailable")
    private Boolean fullReclineAvailable;
    /**
     * The JSON key carries a seat prefix that the field name drops.
     */
    @SerializedName("seatMemoryRecallAvailable")
    private Boolean memoryRecallAvailable;
    /**
     * Kept as the raw string from the reply, because no mapping to SeatPosition happens in this
     * class.
     */
    @SerializedName("position")
    private String position;
    @SerializedName("reclineAvailable")
    private Boolean reclineAvailable;
    /**
     * Maps the JSON key stopMovementAvailable onto the shorter field name.
     */
    @SerializedName("stopMovementAvailable")
    private Boolean stopAvailable;
    @SerializedName("uprightAvailable")
    private Boolean uprightAvailable;

    // Builds the companion; the instance is not kept
    static {
        new Companion(null);
    }

    /**
     * Gson builds instances through this constructor and then fills the fields by reflection.
     */
    public SeatMovementStatus() {
    }

    public final Boolean getFullReclineAvailable() {
        return this.fullReclineAvailable;
    }

    public final Boolean getMemoryRecallAvailable() {
        return this.memoryRecallAvailable;
    }

    public final String getPosition() {
        return this.position;
    }

    public final Boolean getReclineAvailable() {
        return this.reclineAvailable;
    }

    public final Boolean getStopAvailable() {
        return this.stopAvailable;
    }

    public final Boolean getUprightAvailable() {
        return this.uprightAvailable;
    }

    public String toString() {
        return "SeatMovementStatus(memoryRecallAvailable=" + this.memoryRecallAvailable + ", uprightAvailable=" + this.uprightAvailable + ", reclineAvailable=" + this.reclineAvailable + ", fullReclineAvailable=" + this.fullReclineAvailable + ", stopAvailable=" + this.stopAvailable + ", position=" + this.position + ")";
    }

    public int hashCode() {
        // Each null field contributes 0, so an instance with every field null hashes to 0.
        Boolean memoryRecall = this.memoryRecallAvailable;
        int positionHash = 0;
        // A non-null Boolean adds its standard hash, 1231 for true and 1237 for false, before the
        // next multiply by 31.
        int withMemoryRecall = (memoryRecall == null ? 0 : memoryRecall.hashCode()) * 31;
        Boolean upright = this.uprightAvailable;
        int withUpright = (withMemoryRecall + (upright == null ? 0 : upright.hashCode())) * 31;
        Boolean recline = this.reclineAvailable;
        int withRecline = (withUpright + (recline == null ? 0 : recline.hashCode())) * 31;
        Boolean fullRecline = this.fullReclineAvailable;
        int withFullRecline = (withRecline + (fullRecline == null ? 0 : fullRecline.hashCode())) * 31;
        Boolean stop = this.stopAvailable;
        int withStop = (withFullRecline + (stop == null ? 0 : stop.hashCode())) * 31;
        String positionText = this.position;
        if (positionText != null) {
            positionHash = positionText.hashCode();
        }
        // Position is added last without a further multiply, matching the field order used by
        // equals and toString.
        return withStop + positionHash;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SeatMovementStatus)) {
            return false;
        }
        SeatMovementStatus seatMovementStatus = (SeatMovementStatus) other;
        // Intrinsics.areEqual treats two nulls as equal, so an absent flag matches only another
        // absent flag, not false.
        if (!Intrinsics.areEqual((Object) this.memoryRecallAvailable, (Object) seatMovementStatus.memoryRecallAvailable) || !Intrinsics.areEqual((Object) this.uprightAvailable, (Object) seatMovementStatus.uprightAvailable) || !Intrinsics.areEqual((Object) this.reclineAvailable, (Object) seatMovementStatus.reclineAvailable) || !Intrinsics.areEqual((Object) this.fullReclineAvailable, (Object) seatMovementStatus.fullReclineAvailable) || !Intrinsics.areEqual((Object) this.stopAvailable, (Object) seatMovementStatus.stopAvailable) || !Intrinsics.areEqual((Object) this.position, (Object) seatMovementStatus.position)) {
            return false;
        }
        return true;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
