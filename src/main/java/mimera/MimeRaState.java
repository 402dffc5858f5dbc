/*
 * Immutable snapshot of a seat's climate features. The seat and its back, bottom, calf, door and
 * foot rest cushions are each held as a Feature, and the temperature as a FeatureValueEnum of
 * SeatIntensity. Every field must be non-null at construction. Beyond the getters, it derives one
 * fact, whether the current intensity is a cooling level, and provides value equality and a
 * tab-indented, multi-line text form.
 */
package mimera;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.SetsKt;

import jlr.api.incar.model.Feature;
import jlr.api.incar.model.FeatureValueEnum;

public final class MimeRaState {
    private final Feature backCushion;
    private final Feature bottomCushion;
    private final Feature calfCushion;
    private final Feature doorCushion;
    private final Feature footRest;
    private final FeatureValueEnum<SeatIntensity> intensity;
    private final Feature seat;

    // The companion and an all-unsupported default state are built here but not kept.
    static {
        new Companion(null);
        Feature.Companion companion = Feature.Companion;
        new MimeRaState(companion.getUNSUPPORTED(), new FeatureValueEnum<>(SeatIntensity.Unknown, SetsKt.emptySet()),
                companion.getUNSUPPORTED(), companion.getUNSUPPORTED(), companion.getUNSUPPORTED(),
                companion.getUNSUPPORTED(), companion.getUNSUPPORTED());
    }

    public MimeRaState(Feature seat, FeatureValueEnum<SeatIntensity> intensity, Feature backCushion, Feature bottomCushion, Feature calfCushion, Feature doorCushion, Feature footRest) {
        // The checks run in parameter order, so when several arguments are null, the one reported
        // is the first, seat before intensity and so on.
        Intrinsics.checkNotNullParameter(seat, "seat");
        Intrinsics.checkNotNullParameter(intensity, "intensity");
        Intrinsics.checkNotNullParameter(backCushion, "backCushion");
        Intrinsics.checkNotNullParameter(bottomCushion, "bottomCushion");
        Intrinsics.checkNotNullParameter(calfCushion, "calfCushion");
        Intrinsics.checkNotNullParameter(doorCushion, "doorCushion");
        Intrinsics.checkNotNullParameter(footRest, "footRest");
        this.seat = seat;
        this.intensity = intensity;
        this.backCushion = backCushion;
        this.bottomCushion = bottomCushion;
        this.calfCushion = calfCushion;
        this.doorCushion = doorCushion;
        this.footRest = footRest;
    }

    public final Feature getSeat() {
        return this.seat;
    }

    public final FeatureValueEnum<SeatIntensity> getIntensity() {
        return this.intensity;
    }

    public final Feature getBackCushion() {
        return this.backCushion;
    }

    public final Feature getBottomCushion() {
        return this.bottomCushion;
    }

    public final Feature getCalfCushion() {
        return this.calfCushion;
    }

    public final Feature getDoorCushion() {
        return this.doorCushion;
    }

    public final Feature getFootRest() {
        return this.footRest;
    }

    public final boolean isCooling() {
        // Compares the current value against the three cool levels by identity. Unknown, SeatOff,
        // Auto and every heat level give false. Example: a value of MidCool gives true, while
        // MidHeat gives false.
        return this.intensity.getValue() == SeatIntensity.MaxCool || this.intensity.getValue() == SeatIntensity.MidCool || this.intensity.getValue() == SeatIntensity.MinCool;
    }

    public String toString() {
        // Every entry begins with a tab and ends with a newline, so the text sits indented under
        // whatever line precedes it; each Feature renders through its own toString.
        return "\tSeat - " + this.seat + "\n\tSeat Temperature: " + this.intensity + "\n\tBack - " + this.backCushion + "\n\tBottom - " + this.bottomCushion + "\n\tCalf - " + this.calfCushion + "\n\tDoor - " + this.doorCushion + "\n\tFoot Rest - " + this.footRest + "\n";
    }

    public int hashCode() {
        // Combines the same seven fields that equals checks, in constructor order with multiplier
        // 31, so equal states hash equally; int overflow simply wraps around.
        return (((((((((((this.seat.hashCode() * 31) + this.intensity.hashCode()) * 31) + this.backCushion.hashCode()) * 31) + this.bottomCushion.hashCode()) * 31) + this.calfCushion.hashCode()) * 31) + this.doorCushion.hashCode()) * 31) + this.footRest.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MimeRaState)) {
            return false;
        }
        MimeRaState mimeRaState = (MimeRaState) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so field
        // equality rests on the equals of Feature and FeatureValueEnum.
        if (!Intrinsics.areEqual(this.seat, mimeRaState.seat) || !Intrinsics.areEqual(this.intensity, mimeRaState.intensity) || !Intrinsics.areEqual(this.backCushion, mimeRaState.backCushion) || !Intrinsics.areEqual(this.bottomCushion, mimeRaState.bottomCushion) || !Intrinsics.areEqual(this.calfCushion, mimeRaState.calfCushion) || !Intrinsics.areEqual(this.doorCushion, mimeRaState.doorCushion) || !Intrinsics.areEqual(this.footRest, mimeRaState.footRest)) {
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
    }
}
