/*
 * Fixes a table from each avatar type to its numeric index, from Unassigned at 0 up to Triforce at
 * 10. SeatStateMapper searches this table by value to turn a response's avatar ID back into a
 * type.
 */
package app.incar.settings;

import app.profile.model.AvatarType;
import kotlin.collections.MapsKt;
import java.util.Map;
import kotlin.TuplesKt;

public final class AvatarIndexes {
	public static final Map<AvatarType, Integer> iconIndexes;

	/**
	 * Returns the same map instance as the public field, typed as a raw Map.
	 */
	public static final Map getIconIndexes() {
		return iconIndexes;
	}

	static {
		iconIndexes = MapsKt.mapOf(
				TuplesKt.to(AvatarType.Unassigned, 0),
				TuplesKt.to(AvatarType.Default, 1),
				TuplesKt.to(AvatarType.Crane, 2),
				TuplesKt.to(AvatarType.Diamonds, 3),
				TuplesKt.to(AvatarType.Helix, 4),
				TuplesKt.to(AvatarType.Horse, 5),
				TuplesKt.to(AvatarType.PinWheel, 6),
				TuplesKt.to(AvatarType.Roulette, 7),
				TuplesKt.to(AvatarType.SailingBoat, 8),
				TuplesKt.to(AvatarType.Ship, 9),
				TuplesKt.to(AvatarType.Triforce, 10)
		);
	}
}
