/*
 * Carries a profile ID, a PIN string and a remember-PIN choice, which Gson sends under profileID,
 * pin and rememberPin. All three fields are final and set only by the constructor, and equality
 * and hashing cover all three, each of which may be null.
 */
package app.incar.settings;

import api.request.ResponseMarker;
import kotlin.jvm.internal.Intrinsics;

@ResponseMarker
final class SyncInControlRequest {

	@com.google.gson.annotations.SerializedName("profileID")
	private final Integer profileId;

	@com.google.gson.annotations.SerializedName("pin")
	private final String pin;

	@com.google.gson.annotations.SerializedName("rememberPin")
	private final Boolean rememberPin;

	public SyncInControlRequest(Integer profileId, String pin, Boolean rememberPin) {
		this.profileId = profileId;
		this.pin = pin;
		this.rememberPin = rememberPin;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof SyncInControlRequest)) return false;

		SyncInControlRequest other = (SyncInControlRequest) o;

		if (!Intrinsics.areEqual(profileId, other.profileId)) return false;
		if (!Intrinsics.areEqual(pin, other.pin)) return false;
		if (!Intrinsics.areEqual(rememberPin, other.rememberPin)) return false;
		return true;
	}

	@Override
	public int hashCode() {
		Integer profileId = this.profileId;
		int result = profileId == null ? 0 : profileId.hashCode();
		String pin = this.pin;
		result = result * 31 + (pin == null ? 0 : pin.hashCode());
		Boolean rememberPin = this.rememberPin;
		// The fields combine in declaration order as ((idHash*31)+pinHash)*31+rememberHash. With
		// ID 1, a null PIN and false, that gives (1*31+0)*31+1237 = 2198.
		return result * 31 + (rememberPin != null ? rememberPin.hashCode() : 0);
	}

	@Override
	public String toString() {
		return "SyncInControlRequest(profileID=" + profileId + ", pin=" + pin + ", rememberPin=" + rememberPin + ")";
	}
}
