/*
 * Holds one integer state that Gson reads from the JSON key "state". There is no constructor, so
 * Gson fills the field by reflection and a message without that key leaves it at 0. Equality and
 * hash both rest on that value alone.
 */
package app.climate.model;

import api.request.ResponseMarker;

import com.google.gson.annotations.SerializedName;

@ResponseMarker
public final class AutoModeFanSpeedNotification {
    @SerializedName("state")
    private int state;

    public final int getState() {
        return this.state;
    }

    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof AutoModeFanSpeedNotification) && this.state == ((AutoModeFanSpeedNotification) obj).state);
    }

    public int hashCode() {
        return this.state;
    }

    public String toString() {
        return "AutoModeFanSpeedNotification(state=" + this.state + ")";
    }
}
