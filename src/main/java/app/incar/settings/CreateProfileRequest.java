/*
 * Carries the name for a new profile, which Gson serializes under the key name, with value
 * equality on that one field.
 */
package app.incar.settings;

import api.request.ResponseMarker;
import kotlin.jvm.internal.Intrinsics;

@ResponseMarker
final class CreateProfileRequest {

	@com.google.gson.annotations.SerializedName("name")
	private final String name;

	public CreateProfileRequest(String name) {
		this.name = name;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof CreateProfileRequest)) return false;

		CreateProfileRequest other = (CreateProfileRequest) o;

		if (!Intrinsics.areEqual(name, other.name)) return false;
		return true;
	}

	@Override
	public int hashCode() {
		String name = this.name;
		// A null name hashes to 0, which agrees with equals treating two null names as equal.
		return (name == null ? 0 : name.hashCode());
	}

	@Override
	public String toString() {
		return "CreateProfileRequest(name=" + name + ")";
	}
}
