/*
 * Seat temperature levels keyed by integer code. Declaration order differs from code order, so
 * ordinal() is not the code; isHeat selects the three heat levels.
 */
package mimera;

public enum SeatIntensity {
    Unknown(-1),
    SeatOff(0),
    MinCool(2),
    MidCool(4),
    MaxCool(6),
    MinHeat(1),
    MidHeat(3),
    MaxHeat(5),
    Auto(7);

    private final int code;

    SeatIntensity(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }

    public final boolean isHeat() {
        return this == MaxHeat || this == MidHeat || this == MinHeat;
    }
}
