/*
 * Turns a reported seat position into the string resource for its status label, folding positions
 * that look alike to the user into one label. Unfolded and Home read as upright, and Reclined and
 * FullyReclined read as reclined.
 */
package feature.seatmovement;

import com.prireto.landrover.incar.controller.R;

import app.seat.movement.SeatPosition;

import kotlin.jvm.internal.Intrinsics;

public final class SeatPositionKt {
    public static final int positionTextRes(SeatPosition seatPosition) {
        Intrinsics.checkNotNullParameter(seatPosition, "<this>");
        switch (seatPosition) {
            case Unfolded:
            case Home:
                return R.string.seat_movement_position_upright;
            case Moving:
                return R.string.seat_movement_position_moving;
            case Reclined:
            case FullyReclined:
                return R.string.seat_movement_position_reclined;
            case Folded:
                return R.string.seat_movement_position_folded;
            case Inclined:
                return R.string.seat_movement_position_inclined;
            // Any other position falls back to the unknown label rather than failing.
            default:
                return R.string.seat_movement_position_unknown;
        }
    }
}
