/*
 * Converts a profile seat position to Seat: RearLeft gives Seat.Left, RearRight gives Seat.Right,
 * and FrontLeft, FrontRight and NotSet give null.
 */
package app.profile.model;

import jlr.api.incar.model.Seat;

public final class SeatPositionKt {

    public static final Seat toSeat(SeatPosition seatPosition) {
        Seat seat;
        Seat mappedSeat;
        // Switching on a null seatPosition throws NullPointerException, so callers must pass a
        // value.
        switch (seatPosition) {
            case RearLeft:
                mappedSeat = Seat.Left;
                seat = mappedSeat;
                break;
            case RearRight:
                mappedSeat = Seat.Right;
                seat = mappedSeat;
                break;
            default:
                mappedSeat = null;
                seat = mappedSeat;
        }

        return seat;
    }
}
