/*
 * Holds one int read by Gson from the "position" JSON key; when the key is absent, the field stays
 * 0. Two notifications are equal when their positions match.
 */
package app.vehicle.exchange;

import api.request.ResponseMarker;

/**
 * Represents a notification containing the position of the electrical vent openings.
 */
@ResponseMarker
public final class ElectricalVentsPositionNotification {
    @com.google.gson.annotations.SerializedName("position")
    private int position;

    public final int getPosition() {
        return position;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ElectricalVentsPositionNotification)) {
            return false;
        }
        ElectricalVentsPositionNotification other = (ElectricalVentsPositionNotification) o;
        return position == other.position;
    }

    @Override
    public int hashCode() {
        // The position itself serves as the hash, so for example position 40 hashes to 40.
        return position;
    }

    @Override
    public String toString() {
        return "ElectricalVentsPositionNotification(position=" + position + ")";
    }
}
