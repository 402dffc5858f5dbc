/*
 * Lists the avatar choices, each with a display label that may differ from the constant's name;
 * for example, PinWheel is labelled "Pin Wheel". Profile parcels the constant name, not the label,
 * and reads it back with valueOf.
 */
package app.profile.model;

public enum AvatarType {
    Unassigned("Unassigned"),
    Default("Default"),
    Crane("Crane"),
    Diamonds("Diamonds"),
    Helix("Helix"),
    Horse("Horse"),
    PinWheel("Pin Wheel"),
    Roulette("Roulette"),
    SailingBoat("Sailing Boat"),
    Ship("Ship"),
    Triforce("Triforce");

    private final String label;

    AvatarType(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return this.label;
    }

}
