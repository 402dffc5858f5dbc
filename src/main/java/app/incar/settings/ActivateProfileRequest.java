/*
 * Holds the single profile ID sent to activate a profile. Gson writes the field under the JSON key
 * profileID, and equals, hashCode and toString compare, hash and print that one value.
 */
package app.incar.settings;

import api.request.ResponseMarker;
import kotlin.jvm.internal.Intrinsics;

@ResponseMarker
final class ActivateProfileRequest {

	@com.google.gson.annotations.SerializedName("profileID")
	private final Integer profileId;

	public ActivateProfileRequest(Integer profileId) {
		this.profileId = profileId;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof ActivateProfileRequest)) return false;

		ActivateProfileRequest other = (ActivateProfileRequest) o;

		// Intrinsics.areEqual is null-safe, so two requests whose IDs are both null count as
		// equal.
		if (!Intrinsics.areEqual(profileId, other.profileId)) return false;
		return true;
	}

	@Override
	public int hashCode() {
		Integer profileId = this.profileId;
		return (profileId == null ? 0 : profileId.hashCode());
	}

	@Override
	public String toString() {
		return "ActivateProfileRequest(profileID=" + profileId + ")";
	}
}
