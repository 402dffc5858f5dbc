/*
 * Converts one SmartProfile from the API into the app's Profile model, replacing each missing
 * value with a default: ID 0, an empty name, the Unassigned avatar, the NotSet seat and false
 * flags. map delegates to toSeatState. That method reads the ID and name, then looks the avatar ID
 * up in AvatarIndexes. Finally it derives the key, seat and InControl flags from the activation
 * and link-status objects.
 */
package app.incar.settings;

import app.profile.model.Activation;
import app.profile.model.AvatarType;
import app.profile.model.InControl;
import app.profile.model.OffBoardLinkStatus;
import app.profile.model.Profile;
import app.profile.model.SeatPosition;
import app.profile.model.SmartProfile;
import java.util.Iterator;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class SeatStateMapper {

	/**
	 * Maps the seat strings taken from the activation object. Matching is exact and case
	 * sensitive, so null, front_left or any unknown text all give NotSet.
	 */
	private final SeatPosition toSeatPosition(String position) {
		if (position == null) return SeatPosition.NotSet;

		switch (position) {
			case "FRONT_LEFT":
				return SeatPosition.FrontLeft;
			case "FRONT_RIGHT":
				return SeatPosition.FrontRight;
			case "REAR_LEFT":
				return SeatPosition.RearLeft;
			case "REAR_RIGHT":
				return SeatPosition.RearRight;
			default:
				return SeatPosition.NotSet;
		}
	}

	public final Profile toSeatState(SmartProfile response) {
		Intrinsics.checkNotNullParameter(response, "response");

		Integer profileId = response.getProfileId();
		int id = profileId == null ? 0 : profileId.intValue();
		String responseName = response.getName();
		String name = responseName == null ? "" : responseName;

		// first avatar whose icon index equals the response's avatar id
		Map.Entry matchedEntry = null;
		// Each index appears once in the map, so at most one entry can match. For avatar ID 5 the
		// loop stops at Horse, while a null ID or 42 matches nothing and falls through to
		// Unassigned.
		Iterator iterator = AvatarIndexes.getIconIndexes().entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry entry = (Map.Entry) iterator.next();
			int index = ((Number) entry.getValue()).intValue();
			Integer avatarId = response.getAvatarId();
			if (avatarId != null && index == avatarId.intValue()) {
				matchedEntry = entry;
				break;
			}
		}

		AvatarType avatar = (AvatarType) (matchedEntry == null ? null : matchedEntry.getKey());
		if (avatar == null) {
			avatar = AvatarType.Unassigned;
		}

		Activation activation = response.getActivation();
		// Comparing with Boolean true means a null editable flag counts as false rather than
		// causing an unboxing error; the linked flag below is handled the same way.
		boolean hasKey = activation == null ? false : Intrinsics.areEqual(activation.getEditable(), true);
		Activation positionActivation = response.getActivation();
		SeatPosition position = toSeatPosition(positionActivation == null ? null : positionActivation.getPosition());
		OffBoardLinkStatus linkStatus = response.getLinkStatus();
		boolean lock = linkStatus == null ? false : Intrinsics.areEqual(linkStatus.getLinked(), true);
		OffBoardLinkStatus pinLinkStatus = response.getLinkStatus();
		Boolean pinRemembered = pinLinkStatus == null ? null : pinLinkStatus.getPinRemembered();
		boolean remember = pinRemembered == null ? false : pinRemembered;
		InControl syncInfo = new InControl(lock, remember);

		return new Profile(id, name, avatar, hasKey, position, syncInfo);
	}

	/** The name that ProfilesRepository calls this mapper by. */
	public final Profile map(SmartProfile response) {
		return toSeatState(response);
	}
}
