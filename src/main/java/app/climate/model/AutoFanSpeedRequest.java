/*
 * Carries one fan speed value that Gson writes out under the JSON key "setting". Two requests are
 * equal exactly when their speeds match, and the speed itself serves as the hash.
 */
package app.climate.model;

import api.request.ResponseMarker;

import com.google.gson.annotations.SerializedName;

@ResponseMarker
public final class AutoFanSpeedRequest {
    @SerializedName("setting")
    private final int speed;

    public AutoFanSpeedRequest(int speed) {
        this.speed = speed;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof AutoFanSpeedRequest) && this.speed == ((AutoFanSpeedRequest) obj).speed;
        }
        return true;
    }

    public int hashCode() {
        return this.speed;
    }

    public String toString() {
        return "AutoFanSpeedRequest(speed=" + this.speed + ")";
    }
}
