/*
 * Holds a single acknowledged flag that Gson fills from a JSON reply, with equality and hashing
 * based on that flag alone.
 */
package app.seat.movement;

import api.request.ResponseMarker;

import com.google.gson.annotations.SerializedName;

@ResponseMarker
final class AcknowledgedResponse {
    /**
     * Gson sets this by reflection, so it stays false when the key is absent from the reply.
     */
    @SerializedName("acknowledged")
    private boolean acknowledged;

    public AcknowledgedResponse() {
    }

    public final boolean getAcknowledged() {
        return this.acknowledged;
    }

    public String toString() {
        return "AcknowledgedResponse(acknowledged=" + this.acknowledged + ")";
    }

    /**
     * Yields 1 for true and 0 for false, so equal objects hash alike.
     */
    public int hashCode() {
        boolean value = this.acknowledged;
        if (value) {
            return 1;
        }
        return value ? 1 : 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AcknowledgedResponse)) {
            return false;
        }
        AcknowledgedResponse acknowledgedResponse = (AcknowledgedResponse) other;
        return this.acknowledged == acknowledgedResponse.acknowledged;
    }
}
