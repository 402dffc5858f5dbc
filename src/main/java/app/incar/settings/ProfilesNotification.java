/*
 * Receives a list of SmartProfile entries under the JSON key profiles and hands it out through
 * getProfiles. These entries are the type that SeatStateMapper converts into Profile.
 */
package app.incar.settings;

import api.request.ResponseMarker;
import app.profile.model.SmartProfile;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

@ResponseMarker
public final class ProfilesNotification {

	/**
	 * Returns null if the message had no profiles key, so callers need a null check before
	 * iterating.
	 */
	public final List<SmartProfile> getProfiles() {
		return profiles;
	}

	@com.google.gson.annotations.SerializedName("profiles")
	private List<SmartProfile> profiles;

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof ProfilesNotification)) return false;

		ProfilesNotification other = (ProfilesNotification) o;

		if (!Intrinsics.areEqual(profiles, other.profiles)) return false;
		return true;
	}

	@Override
	public int hashCode() {
		List<SmartProfile> profiles = this.profiles;
		return (profiles == null ? 0 : profiles.hashCode());
	}

	@Override
	public String toString() {
		return "ProfilesNotification(profiles=" + profiles + ")";
	}
}
