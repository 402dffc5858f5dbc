/*
 * Reads the outcome of an InControl sync. Gson fills profileID, success and numberOfRetries, and
 * callers read the last two through getters. Any of the three stays null when its key is absent
 * from the reply.
 */
package app.incar.settings;

import api.request.ResponseMarker;
import kotlin.jvm.internal.Intrinsics;

@ResponseMarker
final class SyncInControlResponse {

	@com.google.gson.annotations.SerializedName("profileID")
	private Integer profileId;

	@com.google.gson.annotations.SerializedName("success")
	private Boolean success;

	@com.google.gson.annotations.SerializedName("numberOfRetries")
	private Integer numberOfRetries;

	/**
	 * Only the retry count and the success flag are exposed; profileId is read only by equals,
	 * hashCode and toString.
	 */
	public final Integer getNumberOfRetries() {
		return numberOfRetries;
	}

	public final Boolean getSuccess() {
		return success;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof SyncInControlResponse)) return false;

		SyncInControlResponse other = (SyncInControlResponse) o;

		if (!Intrinsics.areEqual(profileId, other.profileId)) return false;
		if (!Intrinsics.areEqual(success, other.success)) return false;
		if (!Intrinsics.areEqual(numberOfRetries, other.numberOfRetries)) return false;
		return true;
	}

	@Override
	public int hashCode() {
		Integer profileId = this.profileId;
		int result = profileId == null ? 0 : profileId.hashCode();
		Boolean success = this.success;
		result = result * 31 + (success == null ? 0 : success.hashCode());
		Integer numberOfRetries = this.numberOfRetries;
		return result * 31 + (numberOfRetries != null ? numberOfRetries.hashCode() : 0);
	}

	@Override
	public String toString() {
		// The text label is retries while the JSON key is numberOfRetries, so log output and
		// payloads use different names.
		return "SyncInControlResponse(profileID=" + profileId + ", success=" + success + ", retries=" + numberOfRetries + ")";
	}
}
