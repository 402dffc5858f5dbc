/*
 * Holds two flags that Gson reads from the JSON keys "enabled" and "inhibited". There is no
 * constructor, so Gson fills the fields reflectively and a missing key leaves its flag false.
 * Equality compares both flags.
 */
package app.climate.model;

import api.request.ResponseMarker;

import com.google.gson.annotations.SerializedName;

@ResponseMarker
public final class SecondRowChillerNotification {
    @SerializedName("enabled")
    private boolean enabled;
    @SerializedName("inhibited")
    private boolean inhibited;

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final boolean isInhibited() {
        return this.inhibited;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof SecondRowChillerNotification)) {
                return false;
            }
            SecondRowChillerNotification secondRowChillerNotification = (SecondRowChillerNotification) obj;
            return this.enabled == secondRowChillerNotification.enabled && this.inhibited == secondRowChillerNotification.inhibited;
        } else {
            return true;
        }
    }

    /**
     * Maps each flag to 1 or 0 and combines them as enabled*31 + inhibited. The four cases
     * therefore hash to 0, 1, 31 and 32 and never collide; for example, enabled true and inhibited
     * false gives 1*31 + 0 = 31.
     */
    public int hashCode() {
        boolean isEnabled = this.enabled;
        int inhibitedHash = 1;
        int enabledHash = 0;
        if (isEnabled) {
            enabledHash = 1;
        }
        int result = enabledHash * 31;
        if (!this.inhibited) {
            inhibitedHash = 0;
        }
        return result + inhibitedHash;
    }

    public String toString() {
        return "SecondRowChillerNotification(enabled=" + this.enabled + ", inhibited=" + this.inhibited + ")";
    }
}
