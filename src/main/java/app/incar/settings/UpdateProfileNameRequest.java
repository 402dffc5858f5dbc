/*
 * Sends a new name for an existing profile, with Gson writing profileID and name. The two final
 * fields are fixed at construction and drive equals, hashCode and toString.
 */
package app.incar.settings;

import api.request.ResponseMarker;
import kotlin.jvm.internal.Intrinsics;

@ResponseMarker
final class UpdateProfileNameRequest {

	@com.google.gson.annotations.SerializedName("profileID")
	private final Integer profileId;

	@com.google.gson.annotations.SerializedName("name")
	private final String name;

	public UpdateProfileNameRequest(Integer profileId, String name) {
		this.profileId = profileId;
		this.name = name;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof UpdateProfileNameRequest)) return false;

		UpdateProfileNameRequest other = (UpdateProfileNameRequest) o;

		if (!Intrinsics.areEqual(profileId, other.profileId)) return false;
		if (!Intrinsics.areEqual(name, other.name)) return false;
		return true;
	}

	@Override
	public int hashCode() {
		Integer profileId = this.profileId;
		int result = profileId == null ? 0 : profileId.hashCode();
		String name = this.name;
		// Combines as idHash*31+nameHash, so profile 1 with a null name hashes to 31.
		return result * 31 + (name != null ? name.hashCode() : 0);
	}

	@Override
	public String toString() {
		return "UpdateProfileNameRequest(profileID=" + profileId + ", name=" + name + ")";
	}
}
