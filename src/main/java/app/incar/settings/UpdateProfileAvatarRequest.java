/*
 * Pairs a profile ID with a new avatar ID, which Gson serializes as profileID and avatarID, with
 * value equality over both nullable fields.
 */
package app.incar.settings;

import api.request.ResponseMarker;
import kotlin.jvm.internal.Intrinsics;

@ResponseMarker
final class UpdateProfileAvatarRequest {

	@com.google.gson.annotations.SerializedName("profileID")
	private final Integer profileId;

	@com.google.gson.annotations.SerializedName("avatarID")
	private final Integer avatarId;

	public UpdateProfileAvatarRequest(Integer profileId, Integer avatarId) {
		this.profileId = profileId;
		this.avatarId = avatarId;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof UpdateProfileAvatarRequest)) return false;

		UpdateProfileAvatarRequest other = (UpdateProfileAvatarRequest) o;

		if (!Intrinsics.areEqual(profileId, other.profileId)) return false;
		// Both IDs must match, so swapped values such as (2,3) and (3,2) are not equal.
		if (!Intrinsics.areEqual(avatarId, other.avatarId)) return false;
		return true;
	}

	@Override
	public int hashCode() {
		Integer profileId = this.profileId;
		int result = profileId == null ? 0 : profileId.hashCode();
		Integer avatarId = this.avatarId;
		// For profile 2 and avatar 3 the hash is 2*31+3 = 65, and a null in either place
		// contributes 0.
		return result * 31 + (avatarId != null ? avatarId.hashCode() : 0);
	}

	@Override
	public String toString() {
		return "UpdateProfileAvatarRequest(profileID=" + profileId + ", avatarID=" + avatarId + ")";
	}
}
