/*
 * Maps each avatar type to the drawable resource that pictures it, using one fixed static table.
 * Any type without an entry gets the no-avatar picture. Both avatar picker rows and profile rows
 * get their images through getAvatarResource.
 */
package profile.seat;

import com.prireto.landrover.incar.controller.R;

import app.profile.model.AvatarType;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class AvatarImageMapper {

    /**
     * Built once when the class loads. An avatar type left out of this table shows the no-avatar
     * image.
     */
    private static final Map<AvatarType, Integer> avatarDrawables = MapsKt.mapOf(
            TuplesKt.to( AvatarType.Unassigned, R.drawable.img_avatar_no_avatar ),
            TuplesKt.to( AvatarType.Default, R.drawable.img_avatar_default ),
            TuplesKt.to( AvatarType.Crane, R.drawable.img_avatar_crane ),
            TuplesKt.to( AvatarType.Diamonds, R.drawable.img_avatar_diamonds ),
            TuplesKt.to( AvatarType.Helix, R.drawable.img_avatar_helix ),
            TuplesKt.to( AvatarType.Horse, R.drawable.img_avatar_horse ),
            TuplesKt.to( AvatarType.PinWheel, R.drawable.img_avatar_pin_wheel ),
            TuplesKt.to( AvatarType.Roulette, R.drawable.img_avatar_roulette ),
            TuplesKt.to( AvatarType.SailingBoat, R.drawable.img_avatar_sailing_boat ),
            TuplesKt.to( AvatarType.Ship, R.drawable.img_avatar_ship ),
            TuplesKt.to( AvatarType.Triforce, R.drawable.img_avatar_triforce )
    );

    public static final int getAvatarResource( AvatarType avatar ) {
        Integer resource = avatarDrawables.get( avatar );
        // A missing key gives null from the map, which is replaced by the no-avatar drawable so
        // callers always get a resource id.
        return resource == null ? R.drawable.img_avatar_no_avatar : resource;
    }
}
