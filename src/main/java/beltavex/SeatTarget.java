package beltavex;

import jlr.api.incar.model.Seat;

/**
 * Action connected to a specific seat position.
 *
 * @property action Action to perform on seat control side.
 * @property seat Position of the seat, may be null.
 */
public final class SeatTarget {
    private final SeatCommand action;
    private final Seat seat;

    public SeatTarget(SeatCommand action, Seat seat) {
        this.action = action;
        this.seat = seat;
    }

    public final SeatCommand getAction() {
        return action;
    }

    public final Seat getSeat() {
        return seat;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SeatTarget)) return false;
        SeatTarget that = (SeatTarget) other;
        // Actions compare by identity. Seats must be the same instance, or both null, for two
        // targets to be equal.
        if (this.action != that.action) return false;
        if (this.seat != that.seat) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Action must be non-null here. A null seat hashes as 0, which keeps hashCode consistent
        // with equals.
        int result = this.action.hashCode();
        result = 31 * result + (this.seat == null ? 0 : this.seat.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "Target(action=" + this.action + ", seat=" + this.seat + ")";
    }
}
