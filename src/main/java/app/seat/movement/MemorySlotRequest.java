/*
 * Carries one memory slot number that Gson maps to the memorySlot JSON key, with equality and
 * hashing on that number.
 */
package app.seat.movement;

import api.request.ResponseMarker;

import com.google.gson.annotations.SerializedName;

@ResponseMarker
final class MemorySlotRequest {
    @SerializedName("memorySlot")
    private final int slot;

    /**
     * Any int is accepted, because no range is checked here.
     */
    public MemorySlotRequest(int slot) {
        this.slot = slot;
    }

    public String toString() {
        return "MemorySlotRequest(slot=" + this.slot + ")";
    }

    /**
     * The slot itself is the hash, so slot 3 hashes to 3.
     */
    public int hashCode() {
        return this.slot;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MemorySlotRequest)) {
            return false;
        }
        MemorySlotRequest memorySlotRequest = (MemorySlotRequest) other;
        return this.slot == memorySlotRequest.slot;
    }
}
