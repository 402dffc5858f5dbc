/*
 * Reads a delete reply whose only field, state, Gson fills from the JSON key state.
 * isProfileDeleted reduces that string to a yes or no answer.
 */
package app.incar.settings;

import api.request.ResponseMarker;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@ResponseMarker
final class DeleteProfileResponse {

	// companion instance
	static {
		new Marker(null);
	}

	/**
	 * True only for the exact string PROFILE_DELETED; a null, missing or differently cased state
	 * gives false.
	 */
	public final boolean isProfileDeleted() {
		return Intrinsics.areEqual(state, "PROFILE_DELETED");
	}

	@com.google.gson.annotations.SerializedName("state")
	private String state;

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof DeleteProfileResponse)) return false;

		DeleteProfileResponse other = (DeleteProfileResponse) o;

		if (!Intrinsics.areEqual(state, other.state)) return false;
		return true;
	}

	@Override
	public int hashCode() {
		String state = this.state;
		return (state == null ? 0 : state.hashCode());
	}

	@Override
	public String toString() {
		return "DeleteProfileResponse(state=" + state + ")";
	}

	public static final class Marker {
		private Marker() {}

		/**
		 * The argument is ignored, and this constructor just runs the private one.
		 */
		public Marker(DefaultConstructorMarker marker) {
			this();
		}
	}
}
