/*
 * Names the positions a seat can be in; Unknown serves the default states.
 */
package app.seat.movement;

public enum SeatPosition {
    Unknown,
    Home,
    Moving,
    FullyReclined,
    Reclined,
    Folded,
    Inclined,
    Unfolded
}
