/*
 * Holds a seat's current position together with the feature's availability, the presets it offers
 * and its memory slot numbers, as an immutable value. The constructor rejects null arguments.
 * Equality and hashing cover all four fields, so two movements built from equal parts compare
 * equal.
 */
package app.seat.movement;

import java.util.List;

import jlr.api.incar.model.Availability;

import kotlin.jvm.internal.Intrinsics;

public final class SeatMovement {
    private final Availability feature;
    private final List<Integer> memorySlots;
    private final SeatPosition position;
    private final List<SeatPreset> presets;

    // Builds the companion and an empty movement; neither instance is kept
    static {
        new Companion(null);
        new SeatMovement(SeatPosition.Unknown, Availability.Unsupported.INSTANCE, kotlin.collections.CollectionsKt.emptyList(), kotlin.collections.CollectionsKt.emptyList());
    }

    public SeatMovement(SeatPosition position, Availability feature, List<? extends SeatPreset> presets, List<Integer> memorySlots) {
        // Each argument is checked before any field is set, so a null argument fails before
        // anything is assigned.
        Intrinsics.checkNotNullParameter(position, "position");
        Intrinsics.checkNotNullParameter(feature, "feature");
        Intrinsics.checkNotNullParameter(presets, "presets");
        Intrinsics.checkNotNullParameter(memorySlots, "memorySlots");
        this.position = position;
        this.feature = feature;
        // The list is stored as passed, without a copy, so later changes by the caller show
        // through getPresets.
        this.presets = (List<SeatPreset>) presets;
        this.memorySlots = memorySlots;
    }

    public final Availability getFeature() {
        return this.feature;
    }

    public final List<Integer> getMemorySlots() {
        return this.memorySlots;
    }

    public final SeatPosition getPosition() {
        return this.position;
    }

    public final List<SeatPreset> getPresets() {
        return this.presets;
    }

    public String toString() {
        return "SeatMovement(position=" + this.position + ", feature=" + this.feature + ", presets=" + this.presets + ", memorySlots=" + this.memorySlots + ")";
    }

    public int hashCode() {
        // Folds position, feature, presets and memorySlots in that order, multiplying by 31
        // between steps; int overflow wraps.
        return (((((this.position.hashCode() * 31) + this.feature.hashCode()) * 31) + this.presets.hashCode()) * 31) + this.memorySlots.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SeatMovement)) {
            return false;
        }
        SeatMovement seatMovement = (SeatMovement) other;
        // Position is an enum, so identity comparison suffices; the other fields use null-tolerant
        // equals via Intrinsics.areEqual.
        if (this.position != seatMovement.position || !Intrinsics.areEqual((Object) this.feature, (Object) seatMovement.feature) || !Intrinsics.areEqual((Object) this.presets, (Object) seatMovement.presets) || !Intrinsics.areEqual((Object) this.memorySlots, (Object) seatMovement.memorySlots)) {
            return false;
        }
        return true;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
