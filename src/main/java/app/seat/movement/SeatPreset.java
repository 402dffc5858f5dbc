/*
 * Names the three preset postures a seat movement can offer.
 */
package app.seat.movement;

public enum SeatPreset {
    FullyRecline,
    Recline,
    Upright
}
