/*
 * Receives the activation reply. Gson fills the profileID and success fields by reflection, since
 * no constructor sets them, and only success is exposed, through getSuccess.
 */
package app.incar.settings;

import api.request.ResponseMarker;
import kotlin.jvm.internal.Intrinsics;

@ResponseMarker
final class ActivateProfileResponse {

	@com.google.gson.annotations.SerializedName("profileID")
	private Integer profileId;

	/**
	 * Returns null when the reply carried no success key, so callers must check before unboxing
	 * it.
	 */
	public final Boolean getSuccess() {
		return success;
	}

	@com.google.gson.annotations.SerializedName("success")
	private Boolean success;

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof ActivateProfileResponse)) return false;

		ActivateProfileResponse other = (ActivateProfileResponse) o;

		if (!Intrinsics.areEqual(profileId, other.profileId)) return false;
		if (!Intrinsics.areEqual(success, other.success)) return false;
		return true;
	}

	@Override
	public int hashCode() {
		Integer profileId = this.profileId;
		int result = profileId == null ? 0 : profileId.hashCode();
		Boolean success = this.success;
		// The ID hash is multiplied by 31 before the success hash is added, so the same values in
		// swapped roles hash differently.
		return result * 31 + (success != null ? success.hashCode() : 0);
	}

	@Override
	public String toString() {
		return "ActivateProfileResponse(profileID=" + profileId + ", success=" + success + ")";
	}
}
