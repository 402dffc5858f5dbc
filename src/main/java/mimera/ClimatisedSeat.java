/*
 * Immutable snapshot of one climatised seat: whether it is active, its SeatIntensity, whether it
 * is folded, and five per-zone flags for back, bottom, calf, door and foot. The zone flags are
 * stored exactly as given. The public is...Enabled getters report a zone as on only while the seat
 * is active, so an inactive seat never shows an enabled zone. Equality, hashing, toString and
 * copying all work on the stored raw flags, not on the gated getter results.
 */
package mimera;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ClimatisedSeat {
    private final boolean _isBackEnabled;
    private final boolean _isBottomEnabled;
    private final boolean _isCalfEnabled;
    private final boolean _isDoorEnabled;
    private final boolean _isFootEnabled;
    private final boolean isActive;
    private final SeatIntensity intensity;
    private final boolean isFolded;
    public static final Companion Companion = new Companion(null);
    /**
     * Shared default: inactive, intensity Unknown, not folded, and every zone flag false.
     */
    private static final ClimatisedSeat Default = new ClimatisedSeat(false, SeatIntensity.Unknown, false, false, false, false, false, false);

    public ClimatisedSeat(boolean isActive, SeatIntensity intensity, boolean isFolded, boolean _isBackEnabled, boolean _isBottomEnabled, boolean _isCalfEnabled, boolean _isDoorEnabled, boolean _isFootEnabled) {
        // Throws before any field is assigned if intensity is null, so no instance ever holds a
        // null intensity.
        Intrinsics.checkNotNullParameter(intensity, "intensity");
        this.isActive = isActive;
        this.intensity = intensity;
        this.isFolded = isFolded;
        this._isBackEnabled = _isBackEnabled;
        this._isBottomEnabled = _isBottomEnabled;
        this._isCalfEnabled = _isCalfEnabled;
        this._isDoorEnabled = _isDoorEnabled;
        this._isFootEnabled = _isFootEnabled;
    }

    public static final ClimatisedSeat getDefault() {
        return Default;
    }

    public final boolean isActive() {
        return this.isActive;
    }

    public final SeatIntensity getIntensity() {
        return this.intensity;
    }

    public final boolean isFolded() {
        return this.isFolded;
    }

    /**
     * Example: a seat built with isActive false and _isBackEnabled true returns false here, yet
     * still keeps true in the field. A copy that only switches isActive on (copy$default with mask
     * 254 and active true) makes this return true.
     */
    public final boolean isBackEnabled() {
        return this.isActive && this._isBackEnabled;
    }

    public final boolean isBottomEnabled() {
        return this.isActive && this._isBottomEnabled;
    }

    public final boolean isCalfEnabled() {
        return this.isActive && this._isCalfEnabled;
    }

    public final boolean isDoorEnabled() {
        return this.isActive && this._isDoorEnabled;
    }

    public final boolean isFootEnabled() {
        return this.isActive && this._isFootEnabled;
    }

    public final ClimatisedSeat copy(boolean isActive, SeatIntensity intensity, boolean isFolded, boolean _isBackEnabled, boolean _isBottomEnabled, boolean _isCalfEnabled, boolean _isDoorEnabled, boolean _isFootEnabled) {
        // Same null rule as the constructor, checked before the new instance is built.
        Intrinsics.checkNotNullParameter(intensity, "intensity");
        return new ClimatisedSeat(isActive, intensity, isFolded, _isBackEnabled, _isBottomEnabled, _isCalfEnabled, _isDoorEnabled, _isFootEnabled);
    }

    /**
     * Mask bits run in constructor order, from 1 for isActive up to 128 for _isFootEnabled. A set
     * bit keeps this seat's own value; a clear bit takes the argument. Example: mask 253 (every
     * bit except 2) copies everything and replaces only intensity.
     */
    public static ClimatisedSeat copy$default(ClimatisedSeat climatisedSeat, boolean active, SeatIntensity seatIntensity, boolean folded, boolean backEnabled, boolean bottomEnabled, boolean calfEnabled, boolean doorEnabled, boolean footEnabled, int mask, Object ignored) {
        return climatisedSeat.copy((mask & 1) != 0 ? climatisedSeat.isActive : active, (mask & 2) != 0 ? climatisedSeat.intensity : seatIntensity, (mask & 4) != 0 ? climatisedSeat.isFolded : folded, (mask & 8) != 0 ? climatisedSeat._isBackEnabled : backEnabled, (mask & 16) != 0 ? climatisedSeat._isBottomEnabled : bottomEnabled, (mask & 32) != 0 ? climatisedSeat._isCalfEnabled : calfEnabled, (mask & 64) != 0 ? climatisedSeat._isDoorEnabled : doorEnabled, (mask & 128) != 0 ? climatisedSeat._isFootEnabled : footEnabled);
    }

    public String toString() {
        return "ClimatisedSeat(isActive=" + this.isActive + ", intensity=" + this.intensity + ", isFolded=" + this.isFolded + ", _isBackEnabled=" + this._isBackEnabled + ", _isBottomEnabled=" + this._isBottomEnabled + ", _isCalfEnabled=" + this._isCalfEnabled + ", _isDoorEnabled=" + this._isDoorEnabled + ", _isFootEnabled=" + this._isFootEnabled + ')';
    }

    /**
     * Folds the eight fields in constructor order with multiplier 31. Booleans count as 0 or 1 and
     * intensity contributes its own hashCode, so seats equal under equals hash equally.
     */
    public int hashCode() {
        int value = this.isActive ? 1 : 0;
        int i = ((value * 31) + this.intensity.hashCode()) * 31;
        int iHashCode = (i + (this.isFolded ? 1 : 0)) * 31;
        int iHashCode2 = (iHashCode + (this._isBackEnabled ? 1 : 0)) * 31;
        int iHashCode3 = (iHashCode2 + (this._isBottomEnabled ? 1 : 0)) * 31;
        int iHashCode4 = (iHashCode3 + (this._isCalfEnabled ? 1 : 0)) * 31;
        int iHashCode5 = (iHashCode4 + (this._isDoorEnabled ? 1 : 0)) * 31;
        return iHashCode5 + (this._isFootEnabled ? 1 : 0);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClimatisedSeat)) {
            return false;
        }
        ClimatisedSeat climatisedSeat = (ClimatisedSeat) other;
        // Compares raw fields, so two inactive seats that differ only in a zone flag are unequal,
        // even though every gated getter returns false for both.
        if (this.isActive != climatisedSeat.isActive || this.intensity != climatisedSeat.intensity || this.isFolded != climatisedSeat.isFolded || this._isBackEnabled != climatisedSeat._isBackEnabled || this._isBottomEnabled != climatisedSeat._isBottomEnabled || this._isCalfEnabled != climatisedSeat._isCalfEnabled || this._isDoorEnabled != climatisedSeat._isDoorEnabled || this._isFootEnabled != climatisedSeat._isFootEnabled) {
            return false;
        }
        return true;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final ClimatisedSeat getDefault() {
            return ClimatisedSeat.getDefault();
        }
    }
}
