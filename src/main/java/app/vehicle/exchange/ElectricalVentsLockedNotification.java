/*
 * Holds one Gson-deserialized boolean, read from the "locked" JSON key, with value equality and a
 * string form built on that flag alone. When the key is absent, the field keeps its default of
 * false.
 */
package app.vehicle.exchange;

import api.request.ResponseMarker;

/**
 * Represents whether the electrical vent openings are locked.
 */
@ResponseMarker
public final class ElectricalVentsLockedNotification {
    @com.google.gson.annotations.SerializedName("locked")
    private boolean locked;

    public final boolean isLocked() {
        return locked;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ElectricalVentsLockedNotification)) {
            return false;
        }
        ElectricalVentsLockedNotification other = (ElectricalVentsLockedNotification) o;
        return locked == other.locked;
    }

    @Override
    public int hashCode() {
        int locked = this.locked ? 1 : 0;
        // Gives 1 when locked and 0 otherwise, since the conditional returns the same value as the
        // int it tests.
        return locked != 0 ? 1 : locked;
    }

    @Override
    public String toString() {
        return "ElectricalVentsLockedNotification(locked=" + locked + ")";
    }
}
