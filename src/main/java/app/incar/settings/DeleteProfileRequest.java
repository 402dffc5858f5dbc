/*
 * Wraps the ID of the profile to delete, which Gson writes as profileID. Equality, hash and text
 * form all depend on that one nullable Integer.
 */
package app.incar.settings;

import api.request.ResponseMarker;
import kotlin.jvm.internal.Intrinsics;

@ResponseMarker
final class DeleteProfileRequest {

	@com.google.gson.annotations.SerializedName("profileID")
	private final Integer profileId;

	public DeleteProfileRequest(Integer profileId) {
		this.profileId = profileId;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof DeleteProfileRequest)) return false;

		DeleteProfileRequest other = (DeleteProfileRequest) o;

		if (!Intrinsics.areEqual(profileId, other.profileId)) return false;
		return true;
	}

	@Override
	public int hashCode() {
		Integer profileId = this.profileId;
		// Integer.hashCode is the value itself, so ID 7 hashes to 7 and null hashes to 0.
		return (profileId == null ? 0 : profileId.hashCode());
	}

	@Override
	public String toString() {
		return "DeleteProfileRequest(profileID=" + profileId + ")";
	}
}
