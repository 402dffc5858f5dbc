/*
 * Seat a profile is assigned to, with NotSet for none. Profile parcels it by constant name.
 */
package app.profile.model;

public enum SeatPosition {
    FrontLeft,
    FrontRight,
    RearLeft,
    RearRight,
    NotSet
}
